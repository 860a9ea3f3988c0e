package com.landevo.app.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.internal.measurement.z1_2;
import com.landevo.app.auth.ComposeAuthActivity;
import com.landevo.app.start.Demo;
import com.landevo.app.util.Preferences;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest extends Demo {
    /** A signed-in user opens a recipe link: the splash hands extra_recipe_id to MainActivity, whose DeepLinkActions open the recipe. */
    @Test
    public void recipeLinkOpensTheRecipe() throws Exception {
        signInDemo();
        z1_2.E(RuntimeEnvironment.getApplication()).edit().putBoolean("on_boarding_showed", true).apply();
        List<Activity> started = open("https://brand.example/?recipeId=pulled-pork", 200);
        String screen = describe(started.get(started.size() - 1).getWindow().getDecorView());
        assertTrue(screen, screen.contains("Pulled Pork") && screen.contains("By Casey Smokehouse"));
    }

    /** A link to content that is not a recipe: the recipe screen opens its web link (a VIEW) by itself and goes back. */
    @Test
    public void nonRecipeLinkOpensTheWeb() throws Exception {
        signInDemo();
        z1_2.E(RuntimeEnvironment.getApplication()).edit().putBoolean("on_boarding_showed", true).apply();
        List<Activity> started = open("https://brand.example/?recipeId=first-burn", 200);
        assertTrue(views.toString(), views.size() == 1 && views.get(0).getDataString().startsWith("https://www.grillco.example/"));
        String screen = describe(started.get(started.size() - 1).getWindow().getDecorView());
        assertTrue(screen, screen.contains("Top Recipes") && !screen.contains("Loading"));
    }

    /** A signed-in user (main open) opens a guide link: the splash hands the guide to MainActivity, which opens its landing page. */
    @Test
    public void guideLinkOpensTheGuide() throws Exception {
        openMain();
        List<Activity> started = open("https://brand.example/?guide_id=first-cook", 200);
        String screen = screen(started.get(started.size() - 1).getWindow().getDecorView());
        assertTrue(started + screen, screen.contains("Your first cook"));
    }

    /** A new user opens a content link: the auth flow opens once, and the splash leaves the back stack. */
    @Test
    public void newUserContentLinkOpensAuthOnce() throws Exception {
        Preferences.INSTANCE.clearPreferencesForLogOut();
        List<Activity> started = open("https://brand.example/?destination=guide-ironwood", 100);
        assertEquals(started.toString(), 2, started.size());
        assertTrue(started.toString(), started.get(1) instanceof ComposeAuthActivity && started.get(0).isFinishing());
    }

    /** The links the app opened outside itself (VIEW intents naming no activity). */
    static final List<Intent> views = new ArrayList<>();

    /** The splash opened by the link, then each activity it starts, for the given number of 100 ms steps. */
    static List<Activity> open(String url, int steps) throws Exception {
        List<Activity> started = new ArrayList<>();
        Intent next = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).setClass(RuntimeEnvironment.getApplication(), SplashScreenActivity.class);
        for (int i = 0; i < steps; i++, next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) {
            if (next != null && next.getComponent() == null) views.add(next);
            else if (next != null) started.add(Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get());
            advance(100);
        }
        return started;
    }
}
