// Stand-in for the Nordic Android BLE library: called when a request cannot be made.
package no.nordicsemi.android.ble.callback;

public interface InvalidRequestCallback {
    void onInvalidRequest();
}
