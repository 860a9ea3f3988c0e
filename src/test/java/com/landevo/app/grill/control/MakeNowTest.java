package com.landevo.app.grill.control;

import static com.landevo.app.grill.control.SetTemperatureTest.advance;
import static com.landevo.app.grill.control.SetTemperatureTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.auth2.AuthApi;
import app.recipe.RecipeDetailsTest;
import com.landevo.app.R;
import com.landevo.app.burger.startup.MainActivity;
import com.landevo.app.splash.SplashScreenActivity;
import com.google.android.gms.internal.measurement.z1_2;
import com.landevo.app.util.Preferences;
import com.landevo.servers.LocalServers;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MakeNowTest {
    /**
     * A recipe's steps show each step's grill temperature and probe target; Make now there, the demo grill picked: the
     * grill's control screen shows the recipe, and with the grill lit
     * its Begin cook stores the recipe's cook cycle on the grill and runs its first step (250 °F, probe target 203 °F).
     */
    @Test
    public void makeNow() throws Exception {
        try (LocalServers servers = LocalServers.start().exportSystemProperties()) {
            AuthApi.INSTANCE.signIn(LocalServers.DEMO_EMAIL, LocalServers.DEMO_PASSWORD, () -> Unit.INSTANCE, t -> Unit.INSTANCE);
            for (int i = 0; i < 50 && Preferences.INSTANCE.getSession().getIdToken().isEmpty(); i++) advance(100);
            z1_2.E(RuntimeEnvironment.getApplication()).edit().putBoolean("on_boarding_showed", true).apply();
            Robolectric.buildActivity(SplashScreenActivity.class).setup();
            Intent next = null;
            for (int i = 0; i < 300 && next == null; i++) {
                advance(100);
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            View main = Robolectric.buildActivity(MainActivity.class, next).setup().get().getWindow().getDecorView();
            for (int i = 0; i < 100 && !RecipeDetailsTest.describe(main).contains("Pulled Pork"); i++) advance(100);
            assertTrue(RecipeDetailsTest.tap(main, "Pulled Pork"));
            for (int i = 0; i < 50 && !RecipeDetailsTest.describe(main).contains("Start cooking"); i++) advance(100);
            assertTrue(RecipeDetailsTest.tap(main, "Start cooking"));
            for (int i = 0; i < 50 && !RecipeDetailsTest.describe(main).contains("Make now"); i++) advance(100);
            assertTrue(RecipeDetailsTest.describe(main), RecipeDetailsTest.describe(main).contains("Grill 250°F")
                    && RecipeDetailsTest.describe(main).contains("Probe 203°F"));
            assertTrue(RecipeDetailsTest.tap(main, "Make now"));
            advance(1000);
            assertTrue(RecipeDetailsTest.describe(main), RecipeDetailsTest.tap(main, "Select grill"));
            advance(1000);
            assertTrue(RecipeDetailsTest.describe(main), RecipeDetailsTest.tap(main, "Backyard Grill"));
            advance(3000);

            assertTrue(RecipeDetailsTest.tap(main, "Grill"));
            for (int i = 0; i < 100 && !RecipeDetailsTest.describe(main).contains("Backyard Grill"); i++) advance(100);
            assertTrue(RecipeDetailsTest.tap(main, "Backyard Grill"));
            Activity control = Robolectric.buildActivity(GrillControlActivity.class,
                    shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
            servers.grill.command("11,225"); // the grill is lit
            advance(3000);
            View screen = control.getWindow().getDecorView();
            assertTrue(text(screen), text(screen).contains("Pulled Pork"));

            control.findViewById(R.id.begin_cook_button).performClick();
            advance(4000);
            assertEquals("31,4", servers.iot.things.get(LocalServers.DEMO_GRILL).lastCommand);
            assertTrue(text(screen), text(screen).contains("250°F") && text(screen).contains("203°F"));
        }
    }
}
