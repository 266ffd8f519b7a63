/*
 * Runs the app's start path once and shows its result instead of asserting on it. The local
 * AppServer serves its WWW folder for the whole run, so requests made by the started screen get
 * answers, and it is stopped in the finally block even when a step fails. Printing walks the view
 * tree, and the screenshot is drawn from the window's decor view.
 */
package mmsd.phyochan.mmaiofontchangerv2;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import appserver.AppServer;

/**
 * The app's start on its host, Robolectric: launches Splash, lets its timer start the activity
 * that the manifest resolves, prints that screen's texts and saves a screenshot of it in target/.
 * Not part of the test run; README's start command runs it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        HttpServer server = AppServer.start(AppServer.WWW);
        try {
            Robolectric.buildActivity(Splash.class).setup();
            Application app = RuntimeEnvironment.getApplication();
            // Waits up to 5000 ms for the Splash timer's intent, and fails the run if none is
            // started by then.
            Intent started = Waiting.waitForStartedActivity(app, 5000);
            String name = app.getPackageManager().resolveActivity(started, PackageManager.MATCH_DEFAULT_ONLY).activityInfo.name;
            // The started intent is passed into the new activity so it gets the same action and
            // extras as on a device; asSubclass throws if the resolved class is not an Activity.
            Activity screen = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), started).setup().get();

            System.out.println("Started " + name + ", which shows:");
            print(screen.findViewById(android.R.id.content));
            View decor = screen.getWindow().getDecorView();
            // The bitmap takes the decor's size from Robolectric's layout of the window, and
            // NATIVE graphics mode makes draw produce real pixels.
            Bitmap shot = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(shot));
            // FileOutputStream does not create target/, so the folder must already exist.
            try (FileOutputStream out = new FileOutputStream("target/main.png")) {
                shot.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: target/main.png");
        } finally {
            server.stop(0);
        }
    }

    /**
     * Walks the tree depth first, so texts print in layout order. Buttons and other TextView
     * subclasses print too, while visibility is checked only on TextViews, so children of a hidden
     * group are still printed.
     */
    static void print(View view) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            System.out.println("  " + ((TextView) view).getText().toString().trim());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
