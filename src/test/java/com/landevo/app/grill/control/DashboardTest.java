package com.landevo.app.grill.control;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.landevo.app.start.Demo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest extends Demo {
    /** A grill tapped on the Grill tab shows its dashboard over the main screen, and no other screen (its name, pellet level, user manual); back hides it. */
    @Test
    public void grillShowsItsDashboard() throws Exception {
        Activity activity = openMain();
        View main = activity.getWindow().getDecorView();
        advance(3000);
        assertTrue("Grill tab", tap(main, "Grill"));
        await(main, "Cabin Grill");
        assertFalse(describe(main), describe(main).contains("User manual"));
        assertTrue(tap(main, "Cabin Grill"));
        await(main, "Pellet level");
        assertTrue(describe(main), describe(main).contains("User manual"));
        assertNull(shadowOf(activity).getNextStartedActivity());
        ((androidx.activity.ComponentActivity) activity).getOnBackPressedDispatcher().onBackPressed();
        for (int i = 0; i < 50 && describe(main).contains("User manual"); i++) advance(100);
        assertFalse(describe(main), describe(main).contains("User manual"));
    }

    /** The dashboard's super smoke tile on a heating grill sends the command to the grill; the tile shows it on. */
    @Test
    public void superSmokeTileReachesTheGrill() throws Exception {
        GrillStatusTest.validatedWifi();
        View main = openMain().getWindow().getDecorView();
        advance(3000);
        assertTrue("Grill tab", tap(main, "Grill"));
        servers.grill.command("11,175");
        await(main, "PREHEATING");
        assertTrue(tap(main, "Backyard Grill"));
        await(main, "Super Smoke");
        assertTrue(tap(main, "Super Smoke"));
        for (int i = 0; i < 50 && servers.grill.message().getAsJsonObject("status").get("smoke").getAsInt() == 0; i++) advance(100);
        assertTrue(servers.grill.lastCommand(), servers.grill.message().getAsJsonObject("status").get("smoke").getAsInt() == 1);
        await(main, "Super Smoke on");
    }
}
