/*
 * Runs the phone side of putting a grill on the home Wi-Fi: it joins the grill's access point,
 * reads the grill's scan list and status from its local web server, posts the home credentials,
 * polls until the grill reports an outcome, and then returns the phone to the home network. Shared
 * inputs and phase flags live in ProvisioningDataCollector and are read at call time. Progress
 * leaves only through notify(), which records the state there before emitting on a PublishSubject.
 * API 29+ joins through network suggestions, specifiers and stored callbacks; older levels use
 * saved WifiConfiguration entries. Long steps run on background executors and block with
 * Thread.sleep.
 */
package com.landevo.app.grill.provisioning.wifi;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.net.wifi.WifiNetworkSpecifier;
import android.net.wifi.WifiNetworkSuggestion;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import com.landevo.app.R;
import com.landevo.app.GarrerixApplication;
import com.landevo.app.burger.analytics.PairingAnalytics;
import com.landevo.app.grill.ProvisioningState;
import com.landevo.app.grill.WifiSecurityType;
import com.landevo.app.grill.supers.BaseGrillRelatedActivity;
import com.landevo.app.grill.pairing.b_phone_to_grill.ConnectionInformation;
import com.landevo.app.grill.pairing.b_phone_to_grill.GrillNetwork;
import com.landevo.app.model.ProvisioningStatusMessage;
import com.landevo.app.util.BackgroundExecutors;
import com.landevo.app.util.FirebaseLogger;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.io.IOException;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executor;

import okhttp3.CacheControl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * One process-wide instance holds the Wi-Fi and connectivity managers, the HTTP client, the
 * broadcast receiver and the stored network callbacks. Callbacks and worker tasks call back into
 * this same object through getInstance(), so state such as grillNetwork and the retry counters is
 * shared by every flow.
 */
