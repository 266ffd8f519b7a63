/*
 * Checks the install helpers under Robolectric against the mmaiopro folder in external storage:
 * the XML writers, copying out of the assets, the command runner that types its step into an
 * AutoWrite, and the root check of three installers. Tests that write files make mmaiopro first,
 * since FontCopy opens its target with FileOutputStream, which creates no folders.
 */
package mmsd.phyochan.mmaiofontchangerv2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Environment;
import android.os.Looper;
import android.view.LayoutInflater;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import javax.xml.parsers.DocumentBuilderFactory;

import mmsd.phyochan.mmaiofontchangerv2.font.AllFontTest;
import mmsd.phyochan.mmaiofontchangerv2.font.All_Font;
import mmsd.phyochan.mmaiofontchangerv2.unicode.Unicode;
import mmsd.phyochan.mmaiofontchangerv2.xiaomi.Xiaomi;
import mmsd.phyochan.mmaiofontchangerv2.xml.CreateXml;

@RunWith(RobolectricTestRunner.class)
public class InstallTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Reads the named file from mmaiopro afresh on each call, so every assertion sees what the
     * writers left on disk.
     */
    static Document parse(String name) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), "mmaiopro/" + name);
        return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file);
    }

    @Test
    public void createXmlWritesTheFontFilesIntoMmaiopro() throws Exception {
        new File(Environment.getExternalStorageDirectory(), "mmaiopro").mkdir();
        CreateXml.normalmethod("mmsdsmartzawgyi.ttf");
        CreateXml.kitkatxml("mmsd.ttf");
        CreateXml.vendor("mmsd.ttf");
        CreateXml.languagexml();

        NodeList files = parse("mmaiopro.xml").getElementsByTagName("file");
        // The main XML must hold 24 families, with the font given to normalmethod as the first
        // file and fixed system fonts after it, up to MTLmr3m.ttf as the 24th.
        assertEquals(24, parse("mmaiopro.xml").getElementsByTagName("family").getLength());
        assertEquals("mmsdsmartzawgyi.ttf", files.item(0).getTextContent());
        assertEquals("GS45_Arab_AndroidOS.ttf", files.item(1).getTextContent());
        assertEquals("MTLmr3m.ttf", files.item(23).getTextContent());
        // The kitkat and vendor writers each put the font they were given as their first file
        // entry.
        assertEquals("mmsd.ttf", parse("mmaiokitkat.xml").getElementsByTagName("file").item(0).getTextContent());
        assertEquals("mmsd.ttf", parse("mmaiovendor.xml").getElementsByTagName("file").item(0).getTextContent());
        String languages = parse("mmaiolanguage.xml").getElementsByTagName("SupportList").item(0).getTextContent();
        assertTrue(languages.contains("my;"));
    }

    @Test
    public void fontCopyCopiesBundledFilesAndLeavesADownloadedFontAlone() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        File mmaiopro = new File(Environment.getExternalStorageDirectory(), "mmaiopro");
        mmaiopro.mkdir();
        // start reads from the assets' fonts folder and file from the assets' root, and both write
        // under the same name into mmaiopro.
        FontCopy.start(activity, "mmsd.ttf");
        FontCopy.file(activity, "ff.apk");
        assertArrayEquals(Files.readAllBytes(new File("src/main/assets/fonts/mmsd.ttf").toPath()),
                Files.readAllBytes(new File(mmaiopro, "mmsd.ttf").toPath()));
        assertTrue(new File(mmaiopro, "ff.apk").length() > 0);

        // serif.ttf is not bundled under fonts, so FontCopy fails on opening the asset before it
        // opens the target, and this downloaded content must survive.
        Files.write(new File(mmaiopro, "serif.ttf").toPath(), "downloaded".getBytes());
        FontCopy.start(activity, "serif.ttf");
        assertEquals("downloaded", new String(Files.readAllBytes(new File(mmaiopro, "serif.ttf").toPath())));
    }

    @Test
    public void threadCmdTypesItsStepAndRunsItsCommand() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The AutoWrite is inflated from the progress layout so that it is built the way the app
        // builds it.
        AutoWrite txt = (AutoWrite) LayoutInflater.from(activity).inflate(R.layout.progress, null)
                .findViewById(R.id.txt_progress_1);
        File out = new File(folder.getRoot(), "out.txt");

        // ThreadCmd.run runs on a thread of its own and join waits for it; the file holding
        // "done\n" shows the echo really went through "sh ".
        Thread step = new Thread(() -> ThreadCmd.run(txt, "Font Installing", "sh ", "echo done > " + out, 10));
        step.start();
        step.join();
        assertEquals("done\n", new String(Files.readAllBytes(out.toPath())));

        // AutoWrite adds one character each 100 ms on the main looper, so 300 ms of looper time
        // leaves a short prefix: about empty at 0 ms, "F" at 100, "Fo" at 200, "Fon" at 300.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // typed one character after another
        String typing = txt.getText().toString();
        assertTrue(typing.length() > 0 && typing.length() < 5 && "Font Installing".startsWith(typing));
        // "Font Installing" has 15 characters, about 1.6 s of typing, so five seconds is enough
        // for the whole text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("Font Installing", txt.getText().toString());
    }

    @Test
    public void installersWithoutRootAccessShowTheNoRootDialog() {
        // Each of the three installers must stop at its root check and show the no-root message;
        // reset between calls keeps the previous dialog from passing the next check.
        All_Font page = Robolectric.buildActivity(All_Font.class).setup().get();
        page.unicode("mmsdsmartzawgyi.ttf");
        assertEquals(AllFontTest.NO_ROOT, AllFontTest.message(ShadowAlertDialog.getLatestAlertDialog()));

        ShadowAlertDialog.reset();
        new Unicode().fontinstall(page, "mmsdsmartzawgyi.ttf");
        assertEquals(AllFontTest.NO_ROOT, AllFontTest.message(ShadowAlertDialog.getLatestAlertDialog()));

        ShadowAlertDialog.reset();
        new Xiaomi().FontInstall(page, "mmsdsmartzawgyi.ttf");
        assertEquals(AllFontTest.NO_ROOT, AllFontTest.message(ShadowAlertDialog.getLatestAlertDialog()));
    }
}
