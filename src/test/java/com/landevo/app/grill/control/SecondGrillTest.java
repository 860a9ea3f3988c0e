package com.landevo.app.grill.control;

import static com.landevo.app.grill.control.SetTemperatureTest.openControls;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.landevo.app.start.Demo;
import com.landevo.servers.LocalServers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SecondGrillTest extends Demo {
    /** The account's second grill opens its own controls: the status request goes to it, not to the first grill. */
    @Test
    public void secondGrillOpensItself() throws Exception {
        openControls("Cabin Grill");
        assertEquals("90", servers.iot.things.get(LocalServers.DEMO_GRILL_2).lastCommand);
        assertNotEquals("90", servers.iot.things.get(LocalServers.DEMO_GRILL).lastCommand);
    }
}
