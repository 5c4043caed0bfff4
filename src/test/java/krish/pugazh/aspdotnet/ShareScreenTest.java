/*
 * Follows a note from the first topic screen to the share screen. Share on the first ASP.NET note
 * starts JShareASPX, which shows the file name as its text and title. It sends the PDF to Telegram
 * only once that package is installed, offers a general chooser, and leads back home by Up and by
 * its Home button.
 */
package krish.pugazh.aspdotnet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.TextView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShareScreenTest {
    @Test
    public void shareScreenSendsTheNotesPdf() throws Exception {
        Activity topic = AppStart.openTopic(AppStart.launch(), 0);
        // Item 1 of the note's menu is Share, whose intent hands the note's path to JShareASPX.
        AppStart.choose(topic, R.id.lb1, 1);
        JShareASPX share = AppStart.start(AppStart.next(topic));
        // This is the path that Open and Share write the note to, under the fixed tutorial folder.
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/ASPX Tutorials/ASPX/ASPX_Introd.pdf";
        Uri pdf = Uri.fromFile(new File(path));

        assertEquals("File: ASPX_Introd.pdf", ((TextView) share.findViewById(R.id.dt1)).getText().toString());
        assertEquals("ASPX_Introd.pdf", share.getSupportActionBar().getTitle().toString());

        AppStart.button(share, "Telegram").performClick();
        // Before the install, Telegram shows a dialog and starts nothing.
        assertEquals("No Telegram", shadowOf(AppStart.dialog()).getTitle().toString());
        assertNull(AppStart.next(share));

        AppStart.install("org.telegram.messenger");
        AppStart.button(share, "Telegram").performClick();
        Intent send = AppStart.next(share);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("org.telegram.messenger", send.getPackage());
        assertEquals("application/pdf", send.getType());
        // The subject is the full path followed by a newline, not the bare file name.
        assertEquals(path + "\n", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(pdf, send.getParcelableExtra(Intent.EXTRA_STREAM));

        AppStart.button(share, "Share").performClick();
        Intent chooser = AppStart.next(share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps a send intent, so the stream is read from the intent inside it.
        assertEquals(pdf, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM));

        assertEquals(JHome.class.getName(), share.getSupportParentActivityIntent().getComponent().getClassName());
        AppStart.button(share, "Home").performClick();
        assertEquals(JHome.class.getName(), AppStart.next(share).getComponent().getClassName());
        // The Home button also finishes the share screen, not only starting JHome.
        assertTrue(share.isFinishing());
    }
}
