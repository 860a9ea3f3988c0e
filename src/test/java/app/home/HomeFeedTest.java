package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.landevo.app.R;
import com.landevo.app.burger.mediaplay.FullScreenVideoActivity;
import com.landevo.app.start.Demo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest extends Demo {
    /** A signed-in user goes from the splash to MainActivity, whose home tab shows the CMS landing page and its carousels' cards. */
    @Test
    public void signedInUserSeesHomeFeed() throws Exception {
        // Signed in through the app's own sign-in call against the auth stand-in; onboarding seen.
        Activity main = openMain();
        String screen = "";
        for (int i = 0; i < 100 && !screen.contains("Top Recipes"); i++) {
            advance(100);
            screen = screen(main.getWindow().getDecorView());
        }
        assertTrue(screen, screen.contains("What are you cooking today?"));
        assertTrue(screen, screen.contains("Top Recipes") && screen.contains("Smoked Brisket"));
        assertTrue(screen, screen.contains("Learn the Basics") && screen.contains("Pellet Grill Basics"));
        // Each carousel card shows its image, title and description (a recipe's author); a video has the play badge.
        assertTrue(screen, screen.contains("(image: Smoked Brisket)") && screen.contains("Jordan Pitmaster") && screen.contains("Play Wrapping a Brisket"));
    }

    /** The home feed's video opens full screen with its controls shown; a tap on the video hides them, another shows them; Full screen leaves and enters full screen; Back closes it. */
    @Test
    public void homeFeedVideoShowsItsControls() throws Exception {
        View feed = openMain().getWindow().getDecorView();
        await(feed, "Wrapping a Brisket");
        assertTrue(tap(feed, "Wrapping a Brisket"));
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<FullScreenVideoActivity> controller = Robolectric.buildActivity(FullScreenVideoActivity.class, started).setup();
        Activity player = controller.get();
        View controls = player.findViewById(R.id.video_controllers_container);
        assertEquals(View.VISIBLE, controls.getVisibility());
        player.findViewById(R.id.fake_view).performClick();
        assertEquals(View.GONE, controls.getVisibility());
        player.findViewById(R.id.fake_view).performClick();
        assertEquals(View.VISIBLE, controls.getVisibility());
        player.findViewById(R.id.video_seek_ten_forward).performClick();
        assertEquals("00:10", ((TextView) player.findViewById(R.id.video_current_time)).getText().toString());
        // Full screen leaves full screen, then enters it again; the turn keeps the player open.
        Configuration turned = new Configuration(player.getResources().getConfiguration());
        turned.orientation = Configuration.ORIENTATION_LANDSCAPE;
        controller.configurationChange(turned);
        assertSame(player, controller.get());
        player.findViewById(R.id.video_rotate).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT, player.getRequestedOrientation());
        assertEquals(0, player.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
        player.findViewById(R.id.video_rotate).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, player.getRequestedOrientation());
        assertEquals(WindowManager.LayoutParams.FLAG_FULLSCREEN, player.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
        player.findViewById(R.id.video_back).performClick();
        assertTrue(player.isFinishing());
    }
}
