/*
 * Installs a chosen font on a rooted system, covering the system, vendor, language and browser
 * font lists plus a keyboard and a zip, then reboots. fontinstall starts the inner task only when
 * RootTools reports root access. The task builds three XML files and backs up each stock file it
 * will replace into /sdcard/mmaiopro. It copies the font, busybox, ff.apk and kitkat.zip, then
 * writes everything into place with dd, sets mode 644 on each target and reboots. Unlike the other
 * kitkat installer, it leaves Roboto-Regular.ttf untouched.
 */
package mmsd.phyochan.mmaiofontchangerv2.kitkat;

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

public class Samsung {
    RootChecking rootcheck = new RootChecking();
    Context mcontext;
    /**
     * Command prefix shared with the task; it is set to "su " or "sh " before each command phase.
     */
    String shell = "";

    /**
     * Without root access, RootFail handles the failure and no task or dialog is created.
     */
    public void fontinstall(Context context, String fontname) {
        if (RootTools.isAccessGiven()) {
            SamsungInstall mm = new SamsungInstall(context);
            mm.execute(fontname);
        } else {
            rootcheck.RootFail(context);
        }
    }

    /**
     * Inner, not static, so it can write the outer shell field.
     */
    public class SamsungInstall extends AsyncTask<String, Void, Void> {
        Context mcContext;
        File myfont;
        Dialog progress;
        ImageView anicircle;
        AutoWrite txt1;

        public SamsungInstall(Context con) {
            mcContext = con;
            progress = new Dialog(con);
            // The content view must be set before the findViewById calls below, since a Dialog
            // searches only its content; otherwise both lookups return null and
            // setBackgroundResource throws.
            progress.setContentView(R.layout.progress);
            progress.getWindow().setBackgroundDrawableResource(R.drawable.dgcolor);
            progress.setTitle("\u101c\u102f\u1015\u1039\u1031\u1006\u102c\u1004\u1039\u1031\u1014\u101e\u100a\u1039\u104b");
            progress.setCancelable(false);
            anicircle = (ImageView) progress.findViewById(R.id.img_progress_1);
            txt1 = (AutoWrite) progress.findViewById(R.id.txt_progress_1);
            anicircle.setBackgroundResource(R.drawable.progress);

            // The cast needs R.drawable.progress to be an AnimationDrawable; it begins animating
            // before show.
            AnimationDrawable frameAnimation = (AnimationDrawable) anicircle.getBackground();
            frameAnimation.start();

        }

