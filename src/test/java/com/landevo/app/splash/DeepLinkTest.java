package com.landevo.app.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import app.auth2.AuthApi;
import com.google.android.gms.internal.measurement.z1_2;
import com.landevo.app.auth.ComposeAuthActivity;
import com.landevo.app.util.Preferences;
import com.landevo.servers.LocalServers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {
    static LocalServers servers;

    @BeforeClass
    public static void startServers() {
        servers = LocalServers.start().exportSystemProperties();
    }

    @AfterClass
    public static void stopServers() {
        servers.close();
    }

    /** A signed-in user opens a recipe link: the splash hands extra_recipe_id to MainActivity, whose DeepLinkActions open the recipe. */
    @Test
    public void recipeLinkOpensTheRecipe() throws Exception {
        AuthApi.INSTANCE.signIn(LocalServers.DEMO_EMAIL, LocalServers.DEMO_PASSWORD, () -> Unit.INSTANCE, e -> Unit.INSTANCE);
        for (int i = 0; i < 200 && Preferences.INSTANCE.getSession().getRefreshToken().isEmpty(); i++) advance();
        z1_2.E(RuntimeEnvironment.getApplication()).edit().putBoolean("on_boarding_showed", true).apply();
        List<Activity> started = open("https://brand.example/?recipeId=pulled-pork", 200);
        String screen = app.recipe.RecipeDetailsTest.describe(started.get(started.size() - 1).getWindow().getDecorView());
        assertTrue(screen, screen.contains("Pulled Pork") && screen.contains("By Casey Smokehouse"));
    }

    /** A new user opens a content link: the auth flow opens once, and the splash leaves the back stack. */
    @Test
    public void newUserContentLinkOpensAuthOnce() throws Exception {
        Preferences.INSTANCE.clearPreferencesForLogOut();
        List<Activity> started = open("https://brand.example/?destination=guide-ironwood", 100);
        assertEquals(started.toString(), 2, started.size());
        assertTrue(started.toString(), started.get(1) instanceof ComposeAuthActivity && started.get(0).isFinishing());
    }

    /** The splash opened by the link, then each activity it starts, for the given number of 100 ms steps. */
    static List<Activity> open(String url, int steps) throws Exception {
        List<Activity> started = new ArrayList<>();
        Intent next = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).setClass(RuntimeEnvironment.getApplication(), SplashScreenActivity.class);
        for (int i = 0; i < steps; i++, next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) {
            if (next != null) started.add(Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get());
            advance();
        }
        return started;
    }

    static void advance() throws InterruptedException {
        Thread.sleep(20);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
