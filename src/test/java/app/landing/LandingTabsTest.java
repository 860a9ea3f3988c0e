package app.landing;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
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
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LandingTabsTest {
    static LocalServers servers;

    @BeforeClass
    public static void startServers() {
        servers = LocalServers.start().exportSystemProperties();
    }

    @AfterClass
    public static void stopServers() {
        servers.close();
    }

    /** A signed-in user on MainActivity taps the Recipes tab and sees the recipes page (LandingContent page 1). */
    @Test
    public void recipesTabShowsRecipes() throws Exception {
        Activity main = signedInMain();
        View root = main.getWindow().getDecorView();
        for (int i = 0; i < 100 && !describe(root).contains("Top Recipes"); i++) advance(100);
        View host = findHost(root);
        host.getClass().getMethod("tap", String.class).invoke(host, "Recipes");
        String screen = "";
        for (int i = 0; i < 100 && !screen.contains("Saved recipes"); i++) {
            advance(100);
            screen = describe(root);
        }
        assertTrue(screen, screen.contains("Search recipes") && screen.contains("Saved recipes") && screen.contains("Pulled Pork")
                && !screen.contains("What are you cooking today?"));
    }

    /** On the Grill tab, Add a grill first shows the notification panel; once allowed it opens the pairing. */
    @Test
    public void pairAsksForNotificationsFirst() throws Exception {
        Activity main = signedInMain();
        View host = findHost(main.getWindow().getDecorView());
        for (String text : new String[]{"Grill", "Add a grill", "Yes, allow"}) {
            for (int i = 0; i < 50 && !(Boolean) host.getClass().getMethod("tap", String.class).invoke(host, text); i++) advance(100);
            advance(500);
        }
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertTrue(asked != null && asked.requestedPermissions[0].equals(android.Manifest.permission.POST_NOTIFICATIONS));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{0});
        advance(500);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertTrue(String.valueOf(next), next != null && next.getComponent().getClassName().endsWith("PairingActivity"));
    }

    /** The demo user signed in, past the splash, on MainActivity. */
    static Activity signedInMain() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AuthApi.INSTANCE.signIn(LocalServers.DEMO_EMAIL, LocalServers.DEMO_PASSWORD, () -> Unit.INSTANCE, e -> Unit.INSTANCE);
        for (int i = 0; i < 200 && Preferences.INSTANCE.getSession().getRefreshToken().isEmpty(); i++) advance(100);
        z1_2.E(app).edit().putBoolean("on_boarding_showed", true).apply();
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        Intent next = null;
        for (int i = 0; i < 300 && next == null; i++) {
            advance(100);
            next = shadowOf(app).getNextStartedActivity();
        }
        assertTrue(String.valueOf(next), next != null);
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    static View findHost(View v) {
        try { v.getClass().getMethod("tap", String.class); return v; } catch (NoSuchMethodException e) { /* not a host */ }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View h = findHost(((ViewGroup) v).getChildAt(i));
                if (h != null) return h;
            }
        }
        return null;
    }

    static void advance(long ms) throws InterruptedException {
        Thread.sleep(20);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The screen as text: a Compose host describes itself, other views give their text. */
    static String describe(View v) {
        if (v.getVisibility() != View.VISIBLE) return "";
        try {
            Method m = v.getClass().getMethod("describe");
            return String.valueOf(m.invoke(v));
        } catch (ReflectiveOperationException e) {
            // not a Compose host
        }
        StringBuilder s = new StringBuilder();
        if (v instanceof TextView) s.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) s.append(describe(((ViewGroup) v).getChildAt(i)));
        }
        return s.toString();
    }
}
