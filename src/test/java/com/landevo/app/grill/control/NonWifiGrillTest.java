/*
 * Opens the account's grill that has no Wi-Fi, which uses its own control screen, and checks its
 * menu and the removal of the grill from the account. Removal is checked twice: in the Grill tab
 * of the MainActivity that the removal starts, and by querying the local GraphQL server directly.
 */
package com.landevo.app.grill.control;

import static com.landevo.app.grill.control.SetTemperatureTest.click;
import static com.landevo.app.grill.control.SetTemperatureTest.openControls;
import static com.landevo.app.grill.control.SetTemperatureTest.text;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.landevo.app.burger.startup.MainActivity;
import com.landevo.app.start.Demo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class NonWifiGrillTest extends Demo {
    /** The account's grill without Wi-Fi (getSelf's non-connected grills) opens the non-Wi-Fi controls, with its menu. */
    @Test
    public void nonWifiGrillOpensItsControls() throws Exception {
        // Passing the non-Wi-Fi screen class makes openControls skip the dashboard and its Menu
        // tap.
        Activity control = openControls("Tailgate Grill", NonWifireGrillControlActivity.class);
        assertTrue(text(control.getWindow().getDecorView()).contains("Maintenance"));
    }

    /** Remove grill takes the grill without Wi-Fi off the account (DeleteGrillMutation): the Grill tab no longer lists it. */
    @Test
    public void removeGrillLeavesTheGrillTab() throws Exception {
        Activity control = openControls("Tailgate Grill", NonWifireGrillControlActivity.class);
        assertTrue(click(control.getWindow().getDecorView(), "Remove grill"));
        // Remove grill first asks for confirmation in a dialog; this taps its Remove button.
        assertTrue(click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Remove"));
        // After the removal the app restarts MainActivity, so this polls for that intent for up to
        // 100 steps.
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            advance(100);
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        View main = Robolectric.buildActivity(MainActivity.class, next).setup().get().getWindow().getDecorView();
        assertTrue(tap(main, "Grill"));
        // Waiting for the remaining grill shows that the list has loaded before the removed one is
        // checked for absence.
        await(main, "Backyard Grill");
        assertFalse(describe(main), describe(main).contains("Tailgate Grill"));
        // The server's own device list, queried with no variables, confirms that the deletion
        // reached the account.
        assertFalse(servers.graphql.execute("{ getSelf { devices { friendlyName } } }", null, null, null).toString().contains("Tailgate Grill"));
    }
}