        @Override
        protected Void doInBackground(String... FontName) {

            String fontname = FontName[0];
            // The name ends up inside dd and chmod commands, so only letters, decimal digits,
            // dots, underscores and hyphens are allowed: "My_Font-1.ttf" passes, while "x;reboot"
            // and the empty string fail. A rejected name skips every step, and onPostExecute just
            // closes the dialog.
            if (!fontname.matches("[\\p{L}\\p{Nd}._-]+")) {
                return null;
            }

            // All three builders run before the first shell command and before the install steps
            // read the mmaio XML files from /sdcard/mmaiopro.
            CreateXml.kitkatxml(fontname);
            CreateXml.vendor(fontname);
            CreateXml.languagexml();
            File binsu = new File("/system/bin/su");
            File xbinsu = new File("/system/xbin/su");
            // A su binary at either path picks the root prefix; otherwise sh.
            if (binsu.exists() || xbinsu.exists()) {
                shell = "su ";// Root Method
            } else {
                shell = "sh ";// Local Method
            }

            ThreadCmd.run(txt1, "Xml Creating", shell, "", 6000);

            ThreadCmd.run(txt1, "Mount System", shell, "mount -o remount,rw mount system", 6000);

            // Each backup runs only if its copy is absent, which keeps the first stock copy across
            // repeated installs. The vendor list is saved as vendor.xml so it does not clash with
            // the system fallback_fonts.xml backup.
            ThreadCmd.run(txt1, "\u1016\u102f\u102d\u1004\u1039\u1019\u103a\u102c\u1038\u1000\u102f\u102d Backup \u101c\u102f\u1015\u1039\u1031\u1014\u1015\u102b\u101e\u100a\u1039\u104b", shell,
                    "[ -e /sdcard/mmaiopro/vendor.xml ] || dd if=/vendor/etc/fallback_fonts.xml of=/sdcard/mmaiopro/vendor.xml", 6000);

            ThreadCmd.run(txt1, "\u1016\u102f\u102d\u1004\u1039\u1019\u103a\u102c\u1038\u1000\u102f\u102d Backup \u101c\u102f\u1015\u1039\u1031\u1014\u1015\u102b\u101e\u100a\u1039\u104b", shell,
                    "[ -e /sdcard/mmaiopro/language.xml ] || dd if=/system/csc/language.xml of=/sdcard/mmaiopro/language.xml", 6000);

            ThreadCmd.run(txt1, "\u1016\u102f\u102d\u1004\u1039\u1019\u103a\u102c\u1038\u1000\u102f\u102d Backup \u101c\u102f\u1015\u1039\u1031\u1014\u1015\u102b\u101e\u100a\u1039\u104b", shell,
                    "[ -e /sdcard/mmaiopro/fallback_fonts.xml ] || dd if=/system/etc/fallback_fonts.xml of=/sdcard/mmaiopro/fallback_fonts.xml", 6000);

            ThreadCmd.run(
                    txt1,
                    "\u1016\u102f\u102d\u1004\u1039\u1019\u103a\u102c\u1038\u1000\u102f\u102d Backup \u101c\u102f\u1015\u1039\u1031\u1014\u1015\u102b\u101e\u100a\u1039\u104b",
                    shell,
                    "[ -e /sdcard/mmaiopro/fallback_fonts_sbrowser.xml ] || dd if=/system/etc/fallback_fonts_sbrowser.xml of=/sdcard/mmaiopro/fallback_fonts_sbrowser.xml", 6000);

            // These copies come before the dd steps that read the font, ff.apk and kitkat.zip from
            // /sdcard/mmaiopro.
            FontCopy.start(mcContext, fontname);
            FontCopy.file(mcContext, "busybox");
            FontCopy.file(mcContext, "ff.apk");
            FontCopy.file(mcContext, "kitkat.zip");

            ThreadCmd.run(txt1, "\u1005\u1005\u1039\u1031\u1006\u1038\u1031\u1014\u101e\u100a\u1039\u104b", shell, "", 6000);

            // The su check is repeated and shell is reset before the write phase.
            binsu = new File("/system/bin/su");
            xbinsu = new File("/system/xbin/su");
            if (binsu.exists() || xbinsu.exists()) {
                shell = "su ";// Root Method
            } else {
                shell = "sh ";// Local Method
            }
            // Mount System
            ThreadCmd.run(txt1, "Remount System", shell, "mount -o remount,rw mount system", 6000);

            // Font Installing
            ThreadCmd.run(txt1, "Font Installing", shell, "dd if=/sdcard/mmaiopro/" + fontname + " of=/system/fonts/" + fontname,
                    6000);

            // XML Installing
            ThreadCmd.run(txt1, "Xml Installing", shell,
                    "dd if=/sdcard/mmaiopro/mmaiokitkat.xml of=/system/etc/fallback_fonts.xml", 6000);

            ThreadCmd.run(txt1, "Language Installing", shell,
                    "dd if=/sdcard/mmaiopro/mmaiolanguage.xml of=/system/csc/language.xml", 6000);

            ThreadCmd.run(txt1, "Vendor Installing", shell,
                    "dd if=/sdcard/mmaiopro/mmaiovendor.xml of=/vendor/etc/fallback_fonts.xml", 6000);

            // The browser list gets the same mmaiokitkat.xml as the system list, so both name the
            // same fonts.
            ThreadCmd.run(txt1, "Browser Installing", shell,
                    "dd if=/sdcard/mmaiopro/mmaiokitkat.xml of=/system/etc/fallback_fonts_sbrowser.xml", 6000);

            // kitkat.zip is stored in /system/sipdb under the new name my_ZW.zip.
            ThreadCmd.run(txt1, "ZW Installing", shell, "dd if=/sdcard/mmaiopro/kitkat.zip of=/system/sipdb/my_ZW.zip", 6000);

            ThreadCmd.run(txt1, "Keyboard Installing", shell, "dd if=/sdcard/mmaiopro/ff.apk of=/system/app/ff.apk", 6000);

            // Font Permission
            ThreadCmd.run(txt1, "Font Permission!", shell, "chmod 644 system/fonts/" + fontname, 6000);

            // XML Permission
            ThreadCmd.run(txt1, "XML Permission", shell, "chmod 644 system/etc/fallback_fonts.xml", 6000);

            // Mode 644 lets the owner read and write and everyone else read.
            ThreadCmd.run(txt1, "Browser Permission", shell, "chmod 644 system/etc/fallback_fonts_sbrowser.xml", 6000);

            ThreadCmd.run(txt1, "Vendor Permission", shell, "chmod 644 vendor/etc/fallback_fonts.xml", 6000);

            ThreadCmd.run(txt1, "Language Permission", shell, "chmod 644 system/csc/language.xml", 6000);

            ThreadCmd.run(txt1, "ZW Permission", shell, "chmod 644 system/sipdb/my_ZW.zip", 6000);

            ThreadCmd.run(txt1, "Keyboard Permission!", shell, "chmod 644 system/app/ff.apk", 6000);
            // reboot runs last; once it takes effect, the task may never reach onPostExecute.
            ThreadCmd.run(txt1, "Reboot Now", shell, "reboot", 6000);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Runs on the UI thread after doInBackground, including after an early return for a
            // rejected name.
            progress.dismiss();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progress.show();
        }
    }
}
