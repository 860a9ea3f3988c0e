package com.landevo.app.grill.control;

import static com.landevo.app.grill.control.SetTemperatureTest.awaitText;
import static com.landevo.app.grill.control.SetTemperatureTest.openControls;
import static com.landevo.app.grill.control.SetTemperatureTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;

import com.landevo.app.burger.startup.MainActivity;
import com.landevo.app.grill.control.dashboard.UiVisibilityState;
import com.landevo.app.start.Demo;
import com.landevo.app.util.Preferences;
import com.landevo.servers.LocalServers;

import dashboard.EntrySource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

@RunWith(RobolectricTestRunner.class)
public class GrillStatusTest extends Demo {
    /**
     * The controls ask the grill for its status once MQTT is up: it shows with no command from the user, the pellet level
     * with it (the grill has a pellet sensor), and no loader stays open.
     */
    @Test
    public void statusShowsOnOpening() throws Exception {
        Activity control = openControls("Backyard Grill");
        awaitText(control.getWindow().getDecorView(), "Idle");
        String screen = text(control.getWindow().getDecorView());
        assertTrue(screen, screen.contains("70°F") && screen.contains("Idle") && screen.contains("80%"));
        assertEquals("90", servers.iot.things.get(LocalServers.DEMO_GRILL).lastCommand);
        Dialog loader = ShadowDialog.getLatestDialog();
        assertTrue(loader == null || !loader.isShowing());
    }

    /**
     * The Grill tab's card shows what its grill reports: the lit grill preheats; the grill player over the main screen
     * shows it too, and a tap on the player's card selects the grill and shows its dashboard; shut down, the card says so.
     */
    @Test
    public void cardShowsGrillStatus() throws Exception {
        validatedWifi();
        MainActivity activity = (MainActivity) openMain();
        View main = activity.getWindow().getDecorView();
        advance(3000);
        assertTrue(tap(main, "Grill"));
        servers.grill.command("11,225");
        await(main, "PREHEATING");
        await(main, "(image: Timberline) Reloading 225°");
        assertTrue(tap(main, "Reloading 225°"));
        advance(500);
        assertEquals(LocalServers.DEMO_GRILL, Preferences.INSTANCE.getLastSelectedGrillUUID());
        UiVisibilityState dashboard = activity.getMainViewModel().getWebViewToggler().getUiState().getValue().getUiState();
        assertTrue(dashboard.isShowing() && dashboard.getEntrySource() == EntrySource.PLAYER);
        servers.grill.command("17"); // shut down: the player's card says so while the grill cools
        await(main, "(image: Timberline) Shutting down");
    }

    /** The phone's Wi-Fi reaches the internet (validated), as in the start. */
    static void validatedWifi() {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(wifi).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(wifi).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), wifi);
    }
}
