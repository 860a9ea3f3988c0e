// Stand-in for the Nordic Android BLE library: connection events.
package no.nordicsemi.android.ble.observer;

import android.bluetooth.BluetoothDevice;

/**
 * Declares only some of the Nordic library's reason codes.
 */
public interface ConnectionObserver {
    int REASON_UNKNOWN = -1;
    int REASON_SUCCESS = 0;
    int REASON_NOT_SUPPORTED = 4;
    int REASON_TIMEOUT = 10;

    void onDeviceConnecting(BluetoothDevice device);
    void onDeviceConnected(BluetoothDevice device);
    void onDeviceFailedToConnect(BluetoothDevice device, int reason);
    void onDeviceReady(BluetoothDevice device);
    void onDeviceDisconnecting(BluetoothDevice device);
    void onDeviceDisconnected(BluetoothDevice device, int reason);
}
