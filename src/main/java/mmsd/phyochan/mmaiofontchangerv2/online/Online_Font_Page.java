/*
 * Shows the detail page for one online font, using the name, preview image, size and install file
 * name passed in the launching Intent. Two file checks decide which of three actions the page
 * offers. Download hands the file name to Download_font. Install first re-measures the downloaded
 * file against the expected size text, then passes the name to Huawei.FontInstall. Restore asks
 * for confirmation and passes the name to Restore_Font. installfontname is the shared key: it
 * names the file under mmaiopro on external storage, the file under system/fonts and the remote
 * download path.
 */
package mmsd.phyochan.mmaiofontchangerv2.online;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.purplebrain.adbuddiz.sdk.AdBuddiz;
import com.purplebrain.adbuddiz.sdk.AdBuddizDelegate;
import com.purplebrain.adbuddiz.sdk.AdBuddizError;
import com.purplebrain.adbuddiz.sdk.AdBuddizLogLevel;

import java.io.File;
import java.text.DecimalFormat;

import mmsd.phyochan.mmaiofontchangerv2.R;
import mmsd.phyochan.mmaiofontchangerv2.checkupdate.CheckUpdate;
import mmsd.phyochan.mmaiofontchangerv2.kitkat.Huawei;
import mmsd.phyochan.mmaiofontchangerv2.networkcheck;

public class Online_Font_Page extends Activity{
	
