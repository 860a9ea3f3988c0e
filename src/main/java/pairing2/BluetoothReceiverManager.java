/*
 * Holds the Application and pairing callbacks and builds three connection/receiver pairs, numbered
 * 2, 1 and 0, each owned by this manager. Through registerReceiver and unregisterReceiver it keeps
 * at most one broadcast receiver registered with the application at a time. The most recent one is
 * held in the receiver field.
 */
package pairing2;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Build;

import com.landevo.app.grill.pairing.BluetoothLeService;
import timber.log.Timber;

public final class BluetoothReceiverManager {
    public final Application application;
    public final PairingCallbacks callbacks;

    public final GrillServiceConnection modeTwoConnection;
    public final GattEventReceiver modeTwoReceiver;

    public final GrillServiceConnection modeOneConnection;
    public final GattEventReceiver modeOneReceiver;

    public final GrillServiceConnection modeZeroConnection;
    public final GattEventReceiver modeZeroReceiver;

    public wd.a_2 pendingAction;
    public app.pairing.actions.PairingEventHandler eventHandler;
    /**
     * The receiver currently registered with the application, or null when none is.
     */
    public BroadcastReceiver receiver;

    public ConnectionMode scanState;
    public BluetoothLeService bluetoothService;
    public ServiceConnection serviceConnection;

    public wd.a_2 stopAction;
    public boolean connecting;

    public BluetoothReceiverManager(Application application, PairingCallbacks callbacks) {
        this.application = application;
        this.callbacks = callbacks;

        // Each pair's GrillServiceConnection and GattEventReceiver get the same number and this
        // manager as owner.
        this.modeTwoConnection = new GrillServiceConnection(this, 2);
        this.modeTwoReceiver = new GattEventReceiver(this, 2);

        this.modeOneConnection = new GrillServiceConnection(this, 1);
        this.modeOneReceiver = new GattEventReceiver(this, 1);

        this.modeZeroConnection = new GrillServiceConnection(this, 0);
        this.modeZeroReceiver = new GattEventReceiver(this, 0);
    }

    public final void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        // Unregistering first means a second call replaces the earlier registration instead of
        // leaving two receivers active.
        unregisterReceiver();

        // From API 33 the flags overload is used; the value 4 is Context.RECEIVER_NOT_EXPORTED, so
        // only this app's own broadcasts reach the receiver.
        if (Build.VERSION.SDK_INT >= 33) {
            this.application.registerReceiver(receiver, filter, 4);
        } else {
            this.application.registerReceiver(receiver, filter);
        }

        this.receiver = receiver;
    }

    public final void unregisterReceiver() {
        BroadcastReceiver currentReceiver = this.receiver;
        if (currentReceiver != null) {
            // Unregistering a receiver the platform no longer knows throws. It is caught and
            // logged so that the field below is still cleared.
            try {
                this.application.unregisterReceiver(currentReceiver);
            } catch (Exception exception) {
                Timber.a.f(exception, "Error unregistering BLE receiver");
            }
        }
        this.receiver = null;
    }
}
