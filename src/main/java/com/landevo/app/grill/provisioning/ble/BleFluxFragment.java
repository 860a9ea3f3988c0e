/*
 * Runs the BLE step that checks the grill against a home network and provisions it. It sends
 * BleEventRequest posts on the EventBus and gets the replies back in onBleEventReceived, keyed by
 * string. The handler stores device properties, updates the loading text, sends analytics and
 * picks the next fragment. When the home network's signal is strong enough, it gets a pairing
 * token from the REST client using the stored session's id token and the last known location, if
 * it has one, and then posts a PROVISION request. BLE errors go to BleErrorFragment after the
 * service is stopped, except that one service restart is tried for a malformed primary service.
 */
package com.landevo.app.grill.provisioning.ble;

import android.Manifest;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import com.polidea.rxandroidble2.exceptions.BleDisconnectedException;
import com.landevo.app.R;
import com.landevo.app.api.rest.ost.OSTServiceClient;
import com.landevo.app.burger.analytics.NewPairingAnalytics;
import com.landevo.app.model.AWSCognitoSession;
import com.landevo.app.network.foundation.model.PairingSessions;
import com.landevo.app.model.event.BleEventBroadcast;
import com.landevo.app.model.event.BleEventRequest;
import com.landevo.app.network.foundation.model.PairingSessionsRequest;
import com.landevo.app.store.AWSStore;
import com.landevo.app.store.Store;
import com.landevo.app.util.AppDialog;
import com.landevo.app.util.Dialogs;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Locale;
import java.util.Optional;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class BleFluxFragment extends BleProvisionBaseFragment {

    /**
     * Argument key. When true, a signal between -80 (exclusive) and -70 (inclusive) no longer
     * sends the user to the weak Wi-Fi screen.
     */
    public static final String EXTRA_CONTINUE_WEAK_SSID = "EXTRA_CONTINUE_WEAK_SSID";

    private BLEDevice mBleDevice;
    /**
     * Set after the first restart in handleError, so a second malformed-service error ends on the
     * error screen instead of restarting again.
     */
    private boolean mRetryBehaviorCalled = false;
    /**
     * True while the service restart is running; handleError ignores all errors then, and the next
     * "ble.interaction.self.started" event asks for base data again and clears it.
     */
    private boolean mRetryBehaviorActive;
    private boolean mContinueWeakSsid;
    /**
     * Set when the status reaches DOWNLOADING_FILES, so that a later IDLE status shows the
     * finalizing text instead of the checking text. It is reset whenever a new request starts or
     * an error screen is shown.
     */
    private boolean mProvisioningGoingToFinish = false;
    private String mWifiPassword;
    private String mWifiSSID;

    /**
     * Disposed in onDestroy, so the token callback cannot move fragments after the fragment is
     * gone.
     */
    private Disposable mPairingTokenDisposable;
    // View Elements
    private TextView mLoadingPrimaryText;
    private TextView mLoadingSecondaryText;
    private ImageView mLoadingWifiIcon;

    public BleFluxFragment() {
        super(R.layout.fragment_ble_flux);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindView(view);

        // Throws if no earlier step stored the device.
        mBleDevice = getPropertyOrThrow("device");
        // Both values stay null unless earlier screens set them, and together they choose which
        // request is sent below.
        mWifiSSID = getPropertyValue("device.network.ssid", null);
        mWifiPassword = getPropertyValue("device.network.password", null);
        Bundle args = getArguments();
        // When the argument is absent, the flag keeps its default of false.
        if (args != null && args.containsKey(EXTRA_CONTINUE_WEAK_SSID)) {
            mContinueWeakSsid = args.getBoolean(EXTRA_CONTINUE_WEAK_SSID, false);
        }

        // Keeps a name the user already set; it only fills the field when it is empty.
        if (!isPropertySet("device.name")) {
            // Prefill device name with BLE device name
            putPropertyValue("device.name", mBleDevice.getName());
        }

        if (isInPairingState()) {
            connectToWiFi();
        } else {
            setTextRepresentations("Establishing Connection",
                    "Hold tight! We're establishing connection with your grill");
            receiveDeviceBaseData();
        }

    }

    /**
     * Only null counts as missing, so an empty SSID or password still selects the pairing path.
     */
    private boolean isInPairingState() {
        return mWifiSSID != null && mWifiPassword != null;
    }

    /**
     * Posting to the main looper lets event callbacks on any thread call this method. A null text
     * hides its view, but an empty string keeps the view visible and blank.
     */
    private void setTextRepresentations(String primaryText, String secondaryText) {
        new Handler(Looper.getMainLooper()).post(() -> {
            mLoadingSecondaryText.setVisibility(secondaryText != null ? View.VISIBLE : View.GONE);
            mLoadingPrimaryText.setVisibility(primaryText != null ? View.VISIBLE : View.GONE);
            mLoadingPrimaryText.setText(primaryText);
            mLoadingSecondaryText.setText(secondaryText);
        });
    }

    /**
     * Asks the grill to look for the stored SSID. Only the SSID field of the entry is filled, and
     * the reply comes back as "ble.event.home.wifi".
     */
    private void connectToWiFi() {
        mProvisioningGoingToFinish = false;
        setTextRepresentations(getString(R.string.establishing_connection), getString(R.string.ble_checking_if_grill_can_find, mWifiSSID));

        BLESSIDEntry blessidEntry = new BLESSIDEntry(mWifiSSID, null, null, null);
        BleEventRequest request = new BleEventRequest(BleEventRequest.RequestType.HOME_WIFI, blessidEntry);
        EventBus.getDefault().post(request);
    }

    /**
     * The reply comes back as "ble.event.base.characteristics", which stores the id, type and
     * network count and moves to BleHomeWiFiFragment.
     */
    private void receiveDeviceBaseData() {
        mProvisioningGoingToFinish = false;

        NewPairingAnalytics.dispatchScreenViewEvent("Fetch Basic BLE Characteristics", true);
        setTextRepresentations(getString(R.string.establishing_connection), getString(R.string.ble_establishing_connection_waiting_text));
        NewPairingAnalytics.dispatchScreenViewEvent("Establishing Connection", true);

        BleEventRequest request = new BleEventRequest(BleEventRequest.RequestType.BASE_CHARACTERISTICS);
        EventBus.getDefault().post(request);
    }

    @Override
    public void onBleEventReceived(BleEventBroadcast eventBroadcast) {
        super.onBleEventReceived(eventBroadcast);
        final BLESSIDEntry blessidEntry;
        switch (eventBroadcast.getKey()) {
            case "ble.event.connected":
                // Asks again only when the device service exists and has not read its primary
                // service yet; otherwise the connect event is only logged.
                if (((BleNavProvisioningActivity) requireActivity()).getBleDeviceService() != null && !((BleNavProvisioningActivity) requireActivity()).getBleDeviceService().isPrimaryServiceRetrieved()) {
                    Timber.w("ON_EVENT_BLE_CONNECTED");
                    receiveDeviceBaseData();
                }
                Timber.w("onEventBleConnected");
                break;
            case "ble.interaction.self.started":
                // The two branches never both run: the first needs no retry in progress, and the
                // second handles the service that handleError restarted, asking for base data
                // again and ending the retry.
                if (!mRetryBehaviorActive && ((BleNavProvisioningActivity) requireActivity()).getBleDeviceService() != null && !((BleNavProvisioningActivity) requireActivity()).getBleDeviceService().isPrimaryServiceRetrieved()) {
                    receiveDeviceBaseData();
                }

                if (mRetryBehaviorActive) {
                    receiveDeviceBaseData();
                    mRetryBehaviorActive = false;
                }
                Timber.w("onEventServiceStarted");
                break;
            case "ble.event.base.characteristics":
                NewPairingAnalytics.sendPasskeyEvent(true);

                String id = eventBroadcast.getValue("EXTRA_DEVICE_UUID");
                String type = eventBroadcast.getValue("EXTRA_DEVICE_TYPE");
                // The network count defaults to -1 when the extra is missing.
                int networkCount = eventBroadcast.getValue("EXTRA_DEVICE_NETWORK_COUNT", -1);

                putPropertyValue("device.id", id);
                putPropertyValue("device.type", type);
                putPropertyValue("device.network.count", networkCount);

                // A null argument makes navigateToNext open BleHomeWiFiFragment.
                navigateToNext(null);
                break;
            case "ble.event.provision.details":
                String details = eventBroadcast.getValue("EXTRA_PROVISIONING_DETAILS");

                //Wi-Fi network not found, navigate to alternate list
                if (isWifiNetworkNotFound(details)) {
                    dispatchAnalyticsForCouldNotConnectToHome();
                    moveTo(new BleAlternateSSIDListFragment());
                    return;
                }

                // The details are only rewritten when one of the known phrases matches; other text
                // is shown as the grill sent it.
                String readableDetails = convertDetailsMessageToHumanReadable(details);

                dispatchAnalyticsForError(details);
                setTextRepresentations(getString(R.string.ble_failed_to_complete_provisioning), readableDetails);
                if (isAdded()) {
                    showDialogAndGoBack(readableDetails);
                }
                break;
            case "ble.exception.caught":
                handleError(eventBroadcast.getValue("EXTRA_THROWABLE_CAUSE"));
                break;
            case "ble.event.provision.acknowledged":
                // A true argument opens the nickname screen.
                navigateToNext(true);
                break;
            case "ble.event.provision.status":
                BLEStatus bleStatus = eventBroadcast.getValue("EXTRA_PROVISIONING_STATUS");

                switch (bleStatus.getProcessingStatus()) {
                    case IDLE:
                        // If DOWNLOADING_FILES was seen earlier in this run, IDLE is read as
                        // finishing and not as a fresh check.
                        if (mProvisioningGoingToFinish) {
                            setTextRepresentations(getString(R.string.ble_halfway_there), getString(R.string.finalizing_connection));
                            runOnUiThread(() -> mLoadingWifiIcon.setVisibility(View.VISIBLE));
                        } else {
                            setTextRepresentations(getString(R.string.checking_wifi_connection), "");
                            runOnUiThread(() -> mLoadingWifiIcon.setVisibility(View.GONE));
                        }
                        break;
                    case CONNECTING:
                        NewPairingAnalytics.dispatchScreenViewEvent("Connecting to Grill", true);
                        break;
                    case WAITING_IP:
                        NewPairingAnalytics.dispatchScreenViewEvent("Waiting for IP Address", true);
                        break;
                    case CHECKING_CONNECTION:
                        NewPairingAnalytics.dispatchScreenViewEvent("Checking Connection", true);
                        break;
                    case CHECKING_UPDATES:
                        NewPairingAnalytics.dispatchScreenViewEvent("Checking for Updates", true);
                        break;
                    case DOWNLOADING_UPDATES:
                        NewPairingAnalytics.dispatchScreenViewEvent("Downloading Files", true);
                        break;
                    case APPLYING_UPDATES:
                        NewPairingAnalytics.dispatchScreenViewEvent("Applying Updates", true);
                        break;
                    case DOWNLOADING_FILES:
                        mProvisioningGoingToFinish = true;
                        setTextRepresentations(getString(R.string.ble_halfway_there), bleStatus.getProcessingStatus().getDescription());
                        runOnUiThread(() -> mLoadingWifiIcon.setVisibility(View.VISIBLE));
                        break;
                    default:
                        setTextRepresentations(getString(R.string.checking_wifi_connection), bleStatus.getProcessingStatus().getDescription());
                        runOnUiThread(() -> mLoadingWifiIcon.setVisibility(View.GONE));
                        break;
                }
                break;
            case "ble.event.home.wifi":
                // A null entry means the grill did not see the home network, so the user picks
                // another one from the list.
                blessidEntry = eventBroadcast.getValue("EXTRA_DEVICE_NETWORK_HOME_SSID");
                if (blessidEntry != null) {
                    int signalStrength = blessidEntry.getRssi().getValue();
                    putPropertyValue("device.network.rssi", signalStrength);
                    // The thresholds are inclusive. For example, -85 or -80 sets too.weak.wifi to
                    // true and always opens the weak screen. -75 or -70 opens it with the flag
                    // false, unless the user chose to continue. -65 goes on to the token request.
                    if (signalStrength <= -80) {
                        putPropertyValue("too.weak.wifi", true);
                        moveTo(new BleWeakWiFiFragment());
                    } else if (signalStrength <= -70 && !mContinueWeakSsid) {
                        putPropertyValue("too.weak.wifi", false);
                        moveTo(new BleWeakWiFiFragment());
                    } else {
                        requestPairingTokenAndProceed(blessidEntry);
                    }
                } else {
                    dispatchAnalyticsForCouldNotConnectToHome();
                    moveTo(new BleAlternateSSIDListFragment());
                }
                break;
        }
    }

    /**
     * This is a case-sensitive substring match on the text the grill sent.
     */
    private boolean isWifiNetworkNotFound(String details) {
        return details.contains("find the network");
    }

    /**
     * The first match wins, so "time from the internet" must be checked before plain "time". A
     * message that contains both "Server" and "password" maps to the server error.
     */
    private String convertDetailsMessageToHumanReadable(String details) {
        if (details.contains("Server")) {
            details = getString(R.string.ble_server_error);
        } else if (details.contains("password")) {
            details = getString(R.string.ble_password_error);
        } else if (details.contains("certificate")) {
            details = getString(R.string.ble_certificate_error);
        } else if (details.contains("time from the internet")) {
            details = getString(R.string.ble_ntp_error);
        } else if (details.contains("time")) {
            details = getString(R.string.ble_time_error);
        } else if (details.contains("IP")) {
            details = getString(R.string.ble_ip_error);
        }
        return details;
    }

    /**
     * Posts to the main looper even when the caller is already on the main thread, so the runnable
     * always runs later and never inline.
     */
    private void runOnUiThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    private void dispatchAnalyticsForCouldNotConnectToHome() {
        NewPairingAnalytics.sendGrillCouldNotConnectToHomeNetworkEvent();
    }

    /**
     * The order sets the event: "certificate" is checked before "password", and "IP" before the
     * timeout phrase. So a timeout message that also contains "IP" is reported as an IP failure.
     */
    private void dispatchAnalyticsForError(String details) {
        if (details.contains("certificate")) {
            NewPairingAnalytics.sendFailedToDownloadCertificatesEvent();
        } else if (details.contains("password")) {
            NewPairingAnalytics.sendIncorrectWifiPasswordEvent();
        } else if (details.contains("find the network")) {
            NewPairingAnalytics.sendGrillCouldNotFindHomeNetworkEvent();
        } else if (details.contains("IP")) {
            NewPairingAnalytics.sendGrillFailedToGetIpAddressEvent();
        } else if (details.contains("connect to the network in a reasonable time")) {
            NewPairingAnalytics.sendTimeoutErrorEvent();
        } else {
            NewPairingAnalytics.sendUnableToConnectEvent();
        }
    }

    private void requestPairingTokenAndProceed(BLESSIDEntry blessidEntry) {
        // Needs device.id, which is stored by the base characteristics event. The subscriber runs
        // on the main thread: a token present posts PROVISION with the entry, password and token,
        // and an empty one leads to the error screen.
        mPairingTokenDisposable = generatePairingToken(getPropertyOrThrow("device.id"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(pairingToken -> {
                    if (pairingToken.isPresent()) {
                        EventBus.getDefault().post(new BleEventRequest(BleEventRequest.RequestType.PROVISION,
                                blessidEntry, mWifiPassword, pairingToken.get()));
                    } else {
                        NewPairingAnalytics.sendFailedToGetPairingTokenEvent();
                        if (isAdded()) {
                            showDialogAndGoBack(getString(R.string.ble_unexpected_error));
                        }
                    }
                });
    }

    /**
     * Emits one Optional. It is empty when there is no session, the id token is empty, the request
     * fails or nothing is emitted. Location is read only with coarse permission, from the GPS
     * provider's last known fix.
     */
    private Observable<Optional<String>> generatePairingToken(String deviceID) {
        Double longitude = null;
        Double latitude = null;
        if (ActivityCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            LocationManager locationManager = (LocationManager) requireContext().getSystemService(Context.LOCATION_SERVICE);
            Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (location != null) {
                // Formatting with the US locale keeps a dot as the decimal mark so that
                // parseDouble accepts the string, and it rounds to six places, for example
                // 12.34567891 becomes "12.345679", which becomes 12.345679.
                longitude = Double.parseDouble(String.format(Locale.US, "%.6f", location.getLongitude()));
                latitude = Double.parseDouble(String.format(Locale.US, "%.6f", location.getLatitude()));
            }
        }

        // These copies are effectively final, so the lambda below can capture them. Either one is
        // null when there is no permission or no fix.
        Double finalLatitude = latitude;
        Double finalLongitude = longitude;
        return Store.getInstance(requireContext(), AWSStore.class).getSession()
                .flatMapObservable(session -> {
                    if (session.isPresent()) {
                        String idToken = session.get().getIdToken();
                        if (!TextUtils.isEmpty(idToken)) {
                            return OSTServiceClient.getInstance().getRestClient()
                                    .getParingToken(idToken, new PairingSessionsRequest(deviceID, finalLatitude, finalLongitude));
                        }
                    }
                    // An empty stream here becomes Optional.empty through defaultIfEmpty below.
                    return Observable.empty();
                })
                .map(PairingSessions::getPairingToken)
                .map(Optional::ofNullable)
                .onErrorReturn(throwable -> {
                    Timber.e(throwable);
                    return Optional.empty();
                })
                .defaultIfEmpty(Optional.empty());
    }

    /**
     * Logs every error but acts only on a disconnect or a malformed primary service. All other
     * errors, and any error during a retry, are only logged.
     */
    private void handleError(Throwable cause) {
        Timber.e(cause);
        if (mRetryBehaviorActive) return;
        if (cause instanceof BleDisconnectedException) {
            // Force disconnect
            bleHelper.closeConnection(mBleDevice.getDelegate());
            putPropertyValue("error.details", getString(R.string.ble_device_disconnected_message));
            moveTo(new BleErrorFragment());
        } else if (cause instanceof BleException && ((BleException) cause).getStatus() == BleException.Status.MALFORMED_PRIMARY_SERVICE) {
            if (mRetryBehaviorCalled) {
                // After the retry, a device that is still not bonded is reported as a wrong PIN; a
                // bonded one gets the generic connection failure.
                if (mBleDevice.getDelegate().getBluetoothDevice().getBondState() != BluetoothDevice.BOND_BONDED) {
                    showDialogAndGoBack(getString(R.string.ble_incorrect_pin));
                    NewPairingAnalytics.sendInvalidPairingPinEvent();
                } else {
                    showDialogAndGoBack(getString(R.string.ble_failed_to_establish_connection));
                }
            } else {
                // The flag is set before the restart, so errors raised while the service goes down
                // are ignored. The restarted service then triggers "ble.interaction.self.started",
                // which asks for base data again.
                mRetryBehaviorActive = true;
                stopBleService(requireActivity());
                BLEHelper.getInstance(requireContext()).closeAllConnections();
                startBleService(mBleDevice.getMacAddress());
                mRetryBehaviorCalled = true;
            }
        }
    }

    /**
     * The message is always stored under error.details. The BLE service is stopped, all
     * connections are closed and the error fragment is opened only while the fragment is attached.
     */
    private void showDialogAndGoBack(String details) {
        mProvisioningGoingToFinish = false;
        putPropertyValue("error.details", details);
        if (isAdded()) {
            stopBleService(requireActivity());
            BLEHelper.getInstance(requireContext()).closeAllConnections();
            moveTo(new BleErrorFragment());
        }
    }

    @Override
    protected void navigateToNext(@Nullable Object arg) {
        // Boolean true opens the nickname screen, Boolean false does nothing, and null or any
        // other value opens the home Wi-Fi screen.
        if (arg instanceof Boolean) {
            if ((boolean) arg) {
                moveTo(new BleNickNameFragment());
            }
        } else {
            moveTo(new BleHomeWiFiFragment());
        }
    }

    @Override
    protected void handleBackPressed() {
        // During pairing, confirming the dialog finishes the whole activity; before pairing, back
        // simply returns to scanning.
        if (isInPairingState()) {
            AppDialog dialog = Dialogs.createSecondaryMessageDialog(
                    requireContext(),
                    getString(R.string.ble_uncomplete_operation_title),
                    getString(R.string.ble_uncomplete_operation_text),
                    getString(R.string.dialog_yes),
                    (v, d) -> {
                        d.dismiss();
                        requireActivity().finish();
                    },
                    null,
                    null,
                    true
            );
            dialog.show();
        } else {
            moveTo(new BleScanningFragment());
        }
    }

    @Override
    public void onDestroy() {
        if (mPairingTokenDisposable != null && !mPairingTokenDisposable.isDisposed()) {
            mPairingTokenDisposable.dispose();
            mPairingTokenDisposable = null;
        }
        super.onDestroy();
    }

    private void bindView(View view) {
        mLoadingPrimaryText = view.findViewById(R.id.pairing_loading_primary);
        mLoadingSecondaryText = view.findViewById(R.id.pairing_loading_secondary);
        mLoadingWifiIcon = view.findViewById(R.id.ble_wifi_icon);
    }
}
