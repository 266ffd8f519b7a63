package mmsd.phyochan.mmaiofontchangerv2.checkupdate;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;

/**
 * Reads the newest versionCode from the first line of the text at the given URL and offers the
 * update when it is higher than the installed one.
 */
public class CheckUpdate extends AsyncTask<String, Void, Integer> {
	Context context;

	public CheckUpdate(Context context) {
		this.context = context;
	}

	@Override
	protected Integer doInBackground(String... url) {
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(new URL(url[0]).openStream()));
			String line = reader.readLine();
			reader.close();
			return Integer.valueOf(line.trim());
		} catch (Exception e) {
			// a failed read, an empty answer or a line that is no number: no update is offered
			e.printStackTrace();
			return null;
		}
	}

	@Override
	protected void onPostExecute(Integer newest) {
		super.onPostExecute(newest);
		if (newest == null) {
			return;
		}
		try {
			int installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
			if (newest > installed) {
				AlertDialog.Builder update = new AlertDialog.Builder(context);
				update.setTitle("Update!");
				update.setMessage("A new version of this app is available.");
				update.setPositiveButton("Update", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialogInterface, int i) {
						String mmaiopro = context.getPackageName();
						try {
							context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + mmaiopro)));
						} catch (ActivityNotFoundException anfe) {
							context.startActivity(new Intent(Intent.ACTION_VIEW,
									Uri.parse("http://play.google.com/store/apps/details?id=" + mmaiopro)));
						}
					}
				});
				update.setNegativeButton("Later", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialogInterface, int i) {
					}
				});
				update.show();
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}
}
