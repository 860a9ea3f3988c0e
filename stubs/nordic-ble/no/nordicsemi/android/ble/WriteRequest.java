// Stand-in for the Nordic Android BLE library: a characteristic write, sent to the plain grill.
package no.nordicsemi.android.ble;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;

import grilldevice.PlainGrill;
import no.nordicsemi.android.ble.callback.FailCallback;
import no.nordicsemi.android.ble.callback.InvalidRequestCallback;
import no.nordicsemi.android.ble.callback.SuccessCallback;

/**
 * Unlike the Nordic library's GATT write, this hands the bytes straight to PlainGrill, sending a
 * null value as empty.
 */
public class WriteRequest extends Request {
    private final BluetoothGattCharacteristic characteristic;
    private final byte[] value;

    WriteRequest(BleManager manager, BluetoothGattCharacteristic characteristic, byte[] value) {
        super(manager);
        this.characteristic = characteristic;
        this.value = value;
    }

    @Override
    public WriteRequest done(SuccessCallback callback) { super.done(callback); return this; }

    @Override
    public WriteRequest fail(FailCallback callback) { super.fail(callback); return this; }

    @Override
    public WriteRequest invalid(InvalidRequestCallback callback) { super.invalid(callback); return this; }

    @Override
    int perform(BluetoothDevice device) {
        if (characteristic == null) return REASON_NULL_ATTRIBUTE;
        if (!manager.isConnected()) return REASON_DEVICE_DISCONNECTED;
        PlainGrill.INSTANCE.write(characteristic.getUuid(), value == null ? new byte[0] : value);
        return 0;
    }
}
