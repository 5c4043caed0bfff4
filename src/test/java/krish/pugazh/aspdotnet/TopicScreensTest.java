/*
 * Opens each of the five topic screens from the home grid and checks every note on it, then tries
 * the error paths of a note's menu. checkScreen takes parallel arrays of button id, raw resource,
 * file name and mail subject, indexed by note, so they must match in length and order. Each test
 * launches home afresh, and each intent is taken off the started-activity queue right after the
 * action that sent it.
 */
package krish.pugazh.aspdotnet;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.app.ActionBarActivity;
import android.view.View;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class TopicScreensTest {
    /**
     * A fresh home from startApp; every topic screen here is opened from it.
     */
    private Activity home;

    @Before
    public void startApp() throws Exception {
        home = AppStart.launch();
    }

    private static String folder(String name) {
        // For example, folder("ASPX") gives the external storage path ending in /ASPX
        // Tutorials/ASPX.
        return Environment.getExternalStorageDirectory().getAbsolutePath() + "/ASPX Tutorials/" + name;
    }

    /**
     * Every note of the screen at this grid position: Open writes the raw PDF to the screen's folder
     * and views it, Share hands its path to JShareASPX, Send Gmail mails it with its subject; then
     * each link button opens its page, and Up and Home go back to JHome.
     */
    private void checkScreen(int position, String dir, int[] notes, int[] raws, String[] names, String[] subjects)
            throws Exception {
        Activity screen = AppStart.openTopic(home, position);
        // Gmail is installed before any Send Gmail choice, so mail goes to that package instead of
        // the No Gmail dialog.
        AppStart.install("com.google.android.gm");
        for (int i = 0; i < notes.length; i++) {
            String path = folder(dir) + "/" + names[i] + ".pdf";
            AppStart.choose(screen, notes[i], 0);
            // Open writes the file before viewing it, so its bytes can be compared with the raw
            // resource right after the choice.
            try (InputStream raw = home.getResources().openRawResource(raws[i])) {
                assertArrayEquals(names[i], raw.readAllBytes(), Files.readAllBytes(new File(path).toPath()));
            }
            Intent view = AppStart.next(screen);
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals("application/pdf", view.getType());
            assertEquals(Uri.fromFile(new File(path)), view.getData());

            // The file is deleted before Share, so the existence check below proves that Share
            // writes it again itself.
            new File(path).delete();
            AppStart.choose(screen, notes[i], 1);
            Intent share = AppStart.next(screen);
            assertEquals(JShareASPX.class.getName(), share.getComponent().getClassName());
            assertEquals(path, share.getStringExtra("pdfnote"));
            assertTrue(new File(path).exists());

            AppStart.choose(screen, notes[i], 2);
            // The started intent carries the mail intent as its EXTRA_INTENT, and the checks read
            // that inner one.
            Intent mail = AppStart.next(screen).getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals("com.google.android.gm", mail.getPackage());
            assertEquals(subjects[i], mail.getStringExtra(Intent.EXTRA_SUBJECT));
            assertEquals(Uri.fromFile(new File(path)), mail.getParcelableExtra(Intent.EXTRA_STREAM));
        }

        ArrayList<View> links = new ArrayList<>();
        // Link buttons are found by the word Online. Each must open a distinct https page, one per
        // note; Programs I, with eight notes, needs eight different pages.
        screen.getWindow().getDecorView().findViewsWithText(links, "Online", View.FIND_VIEWS_WITH_TEXT);
        Set<String> pages = new HashSet<>();
        for (View link : links) {
            link.performClick();
            Intent page = AppStart.next(screen);
            assertEquals(Intent.ACTION_VIEW, page.getAction());
            assertTrue(page.getDataString(), page.getDataString().startsWith("https://"));
            pages.add(page.getDataString());
        }
        assertEquals(notes.length, pages.size());

        // Up comes from the parent activity that the screen declares. The Home button separately
        // starts JHome and finishes the screen.
        Intent up = ((ActionBarActivity) screen).getSupportParentActivityIntent();
        assertEquals(JHome.class.getName(), up.getComponent().getClassName());
        AppStart.button(screen, "Home").performClick();
        assertEquals(JHome.class.getName(), AppStart.next(screen).getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aspNetNotes() throws Exception {
        // Position 0 is the ASP.NET topic, whose folder home creates at launch.
        checkScreen(0, "ASPX", new int[] {R.id.lb1, R.id.lb2, R.id.lb3, R.id.lb4},
                new int[] {R.raw.asp_introd, R.raw.oops, R.raw.ssp, R.raw.webcontrols},
                new String[] {"ASPX_Introd", "OOPS_ASPX", "Server_ASPX", "Web_Controls"},
                new String[] {"ASPX_Introduction", "OOPS in ASP.NET", "Server Processing ASPX", "ASP.NET Web Controls"});
    }

    @Test
    public void advancedAspNetNotes() throws Exception {
        checkScreen(1, "Adv_ASPX", new int[] {R.id.l2b1, R.id.l2b2, R.id.l2b3},
                new int[] {R.raw.masterpage, R.raw.themes, R.raw.sitenavigation},
                new String[] {"MasterPage", "Themes", "Site_Navigation"},
                new String[] {"Master Page", "Themes in ASP.NET", "Site Navigation"});
    }

    @Test
    public void programsOneNotes() throws Exception {
        checkScreen(2, "Programs1",
                new int[] {R.id.l3b1, R.id.l3b2, R.id.l3b3, R.id.l3b4, R.id.l3b5, R.id.l3b6, R.id.l3b7, R.id.l3b8},
                new int[] {R.raw.label, R.raw.button, R.raw.imagebutton, R.raw.linkbutton, R.raw.textbox, R.raw.image,
                    R.raw.radiobutton, R.raw.checkbox},
                new String[] {"Label", "Button", "Image_Button", "Link_Button", "TextBox", "Image_Demo", "Radio_Button",
                    "Checkbox"},
                new String[] {"Label Example", "Button Example", "ImageButton Example", "LinkButton Example",
                    "TextBox Example", "Image Example", "RadioButton Example", "Checkbox Example"});
    }

    @Test
    public void programsTwoNotes() throws Exception {
        checkScreen(3, "Programs2", new int[] {R.id.l4b1, R.id.l4b2, R.id.l4b3, R.id.l4b4, R.id.l4b5, R.id.l4b6},
                new int[] {R.raw.cal, R.raw.dropdown, R.raw.listbox, R.raw.database, R.raw.datatransfer, R.raw.simplequiz},
                new String[] {"Calendar", "DropDown", "ListBox", "Database", "Data_Transfer", "Quiz_Example"},
                new String[] {"Calendar Example", "Dropdown Example", "Listbox Example", "Database Example",
                    "Datatransfer Example", "Quiz Example"});
    }

    @Test
    public void webServiceNotes() throws Exception {
        checkScreen(4, "WebServices", new int[] {R.id.wb1, R.id.wb2, R.id.wb3},
                new int[] {R.raw.ws, R.raw.server, R.raw.client},
                new String[] {"WebServices", "Serverside", "ClientSide"},
                new String[] {"Web Services", "Server Side Implementation", "Client Side Implementation"});
    }

    @Test
    public void menuErrorPaths() throws Exception {
        Activity screen = AppStart.openTopic(home, 0);

        // A menu choice with no note tapped does nothing.
        RoboMenuItem open = new RoboMenuItem(R.id.lb1);
        open.setTitle("Open");
        // Calling onContextItemSelected directly skips the button tap, so no note is selected. No
        // file may appear and no intent may start.
        screen.onContextItemSelected(open);
        assertFalse(new File(folder("ASPX") + "/ASPX_Introd.pdf").exists());
        assertNull(AppStart.next(screen));

        // The note's folder missing: no file, so no viewer is started.
        assertTrue(new File(folder("ASPX")).delete());
        AppStart.choose(screen, R.id.lb1, 0);
        assertNull(AppStart.next(screen));
        // Recreated so the later steps on this screen have their folder again.
        new File(folder("ASPX")).mkdir();

        // Gmail absent: its dialog, and nothing sent.
        AppStart.choose(screen, R.id.lb2, 2);
        assertEquals("No Gmail", shadowOf(AppStart.dialog()).getTitle().toString());
        assertNull(AppStart.next(screen));

        // The web-service folder missing: the copy fails, so nothing is shared or mailed.
        Activity web = AppStart.openTopic(home, 4);
        // Gmail is installed only now, so it is the missing folder, not a missing mail app, that
        // stops both Share and Send Gmail.
        AppStart.install("com.google.android.gm");
        assertTrue(new File(folder("WebServices")).delete());
        AppStart.choose(web, R.id.wb1, 1);
        AppStart.choose(web, R.id.wb1, 2);
        // One null check covers both choices, since neither may have queued an intent.
        assertNull(AppStart.next(web));

        // No PDF viewer installed.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        AppStart.choose(screen, R.id.lb1, 0);
        assertEquals("No PDF Viewer", shadowOf(AppStart.dialog()).getTitle().toString());
    }
}
