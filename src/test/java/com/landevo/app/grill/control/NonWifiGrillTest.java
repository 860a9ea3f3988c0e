package com.landevo.app.grill.control;

import static com.landevo.app.grill.control.SetTemperatureTest.openControls;
import static com.landevo.app.grill.control.SetTemperatureTest.text;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.landevo.app.start.Demo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NonWifiGrillTest extends Demo {
    /** The account's grill without Wi-Fi (getSelf's non-connected grills) opens the non-Wi-Fi controls, with its menu. */
    @Test
    public void nonWifiGrillOpensItsControls() throws Exception {
        Activity control = openControls("Tailgate Grill", NonWifireGrillControlActivity.class);
        assertTrue(text(control.getWindow().getDecorView()).contains("Maintenance"));
    }
}
