/*
 * Follows the start path from Splash to Main: the timer's intent, how the manifest resolves it,
 * and the device fields that Main fills from build.prop.
 */
package mmsd.phyochan.mmaiofontchangerv2;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** Splash starts Main through the manifest after its 3 s timer; Main shows the device's build.prop. */
    @Test
    public void splashStartsMainWhichShowsTheDevice() throws Exception {
        // Splash's timer runs on its own thread, so the intent is polled for through Waiting
        // rather than read at once.
        Robolectric.buildActivity(Splash.class).setup();
        Application app = RuntimeEnvironment.getApplication();
        Intent started = Waiting.waitForStartedActivity(app, 5000);
        // The intent carries only an action, which the manifest's filter must resolve to Main.
        assertEquals("mmsd.phyochan.mmaiofontchangerv2.Main", started.getAction());
        ResolveInfo target = app.getPackageManager().resolveActivity(started, PackageManager.MATCH_DEFAULT_ONLY);
        assertEquals(Main.class.getName(), target.activityInfo.name);

        // Main is built from that same intent, as the system would start it.
        Main main = Robolectric.buildActivity(Main.class, started).setup().get();
        // Model and version keep the trailing newline they are read with.
        assertEquals("GT-I9500\n", text(main, R.id.txt_phone_model2));
        assertEquals("4.4.2\n", text(main, R.id.txt_phone_version2));
        // ro.board.platform is empty in build.prop, so the chip comes from ro.mediatek.platform
        assertEquals("MT6582\n", text(main, R.id.txt_phone_chip2));
        TextView root = main.findViewById(R.id.txt_phone_root2);
        // The root field must show this fixed escaped text in the colour rgb(185, 15, 63).
        assertEquals("\u1019\u101b\u103d\u102d\u1015\u102b\u104b", root.getText().toString());
        assertEquals(Color.rgb(185, 15, 63), root.getCurrentTextColor());
    }

    static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
