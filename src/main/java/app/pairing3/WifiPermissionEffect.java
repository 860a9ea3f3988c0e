/*
 * Starts the Wi-Fi setup flow once the Wi-Fi service is bound. It marks the shared
 * permissionGranted holder and notifies the view model. Then it checks the location and
 * nearby-device permissions and either requests them through the launcher or marks the view model
 * as connecting and starts a scan. Because the holder is set to true before any permission outcome
 * is known, the steps below it run at most once while the holder stays true.
 */
package app.pairing3;

import kotlinx.coroutines.CoroutineScope;

import android.content.Context;
import android.os.Build;

import androidx.compose.runtime.Z;

import com.landevo.app.grill.pairing.WifiService;
import com.landevo.app.grill.pairing.compose.state.ConnectionUiState;

import pairingstate.ConnectionState;

import app.runtime2.A_2;

import app.grill.pairing.PairingViewModel;

import java.util.ArrayList;

public final class WifiPermissionEffect extends nd.i implements wd.e_2 {
    public final PairingViewModel viewModel;
    public final Context context;
    public final androidx.activity.result.ActivityResultLauncher permissionLauncher;
    public final Z uiState;
    public final Z permissionGranted;

    public WifiPermissionEffect(PairingViewModel viewModel, Context context, androidx.activity.result.ActivityResultLauncher permissionLauncher, Z uiState, Z mutableState, ld.c_2 continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.context = context;
        this.permissionLauncher = permissionLauncher;
        this.uiState = uiState;
        this.permissionGranted = mutableState;
    }

    @Override
    public final ld.c_2 create(Object obj, ld.c_2 continuation) {
        Z state = uiState;
        return new WifiPermissionEffect(viewModel, context, permissionLauncher, state, permissionGranted, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        WifiPermissionEffect effect = (WifiPermissionEffect) create((CoroutineScope) obj, (ld.c_2) obj2);
        A_2 unit = A_2.a;
        effect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        md.a_2 coroutineSuspended = md.a_2.COROUTINE_SUSPENDED;
        W7.e_2.P(obj);
        PairingViewModel viewModel = this.viewModel;
        WifiService wifiService = viewModel.getWifiConnectionManager().getService();
        // Both the bound flag in the state and a non-null service from the connection manager are
        // needed. If either is missing, the effect changes nothing and a later run can still
        // proceed.
        if (((ConnectionUiState) uiState.getValue()).isWifiServiceBound() && wifiService != null) {
            Z state = permissionGranted;
            if (!(Boolean) state.getValue()) {
                // Set first, so a later run with the same holder skips everything below, including
                // the scan, even when this run ends by launching a permission request.
                state.setValue(Boolean.TRUE);
                viewModel.onWifiServiceConnected();
                ArrayList dangerousSetupPermissions = new ArrayList(java.util.Arrays.asList(new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"}));
                // At API level 33 and above, NEARBY_WIFI_DEVICES is added, so the list holds two
                // or three permissions.
                if (Build.VERSION.SDK_INT >= 33) {
                    dangerousSetupPermissions.add("android.permission.NEARBY_WIFI_DEVICES");
                }
                if (!dangerousSetupPermissions.isEmpty()) {
                    for (String permission : (ArrayList<String>) dangerousSetupPermissions) {
                        // 0 is PERMISSION_GRANTED, so granted permissions are skipped. Reaching
                        // the code after the loop means every listed permission was held.
                        if (androidx.core.content.ContextCompat.checkSelfPermission(context, permission) == 0) {
                            continue;
                        }
                        // Any missing permission requests the whole set
                        this.permissionLauncher.launch(dangerousSetupPermissions.toArray(new String[0]));
                        return A_2.a;
                    }
                }
                ConnectionState connectionState = ConnectionState.IDLE;
                // setConnecting is called before startWifiScan, so the view model is already
                // marked as connecting when the scan begins.
                viewModel.setConnecting();
                viewModel.startWifiScan();
            }
        }
        return A_2.a;
    }
}
