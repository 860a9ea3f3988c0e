// Stand-in for the Nordic Android BLE library: a value read from or written to a characteristic.
package no.nordicsemi.android.ble.data;

public class Data {
    /** The bytes, or null. */
    public byte[] a;

    public Data() {}

    public Data(byte[] value) { a = value; }

    public byte[] getValue() { return a; }

    public int size() { return a == null ? 0 : a.length; }
}