	/**
	 * All four come from Intent extras in onCreate. A missing extra becomes the text null wherever
	 * it is concatenated into a path. filesize must be spelled the way the install check formats
	 * sizes.
	 */
	String fontname,fontstyle,filesize,installfontname;
	TextView txtfontname,txtfilesize,txtfileexit;
	Button bntfontdownload,bntfontinstall,bntfontrestore;
	ImageView imgfontstyle;
	/**
	 * Built while the field is initialized, before onCreate runs, with this activity as its
	 * context; onCreate uses it to load the preview image from the fontstyle extra.
	 */
	ImageLoader imageLoader=new ImageLoader(this);
	Animation anifileexit;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.online_font_page);
		
		// The update check is started only when networkcheck reports a connection.
		if(networkcheck.isInternetAvailable(this)){
    		CheckUpdate updatemmaio=new CheckUpdate(this);
			updatemmaio.execute("http://fonts.example/mmaiopro/update/update.txt");
		}
		//Lock Portrait Orientation
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		//Stop Screen Off
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		 Intent me=getIntent();
		 fontname=me.getStringExtra("fontname");
		 fontstyle=me.getStringExtra("fontstyle");
		 filesize=me.getStringExtra("filesize");
		 installfontname=me.getStringExtra("installfontname");
		 
		 setTitle(fontname);
		 
		 txtfontname=(TextView)findViewById(R.id.txt_font_name);
		 txtfilesize=(TextView)findViewById(R.id.txt_font_filesize);
		 imgfontstyle=(ImageView)findViewById(R.id.img_font_style);
		 txtfileexit=(TextView)findViewById(R.id.txt_font_fileexit2);
		 
		 bntfontdownload=(Button)findViewById(R.id.bntfontdownload);
		 bntfontinstall=(Button)findViewById(R.id.bntfontinstall);
		 bntfontrestore=(Button)findViewById(R.id.bntfontrestore);
		 
		 txtfontname.setText(fontname);
		 // The fixed prefix is followed by the size extra exactly as it was received.
		 txtfilesize.setText("\u1016\u102f\u102d\u1004\u1039\u1021\u101b\u103c\u101a\u1039\u1021\u1005\u102c\u1038 - "+filesize);
		 imageLoader.DisplayImage(fontstyle, imgfontstyle);
		 
		   // These two existence checks pick one of the layouts once, in onCreate. A downloaded
		   // file without a system copy shows only install. Neither file shows only download. Any
		   // system copy shows only restore, whether or not the download is still on storage.
		   File ubuzawgyi=new File(Environment.getExternalStorageDirectory().toString()+"/mmaiopro/"+installfontname);
		   File syscusfont=new File("system/fonts/"+installfontname);
		   
		   // Each branch sets both the visibility and the enabled state of all three buttons, so a
		   // hidden button is also disabled.
		   if(ubuzawgyi.exists()&&!syscusfont.exists()){
	          	  txtfileexit.setText("\u101a\u1001\u102f\u1031\u1016\u102c\u1004\u1039\u1037\u101e\u100a\u1039 Download \u1006\u103c\u1032\u103b\u1015\u102e\u1038\u101e\u102c\u1038\u1031\u1016\u102c\u1004\u1039\u1037\u103b\u1016\u1005\u1039\u1015\u102b\u101e\u100a\u1039\u104b");
	   		      bntfontdownload.setVisibility(View.INVISIBLE);
	   		      bntfontdownload.setEnabled(false);
	   		      bntfontrestore.setVisibility(View.INVISIBLE);
	   		      bntfontrestore.setEnabled(false);
	   		      
	   		      bntfontinstall.setEnabled(true);
	   		      bntfontinstall.setVisibility(View.VISIBLE);
	          } else if(!ubuzawgyi.exists()&&!syscusfont.exists()){
	        	  txtfileexit.setText("\u101a\u1001\u102f\u1031\u1016\u102c\u1004\u1039\u1037\u101e\u100a\u1039 Download \u1006\u103c\u1032\u101b\u1014\u1039\u101c\u102f\u102d\u1021\u1015\u1039\u1015\u102b\u101e\u100a\u1039\u104b ");
	        	  bntfontdownload.setVisibility(View.VISIBLE);
	        	  bntfontdownload.setEnabled(true);
	        	  
	        	  bntfontinstall.setEnabled(false);
	        	  bntfontinstall.setVisibility(View.INVISIBLE);
	       		      
	        	  bntfontrestore.setEnabled(false);
	        	  bntfontrestore.setVisibility(View.INVISIBLE);
	          } else if(!ubuzawgyi.exists()&&syscusfont.exists()){
	         	  txtfileexit.setText("\u101a\u1001\u102f\u1031\u1016\u102c\u1004\u1039\u1037\u101e\u100a\u1039 Install \u101c\u102f\u1015\u1039\u103b\u1015\u102e\u1038\u101e\u102c\u1038\u103b\u1016\u1005\u1039\u1031\u1014\u1015\u102b\u101e\u100a\u1039\u104b");
	        	  bntfontrestore.setVisibility(View.VISIBLE);
	 		      bntfontrestore.setEnabled(true);
	 		      
	        	  bntfontdownload.setVisibility(View.INVISIBLE);
	        	  bntfontdownload.setEnabled(false);
	       		      
	        	  bntfontinstall.setEnabled(false);
	        	  bntfontinstall.setVisibility(View.INVISIBLE);
	          }else if(ubuzawgyi.exists()&&syscusfont.exists()){
	          	  txtfileexit.setText("\u101a\u1001\u102f\u1031\u1016\u102c\u1004\u1039\u1037\u101e\u100a\u1039 Install \u101c\u102f\u1015\u1039\u103b\u1015\u102e\u1038\u101e\u102c\u1038\u103b\u1016\u1005\u1039\u1031\u1014\u1015\u102b\u101e\u100a\u1039\u104b");
	        	  bntfontrestore.setVisibility(View.VISIBLE);
	 		      bntfontrestore.setEnabled(true);
	 		      
	        	  bntfontdownload.setVisibility(View.INVISIBLE);
	        	  bntfontdownload.setEnabled(false);
	       		      
	        	  bntfontinstall.setEnabled(false);
	        	  bntfontinstall.setVisibility(View.INVISIBLE);
	          }
	          
		   // The status message gets the anifileexit animation whichever branch chose its text.
		   anifileexit=AnimationUtils.loadAnimation(this,R.anim.anifileexit);
	       txtfileexit.setAnimation(anifileexit);
		      
			bntfontdownload.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					// Download_font receives the activity and the bare file name, and the remote
					// path is that same name appended to the font folder.
					Download_font mm=new Download_font(Online_Font_Page.this,installfontname);
					mm.execute("http://fonts.example/mmaiopro/font/"+installfontname);
				}
			});
			
			bntfontinstall.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					// The downloaded file is looked up again at click time; if it no longer
					// exists, the click does nothing.
					final File fail=new File(Environment.getExternalStorageDirectory().toString()+"/mmaiopro/"+installfontname);
					
					if(fail.exists()){
						 
					// The byte count is divided by 1024, formatted with at least two integer
					// digits and the suffix kb, and compared as text with the filesize extra. For
					// example, 2048 bytes gives 2.0 and the string 02kb, and 20480 bytes gives
					// 20kb. Any other spelling in the extra, such as 20 KB, counts as a mismatch.
					double kilobytes = (fail.length() / 1024d);
					DecimalFormat sf=new DecimalFormat("00");
					String mm=sf.format(kilobytes)+"kb";
					   
						// A size mismatch is treated as a broken download.
						if(!mm.equals(filesize)){
									//Dialog Show To Download Again
									AlertDialog.Builder DownloadFail= new AlertDialog.Builder(Online_Font_Page.this);
									DownloadFail.setTitle("Error!");
									DownloadFail.setMessage("\u101e\u1004\u1039 Download \u1006\u103c\u1032\u1011\u102c\u1038\u1031\u101e\u102c\u1031\u1016\u102c\u1004\u1039\u1037\u101e\u100a\u1039 \u1016\u102f\u102d\u1004\u1039\u1021\u101b\u103c\u101a\u1039\u1021\u1005\u102c\u1038\u1019\u103b\u1015\u100a\u1039\u1037\u1015\u102b\u101e\u103b\u1016\u1004\u1039\u1037 \u1011\u1015\u1039\u1019\u1036 Download \u101c\u102f\u1015\u1039\u1031\u1015\u1038\u1015\u102b\u104b");
									DownloadFail.setPositiveButton("\u1031\u1012\u102b\u1004\u1039\u1038\u101b\u1014\u1039", new DialogInterface.OnClickListener() {
										
										public void onClick(DialogInterface dialogInterface, int i) {
											// The existing file is deleted before a new
											// Download_font task is started for the same name.
											fail.delete();
											Download_font mm=new Download_font(Online_Font_Page.this,installfontname);
											mm.execute("http://fonts.example/mmaiopro/font/"+installfontname);
										}
									});
									DownloadFail.setNegativeButton("\u1011\u103c\u1000\u1039\u101b\u1014\u1039", new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog, int which) {
											// Declining also deletes the file and closes the page,
											// so on reopening the page shows the download or
											// restore layout.
											fail.delete();
											finish();
										}
									});
						            DownloadFail.show();
									   
								} else
								{
									//Dialog Show To Install Font
									AlertDialog.Builder DgFontInstall= new AlertDialog.Builder(Online_Font_Page.this);
									DgFontInstall.setTitle("\u200b\u1031\u1016\u102c\u1004\u1039\u1037\u101e\u103c\u1004\u1039\u1038\u101b\u1014\u1039");
									DgFontInstall.setMessage("\u200b\u101a\u1001\u102f\u200b\u1031\u1016\u102c\u1004\u1039\u1037\u1000\u102f\u102d \u101e\u1004\u1039 Download \u1006\u103c\u1032\u107f\u1015\u102e\u1038\u101e\u102c\u1038\u103b\u1016\u1005\u1039\u200b\u1031\u1014\u1015\u102b\u101e\u100a\u1039\u104b\u1011\u102f\u102d\u200b\u1031\u107e\u1000\u102c\u1004\u1039\u1037 Download \u101c\u102f\u1015\u1039\u1005\u101b\u102c\u1019\u101c\u102f\u102d\u1018\u1032 \u101e\u103c\u1004\u1039\u1038\u200b\u1031\u1015\u1038\u1015\u102b\u1019\u100a\u1039\u104b");
									DgFontInstall.setPositiveButton("\u1011\u100a\u1039\u1037\u101e\u103c\u1004\u1039\u1038\u1019\u101a\u1039", new DialogInterface.OnClickListener() {
												public void onClick(DialogInterface dialogInterface, int i) {
													// Installation receives only the activity and the
													// file name.
													Huawei CusFont =new Huawei();
													CusFont.FontInstall(Online_Font_Page.this,installfontname);
												}
											});
											DgFontInstall.setNegativeButton("\u1019\u1011\u100a\u1039\u1037\u1015\u102b", 
													new DialogInterface.OnClickListener() {
												// An empty handler, so this button just closes the
												// dialog.
												public void onClick(DialogInterface dialogInterface, int i) {
												}
											});
											DgFontInstall.show();
											
								   }
						 
					    }
				   }
				});
			// Restore always asks for confirmation here; Restore_Font then checks root access
			// itself.
			bntfontrestore.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					AlertDialog.Builder DgFontRestore= new AlertDialog.Builder(Online_Font_Page.this);
					DgFontRestore.setTitle("\u200bRestore \u101c\u102f\u1015\u1039\u101b\u1014\u1039");
					DgFontRestore.setMessage("\u200b\u1019\u1030\u101b\u1004\u1039\u1038\u1031\u1016\u102c\u1004\u1039\u1037\u1000\u102f\u102d Restore \u101c\u102f\u1015\u1039\u1019\u103d\u102c\u101c\u102c\u1038 ?");
					DgFontRestore.setPositiveButton("\u101c\u102f\u1015\u1039\u1019\u101a\u1039", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialogInterface, int i) {
									Restore_Font RestoreFont=new Restore_Font();
									RestoreFont.Restore(Online_Font_Page.this,installfontname);
								}
							});
							DgFontRestore.setNegativeButton("\u1019\u101c\u102f\u1015\u1039\u1015\u102b", 
									new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialogInterface, int i) {
								}
							});
							DgFontRestore.show();
					    }
				});

		//ADS Configuration Start
	    AdBuddiz.setLogLevel(AdBuddizLogLevel.Info);
		// The log level, key and ad caching are configured before showAd in this same onCreate, so
		// an ad can be requested as soon as the page opens.
		AdBuddiz.setPublisherKey("YOUR_ADBUDDIZ_PUBLISHER_KEY");
		AdBuddiz.cacheAds(Online_Font_Page.this); // this = current Activity
		AdBuddiz.showAd(Online_Font_Page.this); // this = current Activity
		
		// The delegate is registered after showAd, and every callback is empty, so ad events have
		// no effect on the page.
		AdBuddiz.setDelegate(new AdBuddizDelegate() {
			     public void didCacheAd() {
				}		
			      public void didShowAd() {
				}
			          public void didFailToShowAd(AdBuddizError error) {
				}
			      public void didClick() {
				}	
				  public void didHideAd() {
				}
		 });
		//ADS Configuration End
		
	}
}
