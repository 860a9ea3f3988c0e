package com.landevo.app.grill.provisioning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.landevo.app.R;
import com.landevo.app.grill.control.GrillSelectionActivity;
import com.landevo.app.grill.provisioning.ble.ProvisioningBridgeActivity;
import com.landevo.app.grill.provisioning.wifi.AddGrillActivity;
import com.landevo.app.start.Demo;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
        Map<String, Object> self = servers.graphql.execute("{ getSelf { devices { friendlyName } } }", Map.of(), null, null);
        assertTrue(String.valueOf(self), String.valueOf(self).contains("friendlyName=Baby Got Brisket"));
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
