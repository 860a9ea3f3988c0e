// Stand-in for the Nordic Android BLE library: bonding events.
package no.nordicsemi.android.ble.observer;

import android.bluetooth.BluetoothDevice;

public interface BondingObserver {
    void onBondingRequired(BluetoothDevice device);
    void onBonded(BluetoothDevice device);
    void onBondingFailed(BluetoothDevice device);
}
