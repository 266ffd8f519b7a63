/*
 * Installs a chosen font into the system partition of a rooted device and ends by issuing reboot.
 * fontinstall checks root through RootTools, then either starts UnicodeInstall or shows the
 * RootChecking alert. The task shows a non-cancelable animated progress dialog and runs ordered
 * ThreadCmd.run steps off the UI thread. Afterwards, on the UI thread, it dismisses the dialog and
 * alerts if the Roboto backup is absent from external storage. Unlike a plain font install, it
 * also copies busybox.
 */
package mmsd.phyochan.mmaiofontchangerv2.unicode;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.ImageView;

import com.stericson.RootTools.RootTools;

import java.io.File;

import mmsd.phyochan.mmaiofontchangerv2.AutoWrite;
import mmsd.phyochan.mmaiofontchangerv2.FontCopy;
import mmsd.phyochan.mmaiofontchangerv2.R;
import mmsd.phyochan.mmaiofontchangerv2.ThreadCmd;
import mmsd.phyochan.mmaiofontchangerv2.root.RootChecking;
import mmsd.phyochan.mmaiofontchangerv2.xml.CreateXml;

public class Unicode {
	Context mcontext;
	RootChecking rootcheck = new RootChecking();
	/**
	 * Command prefix, set to "su " or "sh " inside doInBackground before any command runs. The
	 * inner task writes this outer field, so each run overwrites it.
	 */
	String shell = "";
	
		public Unicode(){  }
		
			/**
			 * Only with root access does the task start via execute. Otherwise the alert is shown
			 * and no file is touched.
			 */
			public void fontinstall(Context context,String fontname){		
				if (RootTools.isAccessGiven()){
					UnicodeInstall mm = new UnicodeInstall(context);
					mm.execute(fontname);

					
				}else{
					
					rootcheck.RootFail(context);
				}

				
			}
			
			public class UnicodeInstall extends AsyncTask<String, Void, Void>{
				
				Context mcContext;
				Dialog progress;
				File myfont;
				ImageView anicircle;
				AutoWrite txt1;
				
			     
				/**
				 * The dialog is built at construction so onPreExecute can show it.
				 * R.drawable.progress must be an AnimationDrawable, or the cast throws
				 * ClassCastException.
				 */
				public UnicodeInstall(Context context){
					mcContext = context;
					
					  progress = new Dialog(context);  
					 progress.setContentView(R.layout.progress); 
					 progress.getWindow().setBackgroundDrawableResource(R.drawable.dgcolor);
					 progress.setTitle("\u101c\u102f\u1015\u1039\u1031\u1006\u102c\u1004\u1039\u1031\u1014\u101e\u100a\u1039\u104b");
					 progress.setCancelable(false);
					
					anicircle = (ImageView) progress.findViewById(R.id.img_progress_1);
					txt1 = (AutoWrite) progress.findViewById(R.id.txt_progress_1);

					anicircle.setBackgroundResource(R.drawable.progress);
					AnimationDrawable frameAnimation = 
							(AnimationDrawable) anicircle.getBackground();

					 frameAnimation.start();
				}
				
				protected void onPreExecute() {
					super.onPreExecute();
				    progress.show();
				}
				
