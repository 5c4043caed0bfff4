/*
 * Prints the started activity's class and its trimmed action bar title. It then prints each grid
 * label built straight from the adapter, and every button found by a depth-first walk of the
 * window's view tree. Nothing is asserted, so the run only shows what the home screen holds.
 */
package krish.pugazh.aspdotnet;

import android.app.Activity;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app in Robolectric, its host here, and prints what the home screen shows. Not part of
 * the test run: mvn test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        Activity home = AppStart.launch();
        System.out.println("Started " + home.getClass().getName());
        System.out.println("Title: " + ((ActionBarActivity) home).getSupportActionBar().getTitle().toString().trim());
        GridView grid = (GridView) home.findViewById(R.id.gd);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            View cell = grid.getAdapter().getView(i, null, grid);
            System.out.println("Grid: " + ((TextView) cell.findViewById(R.id.glabel)).getText());
        }
        printButtons(home.getWindow().getDecorView());
    }

    private static void printButtons(View view) {
        // Only ViewGroups are searched. A Button is printed and its children are not visited, and
        // any other leaf view is skipped.
        if (view instanceof Button) {
            System.out.println("Button: " + ((Button) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printButtons(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
