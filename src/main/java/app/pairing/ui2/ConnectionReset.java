/*
 * Provides no-argument callbacks bound to a pairing view model and a follow-up action, where
 * caseIndex picks one teardown step. The steps include cancelling the scan job, resetting
 * PairingSession fields, stopping the BLE service, dismissing a dialog and disconnecting
 * Bluetooth, or restoring the default network callback. Every branch ends by running onDone and
 * returning A_2.a, so the caller's follow-up always runs after the view model and session have
 * changed.
 */
package app.pairing.ui2;

import kotlinx.coroutines.Job;


import android.bluetooth.BluetoothDevice;
import android.content.Intent;

import com.google.android.gms.internal.measurement.z1_2;
import com.landevo.app.grill.pairing.BluetoothLeService;
import com.landevo.app.grill.pairing.WifiService;
import com.landevo.app.grill.pairing.compose.state.ConnectionUiState;

import app.runtime2.A_2;

import app.grill.pairing.PairingViewModel;

import com.landevo.app.grill.pairing.model.PairingSession;
import app.grill.pairing.WifiConnectionMembersKt;

import pairing2.BluetoothReceiverManager;

import wd.a_2;
import kotlin.jvm.functions.Function0;

import java.util.ArrayList;

import timber.log.Timber;

/*
 * Removed roles: 0 (clearPrompt) and 14 (PairingSession.skipRequested) are constructed nowhere and need
 * view model and session members that exist nowhere.
 */
public final class ConnectionReset implements a_2 {
    /**
     * Fixed at construction; cases 1 to 13, 15 and 16 have branches, and any other value,
     * including 0 and 14, falls to the default branch.
     */
    public final int caseIndex;
    public final PairingViewModel viewModel;
    /**
     * Invoked last in every branch, so whatever it triggers sees the state already reset.
     */
    public final Function0<?> onDone;

    public ConnectionReset(PairingViewModel pairingViewModel, Function0<?> action, int i) {
        this.caseIndex = i;
        this.viewModel = pairingViewModel;
        this.onDone = action;
    }

