/*
 * waitFor polls a condition every 50 ms until it holds or the time runs out, and
 * waitForStartedActivity uses it to catch the next activity the application starts.
 */
package mmsd.phyochan.mmaiofontchangerv2;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import java.util.concurrent.Callable;

/** Waits for what the app does on its own threads, running the main looper meanwhile. */
public class Waiting {

    public static void waitFor(Callable<Boolean> condition, long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        while (true) {
            // The looper runs before each check, so work posted from other threads is done before
            // the condition is read; the condition is checked at least once, even with millis at
            // zero.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                // fail throws an AssertionError, which is what ends the loop on timeout.
                fail("timed out");
            }
            Thread.sleep(50);
        }
    }

    public static Intent waitForStartedActivity(Application app, long millis) throws Exception {
        // getNextStartedActivity takes the intent off the queue, so the one-element array keeps it
        // for the caller, since a lambda cannot assign a local variable.
        final Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null, millis);
        return started[0];
    }
}
