package com.landevo.app.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.landevo.app.burger.startup.MainActivity;
import com.landevo.app.start.Demo;
import com.landevo.app.util.Preferences;
import com.landevo.servers.LocalServers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PushLinkTest extends Demo {
    /**
     * With the main screen open, a push that links to the account's second grill selects it and shows its dashboard; a
     * link to a grill the account does not hold opens nothing.
     */
    @Test
    public void grillLinkOpensItsGrill() throws Exception {
        MainActivity main = (MainActivity) openMain();
        advance(3000);
        push("https://www.grillmaker.example/account/grills/" + LocalServers.DEMO_GRILL_2 + "/control?alertId=44");
        assertEquals(LocalServers.DEMO_GRILL_2, Preferences.INSTANCE.getLastSelectedGrillUUID());
        assertTrue(main.getMainViewModel().getWebViewToggler().getUiState().getValue().getUiState().isShowing());
        push("https://www.grillmaker.example/account/grills/no-such-grill/control?errorId=12");
        assertEquals(LocalServers.DEMO_GRILL_2, Preferences.INSTANCE.getLastSelectedGrillUUID());
        assertTrue(main.getMainViewModel().getWebViewToggler().getUiState().getValue().getUiState().isShowing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** A data message with the destination, as FCM hands it to the messaging service with the app in the foreground. */
    private static void push(String destination) throws Exception {
        Intent message = new Intent("com.google.firebase.MESSAGING_EVENT").putExtra("from", "1234").putExtra("destination", destination);
        Robolectric.buildService(GarrerixFirebaseInstanceService.class, message).create().startCommand(0, 1);
        advance(500);
    }
}
