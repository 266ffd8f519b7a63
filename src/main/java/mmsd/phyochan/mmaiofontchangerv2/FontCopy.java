package mmsd.phyochan.mmaiofontchangerv2;

import android.content.Context;
import android.os.Environment;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies the bundled files out of the assets into /sdcard/mmaiopro, where the installers read them.
 */
public class FontCopy {
	public static void start(Context context, String fontname) {
		copy(context, "fonts/" + fontname, fontname);
	}

	public static void file(Context context, String name) {
		copy(context, name, name);
	}

	private static void copy(Context context, String asset, String name) {
		try {
			// The asset is opened first, so a font that is not bundled leaves the target alone.
			InputStream in = context.getAssets().open(asset);
			OutputStream out = new FileOutputStream(Environment.getExternalStorageDirectory().toString() + "/mmaiopro/" + name);
			byte[] buffer = new byte[1024];
			int read;
			while ((read = in.read(buffer)) != -1) {
				out.write(buffer, 0, read);
			}
			in.close();
			out.flush();
			out.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
