// Stand-in for the Nordic Android BLE library: called when a request succeeds.
package no.nordicsemi.android.ble.callback;

import android.bluetooth.BluetoothDevice;

public interface SuccessCallback {
    void onRequestCompleted(BluetoothDevice device);
}
