/*
 * A cleanup handle whose dispose action is chosen by kind. Kind 0 unbinds the BLE service held by
 * the view model's BluetoothReceiverManager, 1 drops the Wi-Fi connection manager back to basic
 * mode, and any other value clears the view model's pending disposables. The unbind path runs only
 * while the manager's scan state is SEARCH, and it ends by clearing the manager's service
 * connection and scan state.
 */
package app.bluetooth;

import android.content.ServiceConnection;

import androidx.compose.runtime.I_2;

import app.grill.pairing.PairingViewModel;

import pairing2.BluetoothReceiverManager;
import pairing2.ConnectionMode;
import pairing2.ServiceMode;

import timber.log.Timber;

public final class ConnectionDisposable implements I_2 {
    public final int kind;

    public final PairingViewModel grillController;

    public ConnectionDisposable(PairingViewModel grillController, int i) {
        this.kind = i;
        this.grillController = grillController;
    }

    @Override
    public final void dispose() {
        switch (this.kind) {
            case 0:
                BluetoothReceiverManager manager = this.grillController.getBluetoothHelper();
                ConnectionMode mode = manager.scanState;
                // Any other mode, null included, leaves the receiver and service bound and returns
                // at once.
                if (mode != ConnectionMode.SEARCH) {
                    Timber.a.a("Skipping unbind for SEARCH - current mode is " + mode);
                    return;
                }
                // A failure while unregistering or unbinding is logged, and the reset below still
                // runs.
                try {
                    manager.unregisterReceiver();
                    ServiceConnection serviceConnection = manager.serviceConnection;
                    if (serviceConnection != null) {
                        manager.application.unbindService(serviceConnection);
                    }
                } catch (Exception e) {
                    Timber.a.f(e, "Error unbinding BLE service");
                }
                ConnectionMode currentMode = manager.scanState;
                // The mode picks which bound flag to reset; the bound BLE service is dropped in
                // every mode. A null mode skips this step.
                if (currentMode != null) {
                    // callbacks is cast to PairingViewModel, so the manager must hold the view
                    // model as its callback target, or this throws ClassCastException.
                    PairingViewModel callbacks = (PairingViewModel) manager.callbacks;
                    manager.bluetoothService = null;
                    switch (currentMode) {
                        case SEARCH:
                            callbacks.setBleConnected(false);
                            break;
                        case PAIRING:
                        case CONNECTION:
                            callbacks.setBluetoothBusy(false);
                            break;
                        default:
                            throw new kotlin.NoWhenBranchMatchedException();
                    }
                }
                // These are cleared after the reset. A later dispose then sees a null mode, which
                // is not SEARCH, and returns at the mode check.
                manager.serviceConnection = null;
                manager.scanState = null;
                Timber.a.a("BLE service unbound");
                return;
            case 1:
                this.grillController.getWifiConnectionManager().setWifiMode(ServiceMode.BASIC);
                return;
            default:
                this.grillController.getPendingDisposables().clear();
                Timber.a.a("Stopped grill connection monitoring");
                return;
        }
    }
}
