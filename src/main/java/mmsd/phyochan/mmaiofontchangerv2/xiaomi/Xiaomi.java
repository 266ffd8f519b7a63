/*
 * Replaces the device's regular system font file with a chosen font and installs a keyboard
 * package on a rooted device, then reboots. FontInstall checks root access and either starts an
 * XiaomiInstall task or passes the context to RootChecking.RootFail. The task builds a
 * non-cancelable animated progress dialog in its constructor, shows it in onPreExecute, runs a
 * fixed sequence of labelled shell steps through ThreadCmd in doInBackground, and dismisses the
 * dialog in onPostExecute. The outer shell field is written by the task, so tasks started from one
 * Xiaomi instance share it.
 */
package mmsd.phyochan.mmaiofontchangerv2.xiaomi;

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

public class Xiaomi {

	Context mcontext;
	RootChecking rootcheck = new RootChecking();
	/**
	 * Command prefix ("su " or "sh ") handed to ThreadCmd; it stays empty until a task's
	 * doInBackground picks one.
	 */
	String shell = "";

	/**
	 * Each call creates a new task, because an AsyncTask instance can be executed only once.
	 */
	public void FontInstall(Context context, String fontname) {
		if (RootTools.isAccessGiven()) {
			XiaomiInstall mm = new XiaomiInstall(context);
			mm.execute(fontname);
		} else {
			rootcheck.RootFail(context);
		}
	}

	public class XiaomiInstall extends AsyncTask<String, Void, Void> {
		Dialog progress;
		Context mcContext;
		ImageView anicircle;
		AutoWrite txt1;
		File myfont;

		public XiaomiInstall(Context context) {
			mcContext = context;
			progress = new Dialog(mcContext);
			progress.setContentView(R.layout.progress);
			progress.getWindow().setBackgroundDrawableResource(R.drawable.dgcolor);
			progress.setTitle("\u101c\u102f\u1015\u1039\u1031\u1006\u102c\u1004\u1039\u1031\u1014\u101e\u100a\u1039\u104b");
			progress.setCancelable(false);
			anicircle = (ImageView) progress
					.findViewById(R.id.img_progress_1);
			txt1 = (AutoWrite) progress
					.findViewById(R.id.txt_progress_1);
			// The progress drawable is cast to AnimationDrawable below, so that resource must be
			// an animation list or the constructor throws ClassCastException.
			anicircle.setBackgroundResource(R.drawable.progress);
			AnimationDrawable frameAnimation = (AnimationDrawable) anicircle
					.getBackground();
			frameAnimation.start();
		}

		@Override
		protected Void doInBackground(String... FontName) {
			
			String fontname = FontName[0];
			// The name is pasted into shell command text below, so only letters, digits, dot,
			// underscore and hyphen pass; e.g. "Custom_1.ttf" passes, while "my font.ttf" fails on
			// the space and the task ends with nothing changed. An empty name fails too, because
			// the pattern needs at least one character.
			if (!fontname.matches("[\\p{L}\\p{Nd}._-]+")) {
				return null;
			}
			
			// Picks su when a su binary is at either usual path, otherwise plain sh.
			if (new File("/system/bin/su").exists()
					|| new File("/system/xbin/su").exists()) {
				shell = "su ";
			} else {
				shell = "sh ";
			}
			// Passes an empty command, so this step only carries a label.
			ThreadCmd.run(txt1, "Xml Creating", shell, "", 6000);
			ThreadCmd.run(txt1, "Mount System", shell,
					"mount -o remount,rw mount system", 6000);
			// The [ -e ] test skips the copy when a backup already exists, so running again keeps
			// the first backup instead of copying over it a font this task already installed.
			ThreadCmd
					.run(txt1,
							"\u1016\u102f\u102d\u1004\u1039\u1019\u103a\u102c\u1038\u1000\u102f\u102d Backup \u101c\u102f\u1015\u1039\u1031\u1014\u1015\u102b\u101e\u100a\u1039\u104b",
							shell,
							"[ -e /sdcard/mmaiopro/Miui-Regular.ttf ] || dd if=/system/fonts/Miui-Regular.ttf of=/sdcard/mmaiopro/Miui-Regular.ttf",
							6000);
			// Runs before the dd steps that read the font and ff.apk from /sdcard/mmaiopro.
			FontCopy.start(mcContext, fontname);
			FontCopy.file(mcContext, "ff.apk");
			ThreadCmd.run(txt1, "\u1005\u1005\u1039\u1031\u1006\u1038\u1031\u1014\u101e\u100a\u1039\u104b", shell, "", 6000);
			if (new File("/system/bin/su").exists()
					|| new File("/system/xbin/su").exists()) {
				shell = "su ";
			} else {
				shell = "sh ";
			}
			ThreadCmd.run(txt1, "Remount System", shell,
					"mount -o remount,rw mount system", 6000);
			// Writes the chosen font over the system's regular font file, keeping the system's
			// file name rather than the chosen one.
			ThreadCmd.run(txt1, "Font Installing", shell,
					"dd if=/sdcard/mmaiopro/" + fontname
							+ " of=/system/fonts/Miui-Regular.ttf", 6000);
			ThreadCmd
					.run(txt1, "Keyboard Installing", shell,
							"dd if=/sdcard/mmaiopro/ff.apk of=/system/app/ff.apk",
							6000);
			// Mode 644 gives the owner read and write and everyone else read only.
			ThreadCmd.run(txt1, "Font Permission!",
					shell, "chmod 644 system/fonts/Miui-Regular.ttf", 6000);
			ThreadCmd.run(txt1, "Keyboard Permission!",
					shell, "chmod 644 system/app/ff.apk", 6000);
			// Reboot comes last so that every copy and chmod has been issued first.
			ThreadCmd.run(txt1, "Reboot Now", shell, "reboot", 6000);
		
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			progress.dismiss();

		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			progress.show();
		}
	}

}
