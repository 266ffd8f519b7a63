package mmsd.phyochan.mmaiofontchangerv2.patch;

import android.content.Context;

import java.io.File;

import mmsd.phyochan.mmaiofontchangerv2.FontCopy;
import mmsd.phyochan.mmaiofontchangerv2.Runme;

/**
 * The bundled Fepfz patch: copies fepfz.ttf out of the assets and installs it into /system/fonts.
 */
public class Fepfz {
	public void Fepfz(Context context) {
		FontCopy.file(context, "fepfz.ttf");
		String shell;
		if (new File("/system/bin/su").exists() || new File("/system/xbin/su").exists()) {
			shell = "su ";
		} else {
			shell = "sh ";
		}
		Runme.Cmd(shell, "dd if=/sdcard/mmaiopro/fepfz.ttf of=/system/fonts/fepfz.ttf");
		Runme.Cmd(shell, "chmod 644 system/fonts/fepfz.ttf");
	}
}
