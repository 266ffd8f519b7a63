package mmsd.phyochan.mmaiofontchangerv2.online;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.AnimationDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.purplebrain.adbuddiz.sdk.AdBuddiz;
import com.purplebrain.adbuddiz.sdk.AdBuddizDelegate;
import com.purplebrain.adbuddiz.sdk.AdBuddizError;
import com.purplebrain.adbuddiz.sdk.AdBuddizLogLevel;

import java.util.ArrayList;
import java.util.HashMap;

import mmsd.phyochan.mmaiofontchangerv2.R;
import mmsd.phyochan.mmaiofontchangerv2.checkupdate.CheckUpdate;
import mmsd.phyochan.mmaiofontchangerv2.networkcheck;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Online_Font_List extends Activity {

    // Declare Variables
    JSONObject jsonobject;
    JSONArray jsonarray;
    ListView listview;
    ListViewAdapter adapter;
    ProgressDialog mProgressDialog;
    ArrayList<HashMap<String, String>> arraylist;
    static String Fontname = "fontname";
    static String FontStyle = "fontstyle";
    static String FontCreator = "fontcreator";
    static String FontSize = "filesize";
    static String FontInstallName = "installfontname";
    ImageView anicircle;
    private AdView mAdView;

    private AdView mAdView2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Get the view from online_fonts.xml
        setContentView(R.layout.online_fonts);

        // Check Update Method
        if(networkcheck.isInternetAvailable(Online_Font_List.this)) {
            CheckUpdate updatemmaio = new CheckUpdate(Online_Font_List.this);
            updatemmaio.execute("http://updates.example/mmaiopro/update/update.txt");
        }

        // Force Portrait
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Keep screen awake
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Google Ad Test
        mAdView = (AdView) findViewById(R.id.adView);
        mAdView2 = (AdView) findViewById(R.id.adView2);
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
        mAdView.loadAd(adRequest);
        mAdView2.loadAd(adRequest);

        // Execute DownloadJSON AsyncTask
        new DownloadJSON().execute();

        // AdBuddiz Ad call
        AdBuddiz.setLogLevel(AdBuddizLogLevel.Info); // Enable Logs
        AdBuddiz.setPublisherKey("YOUR_ADBUDDIZ_PUBLISHER_KEY"); // Replace publisherKey with yours !
        AdBuddiz.cacheAds(this);
        AdBuddiz.showAd(Online_Font_List.this);
        AdBuddiz.setDelegate(new AdBuddizDelegate() {
            @Override
            public void didCacheAd() {
                // Called when an ad has been cached (ie. is available to display)
            }

            @Override
            public void didShowAd() {
                // Called when an ad is about to be shown
            }

            @Override
            public void didFailToShowAd(AdBuddizError error) {
                // Called when an ad could not be shown for some reason.
            }

            @Override
            public void didClick() {
                // Called every time the user clics on the ad.
            }

            @Override
            public void didHideAd() {
                /* Called when the user has finished looking at the ad
                and it's about to leave the screen and return to your application */
            }
        });
    }

    // DownloadJSON AsyncTask
    private class DownloadJSON extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            anicircle = (ImageView) findViewById(R.id.img_progress_2);
            anicircle.setBackgroundResource(R.drawable.progress);
            anicircle.setVisibility(View.VISIBLE);
            AnimationDrawable frameAnimation = (AnimationDrawable) anicircle.getBackground();
            frameAnimation.start();
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Create an array
            arraylist = new ArrayList<HashMap<String, String>>();
            // Retrieve JSON Objects from the given URL address
            jsonobject = JSONfunctions
                    .getJSONfromURL("http://updates.example/mmaiopro/font.txt");

            try {
                // Locate the array name in JSON
                jsonarray = jsonobject.getJSONArray("Font List");

                for (int i = 0; i < jsonarray.length(); i++) {
                    HashMap<String, String> map = new HashMap<String, String>();
                    jsonobject = jsonarray.getJSONObject(i);
                    // Retrieve JSON Objects
                    map.put("fontname", jsonobject.getString("fontname"));
                    map.put("fontstyle", jsonobject.getString("fontstyle"));
                    map.put("fontcreator", jsonobject.getString("fontcreator"));
                    map.put("filesize", jsonobject.getString("filesize"));
                    map.put("installfontname", jsonobject.getString("installfontname"));
                    arraylist.add(map);
                }
            } catch (JSONException e) {
                Log.e("Error", e.getMessage());
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void args) {
            // Locate the listview in online_fonts.xml
            listview = (ListView) findViewById(R.id.lst);
            // Pass the results into ListViewAdapter.java
            adapter = new ListViewAdapter(Online_Font_List.this, arraylist);
            // Set the adapter to the ListView
            listview.setAdapter(adapter);
            listview.setVisibility(View.VISIBLE);
            // Hide the progress animation
            anicircle.setVisibility(View.INVISIBLE);
        }
    }
}
