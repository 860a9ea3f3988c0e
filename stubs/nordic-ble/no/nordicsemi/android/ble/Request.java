// Stand-in for the Nordic Android BLE library: a request with success and failure callbacks; run when its queue is enqueued.
package no.nordicsemi.android.ble;

import android.bluetooth.BluetoothDevice;

import no.nordicsemi.android.ble.callback.FailCallback;
import no.nordicsemi.android.ble.callback.InvalidRequestCallback;
import no.nordicsemi.android.ble.callback.SuccessCallback;

public abstract class Request {
    public static final int REASON_DEVICE_DISCONNECTED = -1;
    public static final int REASON_NULL_ATTRIBUTE = -3;
    public static final int REASON_REQUEST_FAILED = -4;

    protected final BleManager manager;
    SuccessCallback successCallback;
    FailCallback failCallback;
    InvalidRequestCallback invalidCallback;

    Request(BleManager manager) { this.manager = manager; }

    public Request done(SuccessCallback callback) { successCallback = callback; return this; }

    public Request fail(FailCallback callback) { failCallback = callback; return this; }

    public Request invalid(InvalidRequestCallback callback) { invalidCallback = callback; return this; }

    /** Runs the request; returns 0 on success or a failure status. */
    abstract int perform(BluetoothDevice device);

    boolean run(BluetoothDevice device) {
        int status = perform(device);
        if (status == 0) {
            if (successCallback != null) successCallback.onRequestCompleted(device);
            return true;
        }
        if (failCallback != null) failCallback.onRequestFailed(device, status);
        return false;
    }

    public void enqueue() { manager.runNow(this); }
}
