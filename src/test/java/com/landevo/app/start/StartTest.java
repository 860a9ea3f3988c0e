package com.landevo.app.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;

import app.compose.RestartingExceptionHandler;

import com.landevo.app.GarrerixApplication;
import com.landevo.app.auth.ComposeAuthActivity;
import com.landevo.app.remote_config.GarrerixRemoteConfig;
import com.landevo.app.splash.SplashScreenActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /** The application sets up channels, remote-config defaults and its crash handler; the splash takes a new user to the welcome screen. */
    @Test
    public void newUserGoesFromSplashToWelcome() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof GarrerixApplication);
        assertEquals(5, app.getSystemService(NotificationManager.class).getNotificationChannels().size());
        assertEquals(3600, GarrerixRemoteConfig.INSTANCE.getLandingCacheTimeToLiveInDays());
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof RestartingExceptionHandler);

        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        Intent next = null;
        for (int i = 0; i < 50 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            next = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull(next);
        assertEquals(ComposeAuthActivity.class.getName(), next.getComponent().getClassName());

        View root = Robolectric.buildActivity(ComposeAuthActivity.class, next).setup().get().getWindow().getDecorView();
        shadowOf(Looper.getMainLooper()).idle();
        String screen = compose(root).describe();
        assertTrue(screen, screen.contains("Cook anywhere") && screen.contains("Sign up") && screen.contains("Sign in"));
    }

    static ComposeView compose(View v) {
        if (v instanceof ComposeView) return (ComposeView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            ComposeView found = compose(((ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }
}
