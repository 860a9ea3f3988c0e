package pairing2;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import app.pairing.callbacks.BluetoothLeBinder;
import com.landevo.app.grill.pairing.BluetoothLeService;
import app.grill.pairing.PairingViewModel;
import app.pairing.actions.PairingEventHandler;
import timber.log.Timber;

/**
 * The BLE service connection of BluetoothReceiverManager, beside WifiServiceConnection. type is
 * fixed at construction: 0 reports the BLE binding, 1 reports only busy, and any other value also
 * runs the manager's event handler with the service.
 */
public final class GrillServiceConnection implements ServiceConnection {
    public final BluetoothReceiverManager owner;
    public final int type;

    public GrillServiceConnection(BluetoothReceiverManager owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        // A binder that is not a BluetoothLeBinder leaves the service null. That null is still
        // stored, replacing any earlier service.
        BluetoothLeService bleService = service instanceof BluetoothLeBinder ? ((BluetoothLeBinder) service).service : null;
        this.owner.bluetoothService = bleService;

        switch (this.type) {
            case 0:
                ((PairingViewModel) this.owner.callbacks).setBleConnected(true);
                Timber.a.a("BluetoothLeService connected (search)");
                break;

            case 1:
                ((PairingViewModel) this.owner.callbacks).setBluetoothBusy(bleService != null);
                break;

            default:
                if (bleService != null) {
                    ((PairingViewModel) this.owner.callbacks).setBluetoothBusy(true);
                    PairingEventHandler handler = this.owner.eventHandler;
                    if (handler != null) {
                        handler.invoke(bleService);
                    }
                }
                break;
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        // Every mode drops the service reference before touching the callbacks, so they never
        // see a stale service.
        this.owner.bluetoothService = null;
        switch (this.type) {
            case 0:
                ((PairingViewModel) this.owner.callbacks).setBleConnected(false);
                Timber.a.a("BluetoothLeService disconnected (search)");
                break;

            default:
                ((PairingViewModel) this.owner.callbacks).setBluetoothBusy(false);
                break;
        }
    }
}
