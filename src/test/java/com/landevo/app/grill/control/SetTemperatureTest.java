package com.landevo.app.grill.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.auth2.AuthApi;
import app.recipe.RecipeDetailsTest;
import com.landevo.app.R;
import com.landevo.app.burger.startup.MainActivity;
import com.landevo.app.splash.SplashScreenActivity;
import com.google.android.gms.internal.measurement.z1_2;
import com.landevo.app.util.Preferences;
import com.landevo.servers.LocalServers;

import java.time.Duration;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SetTemperatureTest {
    /**
     * The signed-in user opens the demo grill from MainActivity's Grill tab and sets it to 225 °F: the command reaches
     * the grill and its new set point shows on the controls.
     */
    @Test
    public void setTemperature() throws Exception {
        try (LocalServers servers = LocalServers.start().exportSystemProperties()) {
            Activity control = openControls("Backyard Grill");

            control.findViewById(R.id.grill_temp_container).performClick();
            Activity setTemp = Robolectric.buildActivity(GrillSetTempActivity.class,
                    shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
            advance(1000);
            // The picker is scrolled near 225 (entry 16), and 225 is tapped: it moves to the middle row.
            RecyclerView picker = setTemp.findViewById(R.id.items_list);
            ((LinearLayoutManager) picker.getLayoutManager()).scrollToPositionWithOffset(14, 0);
            advance(500);
            assertTrue(click(picker, "225"));
            advance(1000);
            setTemp.findViewById(R.id.grill_set_temp_confirm).performClick();
            advance(3000);

            assertEquals("11,225", servers.iot.things.get(LocalServers.DEMO_GRILL).lastCommand);
            assertTrue(setTemp.isFinishing());
            String screen = text(control.getWindow().getDecorView());
            assertTrue(screen, screen.contains("225°F"));
        }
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
        Context app = RuntimeEnvironment.getApplication();
        // Signed in through the app's AuthApi, as the sign-in screen does; onboarding seen.
        AuthApi.INSTANCE.signIn(LocalServers.DEMO_EMAIL, LocalServers.DEMO_PASSWORD, () -> Unit.INSTANCE, t -> Unit.INSTANCE);
        for (int i = 0; i < 50 && Preferences.INSTANCE.getSession().getIdToken().isEmpty(); i++) advance(100);
        z1_2.E(app).edit().putBoolean("on_boarding_showed", true).apply();

        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        Intent next = null;
        for (int i = 0; i < 300 && next == null; i++) {
            advance(100);
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        View main = Robolectric.buildActivity(MainActivity.class, next).setup().get().getWindow().getDecorView();
        advance(3000);
        assertTrue("Grill tab", RecipeDetailsTest.tap(main, "Grill"));
        for (int i = 0; i < 100 && !RecipeDetailsTest.describe(main).contains(grillName); i++) advance(100);
        assertTrue(RecipeDetailsTest.describe(main), RecipeDetailsTest.tap(main, grillName));
        Activity control = Robolectric.buildActivity(screen,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        advance(3000);
        assertTrue(text(control.getWindow().getDecorView()), text(control.getWindow().getDecorView()).contains(grillName));
        return control;
    }

    static void advance(long ms) throws InterruptedException {
        for (long t = 0; t < ms; t += 100) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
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

    static String text(View v) {
        if (v.getVisibility() != View.VISIBLE) return "";
        StringBuilder b = new StringBuilder();
        if (v instanceof TextView) b.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(text(((ViewGroup) v).getChildAt(i)));
        return b.toString();
    }
}
