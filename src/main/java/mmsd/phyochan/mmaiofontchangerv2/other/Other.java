/*
 * Installs a chosen font into /system when root access is granted, using an AsyncTask that shows a
 * non-cancelable progress dialog while it works. The background step checks the name, builds the
 * fallback XML, backs up the stock Roboto font and fallback_fonts.xml, and copies the font and
 * ff.apk. It then writes them into /system with dd, sets their permissions and reboots. Every
 * shell step goes through ThreadCmd.run with the prefix held in the outer shell field.
 */
package mmsd.phyochan.mmaiofontchangerv2.other;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.stericson.RootTools.RootTools;

import java.io.File;

import mmsd.phyochan.mmaiofontchangerv2.AutoWrite;
import mmsd.phyochan.mmaiofontchangerv2.FontCopy;
import mmsd.phyochan.mmaiofontchangerv2.R;
import mmsd.phyochan.mmaiofontchangerv2.ThreadCmd;
import mmsd.phyochan.mmaiofontchangerv2.root.RootChecking;
import mmsd.phyochan.mmaiofontchangerv2.xml.CreateXml;

public class Other {

    Context mcontext;
    /**
     * Used only when RootTools reports that root access is not given.
     */
    RootChecking rootcheck = new RootChecking();
    /**
     * Written by doInBackground before any ThreadCmd.run call, so each call of a task sees the
     * prefix chosen for it.
     */
    String shell = "";

    /**
     * Starts a new task with fontname as its single argument; without root it hands the context to
     * RootFail and runs no commands.
     */
    public void FontInstall(Context context, String fontname) {

        if (RootTools.isAccessGiven()) {

            XmlPatchJellyFont task = new XmlPatchJellyFont(context);
            task.execute(fontname);

        } else {
            rootcheck.RootFail(context);
        }
    }


    /**
     * An inner (non-static) class, so doInBackground can write the outer shell field.
     */
    public class XmlPatchJellyFont extends AsyncTask<String, Void, Void> {

        File myfont;
        Dialog progress;
        ImageView anicircle;
        AutoWrite txt1;
        Context mcContext;

        /**
         * Builds the dialog and starts its animation on the calling thread; onPreExecute shows it
         * later.
         */
        public XmlPatchJellyFont(Context context) {
            mcContext = context;
            progress = new Dialog(context);
            progress.setContentView(R.layout.progress);
            progress.getWindow().setBackgroundDrawableResource(R.drawable.dgcolor);
            progress.setTitle("\u101c\u102f\u1015\u1039\u1031\u1006\u102c\u1004\u1039\u1031\u1014\u101e\u100a\u1039\u104b");
            progress.setCancelable(false);
            anicircle = (ImageView) progress.findViewById(R.id.img_progress_1);
            txt1 = (AutoWrite) progress.findViewById(R.id.txt_progress_1);
            anicircle.setBackgroundResource(R.drawable.progress);
            // The cast needs R.drawable.progress to be a frame animation, or it throws
            // ClassCastException.
            AnimationDrawable frameAnimation = (AnimationDrawable) anicircle.getBackground();
            frameAnimation.start();

        }

