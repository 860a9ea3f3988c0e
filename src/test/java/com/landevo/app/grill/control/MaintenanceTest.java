/*
 * Opens the demo grill's Maintenance screen from its control menu and checks the product and
 * warranty content it shows. It also calls the product-name lookup directly for a device type that
 * no product lists. The screens are built from started intents, and each asynchronous load is
 * waited out by advancing the looper.
 */
package com.landevo.app.grill.control;

import static com.landevo.app.grill.control.SetTemperatureTest.click;
import static com.landevo.app.grill.control.SetTemperatureTest.openControls;
import static com.landevo.app.grill.control.SetTemperatureTest.text;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.landevo.app.burger.MarkdownActivity;
import com.landevo.app.start.Demo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MaintenanceTest extends Demo {
    /** The grill menu's Maintenance shows the grill's product (looked up by the old GraphQL client) and its info rows. */
    @Test
    public void maintenanceShowsTheGrill() throws Exception {
        Activity control = openControls("Backyard Grill");
        assertTrue(click(control.getWindow().getDecorView(), "Maintenance"));
        Activity maintenance = Robolectric.buildActivity(MaintenanceAndSupportActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        advance(3000);
        String screen = text(maintenance.getWindow().getDecorView());
        assertTrue(screen, screen.contains("Timberline") && screen.contains("Owners Manual"));
    }

    /** Maintenance's Warranty Information shows the warranty (getServiceWarranty) for the grill's product. */
    @Test
    public void warrantyShows() throws Exception {
        Activity control = openControls("Backyard Grill");
        assertTrue(click(control.getWindow().getDecorView(), "Maintenance"));
        Activity maintenance = Robolectric.buildActivity(MaintenanceAndSupportActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        advance(3000);
        assertTrue(click(maintenance.getWindow().getDecorView(), "Warranty Information"));
        // The warranty screen starts only after its content has been fetched, so this polls the
        // started intents for up to 100 steps.
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            advance(100);
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        // If no intent arrives, the message reads "null".
        assertTrue(String.valueOf(next), next != null);
        String screen = text(Robolectric.buildActivity(MarkdownActivity.class, next).setup().get().getWindow().getDecorView());
        assertTrue(screen, screen.contains("Timberline warranty"));
    }

    /** A device type that no product lists gives an empty product name (the title then falls back to the grill's name), not an error. */
    @Test
    public void unknownDeviceTypeGivesAnEmptyProductName() throws Exception {
        // Signs in without opening any screen, because the lookup below is called statically.
        signInDemo();
        // 9999 stands for a device type that no product lists; the Single is observed through a
        // TestObserver.
        io.reactivex.observers.TestObserver<String> name = com.landevo.app.grill.supers.BaseGrillRelatedActivity.getGrillProductName(9999).test();
        // Polls for up to 300 steps and stops at the first value or error.
        for (int i = 0; i < 300 && name.valueCount() == 0 && name.errorCount() == 0; i++) advance(100);
        name.assertNoErrors();
        name.assertValue("");
    }
}
