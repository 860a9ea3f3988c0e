/*
 * Base class for the BLE provisioning screens, each of which is hosted by
 * BleNavProvisioningActivity. On create it sends back presses to handleBackPressed. On view
 * creation it gets the BLEHelper, wires the toolbar back button and registers with EventBus, and
 * onDestroyView undoes that registration. On every resume it checks BLE support, Bluetooth,
 * location permission and location services, and it ends the activity through a dialog at the
 * first check that fails. All subclasses share static state: one started service intent, and a
 * property map that screens fill and read as the flow moves on, with some keys also forwarded to
 * the log trap tree.
 */
package com.landevo.app.grill.provisioning.ble;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.location.LocationManagerCompat;
import androidx.fragment.app.Fragment;

import com.landevo.app.R;
import com.landevo.app.burger.supers.BaseFragment;
import com.landevo.app.model.event.BleEventBroadcast;
import com.landevo.app.util.Dialogs;
import com.landevo.app.view.AppToolbar;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class BleProvisionBaseFragment extends BaseFragment {

    /**
     * Keys for the shared property map. The device id, device type, error, Wi-Fi RSSI and Wi-Fi
     * type keys are also sent to the log trap tree in putPropertyValue.
     */
    public static final String PROPERTY_DEVICE_ID =
            "device.id";
    public static final String PROPERTY_DEVICE_NAME =
            "device.name";
    public static final String PROPERTY_DEVICE_TYPE =
            "device.type";
    public static final String PROPERTY_WIFI_SSID =
            "device.network.ssid";
    public static final String PROPERTY_WIFI_PASSWORD =
            "device.network.password";
    public static final String PROPERTY_WIFI_RSSI =
            "device.network.rssi";
    public static final String PROPERTY_WIFI_TYPE =
            "device.network.type";
    public static final String PROPERTY_NETWORK_COUNT =
            "device.network.count";
    public static final String PROPERTY_TOO_WEAK_WIFI =
            "too.weak.wifi";
    public static final String PROPERTY_ALTERNATE_SSID =
            "device.alternate.ssid";
    public static final String PROPERTY_ERROR =
            "error.details";
    public static final String PROPERTY_DEVICE = "device";

    /**
     * Assigned in onViewCreated, so it is null before the view exists.
     */
    protected BLEHelper bleHelper;

    /**
     * Static so that values written by one screen can still be read after moveTo replaces it. The
     * map is created on the first put and set back to null by clearProperties.
     */
    @Nullable
    private static Map<String, Object> sAccumulatorMap;

    /**
     * A non-null value means the service has already been started, which makes startBleService do
     * nothing until stopBleService resets it.
     */
    @Nullable
    private static Intent sServiceIntent;

    protected BleProvisionBaseFragment(int layoutId) {
        super(layoutId);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The callback is tied to this fragment's lifecycle, so it only intercepts back while the
        // fragment is started and is removed when the fragment is destroyed. Because it is
        // enabled, the default back action does not run and only handleBackPressed acts.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                handleBackPressed();
            }
        });
    }

    protected final void moveTo(Fragment fragment) {
        ((BleNavProvisioningActivity)requireActivity()).moveTo(fragment);
    }

    /**
     * Subclasses must call super, because this method sets bleHelper and makes the EventBus
     * registration that onDestroyView undoes.
     */
    @CallSuper
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        bleHelper = BLEHelper.getInstance(requireContext());
        AppToolbar toolbar = view.findViewById(R.id.app_toolbar);
        if (toolbar != null) {
            toolbar.setHandleOnClickListener(v -> handleBackPressed());
        }
        // EventBus rejects a subscriber that has no @Subscribe method; onBleEventReceived makes
        // sure there is one.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so if Bluetooth or location is turned off while the user is away,
        // this is caught on return. Subclasses return false from shouldValidateState to skip the
        // checks.
        if (shouldValidateState()) {
            validatePermissionsAndProceed();
        }
    }

    protected boolean shouldValidateState() {
        return true;
    }

    /**
     * Both fine and coarse location must be granted; if either is denied, the method returns
     * false.
     */
    boolean hasLocationPermission(Context context) {
        String[] requiredPermissions = { Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION };
        for (String permission : requiredPermissions) {
            if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * The checks run in a fixed order and only the first failure shows a dialog. For example, with
     * Bluetooth off and permission revoked, only the Bluetooth message appears. If every check
     * passes, nothing happens.
     */
    private void validatePermissionsAndProceed() {
        BluetoothManager bluetoothManager = (BluetoothManager) requireActivity().getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter bluetoothAdapter = bluetoothManager.getAdapter();
        // A missing adapter counts as Bluetooth being disabled.
        boolean isBluetoothEnabled = bluetoothAdapter != null && bluetoothAdapter.isEnabled();

        LocationManager locationManager = (LocationManager) requireActivity().getSystemService(Context.LOCATION_SERVICE);
        boolean isLocationEnabled = locationManager != null && LocationManagerCompat.isLocationEnabled(locationManager);

        boolean hasBleFeature = requireContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
        if (!hasBleFeature) {
            showErrorDialog("BLE is not supported on this device. The flow will now exit.");
        }
        else if (!isBluetoothEnabled) {
            showErrorDialog("Bluetooth seems to be disabled. The flow will now exit.");
        }
        else if (!hasLocationPermission(requireContext())) {
            showErrorDialog("Location permissions are revoked. The flow will now exit.");
        }
        else if (!isLocationEnabled) {
            showErrorDialog("Location seems to be disabled. The flow will now exit.");
        }
    }
    /**
     * The OK button finishes the host activity, which ends the whole flow, and then dismisses the
     * dialog.
     */
    private void showErrorDialog(String message) {
        Dialogs.createSecondaryMessageDialog(requireContext(), "Error", message, "OK",
                (v, d) -> {
                    requireActivity().finish();
                    d.dismiss();
                }, null, null, false).show();
    }

    /**
     * This empty handler keeps the EventBus registration valid; subclasses override it to react to
     * BLE events.
     */
    @Subscribe
    @SuppressWarnings("unused")
    public void onBleEventReceived(@NonNull BleEventBroadcast event) {
    }

    /**
     * Throws IllegalArgumentException for a null MAC address. The service is started at most once
     * until it is stopped, and only while the fragment is attached, because requireContext and
     * requireActivity need an attached fragment.
     */
    protected final void startBleService(String macAddress) {
        if (macAddress == null) {
            throw new IllegalArgumentException("MAC address could not be null");
        }
        if (sServiceIntent == null && isAdded()) {
            sServiceIntent = BleDeviceService.create(requireContext(), macAddress);
            requireActivity().startService(sServiceIntent);
        }
    }

    /**
     * Static so the activity can call it from onDestroy without a fragment. Clearing the intent
     * lets a later startBleService start the service again.
     */
    public static void stopBleService(Activity activity) {
        if (sServiceIntent != null) {
            activity.stopService(sServiceIntent);
            sServiceIntent = null;
        }
    }

    //region Property accumulator
    protected final synchronized void putPropertyValue(@NonNull String property, @NonNull Object value) {
        // Initialize static accumulator (hash map)
        if (sAccumulatorMap == null) {
            sAccumulatorMap = new ConcurrentHashMap<>();
        }
        // Replaces any earlier value for the key. ConcurrentHashMap rejects null, which matches
        // the @NonNull parameters.
        sAccumulatorMap.put(property, value);

        // Forward tracked properties to the log trap tree if it is planted
        YosemiteLogTrapTree tree = YosemiteLogTrapTree.getTree();
        if (tree != null) {
            // Only five keys are forwarded, each converted with String.valueOf. For example, an
            // RSSI stored as the Integer -60 reaches the tree as "-60", while keys such as the
            // SSID and password stay only in the map.
            switch (property) {
                case PROPERTY_DEVICE_ID:
                    tree.setDeviceId(String.valueOf(value));
                    break;
                case PROPERTY_DEVICE_TYPE:
                    tree.setDeviceType(String.valueOf(value));
                    break;
                case PROPERTY_ERROR:
                    tree.setErrorValue(String.valueOf(value));
                    break;
                case PROPERTY_WIFI_RSSI:
                    tree.setWifiRssi(String.valueOf(value));
                    break;
                case PROPERTY_WIFI_TYPE:
                    tree.setWifiType(String.valueOf(value));
                    break;
            }
        }
    }
    /**
     * The map holds no nulls, so this is true exactly when the key is present.
     */
    protected final synchronized boolean isPropertySet(@NonNull String property) {
        return getPropertyValue(property, null) != null;
    }
    /**
     * Does the same lookup but turns a missing key into an IllegalStateException that names the
     * key.
     */
    protected final synchronized @NonNull <T> T getPropertyOrThrow(@NonNull String property) {
        T value = getPropertyValue(property, null);
        if (value != null) {
            return value;
        }
        throw new IllegalStateException("Failed to find property " + property);
    }
    /**
     * Returns defaultValue when the map has not been created yet or was cleared. The cast is
     * unchecked, so a wrong T shows up as a ClassCastException where the caller assigns the
     * result.
     */
    protected final synchronized @Nullable <T> T getPropertyValue(@NonNull String property, @Nullable T defaultValue) {
        return property == null || sAccumulatorMap == null ? defaultValue : (T)sAccumulatorMap.getOrDefault(property, defaultValue);
    }
    /**
     * Does nothing when no property has been put since the last clear.
     */
    protected final synchronized void clearProperty(@NonNull String property) {
        if (sAccumulatorMap != null) {
            sAccumulatorMap.remove(property);
        }
    }
    /**
     * Drops the map entirely so the next put starts a fresh one. It is public so the activity can
     * call it in onDestroy.
     */
    public final synchronized void clearProperties() {
        if (sAccumulatorMap != null) {
            sAccumulatorMap.clear();
            sAccumulatorMap = null;
        }
    }
    //endregion

    protected void handleBackPressed() {
    }
    /**
     * The activity calls this only for visible instances; by default it does nothing.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
    }

    @SuppressWarnings("unused")
    protected void navigateToNext(@Nullable Object data) {
    }
}
