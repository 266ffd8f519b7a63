/*
 * Shows a font-install screen that reads the device's brand, Android version, chip and SDK strings
 * from the launching intent. When the user picks the Zawgyi radio button and presses the advice
 * button, it runs a chain of device checks. Each check that matches opens its own confirm dialog,
 * and only a positive click hands the chosen font file name to one installer class (XmlMethod,
 * Mtk, Samsung, Huawei, Sony, Xiaomi or Other). The Unicode choice only shows a notice, and
 * choosing neither shows an error dialog. A separate image opens an online font list when a
 * network check passes, and on create the screen also caches and shows an AdBuddiz ad.
 */
package mmsd.phyochan.mmaiofontchangerv2.font;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Spinner;

import com.purplebrain.adbuddiz.sdk.AdBuddiz;
import com.purplebrain.adbuddiz.sdk.AdBuddizDelegate;
import com.purplebrain.adbuddiz.sdk.AdBuddizError;
import com.purplebrain.adbuddiz.sdk.AdBuddizLogLevel;

import java.io.File;

import mmsd.phyochan.mmaiofontchangerv2.R;
import mmsd.phyochan.mmaiofontchangerv2.kitkat.Huawei;
import mmsd.phyochan.mmaiofontchangerv2.kitkat.Samsung;
import mmsd.phyochan.mmaiofontchangerv2.mtk.Mtk;
import mmsd.phyochan.mmaiofontchangerv2.networkcheck;
import mmsd.phyochan.mmaiofontchangerv2.other.Other;
import mmsd.phyochan.mmaiofontchangerv2.sony.Sony;
import mmsd.phyochan.mmaiofontchangerv2.xiaomi.Xiaomi;
import mmsd.phyochan.mmaiofontchangerv2.xml.XmlMethod;

/**
 * Activity whose four device strings are filled once in onCreate and then read by every check
 * method. The checks call equals and contains on them, so brand, chip and sdkversion must be
 * non-null before the advice button is pressed, or that call throws NullPointerException.
 */
public class All_Font extends Activity {

