/*
 * Serves update.txt from a temporary folder and runs Main's update check against it, with the
 * background task held until the test releases it. The dialog is offered for 22 but not for 21,
 * which puts the installed versionCode at 21, and text that is no number offers nothing.
 */
package mmsd.phyochan.mmaiofontchangerv2.checkupdate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.nio.file.Files;

import appserver.AppServer;
import mmsd.phyochan.mmaiofontchangerv2.Main;

@RunWith(RobolectricTestRunner.class)
public class CheckUpdateTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Starts Main against a server whose update.txt holds the given text; returns the dialog shown. */
    AlertDialog startMainWithUpdate(String updateTxt) throws Exception {
        File www = folder.newFolder();
        // The folder mirrors the path mmaiopro/update/update.txt that Main's check asks the server
        // for.
        new File(www, "mmaiopro/update").mkdirs();
        Files.write(new File(www, "mmaiopro/update/update.txt").toPath(), updateTxt.getBytes());
        HttpServer server = AppServer.start(www);
        try {
            PausedExecutorService executor = new PausedExecutorService();
            // Held on a paused executor, the task runs only at runAll, after reset has cleared the
            // dialogs Main shows while starting.
            ShadowPausedAsyncTask.overrideExecutor(executor);
            Main main = Robolectric.buildActivity(Main.class).setup().get();
            ShadowAlertDialog.reset();
            executor.runAll();
            // onPostExecute is posted to the main looper, so it runs only when the looper idles.
            shadowOf(Looper.getMainLooper()).idle();
            return ShadowAlertDialog.getLatestAlertDialog();
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void offersTheUpdateOnlyWhenTheServerHasANewerVersion() throws Exception {
        AlertDialog update = startMainWithUpdate("22\n");
        assertEquals("Update!", shadowOf(update).getTitle().toString());
        // With the default package manager no ActivityNotFoundException is thrown, so the market:
        // intent is the one started.
        update.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("market://details?id=mmsd.phyochan.mmaiofontchangerv2",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());

        // 21 is not above the installed code, and "Beta 2.2" fails Integer.valueOf, so neither
        // case shows a dialog.
        assertNull(startMainWithUpdate("21\n"));
        assertNull(startMainWithUpdate("Beta 2.2\n"));
    }
}
