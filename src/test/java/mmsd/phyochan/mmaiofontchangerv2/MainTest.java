/*
 * Drives Main's screen under Robolectric: the font-choice button, the About dialog with its grid
 * of three links, and the menu entries for rating, the page, version and credit. Started intents
 * are read from the activity's shadow instead of being launched, and dialogs from Robolectric's
 * record of shown dialogs.
 */
package mmsd.phyochan.mmaiofontchangerv2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;

import mmsd.phyochan.mmaiofontchangerv2.font.All_Font;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
    Main main;

    @Before
    public void setUp() {
        // the update check is held back: these tests are about Main's own screen
        ShadowPausedAsyncTask.overrideExecutor(new PausedExecutorService());
        main = Robolectric.buildActivity(Main.class).setup().get();
    }

    @Test
    public void chooseFontCreatesTheFolderAndOpensAllFontWithTheDevice() {
        // One click must both create mmaiopro and start All_Font with the device details as
        // extras.
        main.findViewById(R.id.bntfontchoose).performClick();

        assertTrue(new File(Environment.getExternalStorageDirectory(), "mmaiopro").isDirectory());
        Intent started = shadowOf(main).getNextStartedActivity();
        // The intent is resolved through the package manager, so the check holds whether Main
        // names the class or uses an action.
        assertEquals(All_Font.class.getName(), main.getPackageManager()
                .resolveActivity(started, PackageManager.MATCH_DEFAULT_ONLY).activityInfo.name);
        // Brand, version and chip keep the trailing newline they are read with, while sdkversion
        // is expected as "Unknown".
        assertEquals("samsung\n", started.getStringExtra("brand"));
        assertEquals("4.4.2\n", started.getStringExtra("version"));
        assertEquals("MT6582\n", started.getStringExtra("chip"));
        assertEquals("Unknown", started.getStringExtra("sdkversion"));
    }

    @Test
    public void aboutShowsTheDeveloperAndItsThreeLinks() {
        main.onOptionsItemSelected(new RoboMenuItem(R.id.About));
        Dialog about = ShadowDialog.getLatestDialog();
        assertTrue(about.isShowing());
        assertNotNull(((ImageView) about.findViewById(R.id.about_img_icon)).getDrawable());
        GridView grid = about.findViewById(R.id.grdabout);
        // Position 0 opens the developer's page, position 2 a VIEW intent for the web site, and
        // About stays open after both.
        assertEquals(3, grid.getAdapter().getCount());

        grid.performItemClick(null, 0, 0);
        assertEquals("https://www.facebook.com/example.developer", shadowOf(main).getNextStartedActivity().getDataString());
        grid.performItemClick(null, 2, 2);
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("http://developer.example/", web.getDataString());
        assertTrue(about.isShowing());

        // Position 1 closes About, and only after the looper runs is the alert with the mail
        // address shown.
        grid.performItemClick(null, 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(about.isShowing());
        assertEquals("developer@mail.example", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    @Test
    public void rateMeOpensTheStoreAppElseTheStorePage() {
        // By default Robolectric starts any intent, so the market: intent is the one recorded.
        main.onOptionsItemSelected(new RoboMenuItem(R.id.rateme));
        assertEquals("market://details?id=mmsd.phyochan.mmaiofontchangerv2",
                shadowOf(main).getNextStartedActivity().getDataString());

        // no store app: only a browser handles the VIEW intent
        shadowOf(main.getApplication()).checkActivities(true);
        ComponentName browser = new ComponentName("browser.example", "browser.example.Browser");
        // startActivity adds CATEGORY_DEFAULT to implicit intents, so the filter needs that
        // category and the http scheme to match the fallback but not market:.
        IntentFilter http = new IntentFilter(Intent.ACTION_VIEW);
        http.addCategory(Intent.CATEGORY_DEFAULT);
        http.addDataScheme("http");
        shadowOf(main.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(main.getPackageManager()).addIntentFilterForActivity(browser, http);
        main.onOptionsItemSelected(new RoboMenuItem(R.id.rateme));
        assertEquals("http://play.google.com/store/apps/details?id=mmsd.phyochan.mmaiofontchangerv2",
                shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void facebookLikeAppVersionAndCredit() {
        // No Facebook app is installed in the test package manager, so the web address of the page
        // is the one started.
        main.onOptionsItemSelected(new RoboMenuItem(R.id.facebooklike));
        assertEquals("https://www.facebook.com/pages/Example-App-Page/0000000000000000",
                shadowOf(main).getNextStartedActivity().getDataString());

        // The version and credit dialogs are told apart by their titles, and the version dialog
        // also by its message.
        main.onOptionsItemSelected(new RoboMenuItem(R.id.appversion));
        AlertDialog version = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("App Version!", shadowOf(version).getTitle().toString());
        assertEquals("Beta 2.1", shadowOf(version).getMessage().toString());

        main.onOptionsItemSelected(new RoboMenuItem(R.id.credit));
        assertEquals("Credit!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }
}
