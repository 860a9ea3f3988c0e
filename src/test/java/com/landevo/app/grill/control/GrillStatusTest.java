package com.landevo.app.grill.control;

import static com.landevo.app.grill.control.SetTemperatureTest.openControls;
import static com.landevo.app.grill.control.SetTemperatureTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import com.landevo.app.start.Demo;
import com.landevo.servers.LocalServers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class GrillStatusTest extends Demo {
    /** The controls ask the grill for its status once MQTT is up: it shows with no command from the user, and no loader stays open. */
    @Test
    public void statusShowsOnOpening() throws Exception {
        Activity control = openControls("Backyard Grill");
        String screen = text(control.getWindow().getDecorView());
        assertTrue(screen, screen.contains("70°F") && screen.contains("Idle"));
        assertEquals("90", servers.iot.things.get(LocalServers.DEMO_GRILL).lastCommand);
        Dialog loader = ShadowDialog.getLatestDialog();
        assertTrue(loader == null || !loader.isShowing());
    }
}
