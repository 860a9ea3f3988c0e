/*
 * Checks the grill care screen built for one device type: first the content it fetches, then an
 * EXTERNAL row, which opens a web view that back closes. Both tests build ZendaTraActivity by
 * hand, one from the intent that navigateToZendaTra starts and one from an intent carrying the
 * "device_id" extra directly.
 */
package com.landevo.app.grill.grill_care;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import app.compose.ZendaTraViewModel;
import com.landevo.app.start.Demo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GrillCareTest extends Demo {
    /** The grill card's "Grill care" opens ZendaTraActivity for the grill's device type, which fetches and shows that grill's care content. */
    @Test
    public void grillCareShowsTheGrillsContent() throws Exception {
        // A bare activity is enough to start the navigation and to record the intent it starts.
        Activity grills = Robolectric.buildActivity(Activity.class).setup().get();
        ZendaTraViewModel.Companion.navigateToZendaTra(grills, 2107);
        Intent next = shadowOf(grills).getNextStartedActivity();
        Activity care = Robolectric.buildActivity(ZendaTraActivity.class, next).setup().get();
        String screen = "";
        // The content loads asynchronously, so this re-reads the screen for up to 100 steps until
        // the title appears.
        for (int i = 0; i < 100 && !screen.contains("TIMBERLINE CARE"); i++) {
            advance(100);
            screen = describe(care.getWindow().getDecorView());
        }
        assertTrue(screen, screen.contains("TIMBERLINE CARE") && screen.contains("CLEAN THE FIREPOT"));
        assertTrue(screen, screen.contains("Grill cleaning brush") && screen.contains("How often should I clean my grill?"));
    }

    /** An EXTERNAL resource row opens its link in the web view over grill care; back closes it. */
    @Test
    public void externalRowOpensTheWebView() throws Exception {
        // The intent is made directly with the device id, bypassing the view model; the unstarted
        // activity only serves as its context.
        Intent intent = new Intent(Robolectric.buildActivity(Activity.class).get(), ZendaTraActivity.class).putExtra("device_id", 2107);
        Activity care = Robolectric.buildActivity(ZendaTraActivity.class, intent).setup().get();
        await(care.getWindow().getDecorView(), "Grill cleaning brush");
        tap(care.getWindow().getDecorView(), "Grill cleaning brush");
        await(care.getWindow().getDecorView(), "WebView");
        care.onBackPressed();
        advance(200);
        // Back must close only the web view and leave grill care open.
        assertTrue(!describe(care.getWindow().getDecorView()).contains("WebView") && !care.isFinishing());
    }
}
