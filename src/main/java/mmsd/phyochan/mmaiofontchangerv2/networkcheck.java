/*
 * Tells whether the device has an active network that reports itself connected.
 */
package mmsd.phyochan.mmaiofontchangerv2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class networkcheck {
	public static boolean isInternetAvailable(Context context) {
		ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo network = connectivity.getActiveNetworkInfo();
		// With no active network the NetworkInfo is null, which counts as offline here.
		return network != null && network.isConnected();
	}
}
