package mmsd.phyochan.mmaiofontchangerv2;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

public class like {
	/**
	 * Opens appUri in the Facebook app when it is installed, else webUrl in the browser.
	 */
	public static Intent getOpenFacebookIntent(Context context, String appUri, String webUrl) {
		try {
			context.getPackageManager().getPackageInfo("com.facebook.katana", 0);
			return new Intent(Intent.ACTION_VIEW, Uri.parse(appUri));
		} catch (PackageManager.NameNotFoundException e) {
			return new Intent(Intent.ACTION_VIEW, Uri.parse(webUrl));
		}
	}
}
