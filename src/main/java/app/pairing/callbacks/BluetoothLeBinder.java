package app.pairing.callbacks;

import android.os.Binder;

import com.landevo.app.grill.pairing.BluetoothLeService;

/**
 * Binder subclass for returning a connection to BluetoothLeService to callers.
 */
public final class BluetoothLeBinder extends Binder {
    /**
     * Bound clients reach the running service through this field, set once at construction.
     */
    public final BluetoothLeService service;

    public BluetoothLeBinder(BluetoothLeService service) {
        this.service = service;
    }
}
