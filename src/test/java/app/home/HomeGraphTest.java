package app.home;

import static app.home.HomeFeedTest.advance;
import static app.recipe.RecipeDetailsTest.describe;
import static app.recipe.RecipeDetailsTest.tap;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import app.auth2.AuthApi;
import com.google.android.gms.internal.measurement.z1_2;
import com.landevo.app.burger.startup.MainActivity;
import com.landevo.app.splash.SplashScreenActivity;
import com.landevo.app.util.Preferences;
import com.landevo.servers.LocalServers;

import kotlin.Unit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The home tab's graph (HomeRoute: ScreenContent2 case 0, NavScreenLambda role 1) as the signed-in user meets it. */
@RunWith(RobolectricTestRunner.class)
public class HomeGraphTest {
    static LocalServers servers;

    @BeforeClass
    public static void startServers() {
        servers = LocalServers.start().exportSystemProperties();
    }

    @AfterClass
    public static void stopServers() {
        servers.close();
    }

    /** A carousel with a next page has See all (see_all/{carouselId}); its items and the feed's Learn items open the article (learn_details/{learnId}). */
    @Test
    public void seeAllAndLearnItemsOpen() throws Exception {
        View root = openMain();
        assertTrue(describe(root), !describe(root).contains("See all Top Recipes") && tap(root, "See all Learn the Basics"));
        await(root, "YOUR FIRST BURN-IN");
        assertTrue(tap(root, "YOUR FIRST BURN-IN"));
        await(root, "Getting Started");
        assertTrue(describe(root), describe(root).contains("Your First Burn-In"));
    }

    /** Profile's Following and Saved recipes lists, and Settings' terms and privacy articles. */
    @Test
    public void profileAndSettingsLinksOpen() throws Exception {
        View root = openMain();
        assertTrue(tap(root, "Hi, Demo Griller"));
        await(root, "FOLLOWING");
        assertTrue(tap(root, "FOLLOWING"));
        await(root, "JORDAN PITMASTER");
        assertTrue(tap(root, "Back"));
        await(root, "SAVED RECIPES");
        assertTrue(tap(root, "SAVED RECIPES"));
        await(root, "SMOKED BRISKET");
        assertTrue(tap(root, "Back"));
        await(root, "Settings");
        assertTrue(tap(root, "Settings"));
        await(root, "Privacy Policy");
        assertTrue(tap(root, "Terms and Conditions"));
        await(root, "Legal");
        assertTrue(describe(root), describe(root).contains("Terms and Conditions") && !describe(root).contains("Log out"));
    }

    static View openMain() throws Exception {
        AuthApi.INSTANCE.signIn(LocalServers.DEMO_EMAIL, LocalServers.DEMO_PASSWORD, () -> Unit.INSTANCE, e -> Unit.INSTANCE);
        for (int i = 0; i < 200 && Preferences.INSTANCE.getSession().getRefreshToken().isEmpty(); i++) advance(100);
        z1_2.E(RuntimeEnvironment.getApplication()).edit().putBoolean("on_boarding_showed", true).apply();
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        Intent next = null;
        for (int i = 0; i < 300 && next == null; i++) {
            advance(100);
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        View root = Robolectric.buildActivity(MainActivity.class, next).setup().get().getWindow().getDecorView();
        await(root, "See all Learn the Basics");
        return root;
    }

    public static void await(View root, String text) throws Exception {
        for (int i = 0; i < 100 && !describe(root).contains(text); i++) advance(100);
        assertTrue(describe(root), describe(root).contains(text));
    }
}
