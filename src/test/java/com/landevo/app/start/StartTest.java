/*
 * Robolectric tests of app start-up. The first checks what the application sets up and that the
 * splash hands a new user to the auth activity with its welcome text. The second takes the splash
 * offline, rotates it, then retries once online. The third signs in, posts a push with a recipe
 * link and waits for the recipe page. Each waits by stepping the main looper in 100 ms slices up
 * to a cap, so a timeout shows up as a failed assertion. compose finds the Compose host in a view
 * tree so its rendered text can be read.
 */
package com.landevo.app.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import app.compose.RestartingExceptionHandler;

import com.landevo.app.GarrerixApplication;
import com.landevo.app.auth.ComposeAuthActivity;
import com.landevo.app.remote_config.GarrerixRemoteConfig;
import com.landevo.app.splash.SplashScreenActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkCapabilities;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends Demo {
    /** The application sets up channels, remote-config defaults and its crash handler; the splash takes a new user to the welcome screen. */
    @Test
    public void newUserGoesFromSplashToWelcome() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof GarrerixApplication);
        // The channel count is a fixed expectation, so adding or removing a channel in the
        // application means changing this number too.
        assertEquals(5, app.getSystemService(NotificationManager.class).getNotificationChannels().size());
        assertEquals(3600, GarrerixRemoteConfig.INSTANCE.getLandingCacheTimeToLiveInDays());
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof RestartingExceptionHandler);

        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        Intent next = null;
        // Polls at most 50 × 100 ms = 5 s of main-looper time and stops at the first started
        // activity; getNextStartedActivity removes the intent it returns, so each is seen once.
        for (int i = 0; i < 50 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            next = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull(next);
        assertEquals(ComposeAuthActivity.class.getName(), next.getComponent().getClassName());

        // Building the auth activity from the intent the splash started passes its extras on; the
        // decor view is the root searched for Compose content.
        View root = Robolectric.buildActivity(ComposeAuthActivity.class, next).setup().get().getWindow().getDecorView();
        // Idling lets posted Compose work run before the text is read.
        shadowOf(Looper.getMainLooper()).idle();
        String screen = compose(root).describe();
        // The full screen text is the failure message, so a missing word shows what was on screen.
        assertTrue(screen, screen.contains("Cook anywhere") && screen.contains("Sign up") && screen.contains("Sign in"));
    }

    /** Offline, the splash asks to retry; a rotation leaves one such dialog, whose Retry, once online, goes on to the welcome screen. */
    @Test
    public void offlineSplashRetriesAfterRotation() {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        // Capabilities with no transport types make the active network read as offline.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), ShadowNetworkCapabilities.newInstance());
        ActivityController<SplashScreenActivity> splash = Robolectric.buildActivity(SplashScreenActivity.class).setup();
        // recreate plays the part of a rotation: the splash is destroyed and rebuilt with its
        // saved fragment state.
        splash.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        List<Fragment> shown = splash.get().getSupportFragmentManager().getFragments();
        // Exactly one fragment must remain; two would mean the rebuilt splash added a second retry
        // dialog beside the restored one.
        assertEquals(String.valueOf(shown), 1, shown.size());

        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        // Wi-Fi is set before the click so the retry's check finds a network.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), wifi);
        ArrayList<View> retry = new ArrayList<>();
        ((DialogFragment) shown.get(0)).requireDialog().getWindow().getDecorView().findViewsWithText(retry, "Retry", View.FIND_VIEWS_WITH_TEXT);
        // Clicks the first view found with the text Retry in the dialog's window.
        retry.get(0).performClick();
        Intent next = null;
        for (int i = 0; i < 50 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            next = shadowOf(app).getNextStartedActivity();
        }
        assertEquals(ComposeAuthActivity.class.getName(), next.getComponent().getClassName());
    }

    /** Signed in, with a screen open, a push's recipe link opens the recipe in the app's activity whose filter takes it. */
    @Test
    public void pushWithRecipeLinkOpensRecipe() throws Exception {
        signInDemo();
        // The on_boarding_showed flag is stored as true before launch, so it is already set when
        // the splash starts.
        com.google.android.gms.internal.measurement.z1_2.E(RuntimeEnvironment.getApplication()).edit().putBoolean("on_boarding_showed", true).apply();
        Start start = new Start();
        start.launch(new Intent(RuntimeEnvironment.getApplication(), SplashScreenActivity.class));
        // Waits up to 100 × 100 ms = 10 s for the home text before the push is sent.
        for (int i = 0; i < 100 && !describe(start.root()).contains("Top Recipes"); i++) start.advance(100);
        // The payload is one '|'-separated string whose last field is the link carrying the
        // recipeId.
        start.push("ALERT_SHORT|Pulled pork|Try it tonight|https://brand.example/?recipeId=pulled-pork");
        for (int i = 0; i < 100 && !describe(start.root()).contains("By Casey Smokehouse"); i++) start.advance(100);
        // The loop ends quietly on timeout, so this assertion is what fails, with the screen text
        // as its message.
        assertTrue(describe(start.root()), describe(start.root()).contains("By Casey Smokehouse"));
    }

    /**
     * Depth-first in child order: returns v itself if it is a ComposeView, else the first match
     * among its descendants, or null for a leaf that is not a ComposeView or a tree that holds
     * none.
     */
    static ComposeView compose(View v) {
        if (v instanceof ComposeView) return (ComposeView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            ComposeView found = compose(((ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }
}
