package app.learn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import app.auth2.AuthApi;
import com.google.android.gms.internal.measurement.z1_2;
import com.landevo.app.burger.mediaplay.FullScreenImageActivity;
import com.landevo.app.burger.startup.MainActivity;
import com.landevo.app.splash.SplashScreenActivity;
import com.landevo.app.util.Preferences;
import com.landevo.app.video.FullScreenVideoActivity;
import com.landevo.servers.LocalServers;

import java.time.Duration;

import kotlin.Unit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Learn tab as a signed-in user uses it: the learn landing (LearnScreenContent), its search, a guide, an article's video and image. */
@RunWith(RobolectricTestRunner.class)
public class LearnTabTest {
    static LocalServers servers;
    View host;

    @BeforeClass
    public static void startServers() {
        servers = LocalServers.start().exportSystemProperties();
    }

    @AfterClass
    public static void stopServers() {
        servers.close();
    }

    @Test
    public void searchFindsArticlesAndSaysWhenNothingMatches() throws Exception {
        openLearnTab();
        tap("Search");
        waitFor("Filter");
        call("type", "probe");
        tap("Search");
        assertTrue(waitFor("1 results"), waitFor("1 results").contains("Using Your Meat Probe"));
        call("type", "zzz");
        tap("Search");
        waitFor("No results for \"zzz\"");
    }

    @Test
    public void guideShowsAndOpens() throws Exception {
        assertTrue(openLearnTab().contains("Probe Guide"));
        tap("Using Your Meat Probe");
        assertTrue(waitFor("Techniques").contains("Insert the probe into the thickest part of the meat."));
    }

    @Test
    public void videoThumbnailOpensFullScreenPlayer() throws Exception {
        Intent started = openProbeGuideAndTap("Video");
        assertEquals(FullScreenVideoActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("probeVideo1", started.getStringExtra("extra_video_id"));
    }

    @Test
    public void imageOpensFullScreenImage() throws Exception {
        Intent started = openProbeGuideAndTap("Probe placement");
        assertEquals(FullScreenImageActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getStringExtra(FullScreenImageActivity.EXTRA_IMAGE_URI).contains("probe-placement"));
    }

    Intent openProbeGuideAndTap(String label) throws Exception {
        openLearnTab();
        tap("Using Your Meat Probe");
        waitFor(label);
        tap(label);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Signs the demo user in, starts at the splash, opens MainActivity and taps the Learn tab; the learn landing's text. */
    String openLearnTab() throws Exception {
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
        Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        for (int i = 0; i < 100 && host == null; i++) {
            advance(100);
            host = findHost(main.getWindow().getDecorView());
        }
        waitFor("Top Recipes");
        tap("Learn");
        return waitFor("Probe Guide");
    }

    void tap(String text) throws Exception {
        call("tap", text);
    }

    /** Taps or types on the screen as the start does, then lets it settle. */
    void call(String method, String text) throws Exception {
        assertTrue(text, (Boolean) host.getClass().getMethod(method, String.class).invoke(host, text));
        advance(100);
    }

    /** Waits for the screen to show text; the screen's text. */
    String waitFor(String text) throws Exception {
        String screen = "";
        for (int i = 0; i < 100 && !screen.contains(text); i++) {
            advance(100);
            screen = String.valueOf(host.getClass().getMethod("describe").invoke(host));
        }
        assertTrue(screen, screen.contains(text));
        return screen;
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
}
