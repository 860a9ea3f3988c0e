/*
 * Renames the demo grill through its control menu's Settings and then checks every place the name
 * should reach: the local IoT server, the grill cache and the settings list. Each screen is built
 * from the intent that the previous click started.
 */
package com.landevo.app.grill.control;

import static com.landevo.app.grill.control.SetTemperatureTest.click;
import static com.landevo.app.grill.control.SetTemperatureTest.openControls;
import static com.landevo.app.grill.control.SetTemperatureTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.landevo.app.R;
import com.landevo.app.start.Demo;
import com.landevo.servers.LocalServers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GrillMenuTest extends Demo {
    /** The grill menu's Settings renames the grill: the IoT service has the new name, and the settings
     * list and the Grill tab's grills show it. */
    @Test
    public void menuRenamesTheGrill() throws Exception {
        Activity control = openControls("Backyard Grill");
        assertTrue(click(control.getWindow().getDecorView(), "Settings"));
        Activity settings = Robolectric.buildActivity(GrillSettingsActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        // Lets the settings list load before its Grill name row is searched for.
        advance(500);
        assertTrue(click(settings.getWindow().getDecorView(), "Grill name"));
        Activity rename = Robolectric.buildActivity(GrillSetNameActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        ((EditText) rename.findViewById(R.id.grill_input_name)).setText("Smokehouse");
        assertTrue(click(rename.getWindow().getDecorView(), "Save"));
        advance(2000);
        assertEquals("Smokehouse", servers.iot.things.get(LocalServers.DEMO_GRILL).friendlyName);
        // Saving closes the rename screen once the IoT service has taken the new name.
        assertTrue(rename.isFinishing());
        // The cached grill list behind the Grill tab must already hold the new name.
        assertTrue(app.grill.cache.GrillCache.Companion.loadDalvetro().stream().anyMatch(g -> g.getName().equals("Smokehouse")));
        // Robolectric does not return results between activities built separately, so the rename
        // screen's result code and intent are handed to the settings screen by hand.
        shadowOf(settings).receiveResult(rename.getIntent(), shadowOf(rename).getResultCode(), shadowOf(rename).getResultIntent());
        advance(500);
        assertTrue(text(settings.getWindow().getDecorView()).contains("Smokehouse"));
    }
}
