/*
 * Drives the demo grill's control screen through its Keep warm, probe, timer and shut-down
 * controls, and checks the last command the local IoT server holds for the grill after each step.
 * Each test opens one control activity with SetTemperatureTest's helpers. Robolectric only records
 * the activities a click starts, so each sub-screen is built by hand from the intent that click
 * left. In the first test the order matters: the probe command is still the last one when the
 * timer is refused, and that is how the test shows the timer sent nothing.
 */
package com.landevo.app.grill.control;

import static com.landevo.app.grill.control.SetTemperatureTest.awaitText;
import static com.landevo.app.grill.control.SetTemperatureTest.click;
import static com.landevo.app.grill.control.SetTemperatureTest.openControls;
import static com.landevo.app.grill.control.SetTemperatureTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.landevo.app.R;
import com.landevo.app.auth.model.AuthSession;
import com.landevo.app.model.AWSCognitoSession;
import com.landevo.app.start.Demo;
import com.landevo.app.store.AWSStore;
import com.landevo.app.store.Store;
import com.landevo.app.util.Preferences;
import com.landevo.servers.LocalServers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class GrillControlsTest extends Demo {
    /**
     * Keep warm on an idle grill is refused (nothing sent); the probe target tapped in its picker reaches the grill and
     * comes back on the controls; a timer with no minutes picked is refused; shut-down's slider, slid to its end, sends the shut-down
     * and says so.
     */
    @Test
    public void controlsReachTheGrill() throws Exception {
        Activity control = openControls("Backyard Grill");
        // Waits for the grill's first status report, so that Keep warm is judged against an idle
        // grill.
        awaitText(control.getWindow().getDecorView(), "Idle");
        assertTrue(click(control.getWindow().getDecorView(), "Keep warm"));
        assertTrue(text(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Idle"));
        // "90" is the status request sent when the controls open, so finding it still last shows
        // that Keep warm sent nothing.
        assertEquals("90", servers.iot.things.get(LocalServers.DEMO_GRILL).lastCommand);
        ShadowDialog.getLatestDialog().dismiss();

        assertTrue(click(control.getWindow().getDecorView(), "Probe"));
        Activity probe = Robolectric.buildActivity(GrillSetProbeActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        advance(1000);
        RecyclerView picker = probe.findViewById(R.id.items_list);
        ((LinearLayoutManager) picker.getLayoutManager()).scrollToPositionWithOffset(15, 0);
        advance(500);
        assertTrue(click(picker, "180"));
        advance(1000);
        probe.findViewById(R.id.btn_confirm).performClick();
        awaitText(control.getWindow().getDecorView(), "180°F");
        // The command carries this grill's first probe id (its UUID plus "-p0") and the tapped
        // value 180.
        assertEquals("120,10," + LocalServers.DEMO_GRILL + "-p0,180", servers.iot.things.get(LocalServers.DEMO_GRILL).lastCommand);
        assertTrue(text(control.getWindow().getDecorView()).contains("180°F"));

        // A timer (refused on an idle grill) confirmed with an hour picked and the minutes list at its empty top row asks for
        // a time and sends nothing.
        servers.grill.command("11,225");
        // Waits for the lit grill's Preheating report, because the timer is refused while the
        // grill is idle.
        awaitText(control.getWindow().getDecorView(), "Preheating");
        // The screen text is the failure message, so a missing Timer button shows what was on
        // screen instead.
        assertTrue(text(control.getWindow().getDecorView()), click(control.getWindow().getDecorView(), "Timer"));
        Intent started;
        // Pops started intents until one targets the timer screen, skipping the others still
        // queued; an empty queue returns null and ends the loop.
        do started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (started != null && (started.getComponent() == null || !started.getComponent().getClassName().equals(GrillSetTimerActivity.class.getName())));
        Activity timer = Robolectric.buildActivity(GrillSetTimerActivity.class, started).setup().get();
        advance(2000);
        ((RecyclerView) timer.findViewById(R.id.minutes_list)).scrollToPosition(0);
        assertTrue(click(timer.findViewById(R.id.hours_list), "01"));
        advance(1000);
        timer.findViewById(R.id.grill_set_timer_confirm).performClick();
        advance(1000);
        assertTrue(text(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Choose a time first."));
        // The probe command is still the last one, so the refused timer confirm sent nothing.
        assertEquals("120,10," + LocalServers.DEMO_GRILL + "-p0,180", servers.iot.things.get(LocalServers.DEMO_GRILL).lastCommand);

        assertTrue(click(control.getWindow().getDecorView(), "Shut down"));
        Activity shutdown = Robolectric.buildActivity(GrillShutdownActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        com.ncorti.slidetoact.SlideToActView slider = shutdown.findViewById(R.id.drag_confirm);
        assertEquals("Slide to shut down", slider.getText().toString());
        // completeSlider ends the slide as a full drag would, which starts the shut-down.
        slider.completeSlider();
        advance(2000);
        // "17" is the shut-down command, the same one GrillStatusTest sends to shut the grill
        // down.
        assertEquals("17", servers.iot.things.get(LocalServers.DEMO_GRILL).lastCommand);
        assertTrue(text(shutdown.getWindow().getDecorView()).contains("Your grill is going through its shut-down cycle."));
    }

    /** A shut-down that the cloud refuses (the session ran out) and whose token refresh fails too says so, not that it was sent. */
    @Test
    public void refusedShutdownIsNotShownAsSent() throws Exception {
        Activity control = openControls("Backyard Grill");
        assertTrue(click(control.getWindow().getDecorView(), "Shut down"));
        Activity shutdown = Robolectric.buildActivity(GrillShutdownActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        ((AWSStore) Store.getInstance(shutdown, AWSStore.class)).putSession(new AWSCognitoSession(LocalServers.DEMO_EMAIL, null, "expired", "expired")).blockingAwait();
        Preferences.INSTANCE.setSession(new AuthSession()); // no refresh token to renew it with
        ((com.ncorti.slidetoact.SlideToActView) shutdown.findViewById(R.id.drag_confirm)).completeSlider();
        // The refused call and the failed refresh finish asynchronously, so this polls for up to
        // 100 steps until the error dialog appears.
        for (int i = 0; i < 100 && (ShadowDialog.getLatestDialog() == null || !text(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Something went wrong")); i++) advance(100);
        advance(2000); // past the sent message's delay
        assertTrue(text(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Something went wrong"));
        // Even after that delay has run out, the screen must not show the sent message.
        assertFalse(text(shutdown.getWindow().getDecorView()).contains("Your grill is going through its shut-down cycle."));
    }
}