	ImageView imgotherfonts;
	Button bntfontinstall,bntadvice;
	RadioButton rdbzawgyi,rdbunicode;
	/**
	 * Device descriptors copied from the intent extras "chip", "version", "brand" and
	 * "sdkversion". The checks match them by substring, such as "MT", "sp" or "msm" in chip and
	 * "18 (4.3.x)" in sdkversion, so the exact format the sender uses decides which dialogs
	 * appear.
	 */
	String chip;
    String version;
	String brand;
    String sdkversion;
	Context context;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.all_font_page);
		
		 // Locks the screen to portrait and keeps the display awake while this activity's window
		 // is visible.
		 setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		 getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		 // getStringExtra returns null for a missing key, so the sender has to supply all four
		 // extras for the checks below to run.
		 final Intent i = getIntent();
         brand = i.getStringExtra("brand");
         version = i.getStringExtra("version");
         chip = i.getStringExtra("chip");
		 sdkversion = i.getStringExtra("sdkversion");
		 
		 
		
		// The spinners are final locals so that the radio and button listeners below can reach
		// them.
		final Spinner zawgyi = (Spinner) findViewById(R.id.spinner_zawgyi);
		final Spinner unicode = (Spinner) findViewById(R.id.spinner_unicode);
		
		rdbzawgyi = (RadioButton) findViewById(R.id.rdbzawgyi);
		rdbunicode = (RadioButton) findViewById(R.id.rdbunicode);
		
		bntadvice = (Button) findViewById(R.id.bntadvice);
		
		
		// Both lists come from string-array resources and use the platform dropdown row layout;
		// each spinner starts at position 0.
		ArrayAdapter<CharSequence> zawgyiadapter = ArrayAdapter.createFromResource(this, R.array.zawgyi, android.R.layout.simple_spinner_dropdown_item);
 		ArrayAdapter<CharSequence> unicodeadapter = ArrayAdapter.createFromResource(this, R.array.unicode, android.R.layout.simple_spinner_dropdown_item);
 		
 		
 		
 		zawgyi.setAdapter(zawgyiadapter);
 		unicode.setAdapter(unicodeadapter);
 		
 		// Both spinners start disabled until a radio button is clicked. Disabling only blocks user
 		// changes, so getSelectedItemPosition still reports the current position, which is 0 by
 		// default.
 		zawgyi.setEnabled(false);
 		unicode.setEnabled(false);
 		
 		// Clicking a radio button enables its own spinner and disables the other, so at most one
 		// list is editable at a time.
 		rdbzawgyi.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				zawgyi.setEnabled(true);
				unicode.setEnabled(false);
			}
		});
 		
 		rdbunicode.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				zawgyi.setEnabled(false);
				unicode.setEnabled(true);
				
			} 
		});
 		
 		// Dispatches on which radio button is checked. Zawgyi runs the device checks, Unicode
 		// shows a notice with no install, and neither checked falls through to error().
 		bntadvice.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				if(rdbzawgyi.isChecked())
				{
					// Offer every installer whose device check matches; each shows its own dialog
					switch (zawgyi.getSelectedItemPosition()) {
					// Only position 0 triggers the checks; any other Zawgyi item hits default and
					// nothing happens. Each call maps the item text to a font file with
					// replaceAll. "Zawgyi 2008" has no regex metacharacters, so it matches
					// literally. For example, item "Zawgyi 2008" becomes "mmsdzawgyi.ttf" for
					// jellyfont, "mmsd.ttf" for kitkatsamsung and "mmsdsmartzawgyi.ttf" for the
					// rest. Text without that phrase passes through unchanged.
					case 0:
					jellyfont(zawgyi.getSelectedItem().toString().replaceAll("Zawgyi 2008", "mmsdzawgyi.ttf"));
					mtk(zawgyi.getSelectedItem().toString().replaceAll("Zawgyi 2008", "mmsdsmartzawgyi.ttf"));
					kitkatsamsung(zawgyi.getSelectedItem().toString().replaceAll("Zawgyi 2008", "mmsd.ttf"));
					SamsungFake(zawgyi.getSelectedItem().toString().replaceAll("Zawgyi 2008","mmsdsmartzawgyi.ttf"));
					kitkathuawei(zawgyi.getSelectedItem().toString().replaceAll("Zawgyi 2008","mmsdsmartzawgyi.ttf"));
					kitkatsony(zawgyi.getSelectedItem().toString().replaceAll("Zawgyi 2008","mmsdsmartzawgyi.ttf"));
					sonyfake(zawgyi.getSelectedItem().toString().replaceAll("Zawgyi 2008","mmsdsmartzawgyi.ttf"));
					kitkathtc(zawgyi.getSelectedItem().toString().replaceAll("Zawgyi 2008","mmsdsmartzawgyi.ttf"));
					xiaomi(zawgyi.getSelectedItem().toString().replaceAll("Zawgyi 2008","mmsdsmartzawgyi.ttf"));
					
					// The checks are independent, so several can match at once. For example, brand
					// "samsung", chip "MT6582" and sdkversion "19 (4.4.x)" satisfy kitkatsamsung
					// and SamsungFake, and also mtk when the MIUI file is absent, opening up to
					// three dialogs. other is skipped because the brand contains "samsung".
					other(zawgyi.getSelectedItem().toString().replaceAll("Zawgyi 2008","mmsdsmartzawgyi.ttf"));

				
						break;
					default:
						break;
					}
					
				}else if(rdbunicode.isChecked())
				{
					// For the Unicode choice the dialog's only button has an empty listener, so
					// confirming just closes it and no installer is called.
					AlertDialog.Builder unsuppored = new AlertDialog.Builder(All_Font.this);
					 unsuppored.setTitle("Sorry!");
					 unsuppored.setMessage("\u101a\u1001\u102f Version \u1010\u103c\u1004\u1039 Support \u1019\u1031\u1015\u1038\u1031\u101e\u1038\u1015\u102b\u104b");
					 unsuppored.setPositiveButton("\u1011\u103c\u1000\u1039\u101b\u1014\u1039", new DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialogInterface, int i) {

						}
					});
					 unsuppored.show();
				}else
				{
					// Reached when neither radio button is checked.
					error();
				}
				
			}
		});
 		
 		imgotherfonts = (ImageView) findViewById(R.id.img_other_fonts);
 		
 		imgotherfonts.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// networkcheck.isInternetAvailable decides between opening the online list and
				// showing an error dialog whose only button just closes it.
				if (networkcheck.isInternetAvailable(All_Font.this)) {
					// Implicit intent built from an action string. startActivity finds the target
					// only through an intent filter declaring this action, and throws
					// ActivityNotFoundException when none matches.
					Intent m = new Intent("mmsd.phyochan.mmaiofontchangerv2.online.Online_Font_List");
					startActivity(m);
				}
				else
				{
					 AlertDialog.Builder internetError = new AlertDialog.Builder(All_Font.this);
					 internetError.setTitle("Error!");
					 internetError.setMessage("\u200b\u1031\u1016\u102c\u1004\u1039\u1037\u1021\u101c\u103d\u1019\u103a\u102c\u1038\u200b \u101e\u103c\u1004\u1039\u1038\u101b\u1014\u1039 Internet \u101c\u102f\u102d\u1021\u1015\u1039\u1015\u102b\u101e\u100a\u1039\u104b");
					 internetError.setPositiveButton("\u1011\u103c\u1000\u1039\u101b\u1014\u1039", new DialogInterface.OnClickListener() {
					
															@Override
															public void onClick(DialogInterface dialogInterface, int i) {
						
															}
					});
					internetError.show();
				}
			}
		});
 		
 		// Runs on every onCreate: sets the log level and publisher key first, then caches and
 		// shows an ad for this activity.
 		AdBuddiz.setLogLevel(AdBuddizLogLevel.Info);
		AdBuddiz.setPublisherKey("YOUR_ADBUDDIZ_PUBLISHER_KEY");
		AdBuddiz.cacheAds(this);
		AdBuddiz.showAd(this);
		// Every delegate callback is empty, so ad events do not change this screen.
		AdBuddiz.setDelegate(new AdBuddizDelegate()
		{
		    @Override
		    public void didCacheAd()
		    {
		        // Callback on ad available.
		    }
		    @Override
		    public void didShowAd()
		    {
		        // Callback on ad successful show.
		    }
		    @Override
		    public void didFailToShowAd(AdBuddizError error)
		    {
		        // Callback on ad failure.
		    }
		    @Override
		    public void didClick()
		    {
		        // Callback on ad click.
		    }
		    @Override
		    public void didHideAd()
		    {
		        // Callback on ad close.
		    }
		});
	}
	
	/**
	 * Error dialog for pressing the advice button with no radio button checked; its positive
	 * listener is empty, so the click only closes it.
	 */
	public void error(){
		
		 AlertDialog.Builder error = new AlertDialog.Builder(this);
		 error.setTitle("Error!");
		 error.setMessage("Zawgyi \u101e\u102d\u102f\u1094\u1019\u101f\u102f\u1010\u1039 Unicode \u1010\u1005\u1039\u1001\u102f\u1001\u102f\u1031\u101b\u103c\u1038\u1031\u1015\u1038\u1015\u102b\u104b");
		 error.setPositiveButton("\u1011\u103c\u1000\u1039\u101b\u1014\u1039", new DialogInterface.OnClickListener() {
			
								@Override
								public void onClick(DialogInterface dialogInterface, int i) {
			
								}
		});
		error.show();
		
	}
	
	
	/**
	 * Install path for SDK 16 or 17 on the listed brands without an MT chip. Only the positive
	 * button creates XmlMethod and passes this activity and fontname to FontInstall.
	 */
	public void jellyfont(final String fontname) {

		// sdkversion is compared with equals, so it must be exactly "16 (4.1.x)" or "17 (4.2.x)",
		// unlike the contains tests in the other checks. Brand tests are case-sensitive, which is
		// why both "Huawei" and "HUAWEI" appear; "huawei" would match neither. Example: brand
		// "HUAWEI", sdkversion "17 (4.2.x)" and chip "msm8226" pass here, while kitkathuawei
		// rejects them for the SDK and other rejects them for the brand.
		if ((sdkversion.equals("16 (4.1.x)") || sdkversion
				.equals("17 (4.2.x)"))
				&& (brand.contains("Huawei") || brand.contains("samsung") || brand.contains("Samsung") || brand.contains("Sony") ||  brand.contains("Coolpad") || brand.contains("HUAWEI") || brand.contains("htc_europe")) && !chip.contains("MT")) {

			AlertDialog.Builder xmlpatchdg = new AlertDialog.Builder(All_Font.this);
			xmlpatchdg.setTitle("\u1021\u107e\u1000\u1036\u103b\u1015\u1033\u1001\u103a\u1000\u1039");
			// version is only read for this text and not in the condition, so a missing version
			// extra shows as "null" in the message rather than failing.
			xmlpatchdg.setMessage("\u101e\u1004\u1039\u1037\u1016\u102f\u1014\u1039\u1038\u1000\u102f\u102d\u1005\u1005\u1039\u1031\u1006\u1038\u1001\u103a\u1000\u1039\u1021\u101b"
					+ brand
					+ "\u1021\u1019\u103a\u102d\u1033\u1038\u1021\u1005\u102c\u1038\u103b\u1016\u1005\u1039\u107f\u1015\u102e\u1038 Android Version"
					+ version
					+ "\u101b\u103d\u102d\u1000\u102c SDK"
					+ sdkversion
					+ "\u101b\u103d\u102d\u1015\u102b\u101e\u100a\u1039\u104b\u101e\u102f\u102d\u1095\u103b\u1016\u1005\u1039\u1015\u102b\u1031\u101e\u102c\u1031\u107e\u1000\u102c\u1004\u1039\u1037 \u103b\u1019\u1014\u1039\u1019\u102c\u1005\u102c\u1000\u102f\u102d\u1019\u103d\u1014\u1039\u1000\u1014\u1039\u1031\u1021\u102c\u1004\u1039\u1011\u100a\u1039\u1037\u101e\u103c\u1004\u1039\u1038\u1031\u1015\u1038\u1019\u100a\u1039\u103b\u1016\u1005\u1039\u1015\u102b\u101e\u100a\u1039\u104b");
			xmlpatchdg.setPositiveButton("\u101e\u103c\u1004\u1039\u1038\u1019\u101a\u1039\u104b",
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialogInterface,
								int i) {

							// fontname is the final parameter captured by the listener, so the
							// name mapped when the advice button was pressed is what gets
							// installed, even though the click comes later.
							XmlMethod xmlmethod = new XmlMethod();
							xmlmethod.FontInstall(All_Font.this, fontname);

						}
					});
            // Empty negative listener: the dialog closes on the click and nothing is installed.
            xmlpatchdg.setNegativeButton("\u1019\u101e\u103c\u1004\u1039\u1038\u1015\u102b\u104b", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialogInterface, int i) {

				}
			});
			xmlpatchdg.show();
		}

	}

	

	
	/**
	 * Offers the Mtk installer when chip contains "MT" and no file exists at the MIUI font path
	 * checked here. SamsungFake and sonyfake also reach the same Mtk installer, so an MT-based
	 * samsung or Sony device can get two dialogs that lead to the same install.
	 */
	private void mtk(final String fontname) {
		File miui = new File("system/fonts/Miui-Regular.ttf");
		if (chip.contains("MT") && !miui.exists()) {

			 AlertDialog.Builder mtkdg = new AlertDialog.Builder(All_Font.this);
			 mtkdg.setTitle("\u1021\u107e\u1000\u1036\u1033\u103b\u1015\u1033\u1001\u103a\u1000\u1039") ;
             mtkdg.setMessage("\u101e\u1004\u1039\u1037\u1016\u102f\u1014\u1039\u1038\u1000\u102f\u102d\u1005\u1005\u1039\u1031\u1006\u1038\u1001\u103a\u1000\u1039\u1021\u101b " + brand + "\u1021\u1019\u103a\u102d\u1033\u1038\u1021\u1005\u102c\u1038\u103b\u1016\u1005\u1039\u103b\u1015\u102e\u1038 Android Version "
                     +version+" \u101b\u103d\u102d\u1000\u102c SDK "+sdkversion+" \u101b\u103d\u102d\u1015\u102b\u1010\u101a\u1039\u104b \u1012\u102b\u1031\u1015\u1019\u1032\u1037 MTK Devices \u103b\u1016\u1005\u1039\u1015\u102b\u1031\u101e\u102c\u1031\u107e\u1000\u102c\u1004\u1039\u1037 Smart Zawgyi \u101e\u102c\u1015\u102f\u102d\u1019\u102f\u102d\u1021\u1006\u1004\u1039\u1031\u103b\u1015\u1015\u102b\u101e\u100a\u1039\u104b \u1011\u102f\u102d\u1031\u107e\u1000\u102c\u1004\u1039\u1037 SmartZawgyi \u101e\u102c\u101e\u103c\u1004\u1039\u1038\u1031\u1015\u1038\u1015\u102b\u1019\u100a\u1039\u104b");

			 mtkdg.setPositiveButton("\u101e\u103c\u1004\u1039\u1038\u1019\u101a\u1039\u104b", new DialogInterface.OnClickListener() {
                 @Override
                 public void onClick(DialogInterface dialogInterface, int i) {
                     Mtk mtkinstall = new Mtk();
                     // Mtk.fontinstall receives this activity and the mapped font name, which is
                     // "mmsdsmartzawgyi.ttf" when item 0 reads "Zawgyi 2008".
                     mtkinstall.fontinstall(All_Font.this, fontname);
                 }
             });
             mtkdg.setNegativeButton("\u1019\u101e\u103c\u1004\u1039\u1038\u1015\u102b\u104b", new DialogInterface.OnClickListener() {
                 @Override
                 public void onClick(DialogInterface dialogInterface, int i) {

                 }
             });
			 mtkdg.show();
		}

	}

	/**
	 * Samsung check for SDK strings containing "18 (4.3.x)" or "19 (4.4.x)", accepting either
	 * capitalisation of the brand. It is the only check that receives the "mmsd.ttf" mapping.
	 */
	public void kitkatsamsung(final String fontname) {

		// Example: brand "Samsung" with sdkversion "19 (4.4.x)" passes. Brand "samsung" with "17
		// (4.2.x)" fails here but can pass jellyfont if the chip lacks "MT".
		if ((brand.contains("samsung") || brand.contains("Samsung")) && (sdkversion.contains("18 (4.3.x)") || sdkversion.contains("19 (4.4.x)"))) {
			
			 AlertDialog.Builder samsungreal = new AlertDialog.Builder(All_Font.this);
			 samsungreal.setTitle("\u1021\u107e\u1000\u1036\u103b\u1015\u1033\u1001\u103a\u1000\u1039") ;
             samsungreal.setMessage("\u101e\u1004\u1039\u1037\u1016\u102f\u1014\u1039\u1038\u1000\u102f\u102d\u1005\u1005\u1039\u1031\u1006\u1038\u1001\u103a\u1000\u1039\u1021\u101b Samsung \u1016\u102f\u1014\u1039\u1038 \u1021\u1019\u103a\u102d\u1033\u1038\u1021\u1005\u102c\u1038\u103b\u1016\u1005\u1039\u107f\u1015\u102e\u1038 Android Version  "
                     +version+" \u101b\u103d\u102d\u1031\u101e\u102c\u1031\u107e\u1000\u102c\u1004\u1039\u1037 \u103b\u1019\u1014\u1039\u1019\u102c\u1005\u102c\u1000\u102f\u102d\u1016\u102f\u1014\u1039\u1038\u1010\u1005\u1039\u1001\u102f\u101c\u102f\u1036\u1038\u1021\u101e\u102f\u1036\u1038\u103b\u1015\u1033\u108f\u102f\u102d\u1004\u1039\u1015\u102b\u1010\u101a\u1039\u104b");
			 samsungreal.setPositiveButton("\u1011\u100a\u1039\u1037\u101e\u103c\u1004\u1039\u1038\u1019\u101a\u1039\u104b", new DialogInterface.OnClickListener() {
                 @Override
                 public void onClick(DialogInterface dialogInterface, int i) {
                     Samsung samsung = new Samsung();
                     samsung.fontinstall(All_Font.this, fontname);
                 }
             });
             samsungreal.setNegativeButton("\u1019\u1011\u100a\u1039\u1037\u1015\u102b\u104b", new DialogInterface.OnClickListener() {
                 @Override
                 public void onClick(DialogInterface dialogInterface, int i) {

                 }
             });
			 samsungreal.show();
		}

	}
	
	
	/**
	 * Matches only lowercase "samsung" in brand together with "MT" or "sp" in chip, with no SDK
	 * test, and installs through Mtk rather than Samsung. Example: brand "samsung" with chip
	 * "sp7715" passes here; on SDK 18 or 19, kitkatsamsung opens its own dialog as well.
	 */
	public void SamsungFake(final String fontname){
		if (brand.contains("samsung") && (chip.contains("MT") || chip.contains("sp"))) {
			 AlertDialog.Builder samsungfake = new AlertDialog.Builder(All_Font.this);
			 samsungfake.setTitle("\u1021\u107e\u1000\u1036\u103b\u1015\u1033\u1001\u103a\u1000\u1039");
             samsungfake.setMessage("\u101e\u1004\u1039\u1037\u1016\u102f\u1014\u1039\u1038\u1000\u102f\u102d\u1005\u1005\u1039\u1031\u1006\u1038\u1001\u103a\u1000\u1039\u1021\u101b Samsung Clone \u1016\u102f\u1014\u1039\u1038\u1021\u103b\u1016\u1005\u1039\u101a\u1030\u1006\u1015\u102b\u1010\u101a\u1039\u104b \u1011\u102f\u102d\u1031\u107e\u1000\u102c\u1004\u1039\u1037 Clone \u1016\u102f\u1014\u1039\u1038\u1019\u103a\u102c\u1038\u1014\u103d\u1004\u1039\u1037\u1021\u1006\u1004\u1039\u1031\u103b\u1015\u1019\u100a\u1039\u1037\u103b\u1019\u1014\u1039\u1019\u102c\u1005\u102c\u1000\u102f\u102d\u1011\u100a\u1039\u1037\u101e\u103c\u1004\u1039\u1038\u1031\u1015\u1038\u1015\u102b\u1037\u1019\u101a\u1039\u104b");
			 samsungfake.setPositiveButton("\u1011\u100a\u1039\u1037\u101e\u103c\u1004\u1039\u1038\u1019\u101a\u1039\u104b", new DialogInterface.OnClickListener() {
                 @Override
                 public void onClick(DialogInterface dialogInterface, int i) {
                     Mtk mtkinstall = new Mtk();
                     mtkinstall.fontinstall(All_Font.this, fontname);
                 }
             });
             samsungfake.setNegativeButton("\u1019\u1011\u100a\u1039\u1037\u1015\u102b\u104b", new DialogInterface.OnClickListener() {
                 @Override
                 public void onClick(DialogInterface dialogInterface, int i) {

                 }
             });
			 samsungfake.show();
		}
		
		
	}
	

	/**
	 * The Huawei path needs a brand containing "Huawei" or "HUAWEI", an SDK string with the 18 or
	 * 19 text, and "msm" in chip. A Huawei with an MT chip on those SDKs fails here, though mtk
	 * can still match it.
	 */
	public void kitkathuawei(final String fontname) {

		if ((brand.contains("Huawei") || brand.contains("HUAWEI")) && (sdkversion.contains("18 (4.3.x)") || sdkversion.contains("19 (4.4.x)")) && chip.contains("msm")) {
			AlertDialog.Builder huaweikitkat = new AlertDialog.Builder(All_Font.this);
			huaweikitkat.setTitle("\u1021\u107e\u1000\u1036\u103b\u1015\u1033\u1001\u103a\u1000\u1039");
             huaweikitkat.setMessage("\u101e\u1004\u1039\u1037\u1016\u102f\u1014\u1039\u1038\u1000\u102f\u102d\u1005\u1005\u1039\u1031\u1006\u1038\u1001\u103a\u1000\u1039\u1021\u101b Huawei \u1016\u102f\u1014\u1039\u1038 \u1021\u1019\u103a\u102d\u1033\u1038\u1021\u1005\u102c\u1038\u103b\u1016\u1005\u1039\u107f\u1015\u102e\u1038 Android Version  "
                     +version+" \u101b\u103d\u102d\u1031\u101e\u102c\u1031\u107e\u1000\u102c\u1004\u1039\u1037 \u103b\u1019\u1014\u1039\u1019\u102c\u1005\u102c -\u103a \u1000\u1015\u1039\u1031\u1014\u103b\u1001\u1004\u1039\u1038 \u103b\u1015\u101e\u102c\u1014\u102c\u1000\u102f\u102d\u1031\u103b\u1016\u101b\u103d\u1004\u1039\u1038\u108f\u102f\u102d\u1004\u1039\u1031\u101e\u102c Font \u1011\u100a\u1039\u1037\u101e\u103c\u1004\u1039\u1038\u1031\u1015\u1038\u1019\u101a\u1039\u104b");
			 huaweikitkat.setPositiveButton("\u1011\u100a\u1039\u1037\u101e\u103c\u1004\u1039\u1038\u1019\u101a\u1039\u104b", new DialogInterface.OnClickListener() {
                 @Override
                 public void onClick(DialogInterface dialogInterface, int i) {
                     // The Huawei class is also the installer that kitkathtc uses.
                     Huawei huaweikitkat = new Huawei();
                     huaweikitkat.FontInstall(All_Font.this, fontname);
                 }
             });
			 huaweikitkat.setNegativeButton("\u1019\u1011\u100a\u1039\u1037\u1015\u102b\u104b", new DialogInterface.OnClickListener() {
                 @Override
                 public void onClick(DialogInterface dialogInterface, int i) {

                 }
             });
			 huaweikitkat.show();
		}

	}

	/**
	 * Sony path for SDK strings with the 18 or 19 text, with no chip test. An MT-chip Sony on
	 * those versions therefore also matches sonyfake and can match mtk.
	 */
	public void kitkatsony(final String fontname) {

		if (brand.contains("Sony")
				&& (sdkversion.contains("18 (4.3.x)") || sdkversion
						.contains("19 (4.4.x)"))) {
			AlertDialog.Builder sonykitkat = new AlertDialog.Builder(
					All_Font.this);
			sonykitkat.setTitle("\u1021\u107e\u1000\u1036\u103b\u1015\u1033\u1001\u103a\u1000\u1039");
            sonykitkat.setMessage("\u101e\u1004\u1039\u1037\u1016\u102f\u1014\u1039\u1038\u1000\u102f\u102d\u1005\u1005\u1039\u1031\u1006\u1038\u1001\u103a\u1000\u1039\u1021\u101b Sony \u1016\u102f\u1014\u1039\u1038 \u1021\u1019\u103a\u102d\u1033\u1038\u1021\u1005\u102c\u1038\u103b\u1016\u1005\u1039\u107f\u1015\u102e\u1038 Android Version  "
                    + version + " \u101b\u103d\u102d\u1031\u101e\u102c\u1031\u107e\u1000\u102c\u1004\u1039\u1037 \u103b\u1019\u1014\u1039\u1019\u102c\u1005\u102c\u1021\u1006\u1004\u1039\u1031\u103b\u1015\u1031\u1021\u102c\u1004\u1039 \u1011\u100a\u1039\u1037\u101e\u103c\u1004\u1039\u1038\u1031\u1015\u1038\u1019\u100a\u1039\u104b");
			sonykitkat.setPositiveButton("\u1011\u100a\u1039\u1037\u101e\u103c\u1004\u1039\u1038\u1019\u101a\u1039\u104b",
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialogInterface,
								int i) {
							Sony sonykitkat = new Sony();
							sonykitkat.FontInstall(All_Font.this, fontname);
						}
					});
            sonykitkat.setNegativeButton("\u1019\u1011\u100a\u1039\u1037\u1015\u102b\u104b",
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialogInterface,
								int i) {

						}
					});
			sonykitkat.show();
		}

	}// Sony

	/**
	 * Sony clone check: brand containing "Sony" and chip containing "MT" or "sp", with no SDK
	 * test, installed through Mtk.
	 */
	public void  sonyfake(final String fontname){
		// "sp" and "MT" are substring tests, so any chip string containing those letters anywhere
		// counts.
		if (brand.contains("Sony")&& (chip.contains("MT") || chip.contains("sp"))) {
			AlertDialog.Builder sonyfake = new AlertDialog.Builder(
					All_Font.this);
			sonyfake.setTitle("\u1021\u107e\u1000\u1036\u103b\u1015\u1033\u1001\u103a\u1000\u1039");
            sonyfake.setMessage("\u101e\u1004\u1039\u1037\u1016\u102f\u1014\u1039\u1038\u1000\u102f\u102d\u1005\u1005\u1039\u1031\u1006\u1038\u1001\u103a\u1000\u1039\u1021\u101b Sony Clone \u1016\u102f\u1014\u1039\u1038\u1021\u103b\u1016\u1005\u1039\u101a\u1030\u1006\u1015\u102b\u1010\u101a\u1039\u104b \u1011\u102f\u102d\u1031\u107e\u1000\u102c\u1004\u1039\u1037 Clone \u1016\u102f\u1014\u1039\u1038\u1019\u103a\u102c\u1038\u1014\u103d\u1004\u1039\u1037\u1021\u1006\u1004\u1039\u1031\u103b\u1015\u1019\u100a\u1039\u1037\u103b\u1019\u1014\u1039\u1019\u102c\u1005\u102c\u1000\u102f\u102d\u1011\u100a\u1039\u1037\u101e\u103c\u1004\u1039\u1038\u1031\u1015\u1038\u1015\u102b\u1037\u1019\u101a\u1039\u104b");
			sonyfake.setPositiveButton("\u1011\u100a\u1039\u1037\u101e\u103c\u1004\u1039\u1038\u1019\u101a\u1039\u104b",
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialogInterface,
								int i) {
							Mtk sonyfake = new Mtk();
							sonyfake.fontinstall(All_Font.this, fontname);
						}
					});
            sonyfake.setNegativeButton("\u1019\u1011\u100a\u1039\u1037\u1015\u102b\u104b",
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialogInterface,
								int i) {

						}
					});
			sonyfake.show();
		}
		
	}
	
	/**
	 * Fallback for brands containing none of "Huawei", "samsung", "Sony", "HUAWEI" or "htc". It
	 * runs regardless of chip and SDK, so it can stack with jellyfont, mtk or xiaomi. Example:
	 * brand "Coolpad" on sdkversion "16 (4.1.x)" with a non-MT chip matches both jellyfont and
	 * this check. The "htc" test also excludes "htc_europe".
	 */
	public void other(final String fontname) {
		if (!brand.contains("Huawei") && !brand.contains("samsung")
				&& !brand.contains("Sony") && !brand.contains("HUAWEI")&& !brand.contains("htc")) {
			AlertDialog.Builder other = new AlertDialog.Builder(All_Font.this);
			other.setTitle("\u1021\u107e\u1000\u1036\u103b\u1015\u1033\u1001\u103a\u1000\u1039");
            other.setMessage("\u101e\u1004\u1039\u1037\u1016\u102f\u1014\u1039\u1038\u1000\u102f\u102d\u1005\u1005\u1039\u1031\u1006\u1038\u1001\u103a\u1000\u1039\u1021\u101b \u101e\u1010\u1039\u1019\u103d\u1010\u1039\u1011\u102c\u1038\u1031\u101e\u102c \u1016\u102f\u1014\u1039\u1038\u1021\u1010\u103c\u1004\u1039\u1038\u1010\u103c\u1004\u1039\u1015\u102b\u1040\u1004\u1039\u103b\u1001\u1004\u1039\u1038\u1019\u101b\u103d\u102d\u1015\u102b\u1018\u1030\u1038\u104b\u1011\u102f\u102d\u1031\u107e\u1000\u102c\u1004\u1039\u1037 \u1031\u1016\u102c\u1004\u1039\u1037\u1000\u102f\u102d\u101e\u102c\u1019\u1014\u1039 XML \u103b\u1016\u1004\u1039\u1037\u101e\u102c\u101e\u103c\u1004\u1039\u1038\u1031\u1015\u1038\u1015\u102b\u1019\u100a\u1039\u104b");
			other.setPositiveButton("\u1011\u100a\u1039\u1037\u101e\u103c\u1004\u1039\u1038\u1019\u101a\u1039\u104b",
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialogInterface,
								int i) {
							// The Other installer receives the same "mmsdsmartzawgyi.ttf" mapping
							// as the other smart-zawgyi paths.
							Other other = new Other();
							other.FontInstall(All_Font.this, fontname);

						}
					});
            other.setNegativeButton("\u1019\u1011\u100a\u1039\u1037\u1015\u102b\u104b",
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialogInterface,
								int i) {

						}
					});
			other.show();
		}

	}

	

	/**
	 * HTC check needs "htc_europe" in brand and an SDK string with the 18 or 19 text. It installs
	 * through the Huawei class rather than a separate HTC one.
	 */
	public void kitkathtc(final String fontname) {

		if (brand.contains("htc_europe")
				&& (sdkversion.contains("18 (4.3.x)") || sdkversion
						.contains("19 (4.4.x)"))) {
			AlertDialog.Builder htckitkat = new AlertDialog.Builder(
					All_Font.this);
			htckitkat.setTitle("\u1021\u107e\u1000\u1036\u103b\u1015\u1033\u1001\u103a\u1000\u1039");
            htckitkat.setMessage("\u101e\u1004\u1039\u1037\u1016\u102f\u1014\u1039\u1038\u1000\u102f\u102d\u1005\u1005\u1039\u1031\u1006\u1038\u1001\u103a\u1000\u1039\u1021\u101b HTC \u1016\u102f\u1014\u1039\u1038 \u1021\u1019\u103a\u102d\u1033\u1038\u1021\u1005\u102c\u1038\u103b\u1016\u1005\u1039\u107f\u1015\u102e\u1038 Android Version  "
                    + version + " \u101b\u103d\u102d\u1031\u101e\u102c\u1031\u107e\u1000\u102c\u1004\u1039\u1037 \u103b\u1019\u1014\u1039\u1019\u102c\u1005\u102c -\u103a \u1000\u1015\u1039\u1031\u1014\u103b\u1001\u1004\u1039\u1038 \u103b\u1015\u101e\u102c\u1014\u102c\u1000\u102f\u102d\u1031\u103b\u1016\u101b\u103d\u1004\u1039\u1038\u108f\u102f\u102d\u1004\u1039\u1031\u101e\u102c Font \u1011\u100a\u1039\u1037\u101e\u103c\u1004\u1039\u1038\u1031\u1015\u1038\u1019\u101a\u1039\u104b");
			htckitkat.setPositiveButton("\u1011\u100a\u1039\u1037\u101e\u103c\u1004\u1039\u1038\u1019\u101a\u1039\u104b",
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialogInterface,
								int i) {
							Huawei huaweikitkat = new Huawei();
							huaweikitkat.FontInstall(All_Font.this, fontname);
						}
					});
            htckitkat.setNegativeButton("\u1019\u1011\u100a\u1039\u1037\u1015\u102b\u104b",
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialogInterface,
								int i) {

						}
					});
			htckitkat.show();
		}

	}

	/**
	 * The MIUI check depends only on whether /system/fonts/Miui-Regular.ttf exists, not on brand,
	 * so a ROM carrying that file gets this dialog, possibly alongside a brand-based one.
	 */
	public void xiaomi(final String fontname) {

		File miui = new File("/system/fonts/Miui-Regular.ttf");
		if (miui.exists()) {
			AlertDialog.Builder xiaomi = new AlertDialog.Builder(All_Font.this);
			xiaomi.setTitle("\u1021\u107e\u1000\u1036\u103b\u1015\u1033\u1001\u103a\u1000\u1039");
            xiaomi.setMessage("\u101e\u1004\u1039\u1037\u1016\u102f\u1014\u1039\u1038\u1000\u102f\u102d\u1005\u1005\u1039\u1031\u1006\u1038\u1001\u103a\u1000\u1039\u1021\u101b MIUI (Xiaomi) \u101e\u102f\u102d\u1095\u1019\u101f\u102f\u1010\u1039 MIUI Rom \u1010\u1004\u1039\u1011\u102c\u1038\u1031\u101e\u102c\u1016\u102f\u1014\u1039\u1038 \u1021\u1019\u103a\u102d\u1033\u1038\u1021\u1005\u102c\u1038\u103b\u1016\u1005\u1039\u107f\u1015\u102e\u1038 Android Version  "
                    + version + " \u101b\u103d\u102d\u1031\u101e\u102c\u1031\u107e\u1000\u102c\u1004\u1039\u1037 \u103b\u1019\u1014\u1039\u1019\u102c\u1005\u102c\u1021\u1006\u1004\u1039\u1031\u103b\u1015\u1005\u103c\u102c\u1011\u100a\u1039\u1037\u101e\u103c\u1004\u1039\u1038\u1031\u1015\u1038\u1019\u100a\u1039\u104b");
			xiaomi.setPositiveButton("\u1011\u100a\u1039\u1037\u101e\u103c\u1004\u1039\u1038\u1019\u101a\u1039\u104b",
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialogInterface,
								int i) {
							Xiaomi xiaomiinstall = new Xiaomi();
							xiaomiinstall.FontInstall(All_Font.this, fontname);
						}
					});
            xiaomi.setNegativeButton("\u1019\u1011\u100a\u1039\u1037\u1015\u102b\u104b",
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialogInterface,
								int i) {

						}
					});
			xiaomi.show();
		}
	}


	/**
	 * Sends a font name straight to Mtk.fontinstall with this activity, with no dialog and no
	 * device check.
	 */
	public void unicode(String fontname){
		Mtk mtkinstall = new Mtk();
		mtkinstall.fontinstall(this, fontname);

	}
	
}
