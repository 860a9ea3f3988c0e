/*
 * Walks the Learn tab through the screen host that Demo finds, calling its `tap`, `type` and
 * `describe` methods by reflection. `openLearnTab` must run first because it fills `host`, which
 * `call` and `waitFor` both use. Tests that leave the tab read the Intent the application
 * recorded, then build that activity directly with Robolectric and act on its views by id.
 */
package app.learn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.landevo.app.R;
import com.landevo.app.burger.mediaplay.FullScreenImageActivity;
import com.landevo.app.start.Demo;
import com.landevo.app.video.FullScreenVideoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Learn tab as a signed-in user uses it: the learn landing (LearnScreenContent), its search, a guide, an article's video and image. */
@RunWith(RobolectricTestRunner.class)
public class LearnTabTest extends Demo {
    /**
     * Stays null until `openLearnTab` finds the host; JUnit makes a new instance for each test, so
     * every test has to open the tab.
     */
    View host;

    @Test
    public void searchFindsArticlesAndSaysWhenNothingMatches() throws Exception {
        openLearnTab();
        tap("Search");
        String search = waitFor("Back");
        // The search screen is checked for the absence of a Filter control.
        assertTrue("learn content has no filter", !search.contains("Filter"));
        call("type", "probe");
        tap("Search");
        // The first `waitFor` result is used only as the failure message; the second one is what
        // gets checked for the article.
        assertTrue(waitFor("1 results"), waitFor("1 results").contains("Using Your Meat Probe"));
        call("type", "zzz");
        waitFor("No results for \"zzz\""); // searched once typing pauses, without Search
    }

    @Test
    public void guideShowsAndOpens() throws Exception {
        assertTrue(openLearnTab().contains("Probe Guide"));
        tap("Using Your Meat Probe");
        assertTrue(waitFor("Techniques").contains("Insert the probe into the thickest part of the meat."));
    }

    @Test
    public void videoThumbnailOpensFullScreenPlayer() throws Exception {
        Intent started = openProbeGuideAndTap("Video");
        assertEquals(FullScreenVideoActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("probeVideo1", started.getStringExtra("extra_video_id"));
        FullScreenVideoActivity player = Robolectric.buildActivity(FullScreenVideoActivity.class, started).setup().get();
        // Forward twice and back once from the start: 0 + 10 + 10 − 10 = 10 seconds, which the
        // current-time label shows as "0:10".
        player.findViewById(R.id.video_seek_ten_forward).performClick();
        player.findViewById(R.id.video_seek_ten_forward).performClick();
        player.findViewById(R.id.video_seek_ten_backward).performClick();
        assertEquals("0:10", ((TextView) player.findViewById(R.id.video_current_time)).getText().toString());
        // Tapping the player surface is expected to hide the controls container, leaving it
        // INVISIBLE rather than GONE.
        player.findViewById(R.id.youtube_player).performClick();
        assertEquals(View.INVISIBLE, player.findViewById(R.id.video_controllers_container).getVisibility());
        player.findViewById(R.id.video_back).performClick();
        assertTrue(player.isFinishing());
    }

    @Test
    public void imageOpensFullScreenImage() throws Exception {
        Intent started = openProbeGuideAndTap("Probe placement");
        assertEquals(FullScreenImageActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getStringExtra(FullScreenImageActivity.EXTRA_IMAGE_URI).contains("probe-placement"));
        Activity viewer = Robolectric.buildActivity(FullScreenImageActivity.class, started).setup().get();
        View progress = viewer.findViewById(R.id.progress_bar);
        // The loop stops early if the viewer finishes. The assertion then tells a closed viewer
        // apart from a loaded image.
        for (int i = 0; i < 100 && !viewer.isFinishing() && progress.getVisibility() != View.GONE; i++) advance(100);
        assertTrue("the viewer shows the served image", !viewer.isFinishing() && progress.getVisibility() == View.GONE);
    }

    Intent openProbeGuideAndTap(String label) throws Exception {
        openLearnTab();
        tap("Using Your Meat Probe");
        waitFor(label);
        tap(label);
        // Reads from the application's shadow, because the tapped link may have started the
        // activity from a context other than MainActivity.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Signs the demo user in, starts at the splash, opens MainActivity and taps the Learn tab; the learn landing's text. */
    String openLearnTab() throws Exception {
        Activity main = openMain();
        // `findHost` is retried until the decor view holds the host, for up to 100 rounds.
        for (int i = 0; i < 100 && host == null; i++) {
            advance(100);
            host = findHost(main.getWindow().getDecorView());
        }
        waitFor("Top Recipes");
        tap("Learn");
        return waitFor("Probe Guide");
    }

    void tap(String text) throws Exception {
        call("tap", text);
    }

    /** Taps or types on the screen as the start does, then lets it settle. */
    void call(String method, String text) throws Exception {
        // A false result from `tap` or `type` fails the test at once, with the label as the
        // message; nothing is retried here.
        assertTrue(text, (Boolean) host.getClass().getMethod(method, String.class).invoke(host, text));
        advance(100);
    }

    /** Waits for the screen to show text; the screen's text. */
    String waitFor(String text) throws Exception {
        String screen = "";
        for (int i = 0; i < 100 && !screen.contains(text); i++) {
            advance(100);
            // `String.valueOf` turns a null description into "null" instead of throwing.
            screen = String.valueOf(host.getClass().getMethod("describe").invoke(host));
        }
        // If the text never appears after 100 rounds, the last screen text is the failure message.
        assertTrue(screen, screen.contains(text));
        return screen;
    }
}
