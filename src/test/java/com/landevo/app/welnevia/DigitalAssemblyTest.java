/*
 * Robolectric tests of the assembly guide opened from a SKU link. open sends the link through the
 * splash, checks that the guide activity is started next and waits for its fragment container to
 * fill. The tests then click the landing's Get started and the intro's Next, waiting 500 ms after
 * each, and read the step screen's text. One test checks the first step's parts and the retry
 * screen for an unknown SKU; the other checks the step counter, Next, Previous and full screen.
 */
package com.landevo.app.welnevia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.screens.DigitalAssemblyGuideFragment;
import app.screens.RetryFragment;
import com.landevo.app.R;
import com.landevo.app.splash.SplashScreenActivity;
import com.landevo.app.start.Demo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DigitalAssemblyTest extends Demo {
    /**
     * A link with a known grill SKU opens, through the splash, its assembly guide's landing, whose first step lists each of
     * its parts (TFB57: "X4 leg", then "X8 bolt-m6"); an unknown one shows the retry screen.
     */
    @Test
    public void guideLoadsOrOffersRetry() throws Exception {
        DigitalAssemblyActivity guide = open("TFB57");
        Fragment shown = guide.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue(String.valueOf(shown), shown instanceof DigitalAssemblyGuideFragment);
        // The header text for TFB57 is a fixed expectation of that guide's data.
        assertEquals("Build your Pro 575", ((TextView) shown.requireView().findViewById(R.id.digitalAssemblyGuideHeaderTextView)).getText().toString());
        // R.id.button is Get started on the landing and R.id.doneButton the intro's Next; both
        // must be clicked, with time for each transition, before the steps show.
        guide.findViewById(R.id.button).performClick();
        advance(500);
        guide.findViewById(R.id.doneButton).performClick();
        advance(500);
        String step = screen(guide.getWindow().getDecorView());
        // The checks match substrings, so the order of leg, X8 and bolt-m6 on screen is not
        // tested.
        assertTrue(step, step.contains("leg") && step.contains("X8") && step.contains("bolt-m6"));

        // A fresh splash and guide activity are built; open still asserts that the guide activity
        // starts, which for an unknown SKU shows RetryFragment in place of the guide.
        shown = open("NO-SUCH-SKU").getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue(String.valueOf(shown), shown instanceof RetryFragment);
    }

    /** From the guide's landing, Get started and the intro's Next open the steps, counted of the guide's total; the host's Next and Previous move through them, and full screen hides them. */
    @Test
    public void nextAndPreviousMoveThroughTheSteps() throws Exception {
        DigitalAssemblyActivity guide = open("TFB89");
        guide.findViewById(R.id.button).performClick();
        advance(500);
        guide.findViewById(R.id.doneButton).performClick();
        advance(500);
        // TFB89's guide has two steps, so the counter reads Step 1 / 2 on the first.
        assertTrue(screen(guide.getWindow().getDecorView()), screen(guide.getWindow().getDecorView()).contains("Step 1 / 2"));
        guide.findViewById(R.id.next_step).performClick();
        advance(500);
        assertTrue(screen(guide.getWindow().getDecorView()), screen(guide.getWindow().getDecorView()).contains("Step 2 / 2"));
        guide.findViewById(R.id.enter_fullscreen).performClick();
        // Full screen sets the host's Next button to GONE.
        assertEquals(View.GONE, guide.findViewById(R.id.next_step).getVisibility());
        // Leaving full screen first brings the step controls back, so Previous can be clicked.
        guide.findViewById(R.id.exit_fullscreen).performClick();
        guide.findViewById(R.id.previous_step).performClick();
        advance(500);
        assertTrue(screen(guide.getWindow().getDecorView()), screen(guide.getWindow().getDecorView()).contains("Step 1 / 2"));
    }

    /**
     * Builds an ACTION_VIEW link with sku and name query parameters, sent explicitly to the
     * splash.
     */
    static DigitalAssemblyActivity open(String sku) throws InterruptedException {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://brand.example/?sku=" + sku + "&name=Grill"))
                .setClass(RuntimeEnvironment.getApplication(), SplashScreenActivity.class);
        Robolectric.buildActivity(SplashScreenActivity.class, link).setup();
        // Read straight after setup with no looper idling, so the splash must start the guide
        // activity during setup.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DigitalAssemblyActivity.class.getName(), intent.getComponent().getClassName());
        DigitalAssemblyActivity activity = Robolectric.buildActivity(DigitalAssemblyActivity.class, intent).setup().get();
        // Polls up to 100 × 100 ms for a fragment in the container and returns the activity either
        // way, leaving the caller's assertions to report a timeout.
        for (int i = 0; i < 100 && activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) == null; i++) advance(100);
        return activity;
    }
}
