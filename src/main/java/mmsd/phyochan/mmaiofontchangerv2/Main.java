/*
 * Shows the device's model, brand, Android release, SDK level, chip platform and root status,
 * mostly by running getprop through CmdRead, which writes each command's output into a TextView
 * that is then read back into the String fields. Those fields are sent as extras when the font
 * button starts the font-list activity, so onCreate must fill them before any click. onCreate also
 * builds a three-cell about grid of bitmaps, which the options menu later attaches to a dialog and
 * tells apart by bitmap reference. If networkcheck reports a connection, an update check starts,
 * and an interstitial ad is cached and shown on each onCreate.
 */
package mmsd.phyochan.mmaiofontchangerv2;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.purplebrain.adbuddiz.sdk.AdBuddiz;
import com.purplebrain.adbuddiz.sdk.AdBuddizDelegate;
import com.purplebrain.adbuddiz.sdk.AdBuddizError;
import com.purplebrain.adbuddiz.sdk.AdBuddizLogLevel;
import com.stericson.RootTools.RootTools;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

import mmsd.phyochan.mmaiofontchangerv2.autoscroll.AutoScroll;
import mmsd.phyochan.mmaiofontchangerv2.checkupdate.CheckUpdate;
import mmsd.phyochan.mmaiofontchangerv2.gridView.CusGridAdapter;
import mmsd.phyochan.mmaiofontchangerv2.gridView.Item;

