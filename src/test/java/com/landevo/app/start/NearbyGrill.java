package com.landevo.app.start;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.PendingIntent;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanResult;
import android.companion.CompanionDeviceManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.os.SystemClock;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import app.pairing.callbacks.WifiNetworkCallback;
import com.landevo.app.grill.pairing.BluetoothLeService;
import com.landevo.app.grill.pairing.WifiService;
import com.landevo.app.grill.provisioning.wifi.Provisioning;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.IdentityHashMap;
import java.util.Set;

import grilldevice.PlainGrill;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowCompanionDeviceManager;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowWifiInfo;

/**
 * Stand-in for the phone's side of a grill nearby, in Robolectric: Bluetooth is on and the app may
 * use it, the system binds the app's BLE service, the companion-device chooser finds the plain grill
 * (grilldevice.PlainGrill) and the user picks it, and the grill accepts the GATT connection; the Wi-Fi networks the
 * app's Wi-Fi service asks for (the grill's own access point, the home network back) are there.
 * Robolectric's shadows record the app's requests; {@link #step} answers them, as the system would.
 */
public final class NearbyGrill {
    private static final Set<Object> answered = Collections.newSetFromMap(new IdentityHashMap<>());
    private static IntentSender chooser;
    private static final Map<BluetoothGatt, List<BluetoothGattService>> grillServices = new IdentityHashMap<>();
    private static final Map<BluetoothGattCharacteristic, byte[]> readValues = new IdentityHashMap<>();

    private NearbyGrill() {}

    /** Bluetooth is on, its permissions are granted, and binding the BLE service reaches a running one. */
    public static void install(Application app) {
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(app.getSystemService(BluetoothManager.class).getAdapter()).setEnabled(true);
        BluetoothLeService service = Robolectric.setupService(BluetoothLeService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, BluetoothLeService.class),
            service.onBind(new Intent(app, BluetoothLeService.class)));
        WifiService wifi = Robolectric.setupService(WifiService.class);
        Intent wifiIntent = new Intent(app, WifiService.class);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(wifiIntent, wifiIntent.getComponent(), wifi.onBind(wifiIntent));
        // The phone is on the home network, which its Wi-Fi scan finds.
        WifiInfo home = ShadowWifiInfo.newInstance();
        shadowOf(home).setSSID("HomeNetwork");
        shadowOf(app.getSystemService(WifiManager.class)).setConnectionInfo(home);
        shadowOf(app.getSystemService(WifiManager.class)).setScanResults(
            List.of(ShadowScanResult.newInstance("HomeNetwork", "02:00:00:00:00:01", "[WPA2-PSK-CCMP][ESS]", -58, 2437)));
    }

    /** Answers what the app has asked the system for since the last step. */
    public static void step(Activity activity) {
        Application app = RuntimeEnvironment.getApplication();
        // A Wi-Fi network the app's Wi-Fi service asked for (the grill's own, or the home one back): the phone is on it.
        for (ConnectivityManager.NetworkCallback callback : new ArrayList<>(shadowOf(app.getSystemService(ConnectivityManager.class)).getNetworkCallbacks())) {
            if (callback instanceof WifiNetworkCallback && answered.add(callback)) callback.onAvailable(ShadowNetwork.newInstance(answered.size()));
            // The older provisioning's own requests (Provisioning's callbacks), answered on a thread of their own as the system does.
            if (callback.getClass().getEnclosingClass() == Provisioning.class && answered.add(callback)) {
                Network network = ShadowNetwork.newInstance(answered.size());
                new Thread(() -> callback.onAvailable(network)).start();
            }
        }
        // An association request: the chooser has found the grill.
        for (Context context : new Context[] {app, activity}) {
            CompanionDeviceManager manager = context.getSystemService(CompanionDeviceManager.class);
            if (manager == null) continue;
            CompanionDeviceManager.Callback callback =
                ((ShadowCompanionDeviceManager) Shadow.extract(manager)).getLastAssociationCallback();
            if (callback != null && answered.add(callback)) {
                chooser = PendingIntent.getBroadcast(app, 0, new Intent("grilldevice.CHOOSER").setPackage(app.getPackageName()),
                    PendingIntent.FLAG_IMMUTABLE).getIntentSender();
                callback.onDeviceFound(chooser);
            }
        }
        BluetoothDevice grill = app.getSystemService(BluetoothManager.class).getAdapter().getRemoteDevice(PlainGrill.INSTANCE.getAddress());
        // The chooser was shown: the user picks the grill.
        ShadowActivity.IntentSenderRequest request = shadowOf(activity).getLastIntentSenderRequest();
        if (request != null && chooser != null && chooser.equals(request.intentSender) && answered.add(request)) {
            shadowOf(grill).setName(PlainGrill.INSTANCE.getName());
            ScanResult result = new ScanResult(grill, null, -55, SystemClock.elapsedRealtimeNanos());
            Intent data = new Intent().putExtra(CompanionDeviceManager.EXTRA_DEVICE, result);
            try {
                Method onResult = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
                onResult.setAccessible(true);
                onResult.invoke(activity, request.requestCode, Activity.RESULT_OK, data);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        // A GATT connection the app opened to the grill: the grill accepts it, with its services.
        for (BluetoothGatt gatt : shadowOf(grill).getBluetoothGatts()) {
            ShadowBluetoothGatt shadow = (ShadowBluetoothGatt) Shadow.extract(gatt);
            if (answered.add(gatt)) {
                List<BluetoothGattService> services = PlainGrill.INSTANCE.services();
                grillServices.put(gatt, services);
                for (BluetoothGattService service : services) {
                    shadow.addDiscoverableService(service);
                    for (BluetoothGattCharacteristic c : service.getCharacteristics()) {
                        c.setValue(PlainGrill.INSTANCE.read(c.getUuid()));
                        shadow.allowCharacteristicNotification(c);
                    }
                }
                if (shadow.getGattCallback() != null) {
                    shadow.getGattCallback().onConnectionStateChange(gatt, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
                }
            }
            // What the phone wrote reaches the grill; the characteristics then show the grill's state,
            // and a changed value of a notifying characteristic is notified.
            for (BluetoothGattService service : grillServices.get(gatt)) {
                for (BluetoothGattCharacteristic c : service.getCharacteristics()) {
                    byte[] shown = readValues.get(c);
                    if (shown != null && !Arrays.equals(shown, c.getValue())) PlainGrill.INSTANCE.write(c.getUuid(), c.getValue());
                }
                for (BluetoothGattCharacteristic c : service.getCharacteristics()) {
                    byte[] value = PlainGrill.INSTANCE.read(c.getUuid());
                    byte[] shown = readValues.put(c, value);
                    c.setValue(value);
                    boolean notifies = (c.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0;
                    if (notifies && shown != null && !Arrays.equals(shown, value) && shadow.getGattCallback() != null) {
                        shadow.getGattCallback().onCharacteristicChanged(gatt, c, value);
                    }
                }
            }
        }
    }
}
