/*
 * Downloads one font from a URL into the mmaiopro folder on external storage, saving it under the
 * name given to the constructor, and shows the download percentage in a progress dialog.
 * doInBackground returns null on success or the exception text on failure, and on failure it
 * deletes the partial file. onPostExecute either shows that error or asks whether to install, and
 * on yes it passes the same file name to Huawei.FontInstall. The mmaiopro folder must already
 * exist, because FileOutputStream does not create directories and a missing folder ends up in the
 * error path.
 */
package mmsd.phyochan.mmaiofontchangerv2.online;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;
import android.widget.ImageView;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

import mmsd.phyochan.mmaiofontchangerv2.AutoWrite;
import mmsd.phyochan.mmaiofontchangerv2.R;
import mmsd.phyochan.mmaiofontchangerv2.kitkat.Huawei;

public class Download_font extends AsyncTask<String, Integer, String> {

    private Context context;
    Dialog progress;
    ImageView anicircle;
    AutoWrite txt1;
    /**
     * URLConnection.getContentLength returns -1 when the server sends no length, which turns off
     * progress updates below.
     */
    int fileLength;
    /**
     * Serves as the saved file's name, the name of the file deleted on failure and the name passed
     * to the installer.
     */
    String fontname;

    public Download_font(Context context, String installfontname) {
        this.context = context;
        this.fontname = installfontname;

        progress = new Dialog(context);
        progress.setContentView(R.layout.progress);
        progress.getWindow().setBackgroundDrawableResource(R.drawable.dgcolor);
        progress.setTitle("Download \u1006\u103c\u1032\u200b\u1031\u1014\u101e\u100a\u1039\u104b");
        progress.setCancelable(false);
        anicircle = (ImageView) progress.findViewById(R.id.img_progress_1);
        txt1 = (AutoWrite) progress.findViewById(R.id.txt_progress_1);
        anicircle.setBackgroundResource(R.drawable.progress);
        AnimationDrawable frameAnimation = (AnimationDrawable) anicircle.getBackground();
        frameAnimation.start();
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progress.show();
    }

    @Override
    protected String doInBackground(String... Url) {
        InputStream input = null;
        OutputStream output = null;
        try {
            URL url = new URL(Url[0]);
            URLConnection connection = url.openConnection();
            connection.connect();

            // this will be useful so that you can show a typical 0-100% progress bar
            fileLength = connection.getContentLength();

            // download the file
            input = new BufferedInputStream(url.openStream());
            File sdcard = Environment.getExternalStorageDirectory();
            String tempfolder = sdcard.toString() + "/mmaiopro";
            output = new FileOutputStream(tempfolder + "/" + fontname);

            // The file is copied in 1024-byte chunks, and each write happens after that chunk's
            // progress is published.
            byte data[] = new byte[1024];
            long total = 0;
            int count;
            while ((count = input.read(data)) != -1) {
                total += count;
                // publishing the progress.... when the server gives the length
                if (fileLength > 0) {
                    // The product is computed in long before the division to avoid int overflow on
                    // large files: 51200 bytes of 204800 gives 5120000 / 204800 = 25, and the
                    // dialog shows "Download 25%".
                    publishProgress((int) (total * 100 / fileLength));
                }
                output.write(data, 0, count);
            }
            output.flush();
            output.close();
            input.close();
        } catch (Exception e) {
            // Any exception, including a malformed URL, a failed connection or a missing folder,
            // is handled here. Both streams are closed if they were opened, and the partial file
            // is removed so a broken font is not left behind for install.
            Log.e("Error", e.getMessage());
            try {
                if (output != null) output.close();
                if (input != null) input.close();
            } catch (IOException closing) {
                closing.printStackTrace();
            }
            File fail = new File(Environment.getExternalStorageDirectory().toString() + "/mmaiopro/" + fontname);
            fail.delete();
            e.printStackTrace();
            // A non-null return marks failure for onPostExecute, and the text becomes the alert's
            // message.
            return e.toString();
        }
        return null;
    }

    @Override
    protected void onProgressUpdate(Integer... progress) {
        super.onProgressUpdate(progress);
        // The parameter hides the progress dialog field; progress[0] is the integer percentage
        // published in doInBackground.
        txt1.setText("Download " + progress[0] + "%");
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        progress.dismiss();
        // An error result shows the message and returns, so the install prompt appears only after
        // a download that completed without an exception.
        if (result != null) {
            AlertDialog.Builder DownloadFail = new AlertDialog.Builder(context);
            DownloadFail.setTitle("Error!");
            DownloadFail.setMessage(result);
            DownloadFail.setPositiveButton("\u1011\u103c\u1000\u1039\u101b\u1014\u1039", null);
            DownloadFail.show();
            return;
        }
        AlertDialog.Builder DgFontInstall = new AlertDialog.Builder(context);
        DgFontInstall.setTitle("\u200b\u1031\u1016\u102c\u1004\u1039\u1037\u101e\u103c\u1004\u1039\u1038\u101b\u1014\u1039 ?");
        DgFontInstall.setMessage("\u101e\u1004\u1039\u1011\u100a\u1039\u1037\u101e\u103c\u1004\u1039\u1038\u101c\u102f\u102d\u200b\u1031\u101e\u102c\u200b\u1031\u1016\u102c\u1004\u1039\u1037\u1000\u102f\u102d Download \u1006\u103c\u1032\u107f\u1015\u102e\u1038\u1015\u102b\u107f\u1015\u102e\u104b \u1016\u102f\u1014\u1039\u1038\u1021\u1010\u103c\u1004\u1039\u1038\u1011\u100a\u1039\u1037\u101e\u103c\u1004\u1039\u1038\u101c\u102f\u102d\u1015\u102b\u1000 \u1011\u100a\u1039\u1037\u101e\u103c\u1004\u1039\u1038\u1019\u101a\u1039 \u1000\u102f\u102d\u200b\u1031\u101b\u103c\u1038\u200b\u1031\u1015\u1038\u1015\u102b\u104b");
        DgFontInstall.setPositiveButton("\u1011\u100a\u1039\u1037\u101e\u103c\u1004\u1039\u1038\u1019\u101a\u1039", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Installation goes through Huawei.FontInstall with the same file name the
                // download was saved under.
                Huawei mm = new Huawei();
                mm.FontInstall(context, fontname);

            }
        });
        // Declining only closes the prompt; the downloaded file stays in the mmaiopro folder.
        DgFontInstall.setNegativeButton("\u1019\u1011\u100a\u1039\u1037\u1015\u102b", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        DgFontInstall.show();
    }
}
