/*
 * Shows the SSID the phone is connected to and asks the user to confirm it as the home network.
 * onViewCreated wires the continue button but leaves it disabled. onResume runs loadSSID on every
 * resume; loadSSID reads the SSID and security type through BaseGrillRelatedActivity, stores both
 * in ProvisioningDataCollector, renders the text and then enables continue. Continue goes to the
 * locate-QR-code screen, and back goes to the router-information screen.
 */
package com.landevo.app.grill.provisioning.wifi;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.location.LocationManagerCompat;
import androidx.navigation.Navigation;

import com.landevo.app.R;
import com.landevo.app.burger.analytics.PairingAnalytics;
import com.landevo.app.grill.WifiSecurityType;
import com.landevo.app.grill.supers.BaseGrillRelatedActivity;
import com.landevo.app.util.FirebaseLogger;

import timber.log.Timber;

public class HomeWifiVerificationFragment extends ProvisioningFragment {
    private static final String TAG = HomeWifiVerificationFragment.class.getName();
    Button mContinue;
    TextView mHomeWifiText;
    /**
     * The SSID that is shown and saved. "wifi" replaces a null SSID or the platform's unknown-SSID
     * value.
     */
    String originalSSID;

    /**
     * Default constructor
     */
    public HomeWifiVerificationFragment() {
        super(R.layout.fragment_home_wifi_verification);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        PairingAnalytics.trackHomeWifiView();
        navigationController = Navigation.findNavController(view);
        mContinue = view.findViewById(R.id.home_wifi_verification_continue);
        mHomeWifiText = view.findViewById(R.id.home_wifi_verification_text);

        // Disabled until the SSID has been loaded.
        mContinue.setEnabled(false);

        // Initialize the on click listeners
        mContinue.setOnClickListener(v -> continueToNext());
        FirebaseLogger.getInstance().addLog(TAG, "Screen landing");
    }

    @Override
    public void onResume() {
        // Reloading on each resume picks up a network change the user made while away from the
        // screen, and the continue button is enabled again afterwards.
        super.onResume();

        // Load the WIFI SSID the phone is currently connected to.
        loadSSID();
    }

    @Override
    protected void handleBackPressed() {
        FirebaseLogger.getInstance().addLog(TAG, "User tapped the back button");

        ProvisioningDataCollector.getInstance().setHasMovedFromPermissions(false);
        navigationController.navigate(R.id.action_homeWifiVerificationFragment_to_routerInformationFragment);
    }

    /**
     * Loads the SSID into the fragment.
     */
    private void loadSSID() {
        // A null SSID becomes "wifi" here, so the later null check never changes the value.
        originalSSID = BaseGrillRelatedActivity.getWifiSSID() != null
                ? BaseGrillRelatedActivity.getWifiSSID()
                : "wifi";

        // WifiManager.UNKNOWN_SSID is the platform placeholder returned when the SSID cannot be
        // read, and it is replaced the same way as null.
        if (originalSSID != null && originalSSID.equals(WifiManager.UNKNOWN_SSID))
            originalSSID = "wifi";

        FirebaseLogger.getInstance().addLog(TAG, "Loading the SSID: " + (!TextUtils.isEmpty(originalSSID) ? originalSSID : "null"));

        int wifiSecurityType = BaseGrillRelatedActivity.getWifiSecurityType(originalSSID, BaseGrillRelatedActivity.getWifiManager());

        FirebaseLogger.getInstance().addLog(TAG, "Wifi security type: " + wifiSecurityType);

        // Codes 0 to 3 map to UNKNOWN, WEP, WPA and WPA2; for example, 2 stores WPA. Any other
        // code leaves the collector's security type unchanged.
        switch (wifiSecurityType) {
            case 0:
                ProvisioningDataCollector.getInstance().setSecurityType(WifiSecurityType.UNKNOWN);
                break;
            case 1:
                ProvisioningDataCollector.getInstance().setSecurityType(WifiSecurityType.WEP);
                break;
            case 2:
                ProvisioningDataCollector.getInstance().setSecurityType(WifiSecurityType.WPA);
                break;
            case 3:
                ProvisioningDataCollector.getInstance().setSecurityType(WifiSecurityType.WPA2);
                break;
        }

        if (originalSSID == null)
            originalSSID = "wifi";

        // The HTML-encoded SSID is placed in bold between the first and second description parts,
        // separated by <br> line breaks.
        String textHtml = getString(R.string.wifi_verification_description_1) +
                " <br><b>" +
                TextUtils.htmlEncode(originalSSID) +
                "</b><br><br>" +
                getString(R.string.wifi_verification_description_2) +
                "<br><br>" +
                getString(R.string.wifi_verification_description_3);

        mHomeWifiText.setText(Html.fromHtml(textHtml, 0, null, null));

        // Save the original wifi SSID name to the provisioning data collection.
        ProvisioningDataCollector.getInstance().setOriginWifiSSID(originalSSID);
        // Continue is only enabled once the SSID has been stored in the collector.
        setContinueEnabledOnSSIDLoaded();
    }

    /**
     * Goes to the locate QR code screen.
     */
    private void continueToNext() {
        // The collected data is printed before navigating. A navigation failure is caught and
        // logged, so the tap does not crash.
        ProvisioningDataCollector.getInstance().print();

        try {
            FirebaseLogger.getInstance().addLog(TAG, "Continue to next screen");
            navigationController.navigate(R.id.action_homeWifiVerificationFragment_to_locateQRCodeFragment);
        } catch (Exception e) {
            FirebaseLogger.getInstance().addLog(TAG, "User couldn't navigate to the next screen");
            FirebaseLogger.getInstance().addLog(TAG, Log.getStackTraceString(e));
            Timber.e(e);
        }
    }

    private void setContinueEnabledOnSSIDLoaded() {
        if (isLocationEnabled(requireContext())) {
            mContinue.setEnabled(true);
        } else {
            // With location on and permission granted, the button is enabled at once. Otherwise it
            // is still enabled after 1500 ms on the main thread's looper, whatever the location
            // state.
            new Handler().postDelayed(() -> {
                mContinue.setEnabled(true);
            }, 1500);
        }
    }

    /**
     * Returns false when fine-location permission is missing, without querying LocationManager.
     */
    private boolean isLocationEnabled(Context context) {
        if (isLocationPermissionGranted()) {
            LocationManager locMngr = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            return LocationManagerCompat.isLocationEnabled(locMngr);
        }

        return false;
    }

    private boolean isLocationPermissionGranted() {
        return ActivityCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }
}
