package com.landevo.app.grill.provisioning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.landevo.app.R;
import com.landevo.app.api.rest.ost.OSTServiceClient;
import com.landevo.app.grill.control.GrillSelectionActivity;
import com.landevo.app.grill.provisioning.ble.ProvisioningBridgeActivity;
import com.landevo.app.grill.control.GrillControlActivity;
import com.landevo.app.grill.provisioning.wifi.AddGrillActivity;
import com.landevo.app.grill.provisioning.wifi.ProvisioningActivity;
import com.landevo.app.model.event.AfterGrillPairingEvent;
import com.landevo.app.start.Demo;
import com.landevo.app.start.NearbyGrill;
import com.landevo.servers.LocalServers;

import com.google.firebase.firestore.FirebaseFirestore;

import grilldevice.PlainGrill;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AddGrillTest extends Demo {
    /**
     * Grill selection's Add grill opens the bridge, whose controller opens the add-grill fragments (the grill list from
     * listPairingDalvetro); another brand's grill, a type and a suggested name create the grill on the account
     * (createGrill), and grill selection opens again.
     */
    @Test
    public void anotherBrandsGrill() throws Exception {
        signInDemo();
        Activity selection = Robolectric.buildActivity(GrillSelectionActivity.class).setup().get();
        selection.findViewById(R.id.add_grill_from_grill_selection).performClick();
        Activity bridge = Robolectric.buildActivity(ProvisioningBridgeActivity.class, next(ProvisioningBridgeActivity.class)).setup().get();
        bridge.findViewById(R.id.other_type_controller_button).performClick();
        Activity add = Robolectric.buildActivity(AddGrillActivity.class, next(AddGrillActivity.class)).setup().get();
        shows(add, "Pro 575");
        add.findViewById(R.id.i_own_a_non_garrerix_grill_button).performClick();
        advance(500);
        add.findViewById(R.id.weber_gas_checkbox_rel).performClick();
        add.findViewById(R.id.other_dalvetro_next_button).performClick();
        shows(add, "Baby Got Brisket");
        ((TextView) add.findViewById(R.id.nickname_edit_text)).setText("Baby Got Brisket");
        add.findViewById(R.id.nickname_done_button).performClick();
        next(GrillSelectionActivity.class);
        assertTrue("no error dialog", ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        Map<String, Object> self = servers.graphql.execute("{ getSelf { devices { friendlyName } } }", Map.of(), null, null);
        assertTrue(String.valueOf(self), String.valueOf(self).contains("friendlyName=Baby Got Brisket"));
    }

    /**
     * The bridge's Wi-Fi controller leads through the provisioning fragments: the grill's name and password digits, a
     * wrong grill ID (refused), the right one (the OST pairing session's token), the home network's password; the
     * phone joins the grill's network, sends the grill the home network and token, the grill joins the cloud, and
     * naming it opens its controls. The phone is set to German and has a GPS fix, which the token request sends.
     */
    @Test
    @Config(qualifiers = "de-rDE")
    public void wifiControllersGrill() throws Exception {
        signInDemo();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(40.7607793);
        fix.setLongitude(-111.8910474);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        Activity p = toGrillId().get();
        typeDigits(p, "SN-9999", "Continue after enter grill uuid");
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(screen(dialog), screen(dialog).contains("This grill ID is not valid."));
        tapText(dialog, "Close");
        typeDigits(p, LocalServers.NEW_GRILL, "Continue after enter grill uuid");
        typeDigits(p, "grillpass", "Continue");
        // The phone on the grill's network: the grill sees the home network, takes it and the token, and joins the cloud.
        long end = System.currentTimeMillis() + 240_000;
        while (!screen(p.getWindow().getDecorView()).contains("Chamber of BBQ Secrets") && System.currentTimeMillis() < end) {
            advance(100);
            NearbyGrill.step(p);
        }
        assertTrue(PlainGrill.INSTANCE.getCloud() != null);
        assertEquals(LocalServers.DEMO_EMAIL, servers.iot.things.get(LocalServers.NEW_GRILL).owner);
        typeDigits(p, "Porch Grill", "Fragment grill nick name continue");
        next(GrillControlActivity.class);
    }

    /**
     * The user leaves provisioning after giving the grill ID, before pairing completes: the pairing error log sent then
     * carries that grill ID and the session.
     */
    @Test
    public void leavingEarlySendsTheCollectedData() throws Exception {
        signInDemo();
        EventBus.getDefault().removeStickyEvent(AfterGrillPairingEvent.class); // pairing has not completed
        ActivityController<ProvisioningActivity> controller = toGrillId();
        typeDigits(controller.get(), LocalServers.NEW_GRILL, "Continue after enter grill uuid");
        Map<String, Map<String, Object>> logs = FirebaseFirestore.getInstance().collection("android_prod_pairing_errors").getDocuments();
        int before = logs.size();
        controller.pause().stop().destroy();
        assertEquals(before + 1, logs.size());
        Map<String, Object> log = new ArrayList<>(logs.values()).get(before);
        assertEquals(String.valueOf(log), LocalServers.NEW_GRILL.toUpperCase(Locale.ROOT), log.get("grill_uuid"));
        assertTrue(String.valueOf(log), log.get("session_id") != null);
    }

    /**
     * The user leaves the grill ID screen while the pairing token request is still out: when it then fails, the screen
     * that is gone does not handle it (no second pairing error log).
     */
    @Test
    public void leavingBeforeThePairingTokenAnswers() throws Exception {
        signInDemo();
        ActivityController<ProvisioningActivity> controller = toGrillId();
        String ost = System.getProperty("landevo.ost.url");
        Map<String, Map<String, Object>> logs = FirebaseFirestore.getInstance().collection("android_prod_pairing_errors").getDocuments();
        int before;
        try (ServerSocket silent = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) { // takes the request, answers nothing
            System.setProperty("landevo.ost.url", "http://127.0.0.1:" + silent.getLocalPort() + "/prod/");
            OSTServiceClient.getInstance().resetClient();
            silent.setSoTimeout(30_000);
            typeDigits(controller.get(), LocalServers.NEW_GRILL, "Continue after enter grill uuid");
            Socket request = silent.accept();
            before = logs.size();
            controller.pause().stop().destroy();
            request.close();
        } finally {
            System.setProperty("landevo.ost.url", ost);
            OSTServiceClient.getInstance().resetClient();
        }
        advance(2000);
        assertEquals(before + 1, logs.size()); // the leaving log alone
    }

    /** From the grill list through the bridge's Wi-Fi controller, the grill's name and password digits, to the grill ID. */
    private ActivityController<ProvisioningActivity> toGrillId() throws Exception {
        NearbyGrill.install(RuntimeEnvironment.getApplication());
        Activity selection = Robolectric.buildActivity(GrillSelectionActivity.class).setup().get();
        selection.findViewById(R.id.add_grill_from_grill_selection).performClick();
        Activity bridge = Robolectric.buildActivity(ProvisioningBridgeActivity.class, next(ProvisioningBridgeActivity.class)).setup().get();
        bridge.findViewById(R.id.link_type_controller_button).performClick();
        Activity add = Robolectric.buildActivity(AddGrillActivity.class, next(AddGrillActivity.class)).setup().get();
        shows(add, "Pro 575");
        tapText(add, "Pro 575");
        tapText(add, "Do you own garrerix next");
        ActivityController<ProvisioningActivity> controller = Robolectric.buildActivity(ProvisioningActivity.class, next(ProvisioningActivity.class)).setup();
        Activity p = controller.get();
        tapText(p, "Agree");
        tapText(p, "Next");
        advance(1000);
        ShadowActivity.PermissionsRequest asked = shadowOf(p).getLastRequestedPermission(); // the user allows them
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        p.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(); // the system's permission screen
        tapText(p, "Home Wi-Fi verification continue");
        tapText(p, "Continue without qrcode");
        typeDigits(p, "AB12", "Continue after enter grill name");
        typeDigits(p, "1234", "Continue after enter grill password");
        return controller;
    }

    private static void tapText(Activity activity, String text) throws Exception {
        shows(activity, text);
        tapText(activity.getWindow().getDecorView(), text);
    }

    /** Clicks the nearest clickable view holding the text. */
    private static boolean tapText(View v, String text) throws Exception {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) {
            for (View c = v; c != null; c = c.getParent() instanceof View ? (View) c.getParent() : null) if (c.isClickable()) return c.performClick();
        }
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (tapText(((ViewGroup) v).getChildAt(i), text)) return true;
        advance(500);
        return false;
    }

    /** Types the text's characters one a field into the screen's fields (one field takes it whole), then taps on. */
    private static void typeDigits(Activity activity, String text, String then) throws Exception {
        shows(activity, then);
        List<EditText> fields = new ArrayList<>();
        for (List<View> views = new ArrayList<>(List.of(activity.getWindow().getDecorView())); !views.isEmpty(); ) {
            View v = views.remove(0);
            if (v.getVisibility() != View.VISIBLE) continue;
            if (v instanceof EditText) fields.add((EditText) v);
            if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) views.add(((ViewGroup) v).getChildAt(i));
        }
        for (int i = 0; i < fields.size(); i++) fields.get(i).setText(fields.size() == 1 ? text : text.substring(i, i + 1));
        advance(200);
        tapText(activity, then);
        advance(2000);
    }

    private static void shows(Activity activity, String text) throws Exception {
        for (int i = 0; i < 100 && !screen(activity.getWindow().getDecorView()).contains(text); i++) advance(100);
        assertTrue(screen(activity.getWindow().getDecorView()), screen(activity.getWindow().getDecorView()).contains(text));
    }

    private static Intent next(Class<?> activity) throws Exception {
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            advance(100);
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertEquals(activity.getName(), next.getComponent().getClassName());
        return next;
    }
}
