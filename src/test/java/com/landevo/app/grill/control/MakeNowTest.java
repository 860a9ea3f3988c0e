package com.landevo.app.grill.control;

import static com.landevo.app.grill.control.SetTemperatureTest.awaitText;
import static com.landevo.app.grill.control.SetTemperatureTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.landevo.app.R;
import com.landevo.app.start.Demo;
import com.landevo.servers.LocalServers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MakeNowTest extends Demo {
    /**
     * A recipe's steps show each step's grill temperature and probe target; Make now there shows the recipe's preheat
     * temperature (its first step's), and with the demo grill picked: the
     * grill's control screen shows the recipe, and with the grill lit
     * its Begin cook stores the recipe's cook cycle on the grill and runs its first step (250 °F, probe target 203 °F).
     */
    @Test
    public void makeNow() throws Exception {
        View main = openMain().getWindow().getDecorView();
        for (int i = 0; i < 100 && !describe(main).contains("Pulled Pork"); i++) advance(100);
        assertTrue(tap(main, "Pulled Pork"));
        for (int i = 0; i < 50 && !describe(main).contains("Start cooking"); i++) advance(100);
        assertTrue(tap(main, "Start cooking"));
        for (int i = 0; i < 50 && !describe(main).contains("Make now"); i++) advance(100);
        assertTrue(describe(main), describe(main).contains("Grill 250°F")
                && describe(main).contains("Probe 203°F"));
        assertTrue(tap(main, "Make now"));
        advance(1000);
        assertTrue(describe(main), describe(main).contains("Preheat to 250°F (121°C)"));
        assertTrue(describe(main), tap(main, "Select grill"));
        advance(1000);
        assertTrue(describe(main), tap(main, "Backyard Grill"));
        advance(3000);

        assertTrue(tap(main, "Grill"));
        for (int i = 0; i < 100 && !describe(main).contains("Backyard Grill"); i++) advance(100);
        assertTrue(tap(main, "Backyard Grill"));
        await(main, "Pellet level");
        assertTrue(tap(main, "Menu"));
        Activity control = Robolectric.buildActivity(GrillControlActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        servers.grill.command("11,225"); // the grill is lit
        awaitText(control.getWindow().getDecorView(), "Preheating");
        View screen = control.getWindow().getDecorView();
        assertTrue(text(screen), text(screen).contains("Pulled Pork"));

        control.findViewById(R.id.begin_cook_button).performClick();
        awaitText(screen, "203°F");
        assertEquals("31,4", servers.iot.things.get(LocalServers.DEMO_GRILL).lastCommand);
        assertTrue(text(screen), text(screen).contains("250°F") && text(screen).contains("203°F"));
    }
}
