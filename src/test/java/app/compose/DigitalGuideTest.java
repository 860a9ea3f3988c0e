/*
 * Robolectric tests for the digital guide's pages, each opening a guide through a direct_to_guide
 * deep link. openGuide builds MainActivity from that link. It then advances time in 100 ms steps
 * and drains the intents MainActivity has started until one targets the landing activity, which it
 * builds and returns. Each test clicks a page's button and checks the target and nav_index of the
 * next started intent. Where the test goes further, it builds the next activity from that intent.
 */
package app.compose;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.landevo.app.R;
import com.landevo.app.burger.startup.MainActivity;
import com.landevo.app.rendaren.DigitalGuideExitBulletActivity;
import com.landevo.app.rendaren.DigitalGuideExitMediaActivity;
import com.landevo.app.rendaren.DigitalGuideInstructionNineBySixteenActivity;
import com.landevo.app.rendaren.DigitalGuideLandingActivity;
import com.landevo.app.start.Demo;
import com.landevo.app.util.GarrerixApplicationNavigationUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DigitalGuideTest extends Demo {
    /** A grill-care guide row's link (direct_to_guide) opens MainActivity, which loads the guide and opens its landing page, whose button moves on through the instruction pages. */
    @Test
    public void deepLinkOpensGuideAndPagesMoveOn() throws Exception {
        // The first-cook guide's landing CTA starts the first instruction page, at nav_index 1.
        Activity landing = openGuide("first-cook");
        assertEquals("Your first cook", ((TextView) landing.findViewById(R.id.titleText)).getText().toString());

        landing.findViewById(R.id.ctaButton).performClick();
        Intent page = shadowOf(landing).getNextStartedActivity();
        assertEquals(DigitalGuideInstructionNineBySixteenActivity.class.getName(), page.getComponent().getClassName());
        // The default of -1 makes a missing extra fail instead of reading as 0.
        assertEquals(1, page.getIntExtra("nav_index", -1));
        Activity step = Robolectric.buildActivity(DigitalGuideInstructionNineBySixteenActivity.class, page).setup().get();
        assertEquals("Fill the hopper", ((TextView) step.findViewById(R.id.guide_instruction_title)).getText().toString());
        step.findViewById(R.id.guide_next_button).performClick();
        // The next button on page 1 starts page 2, so nav_index grows by one per page.
        assertEquals(2, shadowOf(step).getNextStartedActivity().getIntExtra("nav_index", -1));
    }

    /** The exit-bullet page's skip goes on to the next page; its EXIT button opens its deep link (a recipe). */
    @Test
    public void exitBulletPageSkipsOrOpensItsLink() throws Exception {
        Activity landing = openGuide("grill-season");
        landing.findViewById(R.id.ctaButton).performClick();
        Intent toBullets = shadowOf(landing).getNextStartedActivity();
        Activity bullets = Robolectric.buildActivity(DigitalGuideExitBulletActivity.class, toBullets).setup().get();
        assertEquals("Good to know", ((TextView) bullets.findViewById(R.id.titleText)).getText().toString());
        // Skip starts the exit-media page with nav_index 2.
        bullets.findViewById(R.id.skipButton).performClick();
        Intent skipped = shadowOf(bullets).getNextStartedActivity();
        assertEquals(DigitalGuideExitMediaActivity.class.getName(), skipped.getComponent().getClassName());
        assertEquals(2, skipped.getIntExtra("nav_index", -1));
        // getNextStartedActivity pops intents in order, and the skip's intent was already taken,
        // so this reads the CTA's intent.
        bullets.findViewById(R.id.ctaButton).performClick();
        assertEquals("pulled-pork", shadowOf(bullets).getNextStartedActivity().getStringExtra(GarrerixApplicationNavigationUtil.EXTRA_DIRECT_TO_CONTENT_NAV));
    }

    /** A guide's link (direct_to_guide) opens MainActivity, which loads the guide and opens its landing page. */
    Activity openGuide(String id) throws Exception {
        Intent link = GarrerixApplicationNavigationUtil.INSTANCE.navigateDeepLink("direct_to_guide:" + id, RuntimeEnvironment.getApplication());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, link).setup().get();
        Intent next = null;
        // Runs at most 100 rounds. The inner loop pops every intent started so far, because
        // MainActivity may start others first, and only the one naming DigitalGuideLandingActivity
        // is kept.
        for (int i = 0; i < 100 && next == null; i++) {
            advance(100);
            for (Intent it = shadowOf(main).getNextStartedActivity(); it != null; it = shadowOf(main).getNextStartedActivity()) {
                // Intents without a component are passed over rather than dereferenced.
                if (it.getComponent() != null && it.getComponent().getClassName().equals(DigitalGuideLandingActivity.class.getName())) next = it;
            }
        }
        // Fails with a message instead of handing null to buildActivity.
        assertTrue("landing page not started", next != null);
        return Robolectric.buildActivity(DigitalGuideLandingActivity.class, next).setup().get();
    }
}
