package app.recipe;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import app.auth2.AuthApi;
import app.recipe.viewmodel.RecipeDetailsViewModel;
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
public class RecipeDetailsTest {
    static LocalServers servers;

    @BeforeClass
    public static void startServers() {
        servers = LocalServers.start().exportSystemProperties();
    }

    @AfterClass
    public static void stopServers() {
        servers.close();
    }

    /** Tapping a recipe on the home feed opens its details (route recipe_details/{id}), loaded from the GraphQL server; its save button toggles. */
    @Test
    public void tappingHomeRecipeOpensDetails() throws Exception {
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
        assertTrue(String.valueOf(next), next != null && next.getComponent().getClassName().equals(MainActivity.class.getName()));
        Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        View root = main.getWindow().getDecorView();
        String screen = "";
        for (int i = 0; i < 100 && !screen.contains("Smoked Brisket"); i++) {
            advance(100);
            screen = describe(root);
        }
        assertTrue(screen, screen.contains("Top Recipes") && screen.contains("Smoked Brisket"));

        assertTrue("tap", tap(root, "Smoked Brisket"));
        for (int i = 0; i < 100 && !screen.contains("By Jordan Pitmaster"); i++) {
            advance(100);
            screen = describe(root);
        }
        // The details screen: the recipe's title, author, description and its ingredients and steps entries.
        assertTrue(screen, screen.contains("Smoked Brisket") && screen.contains("By Jordan Pitmaster"));
        assertTrue(screen, screen.contains("A low and slow Texas-style brisket."));
        assertTrue(screen, screen.contains("Ingredients") && screen.contains("Start cooking"));
        assertTrue(screen, !screen.contains("Top Recipes"));

        // The demo user has saved this recipe: its button unsaves it (unsaveRecipes), then saves it again; the
        // saved state that the next tap reads changes when the server has answered.
        assertTrue(screen, screen.contains("Saved") && tap(root, "Saved"));
        for (int i = 0; i < 300 && RecipeDetailsViewModel.isRecipeSaved("smoked-brisket"); i++) advance(100);
        assertTrue(describe(root), !describe(root).contains("Saved") && tap(root, "Save"));
        for (int i = 0; i < 300 && !RecipeDetailsViewModel.isRecipeSaved("smoked-brisket"); i++) advance(100);
        assertTrue(describe(root), describe(root).contains("Saved"));
    }

    static void advance(long ms) throws InterruptedException {
        Thread.sleep(20);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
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

    /** Asks the Compose host holding the text to click it. */
    public static boolean tap(View v, String text) {
        Object r = call(v, "tap", text);
        if (r != null) return (Boolean) r;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (tap(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    static Object call(View v, String name, Object... args) {
        try {
            Class<?>[] types = new Class<?>[args.length];
            for (int i = 0; i < args.length; i++) types[i] = args[i].getClass();
            Method m = v.getClass().getMethod(name, types);
            return m.invoke(v, args);
        } catch (ReflectiveOperationException e) {
            return null; // not a Compose host
        }
    }
}