    @Override
    public final Object invoke() {
        A_2 unit = A_2.a;
        // Stays 0 and is only used to zero the retry and timeout counters in case 1.
        int i = 0;
        int i2 = this.caseIndex;
        Function0<?> action = this.onDone;
        PairingViewModel pairingViewModel = this.viewModel;
        switch (i2) {
            case 1:
                // getScanJob may return null, in which case nothing is cancelled; otherwise the
                // job is cancelled with no cause before any session field is reset.
                Job job = pairingViewModel.getScanJob();
                if (job != null) {
                    job.cancel(null);
                }
                PairingSession.INSTANCE.setDeviceType("");
                PairingSession.INSTANCE.setDeviceId("");
                PairingSession.INSTANCE.setRetries(i);
                // A fresh empty list rather than null, so later reads of the valid networks see an
                // empty collection.
                PairingSession.INSTANCE.setValidBleGrillNetworks(new ArrayList());
                PairingSession.INSTANCE.setNumberOfSearchForGrillTimeouts(i);
                // The device is read before setBleDevice(null) below so that z1_2.Q still receives
                // it; swapping the two steps would skip that call.
                BluetoothDevice bluetoothDevice = PairingSession.INSTANCE.getBleDevice();
                if (bluetoothDevice != null) {
                    z1_2.Q(bluetoothDevice);
                }
                PairingSession.INSTANCE.setBleDevice(null);
                BluetoothReceiverManager bluetoothHelper = pairingViewModel.getBluetoothHelper();
                // shutdownService runs only if a service is held, but stopService is issued either
                // way through the application, and the field is then nulled so later calls see no
                // service.
                BluetoothLeService bluetoothLeService = bluetoothHelper.bluetoothService;
                if (bluetoothLeService != null) {
                    bluetoothLeService.shutdownService();
                }
                bluetoothHelper.application.stopService(new Intent(bluetoothHelper.application, BluetoothLeService.class));
                bluetoothHelper.bluetoothService = null;
                Timber.a.a("BLE service stopped");
                action.invoke();
                return unit;
            case 2:
                // Cases 2 and 3 run the same two steps.
                pairingViewModel.clearPairingFlag();
                action.invoke();
                return unit;
            case 3:
                pairingViewModel.clearPairingFlag();
                action.invoke();
                return unit;
            case 4:
                // Case 4 dismisses and disconnects, while case 5 only dismisses and leaves the
                // Bluetooth connection in place.
                pairingViewModel.dismissCantFindGrillDialog();
                pairingViewModel.disconnectBluetooth();
                action.invoke();
                return unit;
            case 5:
                pairingViewModel.dismissCantFindGrillDialog();
                action.invoke();
                return unit;
            case 6:
                // Pairs 6/7, 8/9 and 10/11 are each identical; the pairs differ only in which
                // dialog they dismiss before disconnecting.
                pairingViewModel.dismissSomethingWentWrongDialog();
                pairingViewModel.disconnectBluetooth();
                action.invoke();
                return unit;
            case 7:
                pairingViewModel.dismissSomethingWentWrongDialog();
                pairingViewModel.disconnectBluetooth();
                action.invoke();
                return unit;
            case 8:
                pairingViewModel.dismissUserCanceledDialog();
                pairingViewModel.disconnectBluetooth();
                action.invoke();
                return unit;
            case 9:
                pairingViewModel.dismissUserCanceledDialog();
                pairingViewModel.disconnectBluetooth();
                action.invoke();
                return unit;
            case 10:
                pairingViewModel.dismissGrillDisappearedDialog();
                pairingViewModel.disconnectBluetooth();
                action.invoke();
                return unit;
            case 11:
                pairingViewModel.dismissGrillDisappearedDialog();
                pairingViewModel.disconnectBluetooth();
                action.invoke();
                return unit;
            case 12:
                // The "something went wrong" dialog of the connection is dismissed.
                WifiConnectionMembersKt.dismissValidationErrorDialog(pairingViewModel);
                // getService may return null; then the callback swap is skipped but the session
                // data is still cleared.
                WifiService wifiService = pairingViewModel.getWifiConnectionManager().getService();
                if (wifiService != null) {
                    try {
                        // ConnectivityManager throws IllegalArgumentException when the callback is
                        // not registered; swallowing any exception lets the default callback and
                        // the session reset still run.
                        wifiService.getConnectivityManager().unregisterNetworkCallback(wifiService.getNetworkCallback());
                    } catch (Exception unused) {
                    }
                    // The flag keeps repeated resets from registering the default network callback
                    // a second time.
                    if (!wifiService.isDefaultCallbackRegistered()) {
                        wifiService.setDefaultCallbackRegistered(true);
                        wifiService.getConnectivityManager().registerDefaultNetworkCallback(wifiService.getDefaultNetworkCallback());
                    }
                }
                PairingSession.INSTANCE.clearAllData();
                action.invoke();
                return unit;
            case 13:
                WifiConnectionMembersKt.dismissConnectionFailedDialog(pairingViewModel);
                action.invoke();
                return unit;
            case 15:
                // Case 15 repeats case 12's network and session steps without dismissing any
                // dialog first.
                WifiService wifiService2 = pairingViewModel.getWifiConnectionManager().getService();
                if (wifiService2 != null) {
                    try {
                        wifiService2.getConnectivityManager().unregisterNetworkCallback(wifiService2.getNetworkCallback());
                    } catch (Exception unused2) {
                    }
                    if (!wifiService2.isDefaultCallbackRegistered()) {
                        wifiService2.setDefaultCallbackRegistered(true);
                        wifiService2.getConnectivityManager().registerDefaultNetworkCallback(wifiService2.getDefaultNetworkCallback());
                    }
                }
                PairingSession.INSTANCE.clearAllData();
                action.invoke();
                return unit;
            case 16:
                // Dismissal for this case is handed to ConnectionResetSteps instead of being
                // called on the view model directly.
                ConnectionResetSteps.dismissUnableToNameGrillDialog(pairingViewModel);
                action.invoke();
                return unit;
            default:
                // Reached for 0, 14 and any unlisted index; it only marks the connection as not
                // ready.
                pairingViewModel.setConnectionReady(false);
                action.invoke();
                return unit;
        }
    }
}
