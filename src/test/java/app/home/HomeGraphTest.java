package app.home;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.landevo.app.start.Demo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The home tab's graph (HomeRoute: ScreenContent2 case 0, NavScreenLambda role 1) as the signed-in user meets it. */
@RunWith(RobolectricTestRunner.class)
public class HomeGraphTest extends Demo {
    /** A carousel with a next page has See all (see_all/{carouselId}); its items and the feed's Learn items open the article (learn_details/{learnId}). */
    @Test
    public void seeAllAndLearnItemsOpen() throws Exception {
        View root = openHome();
        assertTrue(describe(root), !describe(root).contains("See all Top Recipes") && tap(root, "See all Learn the Basics"));
        await(root, "YOUR FIRST BURN-IN");
        assertTrue(tap(root, "YOUR FIRST BURN-IN"));
        await(root, "Getting Started");
        assertTrue(describe(root), describe(root).contains("Your First Burn-In"));
    }

    /** Profile's Following and Saved recipes lists (the saved list's next page too), and Settings' terms and privacy articles. */
    @Test
    public void profileAndSettingsLinksOpen() throws Exception {
        View root = openHome();
        assertTrue(tap(root, "Hi, Demo Griller"));
        await(root, "FOLLOWING");
        assertTrue(tap(root, "FOLLOWING"));
        await(root, "JORDAN PITMASTER");
        assertTrue(tap(root, "Back"));
        await(root, "SAVED RECIPES");
        assertTrue(tap(root, "SAVED RECIPES"));
        await(root, "SMOKED BRISKET");
        await(root, "WOOD-FIRED PIZZA"); // the 26th, on the second page (25 a page), loaded as the list nears its end
        assertTrue(tap(root, "Back"));
        await(root, "Settings");
        assertTrue(tap(root, "Settings"));
        await(root, "Privacy Policy");
        assertTrue(tap(root, "Terms and Conditions"));
        await(root, "Legal");
        assertTrue(describe(root), describe(root).contains("Terms and Conditions") && !describe(root).contains("Log out"));
    }

    static View openHome() throws Exception {
        View root = openMain().getWindow().getDecorView();
        await(root, "See all Learn the Basics");
        return root;
    }
}
