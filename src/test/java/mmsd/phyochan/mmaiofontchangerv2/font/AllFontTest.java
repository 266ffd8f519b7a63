/*
 * Exercises All_Font's advice button for several devices. start builds the page from device
 * extras, advise presses Zawgyi and advice and takes only the dialogs that one click opened, and
 * rule maps each dialog's message to an installer name by marker substrings. Confirming each
 * dialog must lead to the no-root message, which InstallTest also uses. The other tests cover the
 * error dialogs and the network check before the online list opens.
 */
package mmsd.phyochan.mmaiofontchangerv2.font;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mmsd.phyochan.mmaiofontchangerv2.R;
import mmsd.phyochan.mmaiofontchangerv2.online.Online_Font_List;

@RunWith(RobolectricTestRunner.class)
public class AllFontTest {
    /**
     * The expected no-root message, kept in its escaped form and compared as a whole.
     */
    public static final String NO_ROOT = "\u101e\u1004\u1039\u1037\u1016\u102f\u1014\u1039\u1038\u1010\u103c\u1004\u1039 Root \u1019\u101b\u103d\u102d\u1015\u102b";

    static All_Font start(String brand, String chip, String sdkversion) {
        // Brand, version and chip get the trailing newline Main passes, while sdkversion has none.
        Intent intent = new Intent().putExtra("brand", brand + "\n").putExtra("version", "4.4.2\n")
                .putExtra("chip", chip + "\n").putExtra("sdkversion", sdkversion);
        return Robolectric.buildActivity(All_Font.class, intent).setup().get();
    }

    public static String message(Dialog dialog) {
        return shadowOf((AlertDialog) dialog).getMessage().toString();
    }

    /** Which of All_Font's device rules made the dialog, told by its message. */
    static String rule(String message) {
        // Markers are tried in order and the first match wins: a message with "Samsung Clone" also
        // contains " Samsung ", so the clone marker must come before it. A message with no marker
        // is returned as is, so a failed assertion shows the message itself.
        String[][] marks = {{"MTK Devices", "mtk"}, {" SDK", "jellyfont"}, {"Samsung Clone", "SamsungFake"},
                {"Sony Clone", "sonyfake"}, {" Samsung ", "kitkatsamsung"}, {" Huawei ", "kitkathuawei"},
                {" Sony ", "kitkatsony"}, {" HTC ", "kitkathtc"}, {"MIUI", "xiaomi"}, {"XML", "other"}};
        for (String[] mark : marks) {
            if (message.contains(mark[0])) {
                return mark[1];
            }
        }
        return message;
    }

    /**
     * Presses the advice button with Zawgyi and its first font, and returns the rules of the dialogs
     * that open. Each dialog is then confirmed: its installer stops at the root check.
     */
    static List<String> advise(String brand, String chip, String sdkversion) {
        All_Font page = start(brand, chip, sdkversion);
        page.findViewById(R.id.rdbzawgyi).performClick();
        // Dialogs shown before the click are counted and skipped, so only those opened by advice
        // are examined.
        int before = ShadowDialog.getShownDialogs().size();
        page.findViewById(R.id.bntadvice).performClick();
        // The sub-list is copied because confirming each dialog shows the no-root dialog, which
        // grows the list underneath it.
        List<Dialog> shown = new ArrayList<>(ShadowDialog.getShownDialogs().subList(before, ShadowDialog.getShownDialogs().size()));
        List<String> rules = new ArrayList<>();
        for (Dialog dialog : shown) {
            rules.add(rule(message(dialog)));
            ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            // The installer's dialog is posted, so the looper must run before the latest dialog is
            // checked.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(NO_ROOT, message(ShadowAlertDialog.getLatestAlertDialog()));
        }
        return rules;
    }

    @Test
    public void adviceOffersTheInstallersWhoseDeviceRulesMatch() {
        // Each row gives the expected installers in the order their dialogs open; Huawei with
        // hi6620 opens none, so that list is empty.
        assertEquals(Arrays.asList("mtk", "kitkatsamsung", "SamsungFake"), advise("samsung", "MT6582", "19 (4.4.x)"));
        assertEquals(Arrays.asList("jellyfont", "other"), advise("Samsung", "msm8960", "17 (4.2.x)"));
        assertEquals(Arrays.asList("mtk", "kitkatsony", "sonyfake"), advise("Sony", "MT6589", "18 (4.3.x)"));
        assertEquals(Arrays.asList("kitkathuawei"), advise("HUAWEI", "msm8226", "19 (4.4.x)"));
        assertEquals(Arrays.asList(), advise("Huawei", "hi6620", "19 (4.4.x)"));
        assertEquals(Arrays.asList("kitkathtc"), advise("htc_europe", "msm8960", "18 (4.3.x)"));
        assertEquals(Arrays.asList("other"), advise("LGE", "msm8974", "Unknown"));
    }

    @Test
    public void unicodeIsNotSupportedAndNoScriptIsAnError() {
        // With no script chosen, advice shows Error!; with Unicode chosen it shows Sorry!.
        All_Font page = start("samsung", "MT6582", "19 (4.4.x)");
        page.findViewById(R.id.bntadvice).performClick();
        assertEquals("Error!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());

        page.findViewById(R.id.rdbunicode).performClick();
        page.findViewById(R.id.bntadvice).performClick();
        assertEquals("Sorry!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    @Test
    public void otherFontsOpensTheOnlineListOnlyWithANetwork() {
        All_Font page = start("samsung", "MT6582", "19 (4.4.x)");
        page.findViewById(R.id.img_other_fonts).performClick();
        Intent started = shadowOf(page).getNextStartedActivity();
        assertEquals(Online_Font_List.class.getName(), page.getPackageManager()
                .resolveActivity(started, PackageManager.MATCH_DEFAULT_ONLY).activityInfo.name);

        ConnectivityManager connectivity = (ConnectivityManager) page.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes networkcheck report offline, so no activity starts and an
        // Error! dialog is shown instead.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        page.findViewById(R.id.img_other_fonts).performClick();
        assertNull(shadowOf(page).getNextStartedActivity());
        assertEquals("Error!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }
}
