// Stand-in for RxAndroidBle: reads numbers and strings out of characteristic bytes (little-endian GATT formats).
package com.polidea.rxandroidble2.helpers;

import android.bluetooth.BluetoothGattCharacteristic;

import java.nio.charset.StandardCharsets;

public final class ValueInterpreter {
    private ValueInterpreter() {}

    public static Integer getIntValue(byte[] value, int formatType, int offset) {
        int size = formatType & 0xF;
        // A null value gives null here, while RxAndroidBle's method expects a non-null value.
        if (value == null || offset + size > value.length) return null;
        switch (formatType) {
            case BluetoothGattCharacteristic.FORMAT_UINT8: return value[offset] & 0xFF;
            case BluetoothGattCharacteristic.FORMAT_UINT16: return (value[offset] & 0xFF) | ((value[offset + 1] & 0xFF) << 8);
            case BluetoothGattCharacteristic.FORMAT_UINT32:
                return (value[offset] & 0xFF) | ((value[offset + 1] & 0xFF) << 8) | ((value[offset + 2] & 0xFF) << 16) | ((value[offset + 3] & 0xFF) << 24);
            case BluetoothGattCharacteristic.FORMAT_SINT8: return (int) value[offset];
            case BluetoothGattCharacteristic.FORMAT_SINT16: return (int) (short) ((value[offset] & 0xFF) | ((value[offset + 1] & 0xFF) << 8));
            case BluetoothGattCharacteristic.FORMAT_SINT32:
                return (value[offset] & 0xFF) | ((value[offset + 1] & 0xFF) << 8) | ((value[offset + 2] & 0xFF) << 16) | (value[offset + 3] << 24);
            default: return null;
        }
    }

    public static String getStringValue(byte[] value, int offset) {
        // As in getIntValue, a null value gives null only in this stub.
        if (value == null || offset > value.length) return null;
        return new String(value, offset, value.length - offset, StandardCharsets.UTF_8);
    }
}
