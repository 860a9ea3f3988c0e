package com.landevo.app.grill.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.landevo.app.R;
import com.landevo.app.start.Demo;
import com.landevo.servers.LocalServers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SetTemperatureTest extends Demo {
    /**
     * The signed-in user opens the demo grill from MainActivity's Grill tab and sets it to 225 °F: the command reaches
     * the grill and its new set point shows on the controls; the picker opens again on 225.
     */
    @Test
    public void setTemperature() throws Exception {
        Activity control = openControls("Backyard Grill");

        control.findViewById(R.id.grill_temp_container).performClick();
        Activity setTemp = Robolectric.buildActivity(GrillSetTempActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        advance(1000);
        // The picker is scrolled near 225 (entry 16), and 225 is tapped: it moves to the middle row.
        RecyclerView picker = setTemp.findViewById(R.id.items_list);
        ((LinearLayoutManager) picker.getLayoutManager()).scrollToPositionWithOffset(12, 0);
        advance(500);
        assertTrue(click(picker, "225"));
        advance(1000);
        setTemp.findViewById(R.id.grill_set_temp_confirm).performClick();
        awaitText(control.getWindow().getDecorView(), "225°F");

        assertEquals("11,225", servers.iot.things.get(LocalServers.DEMO_GRILL).lastCommand);
        assertTrue(setTemp.isFinishing());
        String screen = text(control.getWindow().getDecorView());
        assertTrue(screen, screen.contains("225°F"));

        // Opened again, the picker has 225 in its middle row: confirm without a choice sends 225 again.
        control.findViewById(R.id.grill_temp_container).performClick();
        Activity again = Robolectric.buildActivity(GrillSetTempActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        advance(1000);
        again.findViewById(R.id.grill_set_temp_confirm).performClick();
        for (int i = 0; i < 100 && !again.isFinishing(); i++) advance(100);
        assertEquals("11,225", servers.iot.things.get(LocalServers.DEMO_GRILL).lastCommand);
    }

    /**
     * Signs in (as the sign-in screen does, onboarding seen), starts at the splash, and on MainActivity's Grill tab
     * opens the named grill's control screen; its status shows without any command sent.
     */
    static Activity openControls(String grillName) throws Exception {
        return openControls(grillName, GrillControlActivity.class);
    }

    /** As above, for the control screen of that kind of grill. */
    static Activity openControls(String grillName, Class<? extends Activity> screen) throws Exception {
        View main = openMain().getWindow().getDecorView();
        advance(3000);
        assertTrue("Grill tab", tap(main, "Grill"));
        for (int i = 0; i < 100 && !describe(main).contains(grillName); i++) advance(100);
        assertTrue(describe(main), tap(main, grillName));
        // A Wi-Fi grill shows its dashboard, whose menu opens its controls; a grill without Wi-Fi opens its own.
        if (screen == GrillControlActivity.class) {
            await(main, "Pellet level");
            assertTrue(describe(main), tap(main, "Menu"));
        }
        Activity control = Robolectric.buildActivity(screen,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        advance(3000);
        assertTrue(text(control.getWindow().getDecorView()), text(control.getWindow().getDecorView()).contains(grillName));
        return control;
    }

    /** Clicks the nearest clickable view holding the text (or so described), as a user's tap does. */
    static boolean click(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return false;
        boolean named = v instanceof TextView && ((TextView) v).getText().toString().equals(text)
                || v.getContentDescription() != null && v.getContentDescription().toString().equals(text);
        for (View c = v; named && c != null; c = c.getParent() instanceof View ? (View) c.getParent() : null) {
            if (c.isClickable()) return c.performClick();
        }
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (click(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }

    /** Runs the looper until the view shows the text: the grill's status comes with its next report (every 1.5 s). */
    static void awaitText(View v, String text) throws InterruptedException {
        for (int i = 0; i < 200 && !text(v).contains(text); i++) advance(100);
    }

    static String text(View v) {
        if (v.getVisibility() != View.VISIBLE) return "";
        StringBuilder b = new StringBuilder();
        if (v instanceof TextView) b.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(text(((ViewGroup) v).getChildAt(i)));
        return b.toString();
    }
}
