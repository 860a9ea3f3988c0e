/*
 * Drives MainActivity through a Robolectric runner, using the helpers inherited from Demo to open
 * the main screen and let time pass. It reaches the screen host through reflection and calls its
 * `tap` method by label. The first test polls the screen text before and after tapping Recipes.
 * The second tests a permission flow: it taps three labels in order, answers the recorded
 * notification request as granted, then reads the next started activity.
 */
package app.landing;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.landevo.app.start.Demo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LandingTabsTest extends Demo {
    /** A signed-in user on MainActivity taps the Recipes tab and sees the recipes page (LandingContent page 1). */
    @Test
    public void recipesTabShowsRecipes() throws Exception {
        Activity main = openMain();
        View root = main.getWindow().getDecorView();
        // Waits up to 100 rounds for the home page. There is no assertion here, so the tap below
        // runs even if "Top Recipes" never shows.
        for (int i = 0; i < 100 && !screen(root).contains("Top Recipes"); i++) advance(100);
        View host = findHost(root);
        // `tap` is looked up on the host's runtime class, so the host needs no compile-time type
        // here.
        host.getClass().getMethod("tap", String.class).invoke(host, "Recipes");
        String screen = "";
        // `screen` starts empty, so the loop always advances at least once before it reads the
        // screen.
        for (int i = 0; i < 100 && !screen.contains("Saved recipes"); i++) {
            advance(100);
            screen = screen(root);
        }
        // Passing the screen text as the message shows what was on screen when the test fails. The
        // home greeting must be gone, which proves the page was replaced.
        assertTrue(screen, screen.contains("Search recipes") && screen.contains("Saved recipes") && screen.contains("Pulled Pork")
                && !screen.contains("What are you cooking today?"));
    }

    /** On the Grill tab, Add a grill first shows the notification panel; once allowed it opens the pairing. */
    @Test
    public void pairAsksForNotificationsFirst() throws Exception {
        Activity main = openMain();
        View host = findHost(main.getWindow().getDecorView());
        for (String text : new String[]{"Grill", "Add a grill", "Yes, allow"}) {
            // Each label is retried for up to 50 rounds until `tap` returns true, so a panel that
            // opens late is still hit.
            for (int i = 0; i < 50 && !(Boolean) host.getClass().getMethod("tap", String.class).invoke(host, text); i++) advance(100);
            advance(500);
        }
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertTrue(asked != null && asked.requestedPermissions[0].equals(android.Manifest.permission.POST_NOTIFICATIONS));
        // The permission is granted on the shadow application before the result is delivered; 0 is
        // PackageManager.PERMISSION_GRANTED.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{0});
        advance(500);
        // Taking the next started activity removes it from the shadow's queue.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertTrue(String.valueOf(next), next != null && next.getComponent().getClassName().endsWith("PairingActivity"));
    }
}
