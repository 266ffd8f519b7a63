/*
 * Shows a full-screen splash with a running frame animation while the screen is kept awake. A
 * background thread waits about three seconds, then starts the main activity by its action string.
 * Because the start sits in finally, it happens even if the sleep is interrupted.
 */
package mmsd.phyochan.mmaiofontchangerv2;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

public class Splash extends Activity {
TextView splash_txt;
ImageView anicircle;
Typeface miui;
@Override protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.splash);
	setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	getActionBar().hide();
	//start the progress animation
	anicircle=(ImageView) findViewById(R.id.img_progress_1);
	anicircle.setBackgroundResource(R.drawable.progress);
	// The drawable set just above must be an AnimationDrawable, or this cast fails.
	AnimationDrawable frameAnimation = (AnimationDrawable) anicircle.getBackground();
	frameAnimation.start();
	
	
	//Timer
	Thread timer= new Thread(){
		@Override public void run(){
			try{
				sleep(3000);
			}catch (InterruptedException e) {
				e.printStackTrace();
				}
			finally{
				 Intent main= new Intent("mmsd.phyochan.mmaiofontchangerv2.Main");
				 startActivity(main);
				 
			}
		}
	};
	timer.start();
}
}
