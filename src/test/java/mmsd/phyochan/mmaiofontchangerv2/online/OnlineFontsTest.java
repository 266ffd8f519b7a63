package mmsd.phyochan.mmaiofontchangerv2.online;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import appserver.AppServer;
import mmsd.phyochan.mmaiofontchangerv2.R;
import mmsd.phyochan.mmaiofontchangerv2.Waiting;
import mmsd.phyochan.mmaiofontchangerv2.font.AllFontTest;

@RunWith(RobolectricTestRunner.class)
public class OnlineFontsTest {
    /**
     * The font file the server returns, compared byte for byte with the copy the page saves.
     */
    static final File SERVED = new File(AppServer.WWW, "mmaiopro/font/sansbold.ttf");
    HttpServer server;
    /**
     * Queued AsyncTask work stays here until run() calls runAll, so a test acts before the
     * download happens.
     */
    PausedExecutorService executor = new PausedExecutorService();
    File downloaded;

    @Before
    public void setUp() throws Exception {
        server = AppServer.start(AppServer.WWW);
        // Must be set before any activity is built, or its tasks would go to the default executor.
        ShadowPausedAsyncTask.overrideExecutor(executor);
        // Main's choose button makes this folder before any online screen opens
        new File(Environment.getExternalStorageDirectory(), "mmaiopro").mkdir();
        // Where the page saves the font; whether it exists decides if the page shows the download
        // or the install button.
        downloaded = new File(Environment.getExternalStorageDirectory(), "mmaiopro/sansbold.ttf");
    }

    @After
    public void tearDown() {
        // A zero delay frees the proxy port at once, so the next test's start can bind it again.
        server.stop(0);
    }

    /**
     * The extras have the same keys the list puts in a page intent, as the first test checks.
     */
    Online_Font_Page openPage() {
        Intent intent = new Intent().putExtra("fontname", "Sans Bold").putExtra("filesize", "692kb")
                .putExtra("fontstyle", "http://fonts.example/mmaiopro/fontstyle/sansbold.png")
                .putExtra("installfontname", "sansbold.ttf");
        return Robolectric.buildActivity(Online_Font_Page.class, intent).setup().get();
    }

    /**
     * Background work runs first, then idling the main looper delivers its results and any dialogs
     * they open.
     */
    void run() {
        executor.runAll();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Idling after the click lets a dialog opened by the button's listener appear before the test
     * reads it.
     */
    void confirm(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listShowsEachFontOfTheServerAndOpensItsPage() throws Exception {
        Online_Font_List list = Robolectric.buildActivity(Online_Font_List.class).setup().get();
        run();
        ListView lst = list.findViewById(R.id.lst);
        // The server's list holds two fonts, and row 1 is Serif, 372kb, by DejaVu.
        assertEquals(2, lst.getAdapter().getCount());
        View row = lst.getAdapter().getView(1, null, lst);
        assertEquals("Serif (372kb)", ((TextView) row.findViewById(R.id.txt_font_name)).getText().toString());
        assertEquals("DejaVu", ((TextView) row.findViewById(R.id.txt_font_creator)).getText().toString());
        ImageView preview = row.findViewById(R.id.img_font_style);
        // The preview loads in the background, so this polls for up to 10000 ms instead of
        // asserting at once.
        Waiting.waitFor(() -> preview.getDrawable() != null, 10000);

        row.performClick();
        Intent page = shadowOf(list).getNextStartedActivity();
        assertEquals(Online_Font_Page.class.getName(), page.getComponent().getClassName());
        assertEquals("Serif", page.getStringExtra("fontname"));
        assertEquals("372kb", page.getStringExtra("filesize"));
        assertEquals("serif.ttf", page.getStringExtra("installfontname"));
        assertEquals("http://fonts.example/mmaiopro/fontstyle/serif.png", page.getStringExtra("fontstyle"));
    }

    @Test
    public void downloadSavesTheFontThenOffersTheInstall() throws Exception {
        Online_Font_Page page = openPage();
        assertEquals(View.VISIBLE, page.findViewById(R.id.bntfontdownload).getVisibility());
        assertEquals(View.INVISIBLE, page.findViewById(R.id.bntfontinstall).getVisibility());

        page.findViewById(R.id.bntfontdownload).performClick();
        // Taken before run(), because the progress dialog is dismissed once the download ends.
        Dialog progress = ShadowDialog.getLatestDialog();
        run();
        assertArrayEquals(Files.readAllBytes(SERVED.toPath()), Files.readAllBytes(downloaded.toPath()));
        assertEquals("Download 100%", ((TextView) progress.findViewById(R.id.txt_progress_1)).getText().toString());
        assertFalse(progress.isShowing());

        confirm(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
        assertEquals(AllFontTest.NO_ROOT, AllFontTest.message(ShadowAlertDialog.getLatestAlertDialog()));
    }

    @Test
    public void failedDownloadShowsAnErrorAndNoInstall() {
        // Removing the folder made in setUp leaves the download nowhere to write, and the test
        // expects an Error! dialog.
        new File(Environment.getExternalStorageDirectory(), "mmaiopro").delete();
        Online_Font_Page page = openPage();
        page.findViewById(R.id.bntfontdownload).performClick();
        run();
        assertEquals("Error!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    @Test
    public void installChecksTheDownloadedSizeAgainstTheList() throws Exception {
        // With the file already in place, the page opens with install shown and download hidden.
        Files.copy(SERVED.toPath(), downloaded.toPath());
        Online_Font_Page page = openPage();
        assertEquals(View.VISIBLE, page.findViewById(R.id.bntfontinstall).getVisibility());
        assertEquals(View.INVISIBLE, page.findViewById(R.id.bntfontdownload).getVisibility());

        page.findViewById(R.id.bntfontinstall).performClick();
        confirm(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
        assertEquals(AllFontTest.NO_ROOT, AllFontTest.message(ShadowAlertDialog.getLatestAlertDialog()));

        // Cuts the file to 4096 bytes, which no longer matches the 692kb size given in the intent,
        // so install reports an error.
        Files.write(downloaded.toPath(), Arrays.copyOf(Files.readAllBytes(SERVED.toPath()), 4096));
        page.findViewById(R.id.bntfontinstall).performClick();
        AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Error!", shadowOf(again).getTitle().toString());
        // The negative button on the error dialog deletes the bad file and closes the page.
        confirm(again, AlertDialog.BUTTON_NEGATIVE);
        assertFalse(downloaded.exists());
        assertTrue(page.isFinishing());
    }

    @Test
    public void restoreAsksThenNeedsRoot() {
        Online_Font_Page page = openPage();
        // Restore asks for confirmation first, and only then reports the NO_ROOT message.
        page.findViewById(R.id.bntfontrestore).performClick();
        confirm(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
        assertEquals(AllFontTest.NO_ROOT, AllFontTest.message(ShadowAlertDialog.getLatestAlertDialog()));
    }
}
