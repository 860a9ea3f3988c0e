/*
 * Checks that a kill switch in remote config makes MainActivity give way to
 * ImmediateAttentionActivity. The config comes from a JSON file whose path is set in the system
 * property firebase.remoteconfig.file before MainActivity is built, and clearConfig removes the
 * property after the test. The started intent is then used to build ImmediateAttentionActivity,
 * whose texts, image and button are checked.
 */
package com.landevo.app.remote_config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.landevo.app.burger.startup.MainActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImmediateAttentionTest {
    @After
    public void clearConfig() {
        // System properties outlive a single test in the same JVM, so this runs after every test
        // in the class.
        System.clearProperty("firebase.remoteconfig.file");
    }

    /** A fetched kill switch makes the main screen, on resume, give way to the immediate-attention screen. */
    @Test
    public void killSwitchRaisesImmediateAttention() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File config = File.createTempFile("remote-config", ".json");
        config.deleteOnExit();
        // The switch's value is the JSON string "true", not a boolean.
        Files.writeString(config.toPath(), "{\"MobileApplicationKillSwitch\": \"true\"}");
        System.setProperty("firebase.remoteconfig.file", config.getPath());

        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the work posted on the main looper, so the activity starts it asks for are in the
        // started-activity queue before it is drained.
        shadowOf(Looper.getMainLooper()).idle();
        Intent raised = null;
        // Drains the whole queue and keeps the last intent aimed at ImmediateAttentionActivity.
        // Intents with no component are skipped rather than read.
        for (Intent next = shadowOf(app).getNextStartedActivity(); next != null; next = shadowOf(app).getNextStartedActivity()) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(ImmediateAttentionActivity.class.getName())) raised = next;
        }
        assertTrue("ImmediateAttentionActivity not started", raised != null);
        assertEquals("MobileApplicationKillSwitch", raised.getStringExtra("type"));
        assertTrue(main.isFinishing());

        // The screen stays while the switch is on.
        ImmediateAttentionActivity attention = Robolectric.buildActivity(ImmediateAttentionActivity.class, raised).setup().get();
        assertFalse(attention.isFinishing());
        assertEquals("MobileApplicationKillSwitch", attention.getAlertType());
        // The kill switch keeps the layout's texts and image: the maintenance notice.
        assertEquals(app.getString(com.landevo.app.R.string.kill_switch_mainteance_title), ((TextView) attention.findViewById(com.landevo.app.R.id.kill_switch_title)).getText().toString());
        assertEquals(app.getString(com.landevo.app.R.string.kill_switch_mainteance_message), ((TextView) attention.findViewById(com.landevo.app.R.id.kill_switch_message)).getText().toString());
        assertTrue(((ImageView) attention.findViewById(com.landevo.app.R.id.kill_switch_image)).getDrawable() != null);
        // Its button closes the app's task.
        attention.findViewById(com.landevo.app.R.id.immediate_attention_continue_button).performClick();
        assertTrue(attention.isFinishing());
    }
}