				protected Void doInBackground(String... FontName){
				
					String fontname = FontName[0];
					// The name goes straight into shell command strings, and only letters, digits,
					// dot, underscore and hyphen are accepted. For example, "My_Font-1.ttf"
					// passes, while "x/y.ttf" or "a b.ttf" returns at once without running any
					// command.
					if (!fontname.matches("[\\p{L}\\p{Nd}._-]+")) {
						return null;
					}
					
					CreateXml.normalmethod(fontname);
					
																
					// su is preferred when either common binary path exists, falling back to sh.
					if (new File("/system/bin/su").exists()
							|| new File("/system/xbin/su").exists()){
						shell = "su ";
					}else{
						shell = "sh ";
					}				
			

					ThreadCmd.run(txt1, "Xml Creating",shell,"",6000);
					
					ThreadCmd.run(txt1, "Mount System",shell,"mount -o remount,rw mount system",6000);
					
					// The existence test keeps any earlier backup. The stock Roboto-Regular.ttf is
					// copied only on the first run, so a font written by an earlier install never
					// replaces it.
					ThreadCmd.run(txt1, "\u1016\u102f\u102d\u1004\u1039\u1019\u103a\u102c\u1038\u1000\u102f\u102d Backup \u101c\u102f\u1015\u1039\u1031\u1014\u1015\u102b\u101e\u100a\u1039\u104b",shell,"[ -e /sdcard/mmaiopro/Roboto-Regular.ttf ] || dd if=/system/fonts/Roboto-Regular.ttf of=/sdcard/mmaiopro/Roboto-Regular.ttf",6000);
					
					ThreadCmd.run(txt1, "\u1016\u102f\u102d\u1004\u1039\u1019\u103a\u102c\u1038\u1000\u102f\u102d Backup \u101c\u102f\u1015\u1039\u1031\u1014\u1015\u102b\u101e\u100a\u1039\u104b",shell,"[ -e /sdcard/mmaiopro/fallback_fonts.xml ] || dd if=/system/etc/fallback_fonts.xml of=/sdcard/mmaiopro/fallback_fonts.xml",6000);
																
					
					FontCopy.start(mcContext,fontname);		
					FontCopy.file(mcContext,"busybox");
					FontCopy.file(mcContext,"ff.apk");				
					ThreadCmd.run(txt1, "\u1005\u1005\u1039\u1031\u1006\u1038\u1031\u1014\u1015\u102b\u101e\u100a\u1039\u104b",shell,"",6000);
																			
					if (new File("/system/bin/su").exists()
							|| new File("/system/xbin/su").exists()){
						shell = "su ";
					}else{
						shell = "sh ";
					}
					
					ThreadCmd.run(txt1, "Remount System",shell,"mount -o remount,rw mount system",6000);
					
					// The font, mmaiopro.xml and ff.apk are read from /sdcard/mmaiopro, so they
					// must be present there by this step.
					ThreadCmd.run(txt1, "Font Installing",shell,"dd if=/sdcard/mmaiopro/"+fontname+" of=/system/fonts/"+fontname,6000);
																					
					ThreadCmd.run(txt1, "Xml Installing",shell,"dd if=/sdcard/mmaiopro/mmaiopro.xml of=/system/etc/fallback_fonts.xml",6000);
					
					ThreadCmd.run(txt1, "Keyboard Installing",shell,"dd if=/sdcard/mmaiopro/ff.apk of=/system/app/ff.apk",6000);
					
					ThreadCmd.run(txt1, "Font Permission!",shell,"chmod 644 system/fonts/"+fontname,6000);
																						
					ThreadCmd.run(txt1, "XML Permission",shell,"chmod 644 system/etc/fallback_fonts.xml",6000);
					
					ThreadCmd.run(txt1, "Keyboard Permission!",shell,"chmod 644 system/app/ff.apk",6000);
								
					// Writing the same font over Roboto-Regular.ttf means files under that name
					// hold the chosen font's bytes too. Mode 644 then gives owner read-write and
					// read for others.
					ThreadCmd.run(txt1, "Font Installing",shell,"dd if=/sdcard/mmaiopro/"+fontname+" of=/system/fonts/Roboto-Regular.ttf",6000);
										
					ThreadCmd.run(txt1, "Font Permission!",shell,"chmod 644 system/fonts/Roboto-Regular.ttf",6000);
					
					ThreadCmd.run(txt1, "Reboot Now",shell,"reboot",6000);
							

				return null;
		}
				
				
					/**
					 * Runs on the UI thread after doInBackground returns, the early-return path
					 * included.
					 */
					protected void onPostExecute(Void result) {
					super.onPostExecute(result);
					progress.dismiss();
					// the backup made in doInBackground must exist, otherwise report a failure
					myfont = new File(Environment.getExternalStorageDirectory().toString()+"/mmaiopro/Roboto-Regular.ttf");
					
					// When the name was rejected, no backup was attempted in this run. The alert
					// then appears unless an earlier run left the file in place.
					if(myfont.exists() == false){
						
				   		AlertDialog.Builder FileFail = new AlertDialog.Builder(mcContext);
			    		FileFail.setMessage("\u101e\u1004\u1039\u1037\u1016\u102f\u102d\u1004\u1039\u1019\u103a\u102c\u1038\u1000\u102f\u102d Backup \u101a\u1030\u103b\u1001\u1004\u1039\u1038\u1019\u1031\u1021\u102c\u1004\u1039\u103b\u1019\u1004\u1039\u1015\u102b\u104b File Storage \u103b\u1015\u100a\u1039\u1037\u1031\u1014\u103b\u1001\u1004\u1039\u1038\u103b\u1016\u1005\u1039\u108f\u1030\u102d\u1004\u1039\u1015\u102b\u1010\u101a\u1039\u104b \u1031\u1014\u102c\u1000\u1039\u1010\u1005\u1039\u1001\u102b\u103b\u1015\u1014\u1039\u101c\u102f\u1015\u1039\u1031\u1015\u1038\u1015\u102b\u104b");    		 
			    				FileFail.setTitle("Error");
			    			
			    			FileFail.setPositiveButton("\u1011\u103c\u1000\u1039\u101b\u1014\u1039", new DialogInterface.OnClickListener() {
			    								    			 
			    				 @Override
			    				 public void onClick(DialogInterface dialog, int which) {
			    				 }
			    				});
			    				 FileFail.show();
						
					}
					
				}				


			}
		}
