/*
 * Restores the system font setup from backups on external storage when root access is granted,
 * otherwise reports failure through RootChecking. The Restore task shows a blocking progress
 * dialog in onPreExecute, runs a fixed sequence of shell commands in doInBackground, and dismisses
 * the dialog in onPostExecute.
 */
package mmsd.phyochan.mmaiofontchangerv2.online;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.stericson.RootTools.RootTools;

import java.io.File;

import mmsd.phyochan.mmaiofontchangerv2.AutoWrite;
import mmsd.phyochan.mmaiofontchangerv2.R;
import mmsd.phyochan.mmaiofontchangerv2.ThreadCmd;
import mmsd.phyochan.mmaiofontchangerv2.root.RootChecking;

public class Restore_Font {
	
	Context mcontext;
	RootChecking rootcheck=new RootChecking();
	
	 public void Restore(Context context,String fontname){
		   
		 if(RootTools.isAccessGiven()){
				 Restore mm=new Restore(context);
			     mm.execute(fontname);
				}
			else
			{
			  rootcheck.RootFail(context);
			}
		 
	 }
	 
	/**
	 * Set by doInBackground on the outer object, so every command in one run uses the same prefix.
	 */
	String shell = "";
	public class Restore extends AsyncTask<String,Void,Void>{
		File myfont;
		 
		AutoWrite txt1;
		Context mcContext;
	     Dialog progress;
	     ImageView anicircle;
	     
	    /**
	     * The progress dialog cannot be cancelled, so it stays up until onPostExecute dismisses
	     * it.
	     */
	    public Restore(Context context) {
	    	mcContext=context;
			progress=new Dialog(context);
			progress.getWindow().setBackgroundDrawableResource(R.drawable.dgcolor);
			progress.setContentView(R.layout.progress);
			progress.setTitle("\u101c\u102f\u1015\u1039\u1031\u1006\u102c\u1004\u1039\u1031\u1014\u101e\u100a\u1039\u104b");
			progress.setCancelable(false);
			
			
			anicircle = (ImageView)progress.findViewById(R.id.img_progress_1);
			txt1 = (AutoWrite)progress.findViewById(R.id.txt_progress_1);
			
			 anicircle.setBackgroundResource(R.drawable.progress);
			 AnimationDrawable frameAnimation =(AnimationDrawable)anicircle.getBackground();
			 frameAnimation.start();
		}
		protected Void doInBackground(String...FontName) {
			String fontname = new String(FontName[0]);
			
			  // Use su when a su binary is present, otherwise fall back to sh
			  if(new File("/system/bin/su").exists()||new File("/system/xbin/su").exists())
			  {
			  shell="su ";
			  }else{
				  
			  shell="sh ";
			  }
			  
			   // Order matters: system is remounted writable before the copies, permissions are
			   // set after the files are written, and the reboot comes last.
			   ThreadCmd.run(txt1,"Mount System",shell,"mount -o remount,rw mount system",6000);
			   ThreadCmd.run(txt1,"Xml Restore",shell,"dd if=/sdcard/mmaiopro/fallback_fonts.xml of=/system/etc/fallback_fonts.xml",6000);
			   ThreadCmd.run(txt1,"Font Restore",shell,"dd if=/sdcard/mmaiopro/Roboto-Regular.ttf of=/system/fonts/Roboto-Regular.ttf",6000);
			   ThreadCmd.run(txt1,"Font Permission",shell,"chmod 644 system/fonts/Roboto-Regular.ttf",6000);
			   ThreadCmd.run(txt1,"XML Permission",shell,"chmod 644 system/etc/fallback_fonts.xml",6000);
			   // The font is removed only when its name is a single plain file name; otherwise
			   // this step is skipped and the reboot still runs.
			   if(isPlainFileName(fontname)){
			   ThreadCmd.run(txt1,"Remove Font!",shell,"rm -r system/fonts/"+fontname,6000);
			   }
			   ThreadCmd.run(txt1,"Reboot Now!",shell,"reboot",6000);
		
			return null;
	}
	@Override
	protected void onPostExecute(Void result) {
		super.onPostExecute(result);
		progress.dismiss();

	}
	/**
	 * Accepts only letters, digits, dot, underscore and hyphen. It rejects null, empty, ".", ".."
	 * and any name that File splits into directories. For example, Zawgyi.ttf passes, but ../x.ttf
	 * fails because its getName is x.ttf.
	 */
	private boolean isPlainFileName(String name) {
		if(name==null||name.length()==0||name.equals(".")||name.equals("..")||!new File(name).getName().equals(name)){
			return false;
		}
		for(int i=0;i<name.length();i++){
			char c=name.charAt(i);
			if(!Character.isLetterOrDigit(c)&&c!='.'&&c!='_'&&c!='-'){
				return false;
			}
		}
		return true;
	}
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		progress.show();
	}
	 
}
}