public class Provisioning {
    /**
     * The full class name serves as the tag for every entry sent to the remote log through
     * FirebaseLogger.
     */
    static final String TAG = Provisioning.class.getName();
    /**
     * Passed to requestPermissions in checkForWifiPermission, so the activity's permission-result
     * handler can tell this request apart from its other requests.
     */
    static final int PROVISIONING_LOCATION_REQUEST = 55378008;
    /**
     * The trailing slash is stripped because every endpoint constant starts with "/". A property
     * value ending in "/" therefore still yields a single slash, for example base +
     * "/connect.html".
     */
    private static final String BASE_URL = System.getProperty("landevo.grill.url", "http://device-setup.example").replaceAll("/$", ""); // the setting landevo.grill.url points it elsewhere
    /**
     * Sent on the status GETs, on the pairing-token POST and on both credential POSTs. The
     * error-details and confirmation requests go out without it.
     */
    private static final String AWS_PAIRING_TOKEN_HEADER = "AWS-Pairing-Token";
    /**
     * Budget of polls in sendCredentialsToGrill while the status is missing, 0 or 3. Each poll
     * sleeps 2 s before its request, so 120 polls take at least 240 s.
     */
    private static final int PROVISIONING_LOOP_MAX = 120;
    /**
     * Returns the grill's JSON status, UUID, device type and scanned network list. Both
     * getConnectionStatus and fetchAvailableNetworksToTheGrill read it.
     */
    private static final String CONNECTION_STATUS_ENDPOINT = "/connect.html";
    /**
     * Read only after polling ends with provisioning_status 1. Its plain-text body is mapped to an
     * error code by setErrorCodeInTheCollector.
     */
    private static final String ERROR_DETAILS_ENDPOINT = "/details.html";
    /**
     * Receives the pairing token split into two form fields by sendPairingToken.
     */
    private static final String PAIRING_TOKEN_ENDPOINT = "/pairingtoken.html";
    /**
     * POSTed by confirmConnection once the grill reports provisioning_status 2.
     */
    private static final String CONFIRMATION_ENDPOINT = "/main.html";
    /**
     * Separate poll budget used only while the status is 5. At 2 s per poll it allows at least 600
     * s of update and download progress before the loop gives up.
     */
    private static final int UPGRADE_AND_DOWNLOAD_LOOP_MAX = 300;
    /**
     * Created lazily by getInstance. It is never reset, so the same managers and callbacks serve
     * every pairing attempt in the process.
     */
    private static Provisioning sInstance;
    /**
     * Taken from BaseGrillRelatedActivity when the singleton is built. Several entry points return
     * early when it is null, because the receiver and every join path depend on it.
     */
    final WifiManager wifiManager;
    /**
     * Subscribers only see messages emitted after they subscribe, since a PublishSubject does not
     * replay. notify() calls onNext from worker and callback threads, so subscribers must move to
     * the main thread themselves.
     */
    private final PublishSubject<ProvisioningStatusMessage> progressSubject =
            PublishSubject.create();
    /**
     * Every path of fetchAvailableNetworksToTheGrill emits exactly one array here. Failures emit
     * an empty array rather than an error, so the stream never terminates.
     */
    private final PublishSubject<GrillNetwork[]> fetchWifiSubject =
            PublishSubject.create();
    /**
     * Together with the wait time below, a failure is raised only when more than 2 scans have
     * missed and more than 60 s have passed since the first scan. For example, a third miss at 61
     * s triggers the error, but a tenth miss at 50 s does not.
     */
    private final int MIN_GRILL_WIFI_SCAN_FAILED_ATTEMPTS = 2;
    /**
     * Measured against the start time stored in ProvisioningDataCollector, in whole seconds.
     */
    private final int MIN_GRILL_WIFI_SCAN_FAILED_WAIT_TIME = 60; // secs
    /**
     * Registered for WIFI_STATE_CHANGED and SCAN_RESULTS_AVAILABLE by
     * registerWifiStateChangeReceiver. Every received broadcast of either kind, whatever its
     * action, counts as a scan check for the grill SSID.
     */
    private final BroadcastReceiver networkStateChangeReceiver =
            new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    Timber.w("Received action: %s", intent.getAction());
                    FirebaseLogger.getInstance().addLog(TAG, "Received " +
                            "action: " + intent.getAction());
                    // While finalizing or sending credentials, the phone leaves the grill network
                    // on purpose. Returning here keeps those phases from counting misses or
                    // raising the unreachable-grill error.
                    if(ProvisioningDataCollector.getInstance().isFinalizing() || ProvisioningDataCollector.getInstance().isSendingCredentials()) {
                        return;
                    }
                    // An empty default list means isGrillWifiFound sees a non-null list even when
                    // there is no WifiManager. In that case the broadcast counts as a miss.
                    List<ScanResult> scanResults = new ArrayList<>();
                    if (wifiManager != null)
                        scanResults = wifiManager.getScanResults();
                    // Zero means no scan window is open. The first broadcast after a reset stamps
                    // the current epoch second, and the error path below sets it back to 0 to
                    // start a new window.
                    if (ProvisioningDataCollector.getInstance().getGrillWifiStartScanTime() == 0) {
                        long startTime = System.currentTimeMillis() / 1000;
                        ProvisioningDataCollector.getInstance().setGrillWifiStartScanTime(startTime);
                    }
                    // The SSID comparison is exact and unquoted, because ScanResult.SSID carries
                    // no surrounding quotes.
                    if(!isGrillWifiFound(scanResults)) {
                        Timber.w("GrillWifiScanFailure");
                        mGrillWifiScanFailedAttempts++;
                        long scanTimeDifference = 0;
                        // The difference stays 0 when no positive start time is stored. The time
                        // condition below can then never be met.
                        if (ProvisioningDataCollector.getInstance().getGrillWifiStartScanTime() > 0) {
                            scanTimeDifference =(System.currentTimeMillis() / 1000)
                                    - ProvisioningDataCollector.getInstance().getGrillWifiStartScanTime();
                        }
                        // Both thresholds must be exceeded at once. Reaching the attempt count
                        // alone, as in a burst of scans within a few seconds, never raises the
                        // error.
                        if (mGrillWifiScanFailedAttempts > MIN_GRILL_WIFI_SCAN_FAILED_ATTEMPTS && scanTimeDifference > MIN_GRILL_WIFI_SCAN_FAILED_WAIT_TIME) {
                            String token = ProvisioningDataCollector.getInstance().getPairingToken();
                            String uuid = ProvisioningDataCollector.getInstance().getGrillUUID();
                            uuid = TextUtils.isEmpty(uuid) ? "UUID not available" : uuid;
                            PairingAnalytics.trackUnableToConnectMultiplePolling(uuid,
                                    TextUtils.isEmpty(token)?"Token not available":token,
                                    ProvisioningDataCollector.getInstance().getDeviceTypeId(),
                                    ProvisioningDataCollector.getInstance().getQrCodeString());

                            // Raised through the singleton, so the state is recorded in the
                            // collector and reaches the same progress subscribers as every other
                            // message.
                            Provisioning.getInstance().notify(new
                                    ProvisioningStatusMessage(ProvisioningState.CONNECTING_PHONE_TO_GRILL_ERROR,
                                    GarrerixApplication.getInstance().getString(R.string.general_provisioning_error,
                                            "Network unavailable")));
                            // clear the record
                            mGrillWifiScanFailedAttempts = 0;
                            // The window and the counter are cleared together, so a further
                            // failure needs another three misses and another 60 s.
                            ProvisioningDataCollector.getInstance().setGrillWifiStartScanTime(0);
                        }
                    }
                    // Only the state-change action reaches this branch, and it only logs. The
                    // connected SSID has its quotes stripped by normalizeAndroidWifiSsid before
                    // logging.
                    if(WifiManager.WIFI_STATE_CHANGED_ACTION.equals(intent.getAction())){
                        WifiInfo connectionInfo = wifiManager != null ? wifiManager.getConnectionInfo() : null;
                        String connectedWifi = normalizeAndroidWifiSsid(connectionInfo != null ?
                                connectionInfo.getSSID() : null);
                        // wifi is changed
                        Timber.w("Connected to: %s", connectedWifi);
                        FirebaseLogger.getInstance().addLog(TAG, "Connected to: " +
                                connectedWifi);
                    }

                }
    };
    private Context mToastContext;
    /**
     * Count of broadcasts with no grill SSID in the scan results since the last raised error. It
     * is written from receiver callbacks.
     */
    private int mGrillWifiScanFailedAttempts = 0;
    /**
     * Number of retries taken by retryCheckingConnectionStatusThenNotify since the last reset.
     * Success paths in checkConnectionStatusOfTheGrill set it to 0 so that a later failure gets
     * the full retry budget.
     */
    private int mRetryAttemptsBeforeNotify = 0;
    /**
     * After this many retries, the next failure is reported. With the first attempt included, a
     * failing check runs 7 times before the user sees an error.
     */
    private final int MIN_RETRY_ATTEMPTS_BEFORE_NOTIFY = 6;
    /**
     * Used only to compute the total retry time in a log line, e.g. 6 attempts × 10 = 60 seconds.
     * The real pause between retries is the 8000 ms sleep in
     * retryCheckingConnectionStatusThenNotify.
     */
    private final int RETRY_INTERVAL = 10; // secs
    /**
     * Used for the API 29+ specifier requests, for binding the process to a network, and for
     * reading the active network type.
     */
    private final ConnectivityManager phoneConnectivityManager;
    /**
     * Stored as a field so unregisterWifiStateChangeReceiver can remove it. It receives the
     * outcome of the grill request made in connectAndroid10ToGrillWifi.
     */
    private final ConnectivityManager.NetworkCallback connectPhoneToGrillNetworkCallback =
            new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(Network network) {
                    Timber.w("Network is available");
                    FirebaseLogger.getInstance().addLog(TAG, "Network is available");
                    debug(false, "Phone connected to grill wifi");
                    String grillWifiSSID = ProvisioningDataCollector.getInstance().getGrillWifiSSID();
                    WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                    Timber.w("WIFI: The wifi SSID is: %s", wifiInfo.getSSID());
                    // WifiInfo.getSSID() returns the name wrapped in double quotes when it decodes
                    // as UTF-8, so both forms are accepted. For a grill SSID of Grill-1, both
                    // Grill-1 and "Grill-1" match.
                    if(!TextUtils.isEmpty(wifiInfo.getSSID()) && (wifiInfo.getSSID().equals(grillWifiSSID) || wifiInfo.getSSID().equals("\"" + grillWifiSSID + "\""))) {
                        Timber.w("Bind the connection...");
                        FirebaseLogger.getInstance().addLog(TAG, "Bind the connection...");
                        // Kept so getConnectionStatus can bind the process to this network again
                        // after a failed request.
                        grillNetwork = network;
                        // Clearing the binding first and then binding to the new network routes
                        // all process sockets, including OkHttp's, over the grill network instead
                        // of the default route.
                        phoneConnectivityManager.bindProcessToNetwork(null);
                        phoneConnectivityManager.bindProcessToNetwork(network);
                    }
                    // The 6 s pause runs on the callback thread before success is announced. The
                    // success message is sent whether or not the SSID check above matched.
                    try {
                        Thread.sleep(6000);
                    } catch (InterruptedException e) {
                        FirebaseLogger.getInstance().addLog(TAG, Log.getStackTraceString(e));
                        Timber.e(e);
                    }
                    Provisioning.getInstance().notify(new
                            ProvisioningStatusMessage(ProvisioningState.CONNECTING_PHONE_TO_GRILL_SUCCESS,
                            GarrerixApplication.getInstance().getString(R.string.provisioning_state_success)));
                }

                @Override
                public void onUnavailable() {
                    Timber.w("Network is not available");
                    if(ProvisioningDataCollector.getInstance().isFinalizing()) {
                        return;
                    }
                    // Error code 1 marks a failed network request. The flag beside it records the
                    // same fact as a boolean in the collector.
                    ProvisioningDataCollector.getInstance().setErrorCode(1);
                    ProvisioningDataCollector.getInstance().setNetworkRequestError(true);
                    FirebaseLogger.getInstance().addLog(TAG, "Phone failed to connect to grill wifi - Network unavailable");
                    String uuid = ProvisioningDataCollector.getInstance().getGrillUUID();
                    String token = ProvisioningDataCollector.getInstance().getPairingToken();
                    PairingAnalytics.trackAndroid10PhoneToGrillConnectionError(TextUtils.isEmpty(token)?"Paring Token Not Available":token,
                            ProvisioningDataCollector.getInstance().getQrCodeString(),
                            TextUtils.isEmpty(uuid)?"UUI not available":uuid);
                    debug(true, "Phone failed to connect to grill wifi - Network unavailable");
                    try {
                        Thread.sleep(6000);
                    } catch (InterruptedException e) {
                        FirebaseLogger.getInstance().addLog(TAG, Log.getStackTraceString(e));
                        Timber.e(e);
                    }
                    // Before the error is emitted, the phone is sent back to the home network so
                    // the user is not left without connectivity.
                    reconnectAndroid10ToOriginalWifi();
                    Provisioning.getInstance().notify(new
                            ProvisioningStatusMessage(ProvisioningState.CONNECTING_PHONE_TO_GRILL_ERROR,
                            GarrerixApplication.getInstance().getString(R.string.general_provisioning_error, "Network unavailable")));
                }
            };
    /**
     * Same binding rule as the main grill callback, but it emits no progress message and does not
     * update grillNetwork. It serves the extra join attempts made while the grill is updating.
     */
    private final ConnectivityManager.NetworkCallback lastResortConnectPhoneToGrillNetworkCallback =
            new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(Network network) {
                    Timber.w("Network is available");
                    FirebaseLogger.getInstance().addLog(TAG, "Network is available");
                    String grillWifiSSID = ProvisioningDataCollector.getInstance().getGrillWifiSSID();
                    WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                    Timber.w("WIFI: The wifi SSID is: %s", wifiInfo.getSSID());
                    if(!TextUtils.isEmpty(wifiInfo.getSSID()) && (wifiInfo.getSSID().equals(grillWifiSSID) || wifiInfo.getSSID().equals("\"" + grillWifiSSID + "\""))) {
                        Timber.w("Bind the connection...");
                        FirebaseLogger.getInstance().addLog(TAG, "Bind the connection...");
                        phoneConnectivityManager.bindProcessToNetwork(null);
                        phoneConnectivityManager.bindProcessToNetwork(network);
                    }
                    try {
                        Thread.sleep(6000);
                    } catch (InterruptedException e) {
                        FirebaseLogger.getInstance().addLog(TAG, Log.getStackTraceString(e));
                        Timber.e(e);
                    }
                }

                @Override
                public void onUnavailable() {
                    Timber.e("Network is not available");
                    ProvisioningDataCollector.getInstance().setErrorCode(1);
                    ProvisioningDataCollector.getInstance().setNetworkRequestError(true);
                    FirebaseLogger.getInstance().addLog(TAG, "Network is not available");
                    String token = ProvisioningDataCollector.getInstance().getPairingToken();
                    String uuid = ProvisioningDataCollector.getInstance().getGrillUUID();
                    PairingAnalytics.trackAndroid10PhoneToGrillConnectionError(TextUtils.isEmpty(token)?"Paring Token Not Available":token,
                        ProvisioningDataCollector.getInstance().getQrCodeString(),
                            TextUtils.isEmpty(uuid)?"UUID not available":uuid);
                    try {
                        Thread.sleep(6000);
                    } catch (InterruptedException e) {
                        FirebaseLogger.getInstance().addLog(TAG, Log.getStackTraceString(e));
                        Timber.e(e);
                    }
                }
            };

    /**
     * Receives the outcome of the API 29+ request made in reconnectAndroid10ToOriginalWifi.
     * Binding happens only when a non-empty home SSID matches the current connection, raw or
     * quoted.
     */
    private final ConnectivityManager.NetworkCallback connectPhoneToOriginalNetworkCallback =
            new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(Network network) {
                    Timber.w("Network is available");
                    FirebaseLogger.getInstance().addLog(TAG, "Network is available");
                    debug(false, "Phone reconnected to home wifi");
                    String originWifiSSID = ProvisioningDataCollector.getInstance().getOriginWifiSSID();
                    WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                    Timber.w("WIFI: The wifi SSID is: %s", wifiInfo.getSSID());
                    if(!TextUtils.isEmpty(wifiInfo.getSSID()) && !TextUtils.isEmpty(originWifiSSID) && (wifiInfo.getSSID().equals(originWifiSSID) || wifiInfo.getSSID().equals("\"" + originWifiSSID + "\""))) {
                    Timber.w("Bind the connection...");
                        FirebaseLogger.getInstance().addLog(TAG, "Bind the connection...");
                        phoneConnectivityManager.bindProcessToNetwork(null);
                        phoneConnectivityManager.bindProcessToNetwork(network);
                    }
                    try {
                        Thread.sleep(6000);
                    } catch (InterruptedException e) {
                        FirebaseLogger.getInstance().addLog(TAG, Log.getStackTraceString(e));
                        Timber.e(e);
                    }
                }

                @Override
                public void onUnavailable() {
                    Timber.w("Network is not available");
                    ProvisioningDataCollector.getInstance().setErrorCode(1);
                    ProvisioningDataCollector.getInstance().setNetworkRequestError(true);
                    FirebaseLogger.getInstance().addLog(TAG, "Network is not available");
                    String uuid = ProvisioningDataCollector.getInstance().getGrillUUID();
                    String token = ProvisioningDataCollector.getInstance().getPairingToken();
                    PairingAnalytics.trackAndroid10PhoneToHomeConnectionError(TextUtils.isEmpty(token)?"Paring Token Not Available":token,
                        ProvisioningDataCollector.getInstance().getQrCodeString(),
                            TextUtils.isEmpty(uuid)?"UUID not available":uuid);
                    debug(true, "Phone failed to connect to home wifi - network unavailable");
                    try {
                        Thread.sleep(6000);
                    } catch (InterruptedException e) {
                        FirebaseLogger.getInstance().addLog(TAG, Log.getStackTraceString(e));
                        Timber.e(e);
                    }
                }
            };
    /**
     * Null until the grill callback binds. After that it holds the last grill network seen, and it
     * is never cleared in the shown code.
     */
    private Network grillNetwork;

    /**
     * The connectivity manager comes from the application object, so the singleton does not keep
     * an Activity alive through it.
     */
    private Provisioning() {
        this.wifiManager = BaseGrillRelatedActivity.getWifiManager();
        this.phoneConnectivityManager = (ConnectivityManager) GarrerixApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * Lazy creation on first use. Receivers and callbacks call this as well, so they all reach the
     * same instance and its fields.
     */
    public static Provisioning getInstance() {
        if (sInstance == null)
            sInstance = new Provisioning();
        return sInstance;
    }

    /**
     * Exposed as Observable so callers can subscribe but have no onNext to call.
     */
    public Observable<ProvisioningStatusMessage> getProgressObservable() {
        return progressSubject;
    }

    public Observable<GrillNetwork[]> getFetchNetworksObservable() {
        return fetchWifiSubject;
    }

    /**
     * Stores the given context in mToastContext.
     */
    public void setToastContext(Context context) {
        mToastContext = context;
    }

    /**
     * Returns false for a null or empty list. Otherwise it stops at the first result whose SSID
     * equals the stored grill SSID exactly.
     */
    private boolean isGrillWifiFound(List<ScanResult> results) {
        boolean isGrillWifiFound = false;
        if (results != null && results.size() > 0)
            for (ScanResult wifiScanResult : results) {
                if (wifiScanResult != null && !TextUtils.isEmpty(wifiScanResult.SSID)
                        && wifiScanResult.SSID.equals(ProvisioningDataCollector.getInstance().getGrillWifiSSID())) {
                    isGrillWifiFound = true;
                    break;
                }
            }
        return isGrillWifiFound;
    }

    /**
     * The state is written to the collector before emitting, so a subscriber that reads the
     * collector while handling the message already sees the new state.
     */
    public void notify(ProvisioningStatusMessage message) {
        ProvisioningDataCollector.getInstance().setProvisioningState(message.getState());
        ProvisioningDataCollector.getInstance().print();
        progressSubject.onNext(message);
    }

    /**
     * The client comes from BaseGrillRelatedActivity, so its timeouts and configuration are set
     * there.
     */
    private OkHttpClient getOkHttpClient() {
        return BaseGrillRelatedActivity.getGrillWebServerClient();
    }

    /**
     * Null until refreshHttpClient runs. getConnectionStatus uses it without creating it, so a
     * caller must refresh first; every public flow that leads there does so.
     */
    private OkHttpClient httpClient;

    /**
     * Called at the start of each request flow and again after any failure in getConnectionStatus,
     * so the next request uses a freshly fetched client.
     */
    public void refreshHttpClient() {
        httpClient = getOkHttpClient();
    }

    /**
     * Removes every double quote, not only surrounding ones: "Home" becomes Home. Null stays null.
     */
    public static String normalizeAndroidWifiSsid(String wifiSSID) {
        if (wifiSSID == null) return null;
        return wifiSSID.replace("\"", "");
    }

    /**
     * WifiConfiguration expects quoted ASCII values. For ssid Grill and password abc, the result
     * is SSID "Grill" and preSharedKey "abc" with WPA_PSK. An empty password leaves key management
     * at its defaults.
     */
    private WifiConfiguration getWifiConfiguration(String ssid, String password) {
        Timber.w("getWifiConfiguration()");
        FirebaseLogger.getInstance().addLog(TAG, "getWifiConfiguration()");
        final WifiConfiguration wifiConfiguration = new WifiConfiguration();
        wifiConfiguration.SSID = "\"" + ssid + "\"";
        if (!TextUtils.isEmpty(password)) {
            wifiConfiguration.preSharedKey = "\"" + password + "\"";
            wifiConfiguration.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
        }
        return wifiConfiguration;
    }

    /**
     * Emits a fixed sequence of four states on a worker thread, 2 s apart, ending in
     * CHECKING_HOME_WIFI_DISCOVERABILITY_NO_WIFI. It makes no network call and does not touch the
     * grill.
     */
    public void mockHomeWifiNotFound() {
        Executor executor = BackgroundExecutors.createExecutor();
        executor.execute(() -> {
            notify(new ProvisioningStatusMessage(ProvisioningState.CONNECTING_PHONE_TO_GRILL_PROCESS, "Mock connect to grill process state"));
            try {
                Thread.sleep(2000);
            } catch (Exception e) {
                Timber.d(e);
            }
            notify(new ProvisioningStatusMessage(ProvisioningState.CONNECTING_PHONE_TO_GRILL_SUCCESS, "Mock connect to grill success state"));
            try {
                Thread.sleep(2000);
            } catch (Exception e) {
                Timber.d(e);
            }
            notify(new ProvisioningStatusMessage(ProvisioningState.CHECKING_HOME_WIFI_DISCOVERABILITY_PROCESS, "Mock home wifi discoverability process state"));
            try {
                Thread.sleep(2000);
            } catch (Exception e) {
                Timber.d(e);
            }
            notify(new ProvisioningStatusMessage(ProvisioningState.CHECKING_HOME_WIFI_DISCOVERABILITY_NO_WIFI, "Mock home wifi discoverability not found state"));
        });
    }

    /**
     * After 500 ms it emits three fixed networks with security type 3 and RSSI -50, -60 and -70 on
     * the networks subject, without contacting the grill.
     */
    public void mockFetchAvailableNetworks() {
        Executor executor = BackgroundExecutors.createExecutor();
        executor.execute(() -> {
            try {
                Thread.sleep(500);
            } catch (Exception e) {
                Timber.d(e);
            }
            GrillNetwork[] mockGrillResponse = new GrillNetwork[]{
                    new GrillNetwork("SSID1", 3, -50),
                    new GrillNetwork("SSID2", 3, -60),
                    new GrillNetwork("SSID3", 3, -70)
            };
            fetchWifiSubject.onNext(mockGrillResponse);
        });
    }

    /**
     * A 200 reply is parsed into ConnectionInformation. A 102 or 202 reply becomes a synthetic
     * status 5 carrying the grill's progress code. Any other code becomes an error string.
     * Exceptions either trigger a reconnect and are rethrown, or, for a refused connection on API
     * 29+, become a status 5 with code 999.
     */
    ConnectionStatus getConnectionStatus(Context context) throws IOException, JSONException {
        Timber.w("getConnectionStatus()");
        FirebaseLogger.getInstance().addLog(TAG, "getConnectionStatus()");
        String pairingToken = ProvisioningDataCollector.getInstance().getPairingToken();
        try {
            URL url = new URL(BASE_URL + CONNECTION_STATUS_ENDPOINT);
            Request request = new Request.Builder()
                    .get()
                    .url(url)
                    .header(AWS_PAIRING_TOKEN_HEADER, pairingToken)
                    .cacheControl(new CacheControl.Builder().noCache().build())
                    .build();
            Response response = httpClient.newCall(request).execute();
            int responseCode = response.code();
            if (responseCode == HttpURLConnection.HTTP_OK) {
                // Stays empty when there is no body. The empty-body analytics then fires, and new
                // JSONObject("") below throws JSONException, which the generic catch handles.
                String jsonString = "";
                if (response.body() != null)
                    jsonString = response.body().string();

                if (jsonString.isEmpty()) {
                    String uuid = ProvisioningDataCollector.getInstance().getGrillUUID();
                    PairingAnalytics.trackUnableToConnectEmptyResponse(TextUtils.isEmpty(uuid)?"UUID not available":uuid,
                            TextUtils.isEmpty(pairingToken)?"Token not available":pairingToken,
                            ProvisioningDataCollector.getInstance().getDeviceTypeId(),
                            ProvisioningDataCollector.getInstance().getQrCodeString());
                }

                Timber.w("Connection Status: %s", jsonString);
                FirebaseLogger.getInstance().addLog(TAG, "Connection Status: " + jsonString);
                JSONObject json = new JSONObject(jsonString);
                ConnectionInformation connectionInformation = new ConnectionInformation();

                // optInt returns 0 for missing keys, so a reply without provisioning_status reads
                // as status 0.
                connectionInformation.validNetworks = json.optInt("valid_networks");
                connectionInformation.deviceType = json.optInt("device_type");
                connectionInformation.uuid = json.optString("uuid");
                connectionInformation.provisioningStatus =
                        json.optInt("provisioning_status");

                // The first status-0 reply only sets a collector flag. Every later status-0 reply,
                // with the flag already set, resends the home credentials synchronously on this
                // thread. The flag is not cleared here.
                if(connectionInformation.provisioningStatus == 0) {
                    Timber.w("Grill returned status of provisioning_status 0");
                    if(ProvisioningDataCollector.getInstance().isProvisioningStatusZeroPassed()) {
                        sendCredentialsOnProvisioningStatusZero();
                    } else {
                        ProvisioningDataCollector.getInstance().setProvisioningStatusZeroPassed(true);
                    }
                }

                // getJSONArray throws when "networks" is missing. That reply is then handled like
                // any failure in the generic catch.
                JSONArray networks = json.getJSONArray("networks");


                // The array is sized by valid_networks, not by the JSON array's length. With
                // valid_networks 3 and four entries, one of them "Unknown Token", all three slots
                // are filled. When fewer entries qualify, the remaining slots stay null, which the
                // sort in checkConnectionStatusOfTheGrill handles.
                connectionInformation.grillNetworks =
                        new GrillNetwork[connectionInformation.validNetworks];

                // A size of 0 skips parsing entirely and leaves an empty array.
                if (connectionInformation.grillNetworks.length > 0)
                    for (int i = 0, index = 0; i < networks.length(); i++) {
                        JSONObject networkJSON = networks.getJSONObject(i);
                        String ssid = networkJSON.getString("ssid");
                        // Entries whose ssid is the literal "Unknown Token" are skipped and do not
                        // take a slot.
                        if (!ssid.equals("Unknown Token")) {
                            GrillNetwork network = new GrillNetwork();
                            network.ssid = ssid;
                            network.securityType =
                                    networkJSON.optInt("sec_type");
                            network.rssi = networkJSON.optInt("rssi");
                            connectionInformation.grillNetworks[index++] = network;
                        }
                    }
                // On this path only info is set and error stays null.
                ConnectionStatus connectionStatus = new ConnectionStatus();
                connectionStatus.info = connectionInformation;
                return connectionStatus;
            } else if (responseCode == 102 || responseCode == 202) {
                int bodyCode = 0;
                String bodyMessage = "Wait...";
                try {
                    // A 202 body is JSON with message and code. A 102 body is kept as raw text. A
                    // JSON error inside is caught here, leaving code 0 and "Wait..." for the log.
                    if (responseCode == 202) {
                        String jsonString = response.body().string();
                        JSONObject json = new JSONObject(jsonString);
                        bodyMessage = json.optString("message");
                        bodyCode = json.optInt("code");
                    } else bodyMessage = response.body().string();
                } catch (JSONException e) {
                    Timber.e(e);
                }
                Timber.w("Response code: %d", responseCode);
                Timber.w("Message: %s", bodyMessage);
                FirebaseLogger.getInstance().addLog(TAG, "Code: " + responseCode + ", " +
                        "message: " + bodyMessage);
                ConnectionStatus connectionStatus = new ConnectionStatus();
                ConnectionInformation connectionInformation =
                        new ConnectionInformation();
                // Status 5 is synthesized on the phone side. It is what keeps the credentials loop
                // on the upgrade-and-download budget.
                connectionInformation.provisioningStatus = 5;
                connectionInformation.bodyCode = bodyCode;
                // Only codes 1 to 7 get a localized message. Any other code, including the default
                // 0, leaves bodyMessage unset in the returned information.
                switch (bodyCode) {
                    case 1:
                        connectionInformation.bodyMessage = context.getString(R.string.grill_progress_status_1);
                        break;
                    case 2:
                        connectionInformation.bodyMessage = context.getString(R.string.grill_progress_status_2);
                        break;
                    case 3:
                        connectionInformation.bodyMessage = context.getString(R.string.grill_progress_status_3);
                        break;
                    case 4:
                        connectionInformation.bodyMessage = context.getString(R.string.grill_progress_status_4);
                        break;
                    case 5:
                        connectionInformation.bodyMessage = context.getString(R.string.grill_progress_status_5);
                        break;
                    case 6:
                        connectionInformation.bodyMessage = context.getString(R.string.grill_progress_status_6);
                        break;
                    case 7:
                        connectionInformation.bodyMessage = context.getString(R.string.grill_progress_status_7);
                        break;
                }
                connectionStatus.info = connectionInformation;
                return connectionStatus;
            } else {
                // The reason phrase is read before the response is closed, and it becomes the
                // error text. info stays null, so callers treat this as having no status.
                String message = response.message();
                response.close();
                Timber.w("ERROR %d: %s", responseCode, message);
                FirebaseLogger.getInstance().addLog(TAG, "Code: " + responseCode + ", " +
                        "message: " + message);
                ConnectionStatus connectionStatus = new ConnectionStatus();
                connectionStatus.error = message;
                return connectionStatus;
            }
        } catch (ConnectException ex) {
            FirebaseLogger.getInstance().addLog(TAG, Log.getStackTraceString(ex));
            // Before API 29 the phone rejoins the grill through saved configurations, and the
            // exception is rethrown so the caller's catch decides what happens next.
            if(!ProvisioningDataCollector.getInstance().isAndroid10()) {
                reconnectToGrillWifi(context);
                throw ex;
            } else {
                // On API 29+ the refusal is turned into status 5 with code 999. The credentials
                // loop treats that code as a wait state and triggers
                // lastResortReconnectionToGrillWifi after one waiting iteration.
                ConnectionStatus connectionStatus = new ConnectionStatus();
                ConnectionInformation connectionInformation =
                        new ConnectionInformation();
                connectionInformation.provisioningStatus = 5;
                connectionInformation.bodyMessage = "";
                connectionInformation.bodyCode = 999;
                connectionStatus.info = connectionInformation;
                return connectionStatus;
            }
        } catch (Exception ex) {
            Timber.e(ex);
            refreshHttpClient();
            FirebaseLogger.getInstance().addLog(TAG, Log.getStackTraceString(ex));
            if(ProvisioningDataCollector.getInstance().isAndroid10()) {
                Timber.w("Unable to parse or fetch the connection status in android 10");
                FirebaseLogger.getInstance().addLog(TAG, "Unable to parse or fetch the connection status in android 10");
                if (phoneConnectivityManager != null && grillNetwork != null) {
                    phoneConnectivityManager.bindProcessToNetwork(grillNetwork);
                }
            } else {
                reconnectToGrillWifi(context);
            }
            throw ex;
        }
    }

    /**
     * The form POST goes first, and after a 1.5 s pause the status GET follows. Only the network
     * list of a 200 reply is emitted. Any other code or any exception emits an empty array, so
     * subscribers always get exactly one answer per call.
     */
    public void fetchAvailableNetworksToTheGrill() {
        refreshHttpClient();
        Executor executor = BackgroundExecutors.createExecutor();
        executor.execute(() -> {
            Timber.w("fetchAvailableNetworksToTheGrill()");
            FirebaseLogger.getInstance().addLog(TAG, "fetchAvailableNetworksToTheGrill" +
                    "()");
            String pairingToken =
                    ProvisioningDataCollector.getInstance().getPairingToken();
            try {
                // The reply to this POST is only logged. Its code does not decide whether the
                // status GET runs.
                URL url = new URL(BASE_URL + "/nothing");
                String body = "__SL_P_URS=1";
                Timber.d("Request body: %s", body);
                FirebaseLogger.getInstance().addLog(TAG, "Request body: " + body);
                Request request = new Request.Builder()
                        .post(RequestBody.create(MediaType.parse(
                                "application/x-www-form-urlencoded; charset=utf-8"), body))
                        .url(url)
                        .cacheControl(new CacheControl.Builder().noCache().build())
                        .build();

                Response response = httpClient.newCall(request).execute();
                Timber.w("Response from reset nothing request: %d", response.code());
                FirebaseLogger.getInstance().addLog(TAG, "Response from " +
                        "reset nothing request: " + response.code());
                // The pause gives the grill time between the POST and the status read that follows
                // it.
                try {
                    Thread.sleep(1500);
                } catch (InterruptedException e) {
                    FirebaseLogger.getInstance().addLog(TAG, Log.getStackTraceString(e));
                    Timber.e(e);
                }
                URL getStatusUrl = new URL(BASE_URL + CONNECTION_STATUS_ENDPOINT);
                request = new Request.Builder()
                        .get()
                        .url(getStatusUrl)
                        .header(AWS_PAIRING_TOKEN_HEADER, pairingToken)
                        .cacheControl(new CacheControl.Builder().noCache().build())
                        .build();

                response = httpClient.newCall(request).execute();

                int responseCode = response.code();
                // Unlike getConnectionStatus, 102 and 202 replies are not treated as progress
                // here, and they emit an empty list.
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    String jsonString = response.body().string();
                    Timber.w("Connection Status: %s", jsonString);
                    FirebaseLogger.getInstance().addLog(TAG, "Connection Status: " + jsonString);
                    JSONObject json = new JSONObject(jsonString);
                    ConnectionInformation connectionInformation =
                            new ConnectionInformation();

                    connectionInformation.validNetworks = json.optInt(
                            "valid_networks");
                    // The same slot rules apply as in getConnectionStatus: size from
                    // valid_networks and "Unknown Token" skipped. Status fields are ignored.
                    JSONArray networks = json.getJSONArray("networks");
                    connectionInformation.grillNetworks =
                            new GrillNetwork[connectionInformation.validNetworks];
                    if (connectionInformation.grillNetworks.length > 0)
                        for (int i = 0, index = 0; i < networks.length(); i++) {
                            JSONObject networkJSON = networks.getJSONObject(i);
                            String ssid = networkJSON.getString("ssid");
                            if (!ssid.equals("Unknown Token")) {
                                GrillNetwork network = new GrillNetwork();
                                network.ssid = ssid;
                                network.securityType =
                                        networkJSON.optInt("sec_type");
                                network.rssi = networkJSON.optInt("rssi");
                                connectionInformation.grillNetworks[index++] = network;
                            }
                        }
                    fetchWifiSubject.onNext(connectionInformation.grillNetworks);
                } else {
                    fetchWifiSubject.onNext(new GrillNetwork[0]);
                }
            } catch (Exception e) {
                FirebaseLogger.getInstance().addLog(TAG, Log.getStackTraceString(e));
                Timber.e(e);
                fetchWifiSubject.onNext(new GrillNetwork[0]);
            }
        });
    }

    /**
     * Asking is asynchronous. The method returns at once, and callers continue to read configured
     * networks whether or not the user grants access. When the permission is missing, context must
     * be an Activity, or the cast throws ClassCastException.
     */
    public void checkForWifiPermission(Context context) {
        Timber.w("checkForWifiPermission()");
        FirebaseLogger.getInstance().addLog(TAG, "checkForWifiPermission()");
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)
            ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, PROVISIONING_LOCATION_REQUEST);
    }

    /**
     * Runs on the caller's thread and blocks for about 6 s. It is called from getConnectionStatus
     * failures on worker threads. It rebuilds the saved grill entry, enables only that entry, and
     * binds the process once the system reports the grill SSID.
     */
    public void reconnectToGrillWifi(Context context) {
        Timber.w("reconnectToGrillWifi()");
        FirebaseLogger.getInstance().addLog(TAG, "reconnectToGrillWifi()");
        final String grillWifiSSID = ProvisioningDataCollector.getInstance().getGrillWifiSSID();
        String grillWifiPassword = ProvisioningDataCollector.getInstance().getGrillWifiPassword();
        final String originWifiSSID =
                ProvisioningDataCollector.getInstance().getOriginWifiSSID();

        // The configuration is built first so its quoted SSID can be compared against the saved
        // entries in the first pass.
        final WifiConfiguration grillWifiConfiguration =
                getWifiConfiguration(grillWifiSSID, grillWifiPassword);

        checkForWifiPermission(context);

        List<WifiConfiguration> configs = wifiManager.getConfiguredNetworks();

        boolean isInitialListAvailable = configs != null;
        boolean isWifiConfigurationListNotEmpty =
                isInitialListAvailable && !configs.isEmpty();

        boolean isHomeWifiNotEmpty =
                !TextUtils.isEmpty(originWifiSSID);
        boolean isGrillWifiNotEmpty =
                !TextUtils.isEmpty(grillWifiSSID);

        // The first pass removes saved grill entries, matched on the quoted form only, and
        // disables the saved home entry so the system does not prefer it.
        if (isWifiConfigurationListNotEmpty)
            for (WifiConfiguration config : configs) {
                final boolean isConfigurationNotNullAndNotEmpty =
                        config != null && !TextUtils.isEmpty(config.SSID);
                final boolean isGrillWifi =
                        isConfigurationNotNullAndNotEmpty && config.SSID.equals(grillWifiConfiguration.SSID);
                final boolean isHomeWifi =
                        isConfigurationNotNullAndNotEmpty && isHomeWifiNotEmpty && (config.SSID.equals(originWifiSSID) || config.SSID.equals("\"" + originWifiSSID + "\""));
                if (isGrillWifi) {
                    wifiManager.removeNetwork(config.networkId);
                }
                if (isHomeWifi) {
                    wifiManager.disableNetwork(config.networkId);
                }
            }

        Timber.d("Disconnect from wifi");
        FirebaseLogger.getInstance().addLog(TAG, "Disconnect from wifi");

        // addNetwork returns -1 on failure. That value disables the fallback path further down.
        final int netId = wifiManager.addNetwork(grillWifiConfiguration);

        boolean isConnected = false;

        // The list is read again to find the entry just added. Here the grill SSID matches raw or
        // quoted.
        configs = wifiManager.getConfiguredNetworks();
        isInitialListAvailable = configs != null;
        isWifiConfigurationListNotEmpty =
                isInitialListAvailable && !configs.isEmpty();
        if (isWifiConfigurationListNotEmpty)
            for (WifiConfiguration config : configs) {
                final boolean isConfigurationNotNullAndNotEmpty =
                        config != null && !TextUtils.isEmpty(config.SSID);
                final boolean isGrillWifi =
                        isConfigurationNotNullAndNotEmpty && isGrillWifiNotEmpty && (config.SSID.equals(grillWifiSSID) || config.SSID.equals("\"" + grillWifiSSID + "\""));
                Timber.d("The SSID is: %s", isConfigurationNotNullAndNotEmpty ?
                        config.SSID : "NULL");
                if (isGrillWifi) {
                    Timber.d("Network id: %d", config.networkId);
                    FirebaseLogger.getInstance().addLog(TAG, "Network id: " +
                            config.networkId);
                    Timber.d("Disconnect from wifi...");
                    FirebaseLogger.getInstance().addLog(TAG, "Disconnect from wifi...");
                    // Disconnect, then enable with attemptConnect set, so the other saved networks
                    // are disabled, then reconnect.
                    wifiManager.disconnect();
                    Timber.d("Enable network...");
                    FirebaseLogger.getInstance().addLog(TAG, "Enable network...");
                    wifiManager.enableNetwork(config.networkId, true);
                    Timber.d("Reconnecting...");
                    FirebaseLogger.getInstance().addLog(TAG, "Reconnecting...");
                    wifiManager.reconnect();
                    try {
                        Thread.sleep(3000);
                    } catch (InterruptedException e) {
                        FirebaseLogger.getInstance().addLog(TAG, Log.getStackTraceString(e));
                        Timber.e(e);
                    }
                    Timber.d("Force app to stay on wifi...");
                    FirebaseLogger.getInstance().addLog(TAG, "Force app to stay on wifi...");
                    // Requests any Wi-Fi network. The callback binds and unregisters itself only
                    // when the current SSID is the grill's. Otherwise it stays registered and
                    // checks again on each later onAvailable.
                    NetworkRequest.Builder builder;
                    builder = new NetworkRequest.Builder();
                    //set the transport type to WIFI
                    builder.addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
                    final ConnectivityManager connectivityManager =
                            (ConnectivityManager) GarrerixApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
                    connectivityManager.requestNetwork(builder.build(), new ConnectivityManager.NetworkCallback() {
                        @Override
                        public void onAvailable(Network network) {
                            Timber.d("Unbind the connection...");
                            FirebaseLogger.getInstance().addLog(TAG, "Unbind the connection...");
                            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                            final boolean isWifiInfoNotNullAndNotEmpty =
                                    wifiInfo != null && !TextUtils.isEmpty(wifiInfo.getSSID());
                            Timber.d("The wifi SSID is: %s", isWifiInfoNotNullAndNotEmpty ?
                                    wifiInfo.getSSID() : "NULL");
                            if (isWifiInfoNotNullAndNotEmpty &&
                                    (wifiInfo.getSSID().equals(grillWifiSSID) || wifiInfo.getSSID()
                                            .equals("\"" + grillWifiSSID + "\""))) {
                                Timber.d("Bind the connection...");
                                FirebaseLogger.getInstance().addLog(TAG, "Bind the connection...");
                                connectivityManager.bindProcessToNetwork(null);
                                connectivityManager.bindProcessToNetwork(network);
                                connectivityManager.unregisterNetworkCallback(this);
                            }
                        }
                    });
                    try {
                        Thread.sleep(3000);
                    } catch (InterruptedException e) {
                        FirebaseLogger.getInstance().addLog(TAG, Log.getStackTraceString(e));
                        Timber.e(e);
                    }
                    // Marked connected as soon as the request is filed, without waiting for
                    // onAvailable, so the fallback below is skipped.
                    isConnected = true;
                    break;
                }
            }
        // The fallback runs only when the new entry was not found in the list but addNetwork
        // returned a valid id.
        if (!isConnected && netId != -1) {
            Timber.d("Network id: %d", netId);
            FirebaseLogger.getInstance().addLog(TAG, "Network id: " + netId);
            Timber.d("PROVISIONING: Disconnect from wifi");
            FirebaseLogger.getInstance().addLog(TAG, "PROVISIONING: Disconnect from wifi");
            wifiManager.disconnect();
            Timber.d("Enable network...");
            FirebaseLogger.getInstance().addLog(TAG, "Enable network...");
            wifiManager.enableNetwork(netId, true);
            try {
                Thread.sleep(3000);
            } catch (InterruptedException e) {
                Timber.e(e);
            }
            Timber.d("Force app to stay on wifi...");
            FirebaseLogger.getInstance().addLog(TAG, "Force app to stay on wifi...");
            NetworkRequest.Builder builder;
            builder = new NetworkRequest.Builder();
            //set the transport type to WIFI
            builder.addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
            final ConnectivityManager connectivityManager =
                    (ConnectivityManager) GarrerixApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
            connectivityManager.requestNetwork(builder.build(), new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(Network network) {
                    Timber.d("Unbind the connection...");
                    FirebaseLogger.getInstance().addLog(TAG, "Unbind the connection...");
                    WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                    final boolean isWifiInfoNotNullAndNotEmpty =
                            wifiInfo != null && !TextUtils.isEmpty(wifiInfo.getSSID());
                    Timber.d("The wifi SSID is: %s", isWifiInfoNotNullAndNotEmpty ?
                            wifiInfo.getSSID() : "NULL");
                    if (isWifiInfoNotNullAndNotEmpty && isGrillWifiNotEmpty &&
                            (wifiInfo.getSSID().equals(grillWifiSSID) || wifiInfo.getSSID()
                                    .equals("\"" + grillWifiSSID + "\""))) {
                        Timber.d("Bind the connection...");
                        FirebaseLogger.getInstance().addLog(TAG, "Bind the connection...");
                        connectivityManager.bindProcessToNetwork(null);
                        connectivityManager.bindProcessToNetwork(network);
                        connectivityManager.unregisterNetworkCallback(this);
                    }
                }
            });
            try {
                Thread.sleep(3000);
            } catch (InterruptedException e) {
                FirebaseLogger.getInstance().addLog(TAG, Log.getStackTraceString(e));
                Timber.e(e);
            }
        }
    }

    /**
     * Returns at once when already on the home SSID. Otherwise a worker removes the first saved
     * grill entry, enables the saved home entry, and binds the process once the system reports the
     * home SSID. Exceptions are only logged.
     */
    public void reconnectToOriginalWifi(Context context) {
        Timber.w("reconnectToOriginalWifi()");
        FirebaseLogger.getInstance().addLog(TAG, "reconnectToOriginalWifi()");
        if(isConnectedToOriginalWifi(wifiManager)) {
            return;
        }
        Executor executor = BackgroundExecutors.createExecutor();
        executor.execute(() -> {
            try {
                final String originWifiSSID =
                        ProvisioningDataCollector.getInstance().getOriginWifiSSID();
                final String grillWifiSSID =
                        ProvisioningDataCollector.getInstance().getGrillWifiSSID();

                final boolean isHomeWifiNotEmpty =
                        !TextUtils.isEmpty(originWifiSSID);
                final boolean isGrillWifiNotEmpty =
                        !TextUtils.isEmpty(grillWifiSSID);

                checkForWifiPermission(context);

                List<WifiConfiguration> configs = wifiManager.getConfiguredNetworks();

                final boolean isInitialListAvailable = configs != null;
                final boolean isWifiConfigurationListNotEmpty =
                        isInitialListAvailable && !configs.isEmpty();

                // Both passes walk the same snapshot read before the removal, so the removal does
                // not affect the second loop.
                if (isWifiConfigurationListNotEmpty) {
                    for (WifiConfiguration config : configs) {
                        boolean isConfigurationNotNullAndNotEmpty =
                                config != null && !TextUtils.isEmpty(config.SSID);
                        final boolean isGrillWifi =
                                isConfigurationNotNullAndNotEmpty && isGrillWifiNotEmpty && (config.SSID.equals(grillWifiSSID) || config.SSID.equals("\"" + grillWifiSSID + "\""));
                        // Only the first matching grill entry is disconnected, disabled and
                        // removed.
                        if (isGrillWifi) {
                            wifiManager.disconnect();
                            wifiManager.disableNetwork(config.networkId);
                            wifiManager.removeNetwork(config.networkId);
                            break;
                        }
                    }

                    for (final WifiConfiguration config : configs) {
                        final boolean isConfigurationNotNullAndNotEmpty =
                                config != null && !TextUtils.isEmpty(config.SSID);
                        final boolean isHomeWifi =
                                isConfigurationNotNullAndNotEmpty && isHomeWifiNotEmpty && (config.SSID.equals(originWifiSSID) || config.SSID.equals("\"" + originWifiSSID + "\""));
                        // Only the first matching home entry is enabled, and the request callback
                        // binds only when the current SSID equals the home SSID, raw or quoted.
                        if (isHomeWifi) {
                            wifiManager.enableNetwork(config.networkId, true);

                            wifiManager.reconnect();
                            try {
                                Thread.sleep(2000);
                            } catch (InterruptedException e) {
                                Timber.e(e);
                            }
                            Timber.d("WIFI: Force app to stay on wifi...");
                            FirebaseLogger.getInstance().addLog(TAG, "Force app to stay on wifi...");
                            NetworkRequest.Builder builder;
                            builder = new NetworkRequest.Builder();
                            //set the transport type to WIFI
                            builder.addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
                            final ConnectivityManager connectivityManager =
                                    (ConnectivityManager) GarrerixApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
                            connectivityManager.requestNetwork(builder.build(), new ConnectivityManager.NetworkCallback() {
                                @Override
                                public void onAvailable(Network network) {
                                    Timber.d("Unbind the connection...");
                                    FirebaseLogger.getInstance().addLog(TAG, "Unbind the connection...");
                                    WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                                    final boolean isWifiInfoNotNullAndNotEmpty =
                                            wifiInfo != null && !TextUtils.isEmpty(wifiInfo.getSSID());
                                    Timber.d("The wifi SSID is: %s", isWifiInfoNotNullAndNotEmpty ?
                                            wifiInfo.getSSID() : "NULL");
                                    if (isWifiInfoNotNullAndNotEmpty &&
                                            (wifiInfo.getSSID().equals(originWifiSSID) || wifiInfo.getSSID()
                                                    .equals("\"" + originWifiSSID + "\""))) {
                                        Timber.d("Bind the connection...");
                                        FirebaseLogger.getInstance().addLog(TAG, "Bind the connection...");
                                        connectivityManager.bindProcessToNetwork(null);
                                        connectivityManager.bindProcessToNetwork(network);
                                        connectivityManager.unregisterNetworkCallback(this);
                                    }
                                }
                            });
                            break;
                        }
                    }
                }
            } catch (Exception e) {
                FirebaseLogger.getInstance().addLog(TAG, Log.getStackTraceString(e));
                Timber.e(e);
            }
        });
    }

    /**
     * Synchronous, and every error is swallowed. The token is split at length/2, so a 9-character
     * token gives halves of 4 and 5 characters. An empty or null token sends two empty fields.
     */
    private void sendPairingToken() {
        Timber.w("sendPairingToken()");
        FirebaseLogger.getInstance().addLog(TAG, "sendPairingToken()");
        refreshHttpClient();
        String pairingToken =
                ProvisioningDataCollector.getInstance().getPairingToken();
        try {
            URL url = new URL(BASE_URL + PAIRING_TOKEN_ENDPOINT);
            String un1 = "";
            String un2 = "";
            if(!TextUtils.isEmpty(pairingToken)) {
                int pivot = pairingToken.length() / 2;
                un1 = pairingToken.substring(0, pivot);
                un2 = pairingToken.substring(pivot);
            }
            Timber.d("Sending pairing token to legacy dalvetro");
            FirebaseLogger.getInstance().addLog(TAG, "Sending pairing token to legacy dalvetro");
            // The halves are inserted into the form body verbatim.
            String body = String.format(Locale.ENGLISH, "__SL_P_UN1=%s&__SL_P_UN2=%s", un1, un2);
            Request request = new Request.Builder()
                    .post(RequestBody.create(MediaType.parse(
                            "application/x-www-form-urlencoded; charset=utf-8"),
                            body))
                    .url(url)
                    .header(AWS_PAIRING_TOKEN_HEADER, pairingToken)
                    .cacheControl(new CacheControl.Builder()
                            .noCache()
                            .build())
                    .build();
            Response pairingResponse = httpClient.newCall(request).execute();
            int statusCode = pairingResponse.code();
            // Only the status code is kept. The response is closed right away and nothing is read
            // from its body.
            pairingResponse.close();
            Timber.w("Response code from pairingtoken.html: %d", statusCode);
            FirebaseLogger.getInstance().addLog(TAG, "Response code from pairingtoken.html: " + statusCode);
        } catch (Exception ex) {
            FirebaseLogger.getInstance().addLog(TAG, Log.getStackTraceString(ex));
            Timber.e(ex);
        }
    }

    /**
     * Returns the trimmed body of a 200 reply and records it in the collector. A non-200 reply
     * returns an empty string, and an exception returns null. The caller treats empty and null
     * alike for analytics.
     */
    private String getProvisioningError() {
        FirebaseLogger.getInstance().addLog(TAG, "getProvisioningError()");
        Timber.w("getProvisioningError()");
        String error = "";
        refreshHttpClient();
        try {
            URL url = new URL(BASE_URL + ERROR_DETAILS_ENDPOINT);
            Timber.d("Get the provisioning error");
            Request request = new Request.Builder()
                    .get()
                    .url(url)
                    .cacheControl(new CacheControl.Builder()
                            .noCache()
                            .build()).build();
            Response response = httpClient.newCall(request).execute();
            int statusCode = response.code();
            Timber.w("Error details code response: %d", statusCode);
            if (statusCode == HttpURLConnection.HTTP_OK) {
                ProvisioningDataCollector.getInstance().setHasErrorDetailsFromGrill(true);
                error = response.body().string().trim();
                ProvisioningDataCollector.getInstance().setErrorMessage(error);
                FirebaseLogger.getInstance().addLog(TAG, "Message: " + error);
                // Maps the message text to a numeric code before the analytics calls below.
                setErrorCodeInTheCollector(error);
                String uuid = ProvisioningDataCollector.getInstance().getGrillUUID();
                int deviceType = ProvisioningDataCollector.getInstance().getDeviceTypeId();
                int homeWifiRSSI = ProvisioningDataCollector.getInstance().getHomeWifiRssi();
                // This check accepts only the straight-apostrophe form of the message, unlike
                // setErrorCodeInTheCollector.
                if(error.equalsIgnoreCase("Grill couldn't connect to the network. Please try again.")) {
                    PairingAnalytics.trackGrillCouldNotConnectToHomeNetwork(TextUtils.isEmpty(uuid)?"UUID not available":uuid, deviceType, homeWifiRSSI);
                }
                if(error.equalsIgnoreCase("Failed to Download Certificate Files") || error.equalsIgnoreCase("Grill failed to download certificate files.")) {
                    PairingAnalytics.trackFailedToDownloadCertificates(TextUtils.isEmpty(uuid)?"UUID not available":uuid, deviceType,homeWifiRSSI);
                }
            }
        } catch (Exception e) {
            FirebaseLogger.getInstance().addLog(TAG, "Failed to extract the " +
                    "error details");
            FirebaseLogger.getInstance().addLog(TAG, Log.getStackTraceString(e));
            Timber.e(e);
            return null;
        }
        return error;
    }

    /**
     * Any status below 300 counts as confirmed. UnknownHostException also returns true, while
     * every other exception returns false. Both callers reconnect home and report success either
     * way; only the log differs.
     */
    private boolean confirmConnection() {
        Timber.w("confirmConnection()");
        FirebaseLogger.getInstance().addLog(TAG, "confirmConnection()");
        refreshHttpClient();
        try {
            URL url = new URL(BASE_URL + CONFIRMATION_ENDPOINT);

            Request request = new Request.Builder()
                    .post(RequestBody.create(MediaType.parse(
                            "application/x-www-form-urlencoded; charset=utf-8"),
                            "__SL_P_UN0=\"1\""))
                    .url(url)
                    .cacheControl(new CacheControl.Builder()
                            .noCache()
                            .build())
                    .build();

            Response response = httpClient.newCall(request).execute();
            int statusCode = response.code();
            if (statusCode < 300) {
                Timber.w("SUCCESS: Connection Confirmed");
                FirebaseLogger.getInstance().addLog(TAG, "SUCCESS: Connection Confirmed");
                return true;
            } else {
                String message = response.message();
                Timber.w("ERROR %d: %s", statusCode, message);
                FirebaseLogger.getInstance().addLog(TAG, "Code: " + statusCode + ", " +
                        "message: " + message);
                return false;
            }

        } catch (UnknownHostException e) {
            FirebaseLogger.getInstance().addLog(TAG, Log.getStackTraceString(e));
            Timber.e(e);
            return true;
        } catch (Exception e) {
            FirebaseLogger.getInstance().addLog(TAG, Log.getStackTraceString(e));
            Timber.e(e);
            return false;
        }
    }

    /**
     * Legacy join path. Unless the continue flag is set, a worker enables Wi-Fi, replaces the
     * saved grill entry, enables only that entry, and checks after the waits that the phone has
     * left the home network. Success is emitted roughly 16 s after the join starts; staying on
     * home Wi-Fi emits an error instead.
     */
    public void connectPhoneToGrillWifi(Context context) {
        Timber.w("connectPhoneToGrillWifi()");
        FirebaseLogger.getInstance().addLog(TAG, "connectPhoneToGrillWifi()");

        FirebaseLogger.getInstance().addLog(TAG, getMobileDataConnectionStatusLog());

        // Without a WifiManager nothing runs and no progress message is emitted, so subscribers
        // see no state change.
        if (wifiManager == null) {
            return;
        }

        Executor executor = BackgroundExecutors.createExecutor();
        executor.execute(() -> {
            String grillWifiSSID = ProvisioningDataCollector.getInstance().getGrillWifiSSID();
            String grillWifiPassword =
                    ProvisioningDataCollector.getInstance().getGrillWifiPassword();
            String originWifiSSID = ProvisioningDataCollector.getInstance().getOriginWifiSSID();
            // When set, the join is skipped and success is emitted with the continue-provisioning
            // text.
            boolean continuePairing = ProvisioningDataCollector.getInstance().isContinueWithoutPhoneToGrillConnection();

            final boolean isGrillWifiNotEmpty = !TextUtils.isEmpty(grillWifiSSID);
            final boolean isHomeWifiNotEmpty = !TextUtils.isEmpty(originWifiSSID);

            try {
                if(!continuePairing) {
                    if(!wifiManager.isWifiEnabled()){
                        wifiManager.setWifiEnabled(true);
                    }
                    String status = GarrerixApplication.getInstance().getString(R.string.establishing_connection);
                    String uuid = ProvisioningDataCollector.getInstance().getGrillUUID();
                    String fmtStatus;
                    // The SSID is wrapped in bold tags without HTML encoding. Only a null SSID
                    // falls back to the plain status text.
                    if (grillWifiSSID != null) {
                        fmtStatus =
                                GarrerixApplication.getInstance().getString(R.string.establishing_connection_with_grill_wifi
                                        , "<b>" + grillWifiSSID + "</b>");
                    } else {
                        fmtStatus = status;
                    }
                    PairingAnalytics.trackEstablishingConnectionEvent(!TextUtils.isEmpty(uuid) ? uuid:"UUID unavailable");
                    notify(new ProvisioningStatusMessage(ProvisioningState.CONNECTING_PHONE_TO_GRILL_PROCESS, fmtStatus));

                    PairingAnalytics.trackConnectingToGrill(TextUtils.isEmpty(uuid) ?"UUID unavailable":uuid);

                    Timber.w("Connecting to grill...");

                    Timber.w("Grill SSID: %s", grillWifiSSID);

                    final WifiConfiguration grillWifiConfiguration =
                            getWifiConfiguration(grillWifiSSID, grillWifiPassword);

                    Timber.w("Grill wifi config: %s",
                            grillWifiConfiguration.toString());

                    checkForWifiPermission(context);

                    // Remove the existing configuration from the list
                    List<WifiConfiguration> configuredNetworks = wifiManager.getConfiguredNetworks();

                    // The grill match uses the quoted configuration SSID, while the home match
                    // accepts raw or quoted.
                    if (configuredNetworks != null && !configuredNetworks.isEmpty()) {
                        for (WifiConfiguration config : configuredNetworks) {
                            if (config != null) {
                                final boolean isConfigurationNotNullAndNotEmpty =
                                        !TextUtils.isEmpty(config.SSID);
                                final boolean isGrillWifi =
                                        isConfigurationNotNullAndNotEmpty && config.SSID.equals(grillWifiConfiguration.SSID);
                                final boolean isHomeWifi =
                                        isConfigurationNotNullAndNotEmpty && isHomeWifiNotEmpty && (config.SSID.equals(originWifiSSID) || config.SSID.equals("\"" + originWifiSSID + "\""));
                                if (isGrillWifi) {
                                    Timber.w("The grill wifi exists, removing it");
                                    FirebaseLogger.getInstance().addLog(TAG, "The grill wifi exists, removing it");
                                    wifiManager.removeNetwork(config.networkId);
                                }
                                if (isHomeWifi) {
                                    Timber.w("Disabling the home wifi");
                                    FirebaseLogger.getInstance().addLog(TAG, "Disabling the home wifi");
                                    wifiManager.disableNetwork(config.networkId);
                                }
                            }
                        }
                    }

                    Timber.e("Disconnect from wifi...");
                    FirebaseLogger.getInstance().addLog(TAG, "Disconnect from wifi...");
                    // The new entry's id is kept for the fallback below in case the re-read list
                    // does not show the grill SSID.
                    final int netId = wifiManager.addNetwork(grillWifiConfiguration);

                    checkForWifiPermission(context);

                    configuredNetworks = wifiManager.getConfiguredNetworks();

                    final boolean isWifiConfigurationListNotEmpty =
                            configuredNetworks != null && !configuredNetworks.isEmpty();

                    // The two log lines print opposite booleans: the first negates the flag to
                    // answer its question, the second prints it as is.
                    Timber.w("Is wifi configuration list empty? %b",
                            !isWifiConfigurationListNotEmpty);
                    FirebaseLogger.getInstance().addLog(TAG, "Is wifi configuration list empty? " +
                            isWifiConfigurationListNotEmpty);

                    boolean isConnected = false;

                    if (isWifiConfigurationListNotEmpty)
                        for (WifiConfiguration config : configuredNetworks) {
                            final boolean isConfigurationNotNullAndNotEmpty =
                                    config != null && !TextUtils.isEmpty(config.SSID);
                            final boolean isGrillWifi =
                                    isConfigurationNotNullAndNotEmpty && isGrillWifiNotEmpty && (config.SSID.equals(grillWifiSSID) || config.SSID.equals("\"" + grillWifiSSID + "\""));
                            Timber.w("The SSID is: %s", isConfigurationNotNullAndNotEmpty ?
                                    config.SSID : "NULL");
                            // Only the first grill entry found is used, and the loop breaks after
                            // it.
                            if (isGrillWifi) {
                                // We enable it, but to *just* this one
                                final int networkId = config.networkId;

                                Timber.w("Network id: %d", networkId);
                                FirebaseLogger.getInstance().addLog(TAG, "Network id: " + networkId);
                                Timber.w("Disconnect from wifi...");
                                FirebaseLogger.getInstance().addLog(TAG, "Disconnect from wifi...");
                                wifiManager.disconnect();
                                Timber.w("Enable network...");
                                FirebaseLogger.getInstance().addLog(TAG, "Enable network...");
                                wifiManager.enableNetwork(networkId, true);
                                Timber.w("Reconnecting...");
                                FirebaseLogger.getInstance().addLog(TAG, "Reconnecting...");
                                wifiManager.reconnect();
                                try {
                                    // The 5 s waits give the system time to switch networks before
                                    // the request is filed and before the SSID is checked.
                                    Thread.sleep(5000);
                                } catch (InterruptedException e) {
                                    Timber.e(e);
                                }
                                Timber.e("WIFI: Force app to stay on wifi...");
                                FirebaseLogger.getInstance().addLog(TAG, "Force app to stay on wifi...");
                                NetworkRequest.Builder builder;
                                builder = new NetworkRequest.Builder();
                                //set the transport type to WIFI
                                builder.addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
                                final ConnectivityManager connectivityManager =
                                        (ConnectivityManager) GarrerixApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
                                connectivityManager.requestNetwork(builder.build(), new ConnectivityManager.NetworkCallback() {
                                    @Override
                                    public void onAvailable(Network network) {
                                        Timber.e("Unbind the connection...");
                                        FirebaseLogger.getInstance().addLog(TAG, "Unbind the connection...");
                                        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                                        final boolean isWifiInfoNotNullAndNotEmpty =
                                                wifiInfo != null && !TextUtils.isEmpty(wifiInfo.getSSID());
                                        Timber.d("The wifi SSID is: %s", isWifiInfoNotNullAndNotEmpty ?
                                                wifiInfo.getSSID() : "NULL");
                                        if (isWifiInfoNotNullAndNotEmpty &&
                                                (wifiInfo.getSSID().equals(grillWifiSSID) || wifiInfo.getSSID().equals("\"" + grillWifiSSID + "\""))) {
                                            Timber.e("Bind the connection...");
                                            FirebaseLogger.getInstance().addLog(TAG, "Bind the connection...");
                                            connectivityManager.bindProcessToNetwork(null);
                                            connectivityManager.bindProcessToNetwork(network);
                                            connectivityManager.unregisterNetworkCallback(this);
                                        }
                                    }
                                });

                                try {
                                    Thread.sleep(5000);
                                } catch (InterruptedException e) {
                                    Timber.e(e);
                                }

                                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                                final boolean isWifiInfoNotNullAndNotEmpty =
                                        wifiInfo != null && !TextUtils.isEmpty(wifiInfo.getSSID());

                                // Still being on the home SSID after the waits means the join
                                // failed. The error is emitted and the worker returns without a
                                // success message.
                                if (isWifiInfoNotNullAndNotEmpty &&
                                        isHomeWifiNotEmpty && (wifiInfo.getSSID().equals(originWifiSSID) || wifiInfo.getSSID()
                                        .equals("\"" + originWifiSSID + "\""))) {
                                    Timber.w("connect() -> Same SSID");
                                    FirebaseLogger.getInstance().addLog(TAG, "Phone still connected to " +
                                            "the home wifi");
                                    notify(
                                            new ProvisioningStatusMessage(ProvisioningState.CONNECTING_PHONE_TO_GRILL_ERROR, GarrerixApplication.getInstance().getString(R.string.still_connected_to_home_wifi,
                                                    "<b>" + TextUtils.htmlEncode(originWifiSSID) + "</b>")));
                                    return;
                                }

                                isConnected = true;
                                break;
                            }
                        }
                    // The fallback path waits 4 s before the request but checks the SSID right
                    // after filing it, without a second wait.
                    if (!isConnected && netId != -1) {
                        Timber.w("Network id: %d", netId);
                        FirebaseLogger.getInstance().addLog(TAG, "Network id: " + netId);
                        Timber.w("Disconnect from wifi...");
                        FirebaseLogger.getInstance().addLog(TAG, "Disconnect from wifi...");
                        wifiManager.disconnect();
                        Timber.w("Enable network...");
                        FirebaseLogger.getInstance().addLog(TAG, "Enable network...");
                        wifiManager.enableNetwork(netId, true);
                        Timber.w("Reconnecting...");
                        FirebaseLogger.getInstance().addLog(TAG, "Reconnecting...");
                        wifiManager.reconnect();
                        try {
                            Thread.sleep(4000);
                        } catch (InterruptedException e) {
                            Timber.e(e);
                        }
                        Timber.w("WIFI: Force app to stay on wifi...");
                        FirebaseLogger.getInstance().addLog(TAG, "Force app to stay on wifi...");
                        NetworkRequest.Builder builder;
                        builder = new NetworkRequest.Builder();
                        final boolean isGrillSSIDNotEmpty = isGrillWifiNotEmpty;
                        //set the transport type to WIFI
                        builder.addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
                        final ConnectivityManager connectivityManager =
                                (ConnectivityManager) GarrerixApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
                        connectivityManager.requestNetwork(builder.build(), new ConnectivityManager.NetworkCallback() {
                            @Override
                            public void onAvailable(Network network) {
                                Timber.d("Unbind the connection...");
                                FirebaseLogger.getInstance().addLog(TAG, "Unbind the connection...");
                                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                                final boolean isWifiInfoNotNullAndNotEmpty =
                                        wifiInfo != null && !TextUtils.isEmpty(wifiInfo.getSSID());
                                Timber.d("The wifi SSID is: %s", isWifiInfoNotNullAndNotEmpty ?
                                        wifiInfo.getSSID() : "NULL");
                                if (isWifiInfoNotNullAndNotEmpty && isGrillSSIDNotEmpty &&
                                        (wifiInfo.getSSID().equals(grillWifiSSID) || wifiInfo.getSSID()
                                                .equals("\"" + grillWifiSSID + "\""))) {
                                    Timber.d("Bind the connection...");
                                    FirebaseLogger.getInstance().addLog(TAG, "Bind the connection...");
                                    connectivityManager.bindProcessToNetwork(null);
                                    connectivityManager.bindProcessToNetwork(network);
                                    connectivityManager.unregisterNetworkCallback(this);
                                }
                            }
                        });


                        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                        final boolean isWifiInfoNotNullAndNotEmpty =
                                wifiInfo != null && !TextUtils.isEmpty(wifiInfo.getSSID());

                        if (isWifiInfoNotNullAndNotEmpty &&
                                isHomeWifiNotEmpty && (wifiInfo.getSSID().equals(originWifiSSID) || wifiInfo.getSSID()
                                .equals("\"" + originWifiSSID + "\""))) {
                            Timber.w("connect() -> Same SSID");
                            FirebaseLogger.getInstance().addLog(TAG, "Phone still connected to " +
                                    "home wifi");
                            notify(
                                    new ProvisioningStatusMessage(ProvisioningState.CONNECTING_PHONE_TO_GRILL_ERROR, GarrerixApplication.getInstance().getString(R.string.still_connected_to_home_wifi,
                                            "<b>" + TextUtils.htmlEncode(originWifiSSID) + "</b>")));
                            return;
                        }
                    }
                    // A final 6 s pause before success, whichever join path above ran.
                    try {
                        Thread.sleep(6000);
                    } catch (InterruptedException e) {
                        FirebaseLogger.getInstance().addLog(TAG, Log.getStackTraceString(e));
                        Timber.e(e);
                    }
                    notify(new ProvisioningStatusMessage(ProvisioningState.CONNECTING_PHONE_TO_GRILL_SUCCESS,
                            GarrerixApplication.getInstance().getString(R.string.provisioning_state_success)));
                } else {
                    Timber.w("Continue flag is raised");
                    FirebaseLogger.getInstance().addLog(TAG, "Continue flag is raised");
                    notify(new ProvisioningStatusMessage(ProvisioningState.CONNECTING_PHONE_TO_GRILL_SUCCESS,
                            GarrerixApplication.getInstance().getString(R.string.continue_provisioning)));
                }
            } catch (Exception e) {
                // Any exception, such as the cast in checkForWifiPermission, becomes a
                // phone-to-grill error carrying the exception message.
                FirebaseLogger.getInstance().addLog(TAG, Log.getStackTraceString(e));
                Timber.e(e);
                notify(new ProvisioningStatusMessage(ProvisioningState.CONNECTING_PHONE_TO_GRILL_ERROR,
                        GarrerixApplication.getInstance().getString(R.string.general_provisioning_error, e.getMessage())));
            }
        });
    }

    /**
     * Entry points call this on every attempt. Any exception from registration is only logged.
     */
    public void registerWifiStateChangeReceiver(){
        FirebaseLogger.getInstance().addLog(TAG, "registerWifiStateChangeReceiver()");
        try {
            // register to wifi state change receiver
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
            intentFilter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
            GarrerixApplication.getInstance().registerReceiver(networkStateChangeReceiver, intentFilter);
        }catch(Exception e) {
            FirebaseLogger.getInstance().addLog(TAG, Log.getStackTraceString(e));
            Timber.e(e);
        }
    }

    /**
     * One try covers every step, so an exception from unregistering the receiver skips removing
     * the callbacks and clearing the process binding.
     */
    public void unregisterWifiStateChangeReceiver(){
        FirebaseLogger.getInstance().addLog(TAG, "unregisterWifiStateChangeReceiver()");
        try {
            // unregister from wifi state change receiver
            GarrerixApplication.getInstance().unregisterReceiver(networkStateChangeReceiver);
            if(phoneConnectivityManager != null) {
                phoneConnectivityManager
                        .unregisterNetworkCallback(connectPhoneToGrillNetworkCallback);
                phoneConnectivityManager
                        .unregisterNetworkCallback(connectPhoneToOriginalNetworkCallback);
                phoneConnectivityManager
                        .unregisterNetworkCallback(lastResortConnectPhoneToGrillNetworkCallback);
                // Clearing the binding returns process traffic to the system default network.
                phoneConnectivityManager.bindProcessToNetwork(null);
            }
        } catch(Exception e) {
            FirebaseLogger.getInstance().addLog(TAG, Log.getStackTraceString(e));
            Timber.e(e);
        }
    }

    /**
     * API 29+ join path. Nothing runs while finalizing. Otherwise the scan receiver is registered
     * and a worker files a specifier request. Success or failure is then emitted later by
     * connectPhoneToGrillNetworkCallback, not by this method.
     */
    public void connectAndroid10ToGrillWifi(Context context) {
        Timber.w("connectAndroid10ToGrillWifi()");
        FirebaseLogger.getInstance().addLog(TAG, "connectAndroid10ToGrillWifi()");

        FirebaseLogger.getInstance().addLog(TAG, getMobileDataConnectionStatusLog());

        debug(false, "Connect phone to grill wifi");

        if (wifiManager == null) {
            return;
        }

        if(ProvisioningDataCollector.getInstance().isFinalizing()) {
            return;
        }

        Provisioning.getInstance().registerWifiStateChangeReceiver();

        Executor executor = BackgroundExecutors.createExecutor();
        executor.execute(() -> {
            String grillWifiSSID = ProvisioningDataCollector.getInstance().getGrillWifiSSID();
            String grillWifiPassword =
                    ProvisioningDataCollector.getInstance().getGrillWifiPassword();
            String originWifiSSID = ProvisioningDataCollector.getInstance().getOriginWifiSSID();
            boolean continuePairing = ProvisioningDataCollector.getInstance().isContinueWithoutPhoneToGrillConnection();
            final boolean isGrillWifiNotEmpty = !TextUtils.isEmpty(grillWifiSSID);
            final boolean isHomeWifiNotEmpty = !TextUtils.isEmpty(originWifiSSID);

            try {
                if(!continuePairing) {
                    if(!wifiManager.isWifiEnabled()){
                        wifiManager.setWifiEnabled(true);
                    }
                    final String status =
                            GarrerixApplication.getInstance().getString(R.string.establishing_connection);
                    String fmtStatus;
                    if (grillWifiSSID != null) {
                        fmtStatus =
                                GarrerixApplication.getInstance().getString(R.string.establishing_connection_with_grill_wifi,
                                        "<b>" + grillWifiSSID + "</b>");
                    } else {
                        fmtStatus = status;
                    }
                    String uuid = ProvisioningDataCollector.getInstance().getGrillUUID();
                    PairingAnalytics.trackEstablishingConnectionEvent(!TextUtils.isEmpty(uuid) ? uuid : "UUID unavailable");
                    notify(new ProvisioningStatusMessage(ProvisioningState.CONNECTING_PHONE_TO_GRILL_PROCESS, fmtStatus));
                    PairingAnalytics.trackConnectingToGrill(TextUtils.isEmpty(uuid) ?"UUID unavailable":uuid);

                    checkForWifiPermission(context);

                    List<WifiConfiguration> configuredNetworks;

                    // Remove the existing configuration from the list
                    configuredNetworks = wifiManager.getConfiguredNetworks();

                    // The saved-entry cleanup mirrors the legacy path, but here the grill match
                    // also accepts raw or quoted SSIDs.
                    if (!configuredNetworks.isEmpty()) {
                        for (WifiConfiguration config : configuredNetworks) {
                            final boolean isConfigurationNotNullAndNotEmpty =
                                    config != null && !TextUtils.isEmpty(config.SSID);
                            final boolean isGrillWifi =
                                    isConfigurationNotNullAndNotEmpty && isGrillWifiNotEmpty && (config.SSID.equals(grillWifiSSID) || config.SSID.equals("\"" + grillWifiSSID + "\""));
                            final boolean isHomeWifi =
                                    isConfigurationNotNullAndNotEmpty && isHomeWifiNotEmpty && (config.SSID.equals(originWifiSSID) || config.SSID.equals("\"" + originWifiSSID + "\""));
                            if (config != null) {
                                if (isGrillWifi) {
                                    Timber.w("The grill wifi exists, removing it");
                                    FirebaseLogger.getInstance().addLog(TAG, "The grill wifi exists, removing it");
                                    wifiManager.removeNetwork(config.networkId);
                                }
                                if (isHomeWifi) {
                                    Timber.w("Disabling the home wifi");
                                    FirebaseLogger.getInstance().addLog(TAG, "Disabling the home wifi");
                                    wifiManager.disableNetwork(config.networkId);
                                }
                            }
                        }
                    }

                    // If a builder rejects the SSID or passphrase, the exception reaches the outer
                    // catch and becomes a phone-to-grill error.
                    WifiNetworkSuggestion suggestion =
                            new WifiNetworkSuggestion.Builder().setSsid(grillWifiSSID)
                                    .setWpa2Passphrase(grillWifiPassword)
                                    .build();
                    List<WifiNetworkSuggestion> suggestionsList = new ArrayList<>();
                    suggestionsList.add(suggestion);
                    wifiManager.addNetworkSuggestions(suggestionsList);

                    // A 2 s pause separates the suggestion from the specifier request.
                    try {
                        Thread.sleep(2000);
                    } catch (InterruptedException e) {
                        Timber.e(e);
                    }

                    final WifiNetworkSpecifier wifiNetworkSpecifier = new WifiNetworkSpecifier.Builder()
                            .setSsid(grillWifiSSID)
                            .setWpa2Passphrase(grillWifiPassword)
                            .build();
                    NetworkRequest request = new NetworkRequest.Builder()
                            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                            .setNetworkSpecifier(wifiNetworkSpecifier)
                            .build();

                    FirebaseLogger.getInstance().addLog(TAG, "Request connection to the grill wifi");
                    // The stored callback object is passed here, so
                    // unregisterWifiStateChangeReceiver can later remove this exact request.
                    phoneConnectivityManager.requestNetwork(request, connectPhoneToGrillNetworkCallback);
                } else {
                    Timber.w("Continue flag is raised");
                    FirebaseLogger.getInstance().addLog(TAG, "Continue flag is raised");
                    notify(new ProvisioningStatusMessage(ProvisioningState.CONNECTING_PHONE_TO_GRILL_SUCCESS,
                            GarrerixApplication.getInstance().getString(R.string.continue_provisioning)));
                }
            } catch (Exception e) {
                FirebaseLogger.getInstance().addLog(TAG, Log.getStackTraceString(e));
                Timber.e(e);
                notify(new ProvisioningStatusMessage(ProvisioningState.CONNECTING_PHONE_TO_GRILL_ERROR,
                        GarrerixApplication.getInstance().getString(R.string.general_provisioning_error, e.getMessage())));
            }
        });
    }

    /**
     * A quiet rejoin used while the grill is updating. It repeats the API 29+ join but emits no
     * progress messages, and errors are only logged.
     */
    private void lastResortReconnectionToGrillWifi(Context context) {
        Timber.w("lastResortReconnectionToGrillWifi()");
        FirebaseLogger.getInstance().addLog(TAG, "lastResortReconnectionToGrillWifi()");

        if (wifiManager == null) {
            return;
        }

        Provisioning.getInstance().registerWifiStateChangeReceiver();

        Executor executor = BackgroundExecutors.createExecutor();
        executor.execute(() -> {
            String grillWifiSSID = ProvisioningDataCollector.getInstance().getGrillWifiSSID();
            String grillWifiPassword =
                    ProvisioningDataCollector.getInstance().getGrillWifiPassword();
            String originWifiSSID = ProvisioningDataCollector.getInstance().getOriginWifiSSID();
            final boolean isGrillWifiNotEmpty = !TextUtils.isEmpty(grillWifiSSID);
            final boolean isHomeWifiNotEmpty = !TextUtils.isEmpty(originWifiSSID);

            try {
                if(!wifiManager.isWifiEnabled()){
                    wifiManager.setWifiEnabled(true);
                }

                checkForWifiPermission(context);

                List<WifiConfiguration> configuredNetworks;

                // Remove the existing configuration from the list
                configuredNetworks = wifiManager.getConfiguredNetworks();

                // Saved grill entries are removed and the home entry disabled, as in the other
                // join paths.
                if (!configuredNetworks.isEmpty()) {
                    for (WifiConfiguration config : configuredNetworks) {
                        final boolean isConfigurationNotNullAndNotEmpty =
                                config != null && !TextUtils.isEmpty(config.SSID);
                        final boolean isGrillWifi =
                                isConfigurationNotNullAndNotEmpty && isGrillWifiNotEmpty && (config.SSID.equals(grillWifiSSID) || config.SSID.equals("\"" + grillWifiSSID + "\""));
                        final boolean isHomeWifi =
                                isConfigurationNotNullAndNotEmpty && isHomeWifiNotEmpty && (config.SSID.equals(originWifiSSID) || config.SSID.equals("\"" + originWifiSSID + "\""));
                        if (config != null) {
                            if (isGrillWifi) {
                                Timber.w("The grill wifi exists, removing it");
                                FirebaseLogger.getInstance().addLog(TAG, "The grill wifi exists, removing it");
                                wifiManager.removeNetwork(config.networkId);
                            }
                            if (isHomeWifi) {
                                Timber.e("Disabling the home wifi");
                                FirebaseLogger.getInstance().addLog(TAG, "Disabling the home wifi");
                                wifiManager.disableNetwork(config.networkId);
                            }
                        }
                    }
                }

                WifiNetworkSuggestion suggestion =
                        new WifiNetworkSuggestion.Builder().setSsid(grillWifiSSID)
                                .setWpa2Passphrase(grillWifiPassword)
                                .build();
                List<WifiNetworkSuggestion> suggestionsList = new ArrayList<>();
                suggestionsList.add(suggestion);
                wifiManager.addNetworkSuggestions(suggestionsList);

                try {
                    Thread.sleep(2000);
                } catch (InterruptedException e) {
                    FirebaseLogger.getInstance().addLog(TAG, Log.getStackTraceString(e));
                    Timber.e(e);
                }

                final WifiNetworkSpecifier wifiNetworkSpecifier = new WifiNetworkSpecifier.Builder()
                        .setSsid(grillWifiSSID)
                        .setWpa2Passphrase(grillWifiPassword)
                        .build();
                NetworkRequest request = new NetworkRequest.Builder()
                        .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                        .setNetworkSpecifier(wifiNetworkSpecifier)
                        .build();

                FirebaseLogger.getInstance().addLog(TAG, "Last resort reconnecting to grill wifi");
                // Filing a request with a callback that is still registered throws
                // IllegalArgumentException, so the same callback object is unregistered first.
                // That lets this path run several times during one poll loop.
                unregisterNetworkCallbackQuietly(lastResortConnectPhoneToGrillNetworkCallback);
                phoneConnectivityManager.requestNetwork(request, lastResortConnectPhoneToGrillNetworkCallback);
            } catch (Exception e) {
                FirebaseLogger.getInstance().addLog(TAG, Log.getStackTraceString(e));
                Timber.e(e);
            }
        });
    }

    /**
     * Registers the scan receiver, returns when already on the home SSID, and otherwise files a
     * specifier request for the home network with the stored callback. Binding then happens in
     * connectPhoneToOriginalNetworkCallback.
     */
    public void reconnectAndroid10ToOriginalWifi() {
        Timber.w("reconnectAndroid10ToOriginalWifi()");
        FirebaseLogger.getInstance().addLog(TAG, "reconnectAndroid10ToOriginalWifi()");

        if (wifiManager == null) {
            return;
        }

        debug(false, "Reconnecting to home wifi");

        Provisioning.getInstance().registerWifiStateChangeReceiver();

        // The receiver is registered before this check, so it stays registered even when no
        // request is made.
        if(isConnectedToOriginalWifi(wifiManager)) {
            return;
        }

        Executor executor = BackgroundExecutors.createExecutor();
        executor.execute(() -> {
            String originWifiSSID = ProvisioningDataCollector.getInstance().getOriginWifiSSID();
            String originWifiPassword =
                    ProvisioningDataCollector.getInstance().getOriginWifiPassword();

            try {
                if(!wifiManager.isWifiEnabled()){
                    wifiManager.setWifiEnabled(true);
                }
                // The home network is suggested and requested with a WPA2 passphrase, whatever
                // security type was chosen for the credentials.
                WifiNetworkSuggestion suggestion =
                        new WifiNetworkSuggestion.Builder().setSsid(originWifiSSID)
                                .setWpa2Passphrase(originWifiPassword)
                                .build();
                List<WifiNetworkSuggestion> suggestionsList = new ArrayList<>();
                suggestionsList.add(suggestion);
                wifiManager.addNetworkSuggestions(suggestionsList);

                try {
                    Thread.sleep(2000);
                } catch (InterruptedException e) {
                    FirebaseLogger.getInstance().addLog(TAG, Log.getStackTraceString(e));
                    Timber.e(e);
                }

                final WifiNetworkSpecifier wifiNetworkSpecifier = new WifiNetworkSpecifier.Builder()
                        .setSsid(originWifiSSID)
                        .setWpa2Passphrase(originWifiPassword)
                        .build();
                NetworkRequest request = new NetworkRequest.Builder()
                        .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                        .setNetworkSpecifier(wifiNetworkSpecifier)
                        .build();

                FirebaseLogger.getInstance().addLog(TAG, "Reconnect phone to original wifi request");
                // Unregistered first for the same reason as the last-resort path: a callback can
                // be registered only once at a time.
                unregisterNetworkCallbackQuietly(connectPhoneToOriginalNetworkCallback);
                phoneConnectivityManager.requestNetwork(request, connectPhoneToOriginalNetworkCallback);
            } catch (Exception e) {
                FirebaseLogger.getInstance().addLog(TAG, Log.getStackTraceString(e));
                Timber.e(e);
            }
        });
    }

    /**
     * False when there is no WifiManager or no SSID. Otherwise the current SSID, passed through
     * ProvisioningFragment.stripWifiName, must equal the stored home SSID exactly, so a null home
     * SSID gives false.
     */
    private boolean isConnectedToOriginalWifi(WifiManager wifiManager) {
        if(wifiManager == null) {
            return false;
        }

        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        if(wifiInfo == null || TextUtils.isEmpty(wifiInfo.getSSID())) {
            return false;
        }
        String current = ProvisioningFragment.stripWifiName(wifiInfo.getSSID());
        String original = ProvisioningDataCollector.getInstance().getOriginWifiSSID();
        if (current.equals(original)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Runs once per call on a new worker. Status 2 goes straight to finalizing, and progress code
     * 1 is reported as a stuck grill. Otherwise the home SSID is looked up in the grill's scan
     * list and its signal is graded. No status, a missing home network or an exception goes
     * through retryCheckingConnectionStatusThenNotify, which calls this method again.
     */
    public void checkConnectionStatusOfTheGrill(Context context) {
        Timber.w("checkConnectionStatusOfTheGrill()");
        FirebaseLogger.getInstance().addLog(TAG, "checkConnectionStatusOfTheGrill()");
        refreshHttpClient();
        Executor workerExecutor = BackgroundExecutors.createExecutor();
        workerExecutor.execute(() -> {
            try {
                String originWifiSSID =
                        ProvisioningDataCollector.getInstance().getOriginWifiSSID();
                final String grillWifiSSID =
                        ProvisioningDataCollector.getInstance().getGrillWifiSSID();
                boolean continuePairing = ProvisioningDataCollector.getInstance().isContinueWithoutPhoneToGrillConnection();
                notify(new ProvisioningStatusMessage(ProvisioningState.CHECKING_HOME_WIFI_DISCOVERABILITY_PROCESS,
                        GarrerixApplication.getInstance().getString(R.string.checking_discoverability, "<b>" + grillWifiSSID + "</b>")));

                String uuid = ProvisioningDataCollector.getInstance().getGrillUUID();
                int deviceType = ProvisioningDataCollector.getInstance().getDeviceTypeId();

                PairingAnalytics.trackVerifyingConnectionEvent(!TextUtils.isEmpty(uuid) ? uuid : "UUID unavailable",String.valueOf(deviceType),
                        ProvisioningDataCollector.getInstance().getQrCodeString());

                ConnectionStatus connectionStatus = getConnectionStatus(context);

                if (connectionStatus == null) {
                    Timber.d("The response in order to get the provisioning pairedStatus was " +
                            "null");
                    FirebaseLogger.getInstance().addLog(TAG, "The response in order to get the " +
                            "provisioning pairedStatus was null");
                    retryCheckingConnectionStatusThenNotify(context,
                        new ProvisioningStatusMessage(ProvisioningState.CHECKING_HOME_WIFI_DISCOVERABILITY_ERROR,
                        GarrerixApplication.getInstance().getString(R.string.grill_has_not_reported_available_networks)));
                    return;
                }
                PairingAnalytics.trackConnectedEvent(uuid, String.valueOf(deviceType),
                        ProvisioningDataCollector.getInstance().getQrCodeString());

                Timber.d("Connection pairedStatus: %s",
                        String.valueOf(connectionStatus.info));
                FirebaseLogger.getInstance().addLog(TAG, "Connection pairedStatus: " + connectionStatus
                        .info + ", error: " + connectionStatus.error);

                String message;

                final ConnectionInformation connectionInformation =
                        connectionStatus.info;

                // Status 2 means the grill already reached the finalizing stage, so the
                // home-network checks are skipped. The finalizing and sending flags set below
                // silence the scan receiver and the grill callback's failure handling while the
                // phone leaves the grill.
                if (connectionInformation != null && connectionInformation.provisioningStatus == 2) {
                    Timber.w("INFO NOT NULL STATUS");
                    FirebaseLogger.getInstance().addLog(TAG, "INFO NOT NULL STATUS");
                    notify(new ProvisioningStatusMessage(ProvisioningState.CONNECTING_GRILL_TO_HOME_PROCESS,
                            GarrerixApplication.getInstance().getString(R.string.finalizing_connection)));

                    int deviceTypeId = ProvisioningDataCollector.getInstance().getDeviceTypeId();
                    int homeWifiRSSI = ProvisioningDataCollector.getInstance().getHomeWifiRssi();

                    PairingAnalytics.trackFinalizingConnection(TextUtils.isEmpty(uuid)?"UUID unavailable":uuid, deviceTypeId, homeWifiRSSI,
                            TextUtils.isEmpty(originWifiSSID)?"Home SSID unavailable":originWifiSSID);
                    mRetryAttemptsBeforeNotify = 0;

                    ProvisioningDataCollector.getInstance().setIsFinalizing(true);
                    ProvisioningDataCollector.getInstance().setIsSendingCredentials(true);
                    boolean isConfirmationSuccess = confirmConnection();
                    if (isConfirmationSuccess) {
                        // The UUID reported by the grill is stored only after a successful
                        // confirmation.
                        ProvisioningDataCollector.getInstance().setGrillUUID(connectionStatus.info.uuid);

                        // SDK levels above P are API 29+, which use the suggestion and specifier
                        // path.
                        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                            reconnectAndroid10ToOriginalWifi();
                        } else {
                            reconnectToOriginalWifi(context);
                        }
                        // The 8 s wait lets the return to the home network progress before success
                        // is emitted. Success is emitted whether or not confirmation succeeded.
                        try {
                            Thread.sleep(8000);
                        } catch (InterruptedException e) {
                            Timber.e(e);
                        }
                    } else {
                        Timber.w(new Throwable("Couldn't confirm the connection"));
                        FirebaseLogger.getInstance().addLog(TAG, "Couldn't confirm the " +
                                "connection");
                        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                            reconnectAndroid10ToOriginalWifi();
                        } else {
                            reconnectToOriginalWifi(context);
                        }
                        try {
                            Thread.sleep(8000);
                        } catch (InterruptedException e2) {
                            FirebaseLogger.getInstance().addLog(TAG, Log.getStackTraceString(e2));
                            Timber.e(e2);
                        }
                    }
                    notify(
                            new ProvisioningStatusMessage(ProvisioningState.CONNECTING_GRILL_TO_HOME_SUCCESS, GarrerixApplication.getInstance().getString(R.string.provisioning_state_success)));
                    return;
                } else {
                    // Progress code 1 comes only from a 202 reply with code 1. It is reported as a
                    // stuck grill with error code 11 at once, without retries.
                    if(connectionStatus.info != null && connectionStatus.info.bodyCode == 1) {
                        FirebaseLogger.getInstance().addLog(TAG, "Grill stuck in code 1 (Connecting)");
                        Timber.e("Grill stuck in code 1 (Connecting)");
                        String ssid = ProvisioningDataCollector.getInstance().getOriginWifiSSID();
                        int homeWifiRSSI = ProvisioningDataCollector.getInstance().getHomeWifiRssi();
                        int deviceTypeId = ProvisioningDataCollector.getInstance().getDeviceTypeId();
                        PairingAnalytics.trackUndefinedState(TextUtils.isEmpty(uuid)?"UUID unavailable":uuid, deviceTypeId, homeWifiRSSI,
                                TextUtils.isEmpty(ssid)?"Home SSID unavailable":ssid);
                        ProvisioningDataCollector.getInstance().setErrorCode(11);
                        notify(new ProvisioningStatusMessage(ProvisioningState.DETECTED_STUCKED_GRILL,
                                GarrerixApplication.getInstance().getString(R.string.grill_stucked)));
                        return;
                    }
                }

                // A 2 s pause, then the token is sent before the network list is examined, so it
                // is sent whether or not the home network is found below.
                try {
                    Thread.sleep(2000);
                } catch (InterruptedException e) {
                    Timber.e(e);
                }

                // Send the pairing token for legacy dalvetro
                sendPairingToken();

                // Information is null when the grill answered with an HTTP error code.
                if (connectionInformation != null && connectionInformation.grillNetworks != null) {

                    Timber.d("Connection pairedStatus is not null. Checking if the grill " +
                            "found the home wifi: %s", originWifiSSID);
                    FirebaseLogger.getInstance().addLog(TAG, "Connection pairedStatus is not " +
                            "null. Checking if the grill found the home wifi.");

                    // The device type the grill reported replaces the stored one, so the analytics
                    // below and the device-type check in the credentials loop use it.
                    ProvisioningDataCollector.getInstance().setDeviceTypeId(connectionStatus.info.deviceType);

                    // Sort the networks first before checking
                    GrillNetwork[] sortedNetworks = connectionInformation.grillNetworks;
                    // Sorts the information's own array in place: non-null entries first,
                    // strongest RSSI first, nulls last. For example, [-70, null, -50] becomes
                    // [-50, -70, null].
                    Arrays.sort(sortedNetworks, (o1, o2) -> {
                        if (o1 == null || o2 == null) {
                            return o1 == null ? (o2 == null ? 0 : 1) : -1;
                        }
                        if (o1.rssi > o2.rssi) {
                            return -1;
                        } else if (o1.rssi < o2.rssi) {
                            return 1;
                        }
                        return 0;
                    });

                    boolean didNotFindHome = true;

                    for (GrillNetwork n : sortedNetworks) {
                        Timber.w("SSID: %s, RSSI: %d", n != null ?
                                n.ssid : "NULL", n != null ? n.rssi : 0);
                    }

                    // The grill's list holds raw names, so only an exact, unquoted match with the
                    // home SSID counts.
                    for(GrillNetwork net : sortedNetworks){
                        Timber.w("SSID: %s, RSSI: %d", net != null ?
                                net.ssid : "NULL", net != null ? net.rssi : 0);
                        if (net != null && !TextUtils.isEmpty(net.ssid) &&
                                net.ssid.equals(originWifiSSID)) {
                            Timber.w("Grill found the home wifi");
                            FirebaseLogger.getInstance().addLog(TAG, "Grill found the home wifi");
                            Timber.w("Home wifi rssi: %s", net.rssi);
                            FirebaseLogger.getInstance().addLog(TAG, "Home wifi rssi: " + net.rssi);

                            didNotFindHome = false;

                            break;
                        }
                    }
                    // The missing-network message goes through the retry helper, so it reaches the
                    // user only after the retries are used up.
                    if (didNotFindHome) {
                        Timber.d("Grill did not found the home wifi");
                        FirebaseLogger.getInstance().addLog(TAG, "Grill did not found the home " +
                                "wifi");
                        message = GarrerixApplication.getInstance().getString(R.string.home_wifi_not_found,
                                "<b>" + TextUtils.htmlEncode(originWifiSSID) + "</b>");
                        retryCheckingConnectionStatusThenNotify(context,
                            new ProvisioningStatusMessage(ProvisioningState.CHECKING_HOME_WIFI_DISCOVERABILITY_NO_WIFI,
                                message));
                        return;
                    }

                    // Because of the sort, the first match is the strongest entry for the home
                    // SSID.
                    for (GrillNetwork net : sortedNetworks) {
                        boolean isNetworkNotNullAndNotEmpty =
                                net != null && !TextUtils.isEmpty(net.ssid);
                        boolean didFindHome = isNetworkNotNullAndNotEmpty &&
                                net.ssid.equals(originWifiSSID);

                        int RSSI = net != null ? net.rssi : 0;
                        // Below -70 is weak, and -80 or lower is very weak. -75 gives the weak
                        // message, -80 the too-weak message, and -70 passes.
                        final boolean weak = RSSI < -70;
                        final boolean veryWeak = RSSI <= -80;

                        if (didFindHome) {
                            ProvisioningDataCollector.getInstance().setHomeWifiRssi(RSSI);
                            PairingAnalytics.trackHomeRSSI(TextUtils.isEmpty(uuid)?"UUID not available":uuid, ProvisioningDataCollector.getInstance().getDeviceTypeId(), RSSI);
                            if(weak){
                                // With the continue flag set, a weak signal is only logged and
                                // pairing goes on to success.
                                if(!continuePairing) {
                                    // For a very weak signal, the phone leaves the grill through
                                    // saved configurations and rejoins home before reporting. This
                                    // path uses the legacy calls at every API level.
                                    if (veryWeak) {
                                        checkForWifiPermission(context);
                                        List<WifiConfiguration> configs =
                                                wifiManager.getConfiguredNetworks();
                                        if (configs != null) {
                                            for (WifiConfiguration config : configs) {
                                                if (config != null)
                                                    if (!TextUtils.isEmpty(config.SSID) && (config.SSID.equals(grillWifiSSID) || config.SSID.equals("\"" + grillWifiSSID + "\""))) {
                                                        wifiManager.disconnect();
                                                        wifiManager.disableNetwork(config.networkId);
                                                        wifiManager.removeNetwork(config.networkId);
                                                        break;
                                                    }
                                            }

                                            for (WifiConfiguration config : configs) {
                                                if (config != null)
                                                    if (!TextUtils.isEmpty(config.SSID) && (config.SSID.equals(originWifiSSID) || config.SSID.equals("\"" + originWifiSSID + "\""))) {

                                                        wifiManager.enableNetwork(config.networkId, true);

                                                        wifiManager.reconnect();
                                                        try {
                                                            Thread.sleep(2000);
                                                        } catch (InterruptedException e) {
                                                            Timber.e(e);
                                                        }
                                                        Timber.d("Force app to stay on wifi...");
                                                        FirebaseLogger.getInstance().addLog(TAG, "Force app to stay on wifi...");
                                                        NetworkRequest.Builder builder;
                                                        builder = new NetworkRequest.Builder();
                                                        //set the transport type to WIFI
                                                        builder.addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
                                                        final ConnectivityManager connectivityManager =
                                                                (ConnectivityManager) GarrerixApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
                                                        connectivityManager.requestNetwork(builder.build(), new ConnectivityManager.NetworkCallback() {
                                                            @Override
                                                            public void onAvailable(Network network) {
                                                                Timber.d("Unbind the connection...");
                                                                FirebaseLogger.getInstance().addLog(TAG, "Unbind the connection...");
                                                                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                                                                final boolean isWifiInfoNotNullAndNotEmpty =
                                                                        wifiInfo != null && !TextUtils.isEmpty(wifiInfo.getSSID());
                                                                Timber.d("The wifi SSID is: %s", isWifiInfoNotNullAndNotEmpty ?
                                                                        wifiInfo.getSSID() : "NULL");
                                                                if (isWifiInfoNotNullAndNotEmpty &&
                                                                        (wifiInfo.getSSID().equals(originWifiSSID) || wifiInfo.getSSID()
                                                                                .equals("\"" + originWifiSSID + "\""))) {
                                                                    Timber.d("Bind the connection...");
                                                                    FirebaseLogger.getInstance().addLog(TAG, "Bind the connection...");
                                                                    connectivityManager.bindProcessToNetwork(null);
                                                                    connectivityManager.bindProcessToNetwork(network);
                                                                    connectivityManager.unregisterNetworkCallback(this);
                                                                }
                                                            }
                                                        });
                                                        break;
                                                    }
                                            }
                                        }
                                        message =
                                                GarrerixApplication.getInstance().getString(R.string.home_wifi_is_too_weak, TextUtils.htmlEncode(originWifiSSID));
                                        notify(new ProvisioningStatusMessage(ProvisioningState.CHECKING_HOME_WIFI_DISCOVERABILITY_TOO_WEAK_WIFI
                                                , message));
                                        return;
                                    } else {
                                        message =
                                                GarrerixApplication.getInstance().getString(R.string.home_wifi_is_weak, TextUtils.htmlEncode(originWifiSSID));
                                        notify(new ProvisioningStatusMessage(ProvisioningState.CHECKING_HOME_WIFI_DISCOVERABILITY_WEAK_WIFI, message));
                                        return;
                                    }
                                } else {
                                    Timber.d("Continue with the pairing, although the signal is weak");
                                    FirebaseLogger.getInstance().addLog(TAG, "Continue with the pairing, although the signal is weak");
                                    break;
                                }
                            }
                            // Only the first home entry is graded. A strong signal breaks out here
                            // and falls through to success.
                            break;
                        }
                    }

                    // The retry budget is cleared, so a later failure in this session starts
                    // counting from zero.
                    mRetryAttemptsBeforeNotify = 0;
                    notify(
                            new ProvisioningStatusMessage(ProvisioningState.CHECKING_HOME_WIFI_DISCOVERABILITY_SUCCESS,
                                    GarrerixApplication.getInstance().getString(R.string.provisioning_state_success)));
                } else {
                    Timber.d("The connection info was null");
                    FirebaseLogger.getInstance().addLog(TAG, "The grill could not find any " +
                            "available wifi network");
                    retryCheckingConnectionStatusThenNotify(context,
                        new ProvisioningStatusMessage(ProvisioningState.CHECKING_HOME_WIFI_DISCOVERABILITY_ERROR,
                        GarrerixApplication.getInstance().getString(R.string.grill_has_not_found_networks)));
                    return;
                }
            } catch (Exception ex) {
                FirebaseLogger.getInstance().addLog(TAG, Log.getStackTraceString(ex));
                Timber.e(ex);
                retryCheckingConnectionStatusThenNotify(context,
                        new ProvisioningStatusMessage(ProvisioningState.CHECKING_HOME_WIFI_DISCOVERABILITY_ERROR,
                                GarrerixApplication.getInstance().getString(R.string.general_provisioning_error,
                                        "Connection status check: " + ex.getMessage())));
            }
        });
    }

    /**
     * Below 6 retries it sleeps 8 s, increments the counter and starts a new check, which runs as
     * a fresh executor task, so the stack does not grow. At 6 it emits the held message and
     * resets. A check that keeps failing therefore runs 7 times with 6 pauses, at least 48 s of
     * sleep.
     */
    private void retryCheckingConnectionStatusThenNotify(Context context, ProvisioningStatusMessage message){
        if (mRetryAttemptsBeforeNotify >= MIN_RETRY_ATTEMPTS_BEFORE_NOTIFY) {
            notify(message);
            FirebaseLogger.getInstance().addLog(TAG, "Total time retrying: "
                    + mRetryAttemptsBeforeNotify * RETRY_INTERVAL + " seconds");
            mRetryAttemptsBeforeNotify = 0;
        } else {
            try {
                Thread.sleep(8000); /* retry */
            } catch (InterruptedException e) {
                Timber.e(e);
            }
            mRetryAttemptsBeforeNotify++;
            FirebaseLogger.getInstance().addLog(TAG, "Retry after connecting to grill, attempt #" + mRetryAttemptsBeforeNotify);
            checkConnectionStatusOfTheGrill(context); /* retry */
        }
    }

    /**
     * Runs synchronously on the polling thread from getConnectionStatus. It clears the
     * applying-updates flag and posts the same credential form as sendCredentialsToGrill. A reply
     * below 300 sets the sending flag and emits the sending message. Exceptions are only logged.
     */
    public void sendCredentialsOnProvisioningStatusZero(){
        refreshHttpClient();

        ProvisioningDataCollector.getInstance().setIsGrillApplyingUpdates(false);

        final String originWifiSSID =
                ProvisioningDataCollector.getInstance().getOriginWifiSSID();
        final String originWifiPassword =
                ProvisioningDataCollector.getInstance().getOriginWifiPassword();

        String pairingToken = ProvisioningDataCollector.getInstance().getPairingToken();
        WifiSecurityType securityType = ProvisioningDataCollector.getInstance().getSecurityType();

        try {
            URL url = new URL(BASE_URL + "/nothing");

            String ssid;

            // A null SSID is sent as an empty value. URLEncoder turns spaces into plus signs and
            // escapes reserved characters, so My Home becomes My+Home.
            if (originWifiSSID != null)
                ssid = URLEncoder.encode(originWifiSSID, "UTF-8");
            else
                ssid = URLEncoder.encode("", "UTF-8");

            Timber.d("Encoded ssid: %s", ssid);
            FirebaseLogger.getInstance().addLog(TAG, "Encoded ssid: " + ssid);

            ssid = String.format(Locale.ENGLISH, "&__SL_P_USD=%s", ssid);

            String private_key;

            // The password gets the same encoding, so a&b is sent as a%26b, and null becomes
            // empty.
            if (originWifiPassword != null)
                private_key = URLEncoder.encode(originWifiPassword, "UTF-8");
            else
                private_key = URLEncoder.encode("", "UTF-8");

            private_key = String.format(Locale.ENGLISH, "&__SL_P_USF=%s",
                    private_key);

            Timber.d("Security Type: %s", securityType);
            FirebaseLogger.getInstance().addLog(TAG, "Security Type: " + securityType);

            int securityTypeId;
            // WPA2 and WPA map to 2, WEP to 1, and every other value to 0. A null security type
            // makes the switch throw NullPointerException, which ends in the catch below.
            switch (securityType) {
                case WPA2:
                case WPA:
                    securityTypeId = 2;
                    break;
                case WEP:
                    securityTypeId = 1;
                    break;
                default:
                    securityTypeId = 0;
                    break;
            }

            // For SSID My Home, WPA2 and password a&b, the body is
            // __SL_P_USC=Add&__SL_P_USD=My+Home&__SL_P_USE=2&__SL_P_USF=a%26b&__SL_P_USG=1, since
            // each inserted piece already starts with its own ampersand.
            String body =
                    String.format(Locale.ENGLISH,
                            "__SL_P_USC=Add%s&__SL_P_USE=%d%s&__SL_P_USG=1", ssid,
                            securityTypeId, private_key);
            Request request = new Request.Builder()
                    .post(RequestBody.create(MediaType.parse("application/x-www" +
                            "-form-urlencoded; charset=utf-8"), body))
                    .url(url)
                    .header(AWS_PAIRING_TOKEN_HEADER, pairingToken)
                    .cacheControl(new CacheControl.Builder().noCache().build())
                    .build();

            Response response = httpClient.newCall(request).execute();

            int responseCode = response.code();

            Timber.d("Response from sending the credentials: %d", responseCode);
            FirebaseLogger.getInstance().addLog(TAG, "Response from sending the " +
                    "credentials: " + responseCode);

            if (responseCode < 300) {
                ProvisioningDataCollector.getInstance().setIsSendingCredentials(true);
                notify(
                        new ProvisioningStatusMessage(ProvisioningState.CONNECTING_GRILL_TO_HOME_PROCESS,
                                GarrerixApplication.getInstance().getString(R.string.sending_credentials)));
            }
        } catch (Exception ex) {
            Timber.w(ex);
        }
    }

    /**
     * A worker sends the pairing token, posts the home credentials, polls the grill until it
     * reports an outcome or the budgets run out, and then returns the phone to the home network.
     * After a successful post, every exit from the worker emits exactly one
     * CONNECTING_GRILL_TO_HOME success or error message.
     */
    public void sendCredentialsToGrill(Context context) {
        Timber.e("sendCredentialsToGrill()");
        FirebaseLogger.getInstance().addLog(TAG, "sendCredentialsToGrill()");
        refreshHttpClient();
        Executor workerExecutor = BackgroundExecutors.createExecutor();
        workerExecutor.execute(() -> {
            final String originWifiSSID =
                    ProvisioningDataCollector.getInstance().getOriginWifiSSID();
            final String originWifiPassword =
                    ProvisioningDataCollector.getInstance().getOriginWifiPassword();

            String pairingToken = ProvisioningDataCollector.getInstance().getPairingToken();
            WifiSecurityType securityType = ProvisioningDataCollector.getInstance().getSecurityType();

            // The token goes first, so the grill has it before the credentials arrive.
            sendPairingToken();

            notify(new ProvisioningStatusMessage(ProvisioningState.CONNECTING_GRILL_TO_HOME_PROCESS,
                    GarrerixApplication.getInstance().getString(R.string.sending_credentials)));

            try {
                // Body, encoding and security mapping match
                // sendCredentialsOnProvisioningStatusZero.
                URL url = new URL(BASE_URL + "/nothing");

                String ssid;

                if (originWifiSSID != null)
                    ssid = URLEncoder.encode(originWifiSSID, "UTF-8");
                else
                    ssid = URLEncoder.encode("", "UTF-8");

                Timber.d("Encoded ssid: %s", ssid);
                FirebaseLogger.getInstance().addLog(TAG, "Encoded ssid: " + ssid);

                ssid = String.format(Locale.ENGLISH, "&__SL_P_USD=%s", ssid);

                String private_key;

                if (originWifiPassword != null)
                    private_key = URLEncoder.encode(originWifiPassword, "UTF-8");
                else
                    private_key = URLEncoder.encode("", "UTF-8");

                private_key = String.format(Locale.ENGLISH, "&__SL_P_USF=%s",
                        private_key);

                Timber.d("Security Type: %s", securityType);
                FirebaseLogger.getInstance().addLog(TAG, "Security Type: " + securityType);

                int securityTypeId;
                switch (securityType) {
                    case WPA2:
                    case WPA:
                        securityTypeId = 2;
                        break;
                    case WEP:
                        securityTypeId = 1;
                        break;
                    default:
                        securityTypeId = 0;
                        break;
                }

                String body =
                        String.format(Locale.ENGLISH,
                                "__SL_P_USC=Add%s&__SL_P_USE=%d%s&__SL_P_USG=1", ssid,
                                securityTypeId, private_key);
                Request request = new Request.Builder()
                        .post(RequestBody.create(MediaType.parse("application/x-www" +
                                "-form-urlencoded; charset=utf-8"), body))
                        .url(url)
                        .header(AWS_PAIRING_TOKEN_HEADER, pairingToken)
                        .cacheControl(new CacheControl.Builder().noCache().build())
                        .build();

                Response response = httpClient.newCall(request).execute();

                int responseCode = response.code();

                Timber.d("Response from sending the credentials: %d", responseCode);
                FirebaseLogger.getInstance().addLog(TAG, "Response from sending the " +
                        "credentials: " + responseCode);

                if (responseCode < 300) {
                    // The sending flag makes the scan receiver ignore broadcasts while the loop
                    // runs. It is cleared when the loop ends.
                    ProvisioningDataCollector.getInstance().setIsSendingCredentials(true);
                    int loopCount = PROVISIONING_LOOP_MAX;
                    int upgradeAndDownloadLoopCount = UPGRADE_AND_DOWNLOAD_LOOP_MAX;
                    ConnectionStatus connectionStatus = null;
                    Timber.w("Checking Provisioning pairedStatus (looping)");
                    FirebaseLogger.getInstance().addLog(TAG, "Checking Provisioning pairedStatus (looping)");
                    // Each flag makes its progress code produce a single analytics event per run,
                    // however many polls report that code.
                    boolean sentWaitingForIp = false;
                    boolean sentCheckingConnection = false;
                    boolean sentCheckingUpdates = false;
                    boolean sentDownloading = false;
                    boolean sentApplying = false;
                    int reconnectTriggerTimes = 0;
                    // Polling continues while there is no information, or the status is 0 or 3,
                    // with the main budget left, or while the status is 5 with the upgrade budget
                    // left. Any other status, such as 1 or 2, ends the loop. An HTTP error reply
                    // has no information, so it keeps polling.
                    while(((connectionStatus == null || connectionStatus.info == null) && loopCount > 0)
                            || (connectionStatus != null && connectionStatus.info != null && connectionStatus.info.provisioningStatus == 0 && loopCount > 0)
                            || (connectionStatus != null && connectionStatus.info != null && connectionStatus.info.provisioningStatus == 3 && loopCount > 0)
                            || (connectionStatus != null && connectionStatus.info != null && connectionStatus.info.provisioningStatus == 5 && upgradeAndDownloadLoopCount > 0)) {
                        // Each iteration charges exactly one budget, chosen by the status seen
                        // before the sleep: missing, 0 or 3 use the main budget, and 5 uses the
                        // upgrade budget.
                        if((connectionStatus != null && connectionStatus.info != null && connectionStatus.info.provisioningStatus == 0 && loopCount > 0)
                                || ((connectionStatus == null || connectionStatus.info == null) && loopCount > 0)
                                || (connectionStatus != null && connectionStatus.info != null && connectionStatus.info.provisioningStatus == 3 && loopCount > 0)) {
                            loopCount--;
                        }
                        if(connectionStatus != null && connectionStatus.info != null && connectionStatus.info.provisioningStatus == 5 && upgradeAndDownloadLoopCount > 0) {
                            upgradeAndDownloadLoopCount--;
                        }
                        // Attempt numbers count polls used per budget, e.g. 120 - 118 = 2 after
                        // two main-budget iterations.
                        Timber.w("Attempt #%d", PROVISIONING_LOOP_MAX - loopCount);
                        Timber.w("Upgrade and download attempt #%d", UPGRADE_AND_DOWNLOAD_LOOP_MAX - upgradeAndDownloadLoopCount);
                        FirebaseLogger.getInstance().addLog(TAG, "Attempt #" + (PROVISIONING_LOOP_MAX - loopCount));
                        FirebaseLogger.getInstance().addLog(TAG, "Upgrade and download attempt #" + (UPGRADE_AND_DOWNLOAD_LOOP_MAX - upgradeAndDownloadLoopCount));
                        try {
                            Thread.sleep(2000);
                        } catch (InterruptedException e) {
                            FirebaseLogger.getInstance().addLog(TAG, Log.getStackTraceString(e));
                            Timber.e(e);
                        }
                        // Status 3 makes the loop resend the pairing token before the next poll.
                        if(connectionStatus != null && connectionStatus.info != null && connectionStatus.info.provisioningStatus == 3) {
                            sendPairingToken();
                        }
                        // Each status-5 iteration re-emits the grill's current progress text,
                        // which is empty for code 999 and unset for codes outside 1 to 7.
                        if(connectionStatus != null && connectionStatus.info != null && connectionStatus.info.provisioningStatus == 5) {
                            notify(
                                    new ProvisioningStatusMessage(ProvisioningState.CONNECTING_GRILL_TO_HOME_PROCESS, connectionStatus.info.bodyMessage));
                            String uuid = ProvisioningDataCollector.getInstance().getGrillUUID();
                            int deviceType = ProvisioningDataCollector.getInstance().getDeviceTypeId();
                            if (connectionStatus.info.bodyCode == 2 && !sentWaitingForIp) {
                                PairingAnalytics.trackWaitingForIpAddress(!TextUtils.isEmpty(uuid) ? uuid : "UUID unavailable", String.valueOf(deviceType));
                                sentWaitingForIp = true;
                            }
                            if (connectionStatus.info.bodyCode == 3 && !sentCheckingConnection) {
                                PairingAnalytics.trackCheckingConnection(!TextUtils.isEmpty(uuid) ? uuid : "UUID unavailable",String.valueOf(deviceType));
                                sentCheckingConnection = true;
                            }
                            if (connectionStatus.info.bodyCode == 4 && !sentCheckingUpdates) {
                                PairingAnalytics.trackCheckingUpdates(!TextUtils.isEmpty(uuid) ? uuid : "UUID unavailable", String.valueOf(deviceType),
                                        ProvisioningDataCollector.getInstance().getQrCodeString());
                                sentCheckingUpdates = true;
                            }
                            if (connectionStatus.info.bodyCode == 5 && !sentDownloading) {
                                PairingAnalytics.trackDownloadingUpdates(!TextUtils.isEmpty(uuid) ? uuid : "UUID unavailable",String.valueOf(deviceType));
                                sentDownloading = true;
                            }
                            if (connectionStatus.info.bodyCode == 6 && !sentApplying) {
                                PairingAnalytics.trackApplyingUpdates(!TextUtils.isEmpty(uuid) ? uuid : "UUID unavailable", String.valueOf(deviceType),
                                        ProvisioningDataCollector.getInstance().getQrCodeString());
                                sentApplying = true;
                            }
                        }
                        try {
                            if(ProvisioningDataCollector.getInstance().isAndroid10()) {
                                // On API 29+, progress codes 6 and 999 skip polling and count
                                // waiting iterations instead. Code 6 triggers a last-resort rejoin
                                // on the 17th and is reset to 0 on the 20th, so the next iteration
                                // polls again; code 999 does so on the 1st and 4th. At 2 s per
                                // iteration, code 6 rejoins after about 34 s. These iterations
                                // still use up the upgrade budget.
                                if(connectionStatus == null || connectionStatus.info == null || connectionStatus.info.provisioningStatus != 5 || (connectionStatus.info.bodyCode != 6 && connectionStatus.info.bodyCode != 999)) {
                                    connectionStatus =
                                            getConnectionStatus(context);
                                } else {
                                    Timber.w("Just sitting here and waiting");
                                    FirebaseLogger.getInstance().addLog(TAG, "Just sitting here and waiting - Applying Updates");
                                    reconnectTriggerTimes += 1;
                                    Timber.w("Reconnection trigger time: %d", reconnectTriggerTimes);
                                    FirebaseLogger.getInstance().addLog(TAG, "Reconnection trigger time: " + reconnectTriggerTimes);
                                    int reconnectTriggerTimesAmount;
                                    if (connectionStatus.info.bodyCode == 6) {
                                        reconnectTriggerTimesAmount = 17;
                                    } else {
                                        reconnectTriggerTimesAmount = 1;
                                    }
                                    if (reconnectTriggerTimes == reconnectTriggerTimesAmount) {
                                        // The applying-updates flag is set just before the rejoin.
                                        // sendCredentialsOnProvisioningStatusZero clears it again.
                                        ProvisioningDataCollector.getInstance().setIsGrillApplyingUpdates(true);
                                        lastResortReconnectionToGrillWifi(context);
                                    } else if (reconnectTriggerTimes == reconnectTriggerTimesAmount + 3) {
                                        connectionStatus.info.bodyCode = 0;
                                        reconnectTriggerTimes = 0;
                                    }
                                }
                            } else {
                                connectionStatus =
                                        getConnectionStatus(context);
                            }
                        } catch (Throwable ex) {
                            Timber.e(ex);
                            FirebaseLogger.getInstance().addLog(TAG, "CONNECTION ERROR");
                            FirebaseLogger.getInstance().addLog(TAG, Log.getStackTraceString(ex));
                            Timber.w("CONNECTION ERROR");
                        }
                        int deviceType =
                                ProvisioningDataCollector.getInstance().getDeviceTypeId();
                        // This fires on iterations where the main budget stands at exactly 23,
                        // that is after 97 main-budget polls, and only for device types 1 and 2001
                        // on API 29+.
                        if(loopCount == 23 && (deviceType == 1 || deviceType == 2001) && ProvisioningDataCollector.getInstance().isAndroid10()) {
                            // Last resort reconnection for device types 1 and 2001 on Android 10+
                            lastResortReconnectionToGrillWifi(context);
                        }

                    }

                    Timber.w("loop over.");
                    FirebaseLogger.getInstance().addLog(TAG, "loop over.");
                    // Cleared here so that scan misses count again and the grill callback reports
                    // failures again.
                    ProvisioningDataCollector.getInstance().setIsSendingCredentials(false);
                    if (connectionStatus != null && connectionStatus.info != null) {
                        // A status still at 0 or 5 means a budget ran out before the grill
                        // finished. That is reported as not provisioned after the phone returns
                        // home.
                        if (connectionStatus.info.provisioningStatus == 0 || connectionStatus.info.provisioningStatus == 5) { // Not provisioned yet
                            Timber.w("Not Provisioned");
                            FirebaseLogger.getInstance().addLog(TAG, "Not Provisioned");
                            if(Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                                reconnectAndroid10ToOriginalWifi();
                            } else {
                                reconnectToOriginalWifi(context);
                            }
                            try {
                                Thread.sleep(8000);
                            } catch (InterruptedException e2) {
                                Timber.e(e2);
                            }
                            notify(
                                    new ProvisioningStatusMessage(
                                            ProvisioningState.CONNECTING_GRILL_TO_HOME_ERROR, GarrerixApplication.getInstance().getString(R.string.general_provisioning_error, "Your grill" + " was not provisioned.")));
                        } else if (connectionStatus.info.provisioningStatus == 2) {
                            Timber.w("INFO NOT NULL STATUS");
                            FirebaseLogger.getInstance().addLog(TAG, "INFO NOT NULL STATUS");
                            notify(new ProvisioningStatusMessage(ProvisioningState.CONNECTING_GRILL_TO_HOME_PROCESS,
                                    GarrerixApplication.getInstance().getString(R.string.finalizing_connection)));
                            String uuid = ProvisioningDataCollector.getInstance().getGrillUUID();
                            int deviceType = ProvisioningDataCollector.getInstance().getDeviceTypeId();
                            int homeWifiRSSI = ProvisioningDataCollector.getInstance().getHomeWifiRssi();
                            String homeSsid = ProvisioningDataCollector.getInstance().getOriginWifiSSID();
                            PairingAnalytics.trackFinalizingConnection(!TextUtils.isEmpty(uuid)?uuid:"UUID unavailable", deviceType, homeWifiRSSI,
                                    !TextUtils.isEmpty(homeSsid)?homeSsid:"Home SSID unavailable");

                            ProvisioningDataCollector.getInstance().setIsFinalizing(true);
                            ProvisioningDataCollector.getInstance().setIsSendingCredentials(true);
                            boolean isConfirmationSuccess = confirmConnection();
                            if (isConfirmationSuccess) {
                                // Remove the grill network before reconnecting to the home wifi
                                ProvisioningDataCollector.getInstance().setGrillUUID(connectionStatus.info.uuid);
                                // Removal runs on its own executor and the 3 s sleep gives it a
                                // head start before the home rejoin.
                                removeGrillNetwork(context);
                                try {
                                    Thread.sleep(3000);
                                } catch (InterruptedException e) {
                                    Timber.e(e);
                                }
                                if(Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                                    reconnectAndroid10ToOriginalWifi();
                                } else {
                                    reconnectToOriginalWifi(context);
                                }
                                try {
                                    Thread.sleep(8000);
                                } catch (InterruptedException e) {
                                    Timber.e(e);
                                }
                            } else {
                                Timber.w(new Throwable("Couldn't confirm the connection"));
                                FirebaseLogger.getInstance().addLog(TAG, "Couldn't confirm the " +
                                        "connection");
                                if(Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                                    reconnectAndroid10ToOriginalWifi();
                                } else {
                                    reconnectToOriginalWifi(context);
                                }
                                try {
                                    Thread.sleep(8000);
                                } catch (InterruptedException e2) {
                                    FirebaseLogger.getInstance().addLog(TAG, Log.getStackTraceString(e2));
                                    Timber.e(e2);
                                }
                            }
                            notify(
                                    new ProvisioningStatusMessage(ProvisioningState.CONNECTING_GRILL_TO_HOME_SUCCESS, GarrerixApplication.getInstance().getString(R.string.provisioning_state_success)));
                        } else if (connectionStatus.info.provisioningStatus == 1) {
                            String message = getProvisioningError();
                            Timber.w("Provisioning error message: %s",
                                    message != null ? message : "Provisioning Error");
                            FirebaseLogger.getInstance().addLog(TAG, "Provisioning error " +
                                    "message: " + (message != null ? message : "Provisioning Error"));
                            // Analytics fire only when the grill gave no details, whether the
                            // reply was empty or the request failed.
                            if(TextUtils.isEmpty(message)) {
                                String uuid = ProvisioningDataCollector.getInstance().getGrillUUID();
                                int deviceTypeId = ProvisioningDataCollector.getInstance().getDeviceTypeId();
                                int homeWifiRSSI = ProvisioningDataCollector.getInstance().getHomeWifiRssi();
                                String homeWifiSSID = ProvisioningDataCollector.getInstance().getOriginWifiSSID();
                                PairingAnalytics.trackErrorProvisioningGrill(!TextUtils.isEmpty(uuid)?uuid:"UUID unavailable", deviceTypeId, homeWifiRSSI,
                                        !TextUtils.isEmpty(homeWifiSSID)?homeWifiSSID:"Home SSID unavailable");
                            }
                            if(Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                                reconnectAndroid10ToOriginalWifi();
                            } else {
                                reconnectToOriginalWifi(context);
                            }
                            try {
                                Thread.sleep(8000);
                            } catch (InterruptedException e) {
                                FirebaseLogger.getInstance().addLog(TAG, Log.getStackTraceString(e));
                                Timber.e(e);
                            }
                            notify(
                                    new ProvisioningStatusMessage(ProvisioningState.CONNECTING_GRILL_TO_HOME_ERROR, GarrerixApplication.getInstance().getString(R.string.general_provisioning_error,
                                            message)));
                        } else if(connectionStatus.error != null) {
                            Timber.w("Provisioning Error");
                            FirebaseLogger.getInstance().addLog(TAG, "Provisioning error " +
                                    connectionStatus.error);
                            if(Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                                reconnectAndroid10ToOriginalWifi();
                            } else {
                                reconnectToOriginalWifi(context);
                            }
                            try {
                                Thread.sleep(8000);
                            } catch (InterruptedException e) {
                                FirebaseLogger.getInstance().addLog(TAG, Log.getStackTraceString(e));
                                Timber.e(e);
                            }
                            notify(
                                    new ProvisioningStatusMessage(ProvisioningState.CONNECTING_GRILL_TO_HOME_ERROR, GarrerixApplication.getInstance().getString(R.string.general_provisioning_error,
                                            connectionStatus.error)));
                        } else {
                            // Reached for any status the outcome checks do not handle, such as 3
                            // after the main budget ran out, or any status other than 0, 1, 2, 3
                            // or 5.
                            Timber.w("Status Never Reported");
                            FirebaseLogger.getInstance().addLog(TAG, "Status Never Reported");
                            if(Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                                reconnectAndroid10ToOriginalWifi();
                            } else {
                                reconnectToOriginalWifi(context);
                            }
                            try {
                                Thread.sleep(8000);
                            } catch (InterruptedException e) {
                                Timber.e(e);
                            }
                            notify(
                                    new ProvisioningStatusMessage(ProvisioningState.CONNECTING_GRILL_TO_HOME_ERROR, GarrerixApplication.getInstance().getString(R.string.general_provisioning_error, "Your " +
                                            "grill could not respond with the provisioning status")));
                        }
                    } else {
                        // Polling ended with no information, for example after repeated HTTP error
                        // replies or failed polls.
                        Timber.w("NULL STATUS");
                        FirebaseLogger.getInstance().addLog(TAG, "NULL STATUS");
                        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                            reconnectAndroid10ToOriginalWifi();
                        } else {
                            reconnectToOriginalWifi(context);
                        }
                        try {
                            Thread.sleep(8000);
                        } catch (InterruptedException e) {
                            FirebaseLogger.getInstance().addLog(TAG, Log.getStackTraceString(e));
                            Timber.e(e);
                        }
                        notify(
                                new ProvisioningStatusMessage(
                                        ProvisioningState.CONNECTING_GRILL_TO_HOME_ERROR, GarrerixApplication.getInstance().getString(R.string.general_provisioning_error, "Your grill" + " could not respond during the pairing process.")));
                    }
                } else {
                    // The credentials POST was rejected with a code of 300 or more, so no polling
                    // happens. The phone returns home and the reason phrase is shown.
                    String message = response.message();
                    Timber.w("ERROR %d: %s", responseCode,
                            message);
                    FirebaseLogger.getInstance().addLog(TAG, "Error code: " + responseCode +
                            ", error message: " + message);
                    if(Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                        reconnectAndroid10ToOriginalWifi();
                    } else {
                        reconnectToOriginalWifi(context);
                    }
                    try {
                        Thread.sleep(8000);
                    } catch (InterruptedException e) {
                        FirebaseLogger.getInstance().addLog(TAG, Log.getStackTraceString(e));
                        Timber.e(e);
                    }
                    notify(
                            new ProvisioningStatusMessage(ProvisioningState.CONNECTING_GRILL_TO_HOME_ERROR, GarrerixApplication.getInstance().getString(R.string.general_provisioning_error, message)));
                }
            } catch (Exception ex) {
                // Any exception after the token step, such as from encoding, the POST or the
                // outcome handling, returns the phone home and reports the message.
                FirebaseLogger.getInstance().addLog(TAG, Log.getStackTraceString(ex));
                Timber.e(ex);
                if(Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                    reconnectAndroid10ToOriginalWifi();
                } else {
                    reconnectToOriginalWifi(context);
                }
                try {
                    Thread.sleep(8000);
                } catch (InterruptedException e) {
                    FirebaseLogger.getInstance().addLog(TAG, Log.getStackTraceString(e));
                    Timber.e(e);
                }
                notify(
                        new ProvisioningStatusMessage(ProvisioningState.CONNECTING_GRILL_TO_HOME_ERROR, GarrerixApplication.getInstance().getString(R.string.general_provisioning_error, "Provisioning: "
                                + ex.getMessage())));
            }
        });
    }

    /**
     * Does nothing unless both the grill SSID and the password are non-empty. On API 29+ it
     * removes a suggestion equal to the one that was added. On older levels it removes the first
     * saved entry matching the grill SSID, raw or quoted. The work runs asynchronously, so callers
     * sleep afterwards.
     */
    public void removeGrillNetwork(Context context) {
        if (wifiManager == null) {
            return;
        }
        String grillSSID =
                ProvisioningDataCollector.getInstance().getGrillWifiSSID();
        String grillPass =
                ProvisioningDataCollector.getInstance().getGrillWifiPassword();
        if(!TextUtils.isEmpty(grillSSID) && !TextUtils.isEmpty(grillPass)) {
            checkForWifiPermission(context);

            Executor executor = BackgroundExecutors.createExecutor();
            executor.execute(() -> {
                if(Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                    try {
                        WifiNetworkSuggestion suggestion =
                                new WifiNetworkSuggestion.Builder().setSsid(grillSSID)
                                        .setWpa2Passphrase(grillPass)
                                        .build();
                        List<WifiNetworkSuggestion> suggestionsList = new ArrayList<>();
                        suggestionsList.add(suggestion);
                        wifiManager.removeNetworkSuggestions(suggestionsList);
                    } catch(Exception e) {
                        Timber.e(e);
                    }
                } else {
                    List<WifiConfiguration> configuredNetworks;
                    // Remove the existing configuration from the list
                    configuredNetworks = wifiManager.getConfiguredNetworks();

                    if (!configuredNetworks.isEmpty()) {
                        for (WifiConfiguration config : configuredNetworks) {
                            if(config != null) {
                                final boolean isConfigurationNotNullAndNotEmpty =
                                        !TextUtils.isEmpty(config.SSID);
                                final boolean isGrillWifi =
                                        isConfigurationNotNullAndNotEmpty && (config.SSID
                                                .equals(grillSSID) || config.SSID.equals("\"" + grillSSID + "\""));
                                if(isGrillWifi) {
                                    Timber.w("The grill wifi exists in the saved networks list, removing it.");
                                    FirebaseLogger.getInstance().addLog(TAG, "The grill wifi exists in the saved networks list, removing it.");
                                    wifiManager.removeNetwork(config.networkId);
                                    return;
                                }
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * getConnectionStatus sets exactly one field on every return: error for HTTP codes other than
     * 200, 102 and 202, and info otherwise.
     */
    static class ConnectionStatus {
        String error;
        ConnectionInformation info;
    }

    /**
     * Matches the whole message case-insensitively, so any extra text means no match. Most
     * messages accept both the curly and the straight apostrophe. A message that matches nothing
     * leaves the stored code unchanged. Codes 1 and 11 are set elsewhere.
     */
    private void setErrorCodeInTheCollector(String message) {
        if(message.equalsIgnoreCase("No details available.")) {
            ProvisioningDataCollector.getInstance().setErrorCode(2);
        }
        if(message.equalsIgnoreCase("Grill couldn\u2019t connect to the network. Please try again.") || message.equalsIgnoreCase("Grill couldn't connect to the network. Please try again.")) {
            ProvisioningDataCollector.getInstance().setErrorCode(3);
        }
        if(message.equalsIgnoreCase("Grill couldn\u2019t connect. Double-check the wifi password entered is correct, and try again.") || message.equalsIgnoreCase("Grill couldn't connect. Double-check the wifi password entered is correct, and try again.")) {
            ProvisioningDataCollector.getInstance().setErrorCode(4);
        }
        if(message.equalsIgnoreCase("Grill couldn\u2019t find the network. Please check that the network is using the 2.4GHz band and the signal is strong enough to reach the grill.") || message.equalsIgnoreCase("Grill couldn't find the network. Please check that the network is using the 2.4GHz band and the signal is strong enough to reach the grill.")) {
            ProvisioningDataCollector.getInstance().setErrorCode(5);
        }
        if(message.equalsIgnoreCase("Grill disconnected from the network.")) {
            ProvisioningDataCollector.getInstance().setErrorCode(6);
        }
        if(message.equalsIgnoreCase("Grill couldn\u2019t connect to the network in a reasonable time.") || message.equalsIgnoreCase("Grill couldn't connect to the network in a reasonable time.")) {
            ProvisioningDataCollector.getInstance().setErrorCode(7);
        }
        if(message.equalsIgnoreCase("Grill couldn\u2019t get an IP address in a reasonable time.") || message.equalsIgnoreCase("Grill couldn't get an IP address in a reasonable time.")) {
            ProvisioningDataCollector.getInstance().setErrorCode(8);
        }
        if(message.equalsIgnoreCase("Grill couldn\u2019t get the time from the internet in a reasonable time.") || message.equalsIgnoreCase("Grill couldn't get the time from the internet in a reasonable time.")) {
            ProvisioningDataCollector.getInstance().setErrorCode(9);
        }
        if(message.equalsIgnoreCase("Grill failed to download certificate files.")) {
            ProvisioningDataCollector.getInstance().setErrorCode(10);
        }
    }

    /**
     * True only when the active default network is cellular and connected or connecting. When
     * Wi-Fi is the active network, it returns false even if mobile data is on.
     */
    private boolean isMobileDataConnectionActive() {
        boolean isMobileNetworkActive = false;
        if (phoneConnectivityManager != null) {
            NetworkInfo activeNetwork = phoneConnectivityManager.getActiveNetworkInfo();
            if (activeNetwork != null && activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
                // Check if the mobile network is active and connected
                if (activeNetwork.isConnectedOrConnecting()) {
                    isMobileNetworkActive = true;
                }
            }
        }
        return isMobileNetworkActive;
    }

    /**
     * Produces, for example, "Mobile Data Connection is active: TRUE", which is logged at the
     * start of each join attempt.
     */
    private String getMobileDataConnectionStatusLog() {
        return "Mobile Data Connection is active: " + String.valueOf(isMobileDataConnectionActive())
                .toUpperCase();
    }

    /**
     * Unregistering a callback that is not registered throws IllegalArgumentException. Ignoring it
     * lets callers clear a stored callback before filing a new request without knowing whether it
     * was still registered.
     */
    private void unregisterNetworkCallbackQuietly(ConnectivityManager.NetworkCallback callback) {
        try {
            phoneConnectivityManager.unregisterNetworkCallback(callback);
        } catch (IllegalArgumentException e) {
            Timber.d(e);
        }
    }

    public void debug(boolean isError, String details) {}
}
