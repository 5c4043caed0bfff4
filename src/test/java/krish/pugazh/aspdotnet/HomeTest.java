/*
 * Checks the home screen as the launcher starts it. The grid shows six topics in order, launch
 * makes the tutorial folders, and each grid cell, menu item and other-app button starts the screen
 * or intent it names. Feedback mail needs the Gmail package, and Back asks before quitting. Each
 * test starts from a fresh launch in startApp. AppStart.next takes the next intent that home
 * started off Robolectric's queue, so each check reads it right after the action that caused it.
 */
package krish.pugazh.aspdotnet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.GridView;
import android.widget.PopupMenu;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Each store page is this prefix with an app id appended; Rate App appends the app's own id.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=";
    private JHome home;

    @Before
    public void startApp() throws Exception {
        // The launcher activity is resolved from the manifest, so this cast also checks that it is
        // JHome.
        home = (JHome) AppStart.launch();
    }

    /**
     * Only the action and the exact data string are compared; the target package is not checked.
     */
    private static void assertOpens(String url, Intent intent) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(url, intent.getDataString());
    }

    @Test
    public void launcherStartsHomeWithTheSixTopicsInOrder() {
        GridView grid = (GridView) home.findViewById(R.id.gd);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // Each cell is built straight from the adapter with no recycled view, so every label
            // is read even if the grid has not laid out all of its cells.
            shown.add(((TextView) grid.getAdapter().getView(i, null, grid).findViewById(R.id.glabel)).getText().toString());
        }
        assertEquals(Arrays.asList("ASP.NET", "ADV ASP.NET", "Programs I", "Programs II", "Web Services", "Rate App"), shown);
    }

    @Test
    public void startMakesTheTutorialFolders() {
        // The folders must exist right after launch, before any tap, under a fixed root folder on
        // external storage.
        File root = new File(Environment.getExternalStorageDirectory(), "ASPX Tutorials");
        for (String folder : new String[] {"ASPX", "Adv_ASPX", "Programs1", "Programs2", "WebServices"}) {
            assertTrue(folder, new File(root, folder).isDirectory());
        }
    }

    @Test
    public void gridOpensEachTopicAndRatesTheApp() {
        GridView grid = (GridView) home.findViewById(R.id.gd);
        // Grid positions 0 to 4 open these screens in order, and position 5 opens the store page
        // instead.
        Class<?>[] screens = {JAsptuts.class, JAdvAsptuts.class, JASPPrograms1.class, JASPPrograms2.class, JWebService.class};
        for (int i = 0; i < screens.length; i++) {
            // A null view still reaches the item-click listener with the position and id. Each
            // tap's intent is taken before the next tap.
            grid.performItemClick(null, i, i);
            assertEquals(screens[i].getName(), AppStart.next(home).getComponent().getClassName());
        }
        grid.performItemClick(null, 5, 5);
        assertOpens(STORE + "com.example.aspdotnet", AppStart.next(home));
    }

    @Test
    public void optionsMenuDoesWhatEachItemSays() throws Exception {
        // The PopupMenu only supplies an empty Menu for onCreateOptionsMenu to fill, so that items
        // can be found by id.
        Menu menu = new PopupMenu(home, home.findViewById(R.id.gd)).getMenu();
        home.onCreateOptionsMenu(menu);

        // Dialogs are read as the latest one shown, so each must be checked before the next item
        // opens another.
        home.onOptionsItemSelected(menu.findItem(R.id.h0));
        String features = ((TextView) AppStart.dialog().findViewById(R.id.hd)).getText().toString();
        assertTrue(features, features.contains("VERSION 6.0") && features.contains("Features:"));

        home.onOptionsItemSelected(menu.findItem(R.id.h4));
        AlertDialog about = AppStart.dialog();
        assertEquals("ASP.NET Tutorial", shadowOf(about).getTitle().toString());
        String text = ((TextView) about.findViewById(R.id.abt)).getText().toString();
        assertTrue(text, text.contains("Version 6.0") && text.contains(home.getString(R.string.about)));

        home.onOptionsItemSelected(menu.findItem(R.id.pr));
        // Privacy is started from the intent home sent. Its text is found by a phrase and then
        // compared in full with the string resource.
        JPrivacy privacy = AppStart.start(AppStart.next(home));
        ArrayList<View> policy = new ArrayList<>();
        privacy.getWindow().getDecorView().findViewsWithText(policy, "keeps no personal data", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(home.getString(R.string.privacy), ((TextView) policy.get(0)).getText().toString());

        // Two menu ids each carry Rate App and Share App, and both copies must act alike.
        for (int id : new int[] {R.id.h1, R.id.h6}) {
            assertEquals("Rate App", menu.findItem(id).getTitle().toString());
            home.onOptionsItemSelected(menu.findItem(id));
            assertOpens(STORE + "com.example.aspdotnet", AppStart.next(home));
        }
        for (int id : new int[] {R.id.h2, R.id.h7}) {
            assertEquals("Share App", menu.findItem(id).getTitle().toString());
            home.onOptionsItemSelected(menu.findItem(id));
            Intent share = AppStart.next(home);
            assertEquals(Intent.ACTION_SEND, share.getAction());
            assertEquals(STORE + "com.example.aspdotnet", share.getStringExtra(Intent.EXTRA_TEXT));
        }
        home.onOptionsItemSelected(menu.findItem(R.id.h3));
        assertOpens("http://play.google.com/store/search?q=pub:Example Apps", AppStart.next(home));
    }

    @Test
    public void feedbackGoesToGmailOnlyWhenItIsInstalled() {
        Menu menu = new PopupMenu(home, home.findViewById(R.id.gd)).getMenu();
        home.onCreateOptionsMenu(menu);
        // Before the Gmail package is installed, feedback shows the No Gmail dialog and starts
        // nothing. After the install, the same item sends a mail intent aimed at that package.
        home.onOptionsItemSelected(menu.findItem(R.id.h3f));
        assertEquals("No Gmail", shadowOf(AppStart.dialog()).getTitle().toString());
        assertNull(AppStart.next(home));

        AppStart.install("com.google.android.gm");
        home.onOptionsItemSelected(menu.findItem(R.id.h3f));
        Intent mail = AppStart.next(home);
        assertEquals("com.google.android.gm", mail.getPackage());
        assertEquals("ASP.NET Tutorial-Feedback", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("support@example.com", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
    }

    @Test
    public void backAsksBeforeQuitting() {
        home.onBackPressed();
        AlertDialog quit = AppStart.dialog();
        assertEquals("ASP.NET Tutorial", shadowOf(quit).getTitle().toString());
        assertEquals("Are you sure that you want to quit?", shadowOf(quit).getMessage().toString());
        assertEquals("Yes", quit.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals("Rate App", quit.getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString());
        // Cancel only dismisses the dialog. The looper is idled so the dismissal runs; afterwards
        // home must not be finishing and must have started no intent.
        quit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(quit.isShowing());
        assertFalse(home.isFinishing());
        assertNull(AppStart.next(home));

        home.onBackPressed();
        // The neutral button, Rate App, opens the store page instead of quitting.
        AppStart.dialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertOpens(STORE + "com.example.aspdotnet", AppStart.next(home));
    }

    @Test
    public void eachOtherAppButtonOpensItsStorePage() {
        // Each pair is a button's exact text and the id suffix its store page uses.
        // AppStart.button fails unless exactly one button has that text.
        String[][] apps = {{"Placement", "placementpower"}, {"Testing", "softwaretesting"}, {"Tamil Morning", "tamilgoodmorning"},
            {"JDBC", "jdbctutorial"}, {"JSP", "jspprogramming"}, {"Good Morning", "goodmorningwishes"}, {"UML", "umltuts"},
            {"Wishes", "wishapp"}};
        for (String[] app : apps) {
            AppStart.button(home, app[0]).performClick();
            assertOpens(STORE + "com.example." + app[1], AppStart.next(home));
        }
    }
}
