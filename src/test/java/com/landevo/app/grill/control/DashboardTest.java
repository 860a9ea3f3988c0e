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
        await(main, "Grill is ready"); // an idle grill's status card, not "Preheating"
        assertFalse(describe(main), describe(main).substring(describe(main).indexOf("(image: Grill status)")).contains("Preheating"));
        await(main, "Pellet level");
        assertTrue(describe(main), describe(main).contains("User manual"));
        assertNull(shadowOf(activity).getNextStartedActivity());
        ((androidx.activity.ComponentActivity) activity).getOnBackPressedDispatcher().onBackPressed();
        for (int i = 0; i < 50 && describe(main).contains("User manual"); i++) advance(100);
        assertFalse(describe(main), describe(main).contains("User manual"));
    }

    /** A preheating grill's dashboard offers the pellet pro tip; Close hides it, and the dashboard opened again within the tip's cooldown offers none. */
    @Test
    public void proTipNotOfferedAgainInItsCooldown() throws Exception {
        com.landevo.app.util.MMKVManager.INSTANCE.remove("pro_tip_last_shown_pellet_fuel"); // shown by an earlier test in this JVM
        Activity activity = openMain();
        View main = activity.getWindow().getDecorView();
        advance(3000);
        assertTrue("Grill tab", tap(main, "Grill"));
        servers.grill.command("11,500"); // preheats for some 40 s, so the dashboard opens on it on a loaded machine too
        await(main, "PREHEATING");
        assertTrue(tap(main, "Backyard Grill"));
        await(main, "Store pellets in a dry place");
        assertTrue(tap(main, "Close"));
        for (int i = 0; i < 20 && describe(main).contains("Store pellets"); i++) advance(100);
        assertFalse(describe(main), describe(main).contains("Store pellets"));
        ((androidx.activity.ComponentActivity) activity).getOnBackPressedDispatcher().onBackPressed();
        for (int i = 0; i < 50 && describe(main).contains("User manual"); i++) advance(100);
        assertTrue(tap(main, "Backyard Grill"));
        await(main, "User manual");
        for (int i = 0; i < 20 && !describe(main).contains("Store pellets"); i++) advance(100);
        assertFalse(describe(main), describe(main).contains("Store pellets"));
    }

    /** A 23xx grill due a clean shows the clean reminder on its dashboard; Later snoozes it with its toast, and the season reminder follows. */
    @Test
    public void cleanReminderSnoozesWithItsToast() throws Exception {
        View main = openMain().getWindow().getDecorView();
        advance(3000);
        assertTrue("Grill tab", tap(main, "Grill"));
        await(main, "Lodge Grill");
        assertTrue(tap(main, "Lodge Grill"));
        await(main, "Time to clean your grill");
        assertTrue(tap(main, "DateRange"));
        await(main, "Season your grill");
        assertFalse(describe(main), describe(main).contains("Time to clean your grill"));
        org.junit.Assert.assertEquals("Reminder snoozed\nWe will remind you again tomorrow.", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    /** A shut-down from the dashboard that the grill does not answer (Lodge Grill drops it) raises its alert after ten seconds. */
    @Test
    public void unansweredShutdownRaisesItsAlert() throws Exception {
        androidx.fragment.app.FragmentActivity activity = (androidx.fragment.app.FragmentActivity) openMain();
        View main = activity.getWindow().getDecorView();
        advance(3000);
        assertTrue("Grill tab", tap(main, "Grill"));
        servers.lodge.command("11,175");
        await(main, "PREHEATING");
        assertTrue(tap(main, "Lodge Grill"));
        await(main, "ic_action_shut_down");
        assertTrue(tap(main, "ic_action_shut_down")); // the Shut down tile
        await(main, "Shut down the grill?");
        assertTrue(tap(main, "Shut down")); // slid
        for (int i = 0; i < 150 && activity.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof app.dialog.BottomSheetDialog); i++) advance(100);
        assertTrue(activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof app.dialog.BottomSheetDialog));
        org.junit.Assert.assertEquals("17", servers.iot.things.get(com.landevo.servers.LocalServers.DEMO_GRILL_3).lastCommand);
    }

    /**
     * The dashboard's super smoke tile on a heating grill sends the command to the grill; the tile shows it on. The
     * dashboard's temperature card opens its dialog, whose Set sends the picked temperature and hides it. The
     * dashboard shows a plugged-in probe, one a page; the probes sheet (the see-all tile after them) lists each one's temperature.
     */
    @Test
    public void superSmokeTileReachesTheGrill() throws Exception {
        GrillStatusTest.validatedWifi();
        Activity activity = openMain();
        View main = activity.getWindow().getDecorView();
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
        String card = "175°"; // the temperature card's dialog: Set sends the picked temperature and hides the dialog
        for (String[] picks : new String[][] {{"225°", "215°F"}, {"250°"}}) {
            assertTrue(tap(main, card));
            await(main, "<dialog>");
            for (String pick : picks) { assertTrue(tap(main, pick)); await(main, "Set " + pick.substring(0, 3)); }
            assertTrue(tap(main, "Set"));
            card = picks[picks.length - 1].substring(0, 3) + "°";
            for (int i = 0; i < 50 && !card.equals(servers.grill.message().getAsJsonObject("status").get("set") + "°"); i++) advance(100);
            assertTrue(servers.grill.lastCommand(), card.equals(servers.grill.message().getAsJsonObject("status").get("set") + "°"));
            for (int i = 0; i < 100 && describe(main).contains("<dialog>"); i++) advance(100);
            assertFalse(describe(main), describe(main).contains("<dialog>"));
            await(main, card); // the card shows the grill's new target
        }
        assertNull(shadowOf(activity).getNextStartedActivity());
        await(main, "Probe 2 70°");
        assertFalse(describe(main), describe(main).contains("Probe 1"));
        assertTrue(swipe(main, "Probe 2"));
        await(main, "Probe 1");
        assertTrue(swipe(main, "Probe 1"));
        await(main, "See all Probes");
        assertTrue(tap(main, "See all Probes"));
        await(main, "<sheet>");
        String sheet = describe(main).substring(describe(main).indexOf("<sheet>"));
        assertTrue(sheet, sheet.matches("(?s).*Probe 1 \\d+°.*") && sheet.contains("Probe 2 70°"));
        assertTrue(sheet, sheet.contains("Connect a probe") && !sheet.contains("Could not connect to the cloud")); // its bottom button
    }
}
