// Test side, what the tests share: a test class that extends it has one set of local servers for the class (the app's
// API clients keep the first base URLs they read), and the steps the tests take: the demo user signed in, MainActivity
// opened from the splash, the main looper run while the servers answer, screens read and tapped as a user does.
package com.landevo.app.start;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.auth2.AuthApi;
import com.google.android.gms.internal.measurement.z1_2;
import com.landevo.app.burger.startup.MainActivity;
import com.landevo.app.splash.SplashScreenActivity;
import com.landevo.app.util.Preferences;
import com.landevo.servers.LocalServers;

import java.lang.reflect.Method;
import java.time.Duration;

import kotlin.Unit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class Demo {
    public static LocalServers servers;

    @BeforeClass
    public static void startServers() {
        servers = LocalServers.start().exportSystemProperties();
    }

    @AfterClass
    public static void stopServers() {
        servers.close();
    }

    /** Signs the demo user in through the app's AuthApi, as the sign-in screen does. */
    public static void signInDemo() throws Exception {
        AuthApi.INSTANCE.signIn(LocalServers.DEMO_EMAIL, LocalServers.DEMO_PASSWORD, () -> Unit.INSTANCE, e -> Unit.INSTANCE);
        for (int i = 0; i < 200 && Preferences.INSTANCE.getSession().getRefreshToken().isEmpty(); i++) advance(100);
    }

    /** The demo user signed in, onboarding seen, started at the splash: the MainActivity it opens. */
    public static Activity openMain() throws Exception {
        signInDemo();
        z1_2.E(RuntimeEnvironment.getApplication()).edit().putBoolean("on_boarding_showed", true).apply();
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        Intent next = null;
        for (int i = 0; i < 300 && next == null; i++) {
            advance(100);
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertTrue(String.valueOf(next), next != null && next.getComponent().getClassName().equals(MainActivity.class.getName()));
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    /** Runs the main looper for ms, in steps of 100 ms, giving the servers time to answer. */
    public static void advance(long ms) throws InterruptedException {
        for (long t = 0; t < ms; t += 100) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** Waits for the screen to show text. */
    public static void await(View root, String text) throws Exception {
        for (int i = 0; i < 100 && !describe(root).contains(text); i++) advance(100);
        assertTrue(describe(root), describe(root).contains(text));
    }

    /** The screen as text: a Compose host describes itself. */
    public static String describe(View v) {
        Object r = call(v, "describe");
        if (r != null) return String.valueOf(r);
        StringBuilder s = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) s.append(describe(((ViewGroup) v).getChildAt(i)));
        }
        return s.toString();
    }

    /** The visible screen as text: a Compose host describes itself, other views give their text. */
    public static String screen(View v) {
        if (v.getVisibility() != View.VISIBLE) return "";
        Object r = call(v, "describe");
        if (r != null) return String.valueOf(r);
        StringBuilder s = new StringBuilder();
        if (v instanceof TextView) s.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) s.append(screen(((ViewGroup) v).getChildAt(i)));
        }
        return s.toString();
    }

    /** Asks the Compose host holding the text to click it. */
    public static boolean tap(View v, String text) {
        return act(v, "tap", text);
    }

    /** Asks the Compose host holding the text to swipe its pager on. */
    public static boolean swipe(View v, String text) {
        return act(v, "swipe", text);
    }

    private static boolean act(View v, String name, String text) {
        Object r = call(v, name, text);
        if (r != null) return (Boolean) r;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (act(((ViewGroup) v).getChildAt(i), name, text)) return true;
        }
        return false;
    }

    public static Object call(View v, String name, Object... args) {
        try {
            Class<?>[] types = new Class<?>[args.length];
            for (int i = 0; i < args.length; i++) types[i] = args[i].getClass();
            Method m = v.getClass().getMethod(name, types);
            return m.invoke(v, args);
        } catch (ReflectiveOperationException e) {
            return null; // not a Compose host
        }
    }

    /** The Compose host under v. */
    public static View findHost(View v) {
        try { v.getClass().getMethod("tap", String.class); return v; } catch (NoSuchMethodException e) { /* not a host */ }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View h = findHost(((ViewGroup) v).getChildAt(i));
                if (h != null) return h;
            }
        }
        return null;
    }
}
