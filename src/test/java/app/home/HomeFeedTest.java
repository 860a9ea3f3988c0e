package app.home;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.landevo.app.start.Demo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
}
