/*
 * A Robolectric test that walks the auth activity's sign-up flow through its names step and its
 * email step, taps the Terms of Use link on the following step, and checks two things: the terms
 * article has replaced the sign-up form, and no fragment has been added. Each step waits for text
 * from the next screen before acting on it.
 */
package app.auth;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;

import com.landevo.app.auth.ComposeAuthActivity;
import com.landevo.app.start.Demo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TermsLinkTest extends Demo {
    /** Sign-up's Terms of Use link opens the terms article in the auth graph (learn_details/{contentId}, NavRouteContent route 9). */
    @Test
    public void termsOfUseOpensTheTerms() throws Exception {
        ComposeAuthActivity activity = Robolectric.buildActivity(ComposeAuthActivity.class).setup().get();
        ComposeView view = (ComposeView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(view.tap("Sign up"));
        // Each await names text from the step being opened, so the next input only happens once
        // that step is on screen.
        await(view, "First name");
        assertTrue(view.type("First name", "Ann"));
        // Draining the main looper between inputs puts each typed value in place before the next
        // field is touched.
        idle();
        assertTrue(view.type("Last name", "Lee"));
        idle();
        assertTrue(view.tap("Next"));
        await(view, "Email");
        assertTrue(view.type("Email", "ann@example.com"));
        idle();
        assertTrue(view.tap("Next"));
        await(view, "Terms of Use");
        assertTrue(view.tap("Terms of Use"));
        await(view, "Legal");
        // "Legal" shows the article, and the missing "Create account" shows the form was replaced
        // rather than kept underneath.
        assertTrue(view.describe(), view.describe().contains("Terms and Conditions") && !view.describe().contains("Create account"));
        // Running queued work first lets any dialog posted after navigation attach before the
        // fragment list is checked.
        idle();
        assertTrue("no session-expired dialog for a user who never signed in", activity.getSupportFragmentManager().getFragments().isEmpty());
    }

    /**
     * Runs every task due now on the main looper without moving its clock.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
