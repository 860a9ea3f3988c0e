// Stand-in for the Nordic Android BLE library: a connection request.
package no.nordicsemi.android.ble;

import android.bluetooth.BluetoothDevice;

import no.nordicsemi.android.ble.callback.FailCallback;
import no.nordicsemi.android.ble.callback.InvalidRequestCallback;
import no.nordicsemi.android.ble.callback.SuccessCallback;

/**
 * Unlike the Nordic library, this stub ignores the timeout and retries doConnect at once, without
 * the retry delay.
 */
public class ConnectRequest extends Request {
    private final BluetoothDevice device;
    private int retries;

    ConnectRequest(BleManager manager, BluetoothDevice device) {
        super(manager);
        this.device = device;
    }

    public ConnectRequest timeout(long millis) { return this; }

    public ConnectRequest retry(int count, int delayMillis) { retries = count; return this; }

    @Override
    public ConnectRequest done(SuccessCallback callback) { super.done(callback); return this; }

    @Override
    public ConnectRequest fail(FailCallback callback) { super.fail(callback); return this; }

    @Override
    public ConnectRequest invalid(InvalidRequestCallback callback) { super.invalid(callback); return this; }

    @Override
    int perform(BluetoothDevice ignored) {
        int status = manager.doConnect(device);
        for (int i = 0; status != 0 && i < retries; i++) status = manager.doConnect(device);
        return status;
    }

    @Override
    boolean run(BluetoothDevice ignored) { return super.run(device); }
}