        @Override
        protected Void doInBackground(String... FontName) {

            // Only the first argument is used. It is appended unquoted to shell commands and
            // paths, so only a plain file name is taken.
            String fontname = FontName[0];
            // For example "Zawgyi-One.ttf" passes, while "my font.ttf" fails on the space and
            // returns at once; onPostExecute still dismisses the dialog.
            if (!fontname.matches("[\\p{L}\\p{Nd}._-]+")) {
                return null;
            }
            CreateXml.normalmethod(fontname);

            // Use su when a su binary is present, otherwise fall back to sh
            if (new File("/system/bin/su").exists() || new File("/system/xbin/su").exists()) {
                shell = "su ";
            } else {
                shell = "sh ";
            }

            // Passed unchanged as the last argument of every ThreadCmd.run call below.
            int mms = 6000;

            // Each call gets the dialog's AutoWrite view, a label, the shell prefix, a command and
            // mms; an empty command, as here, carries only a label.
            ThreadCmd.run(txt1, "Xml Creating", shell, "", mms);


            ThreadCmd.run(txt1, "Mount System", shell, "mount -o remount,rw mount system", mms);
            // The backups under /sdcard/mmaiopro are taken before anything in /system is
            // overwritten, and only when missing, so a later install keeps the stock copies.
            ThreadCmd.run(txt1, "Mount System", shell, "[ -e /sdcard/mmaiopro/Roboto-Regular.ttf ] || dd if=/system/fonts/Roboto-Regular.ttf of=/sdcard/mmaiopro/Roboto-Regular.ttf", mms);
            ThreadCmd.run(txt1, "\u1016\u102f\u102d\u1004\u1039\u1019\u103a\u102c\u1038\u1000\u102f\u102d Backup \u101c\u102f\u1015\u1039\u1031\u1014\u1015\u102b\u101e\u100a\u1039\u104b", shell, "[ -e /sdcard/mmaiopro/Roboto-Regular.ttf ] || dd if=/system/fonts/Roboto-Regular.ttf of=/sdcard/mmaiopro/Roboto-Regular.ttf", mms);
            ThreadCmd.run(txt1, "\u1016\u102f\u102d\u1004\u1039\u1019\u103a\u102c\u1038\u1000\u102f\u102d Backup \u101c\u102f\u1015\u1039\u1031\u1014\u1015\u102b\u101e\u100a\u1039\u104b", shell, "[ -e /sdcard/mmaiopro/fallback_fonts.xml ] || dd if=/system/etc/fallback_fonts.xml of=/sdcard/mmaiopro/fallback_fonts.xml", mms);

            // The dd steps below read the font and ff.apk from /sdcard/mmaiopro, so these copies
            // must come first.
            FontCopy.start(mcContext, fontname);
            FontCopy.file(mcContext, "ff.apk");

            ThreadCmd.run(txt1, "\u1005\u1005\u1039\u1031\u1006\u1038\u1031\u1014\u101e\u100a\u1039\u104b", shell, "", mms);

            // The prefix is chosen again with the same su test before the /system writes.
            if (new File("/system/bin/su").exists() || new File("/system/xbin/su").exists()) {
                shell = "su ";
            } else {
                shell = "sh ";
            }
            ThreadCmd.run(txt1, "Remount System", shell, "mount -o remount,rw mount system", mms);
            // The font name is joined unquoted into the paths, which the pattern check above keeps
            // to one plain file name.
            ThreadCmd.run(txt1, "Font Installing", shell, "dd if=/sdcard/mmaiopro/" + fontname + " of=/system/fonts/" + fontname, mms);
            // This replaces the fallback_fonts.xml that was backed up earlier with the generated
            // mmaiopro.xml.
            ThreadCmd.run(txt1, "Xml Installing", shell, "dd if=/sdcard/mmaiopro/mmaiopro.xml of=/system/etc/fallback_fonts.xml", mms);
            ThreadCmd.run(txt1, "Keyboard Installing", shell, "dd if=/sdcard/mmaiopro/ff.apk of=/system/app/ff.apk", mms);
            // Mode 644 gives the owner read and write access and everyone else read access.
            ThreadCmd.run(txt1, "Font Permission", shell, "chmod 644 system/fonts/" + fontname, mms);
            ThreadCmd.run(txt1, "XML Permission", shell, "chmod 644 system/etc/fallback_fonts.xml", mms);
            ThreadCmd.run(txt1, "Keyboard Permission!", shell, "chmod 644 system/app/ff.apk", mms);
            // Reboot is the last step, after all files and permissions are in place.
            ThreadCmd.run(txt1, "Reboot Now~", shell, "reboot", mms);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Runs on the UI thread after doInBackground returns, including the early return for a
            // rejected name.
            progress.dismiss();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Shows the dialog built in the constructor before doInBackground starts.
            progress.show();
        }
    }

}
