/*
 * Shows a modal error alert when root access is not granted. The caller supplies the Context that
 * the alert attaches to.
 */
package mmsd.phyochan.mmaiofontchangerv2.root;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class RootChecking {
			public void RootFail(Context context){
	     		AlertDialog.Builder RootError = new AlertDialog.Builder(context);
	     		 RootError.setTitle("Error");
	     		 RootError.setMessage("\u101e\u1004\u1039\u1037\u1016\u102f\u1014\u1039\u1038\u1010\u103c\u1004\u1039 Root \u1019\u101b\u103d\u102d\u1015\u102b");
	     		 // The listener is empty, so the button only closes the alert by the builder's
	     		 // default dismissal, and nothing is retried.
	     		 RootError.setPositiveButton("\u1011\u103c\u1000\u1039\u101b\u1014\u1039", new DialogInterface.OnClickListener() {
	     		 
	     			 @Override
	     			 public void onClick(DialogInterface dialog, int which) {
	     			 }
	     			});
	     				 RootError.show();
		}
public RootChecking() {};
}
