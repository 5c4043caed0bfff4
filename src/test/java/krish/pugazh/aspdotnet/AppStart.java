package krish.pugazh.aspdotnet;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;

import java.util.ArrayList;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Test helpers: the app started as the launcher starts it, and what it hands on. */
final class AppStart {
    private AppStart() {
    }

    /** The manifest's launcher activity, resolved through the package manager, started and resumed. */
    static Activity launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return start(launch);
    }

    /** Starts the activity that an intent names, with that intent, as the system would. */
    static <T extends Activity> T start(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The next activity that a screen started, or null. */
    static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Opens a home grid topic as a tap on it does, and starts the screen that the tap asks for. */
    static <T extends Activity> T openTopic(Activity home, int position) throws Exception {
        GridView grid = (GridView) home.findViewById(R.id.gd);
        grid.performItemClick(null, position, position);
        return start(next(home));
    }

    /** Taps a note button and picks an item of the Options menu that the tap opens: 0 Open, 1 Share, 2 Send Gmail(Print). */
    static void choose(Activity screen, int noteId, int item) {
        screen.findViewById(noteId).performClick();
        shadowOf(dialog()).clickOnItem(item);
    }

    /** The only button that carries this word. */
    static Button button(Activity activity, String word) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, word, View.FIND_VIEWS_WITH_TEXT);
        found.removeIf(v -> !(v instanceof Button) || !word.equals(((Button) v).getText().toString()));
        assertEquals(word, 1, found.size());
        return (Button) found.get(0);
    }

    static AlertDialog dialog() {
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Puts a package in Robolectric's package manager, as if that app were installed. */
    static void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }
}
