// Stand-in for the Nordic Android BLE library: the manager of one device connection, connected to
// the plain grill (grilldevice.PlainGrill); requests run at once on the calling thread.
package no.nordicsemi.android.ble;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.util.Log;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import grilldevice.PlainGrill;
import no.nordicsemi.android.ble.observer.BondingObserver;
import no.nordicsemi.android.ble.observer.ConnectionObserver;

/**
 * Connects without radio traffic: doConnect succeeds only for the plain grill's address and runs
 * the service check, initialize and onDeviceReady at once on the calling thread, where the library
 * queues requests and reports them asynchronously after real GATT service discovery.
 */
public abstract class BleManager {
    private final Context context;
    private ConnectionObserver connectionObserver;
    private BondingObserver bondingObserver;
    private BluetoothDevice device;
    private boolean connected;
    private BleManagerGattCallback gattCallback;

    /**
     * Only isRequiredServiceSupported, initialize and onDeviceDisconnected are called here; the
     * library also calls isOptionalServiceSupported and onServicesInvalidated. The bonding
     * observer is stored but never notified.
     */
    public abstract static class BleManagerGattCallback {
        protected abstract boolean isRequiredServiceSupported(BluetoothGatt gatt);

        protected boolean isOptionalServiceSupported(BluetoothGatt gatt) { return false; }

        protected void initialize() {}

        protected void onServicesInvalidated() {}

        protected void onDeviceDisconnected() {}
    }

    public BleManager(Context context) { this.context = context; }

    public Context getContext() { return context; }

    protected abstract BleManagerGattCallback getGattCallback();

    public void setConnectionObserver(ConnectionObserver observer) { connectionObserver = observer; }

    public void setBondingObserver(BondingObserver observer) { bondingObserver = observer; }

    public boolean isConnected() { return connected; }

    public BluetoothDevice getBluetoothDevice() { return device; }

    public ConnectRequest connect(BluetoothDevice device) { return new ConnectRequest(this, device); }

    public RequestQueue beginAtomicRequestQueue() { return new RequestQueue(this); }

    protected WriteRequest writeCharacteristic(BluetoothGattCharacteristic characteristic, byte[] data) {
        return new WriteRequest(this, characteristic, data);
    }

    public void log(int priority, String message) { Log.println(priority, "BleManager", message); }

    public void log(int priority, int messageRes, Object... params) { log(priority, context.getString(messageRes, params)); }

    void runNow(Request request) { request.run(device); }

    /** Connects to the device; only the plain grill answers. Returns 0 or a failure reason. */
    int doConnect(BluetoothDevice target) {
        if (connected && target.equals(device)) return 0;
        device = target;
        if (connectionObserver != null) connectionObserver.onDeviceConnecting(target);
        if (!PlainGrill.INSTANCE.getAddress().equalsIgnoreCase(target.getAddress())) {
            if (connectionObserver != null) connectionObserver.onDeviceFailedToConnect(target, ConnectionObserver.REASON_TIMEOUT);
            return ConnectionObserver.REASON_TIMEOUT;
        }
        connected = true;
        PlainGrill.INSTANCE.setConnected(true);
        if (connectionObserver != null) connectionObserver.onDeviceConnected(target);
        gattCallback = getGattCallback();
        if (!gattCallback.isRequiredServiceSupported(gattFor(target))) {
            disconnectNow(ConnectionObserver.REASON_NOT_SUPPORTED);
            return ConnectionObserver.REASON_NOT_SUPPORTED;
        }
        gattCallback.initialize();
        if (connectionObserver != null) connectionObserver.onDeviceReady(target);
        return 0;
    }

    public Request disconnect() {
        return new Request(this) {
            @Override
            int perform(BluetoothDevice d) {
                disconnectNow(ConnectionObserver.REASON_SUCCESS);
                return 0;
            }
        };
    }

    public void close() { disconnectNow(ConnectionObserver.REASON_SUCCESS); }

    private void disconnectNow(int reason) {
        if (!connected) return;
        if (connectionObserver != null) connectionObserver.onDeviceDisconnecting(device);
        connected = false;
        PlainGrill.INSTANCE.setConnected(false);
        if (gattCallback != null) gattCallback.onDeviceDisconnected();
        if (connectionObserver != null) connectionObserver.onDeviceDisconnected(device, reason);
    }

    /** A GATT client for the device whose service list holds the grill's services. */
    private BluetoothGatt gattFor(BluetoothDevice target) {
        // The grill's services are pushed into the GATT object by reflection instead of being
        // discovered from the device as in the library.
        BluetoothGatt gatt = target.connectGatt(context, false, new BluetoothGattCallback() {});
        if (gatt == null) return null;
        try {
            Field servicesField = BluetoothGatt.class.getDeclaredField("mServices");
            servicesField.setAccessible(true);
            @SuppressWarnings("unchecked")
            List<BluetoothGattService> services = (List<BluetoothGattService>) servicesField.get(gatt);
            Method setDevice = BluetoothGattService.class.getDeclaredMethod("setDevice", BluetoothDevice.class);
            setDevice.setAccessible(true);
            for (BluetoothGattService s : PlainGrill.INSTANCE.services()) {
                setDevice.invoke(s, target);
                services.add(s);
            }
        } catch (ReflectiveOperationException | RuntimeException e) {
            log(Log.WARN, "Could not fill the GATT service list: " + e);
        }
        return gatt;
    }
}