public class Main extends Activity {
	/**
	 * Filled in onCreate from the TextViews' text, so values from CmdRead keep its trailing
	 * newline, e.g. a model output of X1 is stored as "X1\n".
	 */
	String model,brand,version,chip,sdkversion;
	TextView txtphmodel,txtphver,txtroot,txtchip,txtphmodel2,txtphver2,txtroot2,txtchip2,txtbrand,txtphverreal,txtphverreal2;
	Button bntfontchoose;
	AutoScroll txttraining;
	Menu about;
	Typeface ubu,smart;
	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_page);
		
			Fontembed.setDefaultFont(Main.this,"DEFAULT", "fonts/mmsdsmartzawgyi.ttf");
			Fontembed.setDefaultFont(Main.this,"MONOSPACE", "fonts/mmsdsmartzawgyi.ttf");
			Fontembed.setDefaultFont(Main.this,"SANS_SERIF", "fonts/mmsdsmartzawgyi.ttf");
		// Offline, no update check is started at all.
		if (networkcheck.isInternetAvailable(Main.this)) {
		CheckUpdate updatemmaio = new CheckUpdate(Main.this); 
		updatemmaio.execute("http://updates.example/mmaiopro/update/update.txt");
		}
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		
		txtphmodel = (TextView) findViewById(R.id.txt_phone_model);
		txtphmodel2 = (TextView) findViewById(R.id.txt_phone_model2);
		txtphver = (TextView) findViewById(R.id.txt_phone_version);
		txtphver2 = (TextView) findViewById(R.id.txt_phone_version2);
		txtroot = (TextView) findViewById(R.id.txt_phone_root);
		txtroot2 = (TextView) findViewById(R.id.txt_phone_root2);
		txtchip = (TextView) findViewById(R.id.txt_phone_chip);
		txtchip2 = (TextView) findViewById(R.id.txt_phone_chip2);
		txtphverreal=(TextView) findViewById(R.id.txt_phone_version_real);
		txtphverreal2=(TextView) findViewById(R.id.txt_phone_version_real2);
		txtbrand=(TextView) findViewById(R.id.txt_phone_brand);
		bntfontchoose = (Button) findViewById(R.id.bntfontchoose);
		txttraining=(AutoScroll) findViewById(R.id.txtforward);
	
		//Getting information
		
		CmdRead("getprop ro.product.model",txtphmodel2);
		CmdRead("getprop ro.product.brand",txtbrand);
		// Reading the text right after CmdRead works because CmdRead reads the whole output before
		// it returns; adding "" turns the CharSequence into a String.
		model=txtphmodel2.getText() + "";
		brand=txtbrand.getText() + "";
		txtphmodel2.setTextColor(Color.parseColor("#ffffff"));
		
		
		
		CmdRead("getprop ro.build.version.release",txtphver2);
		version=txtphver2.getText() + "";
		txtphver2.setTextColor(Color.parseColor("#ffffff"));
		
		// The field receives the label, not a bare number: API 19 gives "19 (4.4.x)", API 21 gives
		// "Unknown".
		sdkversion(txtphverreal2);
		txtphverreal2.setTextColor(Color.parseColor("#ffffff"));
		sdkversion=txtphverreal2.getText() + "";
		// Green text marks root as available, red marks it as missing.
		if (RootTools.isRootAvailable()) {
			txtroot2.setText("\u101b\u103d\u102d");
			txtroot2.setTextColor(Color.rgb(15, 233, 14));
		}else{
			txtroot2.setText("\u1019\u101b\u103d\u102d\u1015\u102b\u104b");
			txtroot2.setTextColor(Color.rgb(185, 15, 63));
		}
		
		
		
		CmdRead("getprop ro.board.platform",txtchip2);
		txtchip2.setTextColor(Color.parseColor("#ffffff"));
		// Fall back to the MediaTek property when the board platform is empty
		if(txtchip2.getText().toString().equals("\n")){
			CmdRead("getprop ro.mediatek.platform",txtchip2);
		}
		chip=txtchip2.getText() + "";
		//Get font
		smart= Typeface.createFromAsset(getAssets(), "fonts/mmsdsmartzawgyi.ttf");
		ubu= Typeface.createFromAsset(getAssets(), "fonts/ubu.ttf");
		txtphmodel.setTypeface(smart);
		txtroot.setTypeface(smart);
		txtchip.setTypeface(smart);
		txtphverreal.setTypeface(smart);
		bntfontchoose.setTypeface(smart);
		txttraining.setTypeface(smart);
		txtroot2.setTypeface(smart);
		
	
	
		

		bntfontchoose.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				// create a directory
				String tempfolder = "/mmaiopro";
				String extStorageDirectory = Environment
						.getExternalStorageDirectory().toString();

				// mkdir creates only the last folder and returns false if it already exists; the
				// result is ignored, so repeated clicks change nothing.
				File datafile = new File(extStorageDirectory + tempfolder);
				datafile.mkdir();
				// The target is found by its action string, and the four device fields go along as
				// extras.
				Intent allfont=new Intent("mmsd.phyochan.mmaiofontchangerv2.font.All_Font");
				allfont.putExtra("brand", brand);
				allfont.putExtra("version", version);
				allfont.putExtra("chip", chip);
				allfont.putExtra("sdkversion", sdkversion);
				startActivity(allfont);
					
					
				
			}
		});
		
		
		// These bitmaps are kept in fields because the grid click handler finds the tapped cell by
		// comparing against these same objects.
		facebook = BitmapFactory.decodeResource(getResources(), R.drawable.facebook);
		gmail = BitmapFactory.decodeResource(getResources(), R.drawable.gmail);
		website = BitmapFactory.decodeResource(getResources(), R.drawable.www);
		
		// Insertion order fixes the grid positions: 0 facebook, 1 gmail, 2 website.
		gridArray3.add(new Item(facebook, ""));
		gridArray3.add(new Item(gmail, ""));
		gridArray3.add(new Item(website, ""));
		

		// Built once here and reused each time the About dialog is opened.
		cusGridAdapter3 = new CusGridAdapter(Main.this,
				R.layout.row_grd_about, gridArray3);
		//AdBuddiz
		AdBuddiz.setLogLevel(AdBuddizLogLevel.Info);
		AdBuddiz.setPublisherKey("YOUR_ADBUDDIZ_PUBLISHER_KEY");
		// The ad is cached and then shown straight away; the delegate's callbacks are empty, so ad
		// events trigger nothing.
		AdBuddiz.cacheAds(this); // this = current Activity
			AdBuddiz.showAd(this); // this = current Activity
			
			AdBuddiz.setDelegate(new AdBuddizDelegate() {
				
				@Override
				public void didShowAd() {
					// called when a Interstitial was displayed
				}
				
				@Override
				public void didHideAd() {
					// called when a Interstitial was closed
				}
				
				@Override
				public void didFailToShowAd(AdBuddizError error) {
					// called when a Interstitial failed to display
				}
				
				@Override
				public void didClick() {
					// called when a Interstitial was clicked
				}

				@Override
				public void didCacheAd() {
					// called when a Interstitial ad is cached
						
						
				}
			});

	} 
	
	/**
	 * Runs cmd with Runtime.exec, without a shell, and blocks the caller until the output ends.
	 * Each stdout line gets a "\n" and the whole text so far is written to txt, so txt ends up
	 * holding the full output. With no output, or on IOException, txt keeps its previous text.
	 */
	public void CmdRead(String cmd,TextView txt){	 
		try {
			Process process = Runtime.getRuntime().exec(cmd);
			BufferedReader bufferedReader = new BufferedReader(
		  			new InputStreamReader(process.getInputStream()));

			 // Grab the results
			StringBuilder log=new StringBuilder();
			String line;
			while ((line = bufferedReader.readLine()) != null) {
			   
				
				log.append(line + "\n");
				txt.setText(log.toString());
				
			 }
			bufferedReader.close();
			// The process is destroyed only after its output has been read to the end.
			process.destroy();
		} catch (IOException e) {
			e.printStackTrace();
		}		
	 }
	
	/**
	 * Only API levels 16 to 20 get a label; any other level, older or newer, shows "Unknown".
	 */
	public void sdkversion(TextView txt){
		switch(Build.VERSION.SDK_INT){
		   case Build.VERSION_CODES.JELLY_BEAN:
			   txt.setText("16 (4.1.x)");
		   break;
		   case Build.VERSION_CODES.JELLY_BEAN_MR1:
			   txt.setText("17 (4.2.x)");
		   break;
		   case Build.VERSION_CODES.JELLY_BEAN_MR2:
			   txt.setText("18 (4.3.x)");
		   break;
		   case Build.VERSION_CODES.KITKAT:
			   txt.setText("19 (4.4.x)");
		   break;
		   case Build.VERSION_CODES.KITKAT_WATCH:
			   txt.setText("20 (4.4W.x)");
		   break;
		default:
			txt.setText("Unknown");
			   break;
		   }
	}
	

	/**
	 * Created along with the object, so it exists before onCreate adds to it.
	 */
	ArrayList<Item> gridArray3 = new ArrayList<Item>();

	GridView gridViewabout;

	CusGridAdapter cusGridAdapter3;
	private Bitmap facebook;
	private Bitmap gmail;
	private Bitmap website;
	private Bitmap myicon;
	ImageView imgabouticon;
		TextView txtaboutdev;

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.about, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Each handled case returns true; unknown items go to the superclass.
		int id = item.getItemId();
		switch (id) {
		case R.id.About:
			//start about page and set the title
			final Dialog digabout= new Dialog(Main.this);
			digabout.setContentView(R.layout.about);
			digabout.setTitle("\u1031\u101b\u1038\u101e\u102c\u1038\u101e\u1030\u1021\u1031\u107e\u1000\u102c\u1004\u1039\u1038");
			gridViewabout = (GridView) digabout.findViewById(R.id.grdabout);
			gridViewabout.setAdapter(cusGridAdapter3);
			// set Text type face
			imgabouticon = (ImageView) digabout.findViewById(R.id.about_img_icon);
			txtaboutdev=(TextView) digabout.findViewById(R.id.about_txt_1);
			txtaboutdev.setTypeface(ubu);
			// The icon is decoded again each time the dialog opens.
			myicon = BitmapFactory.decodeResource(getResources(), R.drawable.my);
			imgabouticon.setImageBitmap(myicon);
			
			gridViewabout.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> gridview, View view,
						int position, long id) {
					// The == test compares object references, which works because each Item holds
					// the exact bitmap stored in the matching field.
					if ((gridArray3.get(position)).getImage() == facebook) {
						Intent facebookmy= like.getOpenFacebookIntent(Main.this,"fb://profile/000000000000000","https://www.facebook.com/example.developer");
						startActivity(facebookmy);
					} else if ((gridArray3.get(position)).getImage() == gmail) {
						
						// Only the mail cell closes the About dialog before showing its alert; the
						// other two leave it open behind the started activity.
						digabout.dismiss();
						AlertDialog.Builder mygamil = new AlertDialog.Builder(Main.this);
						mygamil.setTitle("\u1031\u101b\u1038\u101e\u102c\u1038\u101e\u1030 Gmail \u101c\u102d\u1015\u1039\u1005\u102c");
						mygamil.setMessage("developer@mail.example");
						
						mygamil.show();
						
					} else if ((gridArray3.get(position)).getImage() == website) {
						Intent myweb = new Intent(Intent.ACTION_VIEW, Uri.parse("http://developer.example/"));
						startActivity(myweb);
					}

				}

			});
			
			
			digabout.show();
			return true;
		case R.id.rateme:
			String mmaiopro = getPackageName();
			try {
				// Opens the market: link first; if no app can handle it, the same package id is
				// opened as a Play Store web page.
				startActivity(new Intent(Intent.ACTION_VIEW, Uri
						.parse("market://details?id=" + mmaiopro)));
			} catch (ActivityNotFoundException anfe) {
				startActivity(new Intent(
						Intent.ACTION_VIEW,
						Uri.parse("http://play.google.com/store/apps/details?id="
								+ mmaiopro)));
			}
			return true;
			
		case R.id.facebooklike:
			
			Intent facebooklikeIntent = like.getOpenFacebookIntent(Main.this,"fb://profile/0000000000000000","https://www.facebook.com/pages/Example-App-Page/0000000000000000");
			startActivity(facebooklikeIntent);
			return true;
		case R.id.appversion:
			AlertDialog.Builder DgAppVersion=new AlertDialog.Builder(Main.this);
			DgAppVersion.setTitle("App Version!");
			// The version text is fixed here, not read from the package.
			DgAppVersion.setMessage("Beta 2.1");
			DgAppVersion.show();
			return true;
		case R.id.credit:
			AlertDialog.Builder DgCredit=new AlertDialog.Builder(Main.this);
			DgCredit.setTitle("Credit!");
			DgCredit.setMessage("\u101a\u1001\u102f App \u1010\u103c\u1004\u1039 Fepfz \u1000\u102f\u102d \u1021\u101e\u102f\u1036\u1038\u103b\u1015\u1033\u1001\u103c\u1004\u1039\u1037\u1031\u1015\u1038\u1015\u102b\u1031\u101e\u102c Jane Doe\u104a Icon Design \u1006\u103c\u1032\u1031\u1015\u1038\u1015\u102b\u1031\u101e\u102c John Roe \u104a Font \u1021\u1019\u103a\u102d\u1033\u1038\u1019\u103a\u102d\u1033\u1038\u1000\u102f\u102d\u1010\u102e\u1011\u103c\u1004\u1039\u1016\u1014\u1039\u1010\u102e\u1038\u101e\u1030\u1019\u103a\u102c\u1038\u1021\u102c\u1038 \u1021\u1011\u1030\u1038\u1015\u1004\u1039\u1031\u1000\u103a\u1038\u1007\u1030\u1038\u1010\u1004\u1039\u101b\u103d\u102d\u1015\u102b\u101e\u100a\u1039\u104b\n");
			DgCredit.show();
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}
}
