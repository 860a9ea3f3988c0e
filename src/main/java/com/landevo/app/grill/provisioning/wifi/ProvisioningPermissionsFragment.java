/*
 * Asks for the location, Wi-Fi, network, camera and storage permissions that pairing needs, then
 * tries to switch on GPS and move to home Wi-Fi verification. The permissionsRequested flag ties
 * the steps together: onViewCreated requests and sets it, which runs before onResume, so the first
 * resume does nothing, and the settings button clears it so the next resume either asks again or
 * continues. Navigation happens right away when enabling GPS returns false, otherwise from the
 * Google API client callbacks, which act only when the collector's moved-from-permissions flag is
 * set.
 */
package com.landevo.app.grill.provisioning.wifi;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.Navigation;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.landevo.app.R;
import com.landevo.app.grill.supers.BaseGrillRelatedActivity;
import com.landevo.app.util.FirebaseLogger;

import timber.log.Timber;

public class ProvisioningPermissionsFragment extends ProvisioningFragment implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {
    private static final String TAG = ProvisioningPermissionsFragment.class.getCanonicalName();

    /**
     * The grant check after the dialog is done by
     * BaseGrillRelatedActivity.areProvisioningPermissionsGranted, not by reading the results for
     * this array.
     */
    final String[] mProvisioningPermissions = {"android.permission.ACCESS_FINE_LOCATION",
            "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_WIFI_STATE",
            "android.permission.ACCESS_NETWORK_STATE", "android.permission.CHANGE_WIFI_STATE",
            "android.permission.CHANGE_NETWORK_STATE", "android.permission.CAMERA",
            "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    Button mShowSettings;
    /**
     * Matched in onRequestPermissionsResult; results carrying any other request code are ignored
     * there.
     */
    public static final int MY_PERMISSIONS_REQUEST_FOR_PROVISIONING = 1001;

    /**
     * True once a request is in flight or answered, so onResume neither asks twice nor navigates
     * twice; reset only by showSettings().
     */
    boolean permissionsRequested = false;

    public ProvisioningPermissionsFragment() {
        super(R.layout.fragment_provisioning_permissions);
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        navigationController = Navigation.findNavController(view);

        mShowSettings = view.findViewById(R.id.provisioning_permissions_settings_button);
        mShowSettings.setOnClickListener(__ -> showSettings());

        FirebaseLogger.getInstance().addLog(TAG, "Screen landing");

        requestProvisioningPermissions();
    }

    /**
     * Router back
     */
    @Override
    protected void handleBackPressed() {
        FirebaseLogger.getInstance().addLog(TAG, "User tapped the back button");
        // With a null controller the back press is only logged and nothing happens.
        if(navigationController != null)
            navigationController.navigate(R.id.action_provisioningPermissionsFragment_to_privacyPolicyFragment2);
    }

    @Override
    public void onResume() {
        super.onResume();

        // If permissions are still not accepted, request to accept them
        if (!BaseGrillRelatedActivity.areProvisioningPermissionsGranted(requireContext())) {
            // Ask for the permissions only if they were not requested already
            if (!permissionsRequested)
                requestProvisioningPermissions();
        } else {
            // If the permissions are accepted, go to the next screen
            if (!permissionsRequested)
                enableGPSAndContinueToHomeWifiVerification();
        }
    }

    /**
     * Request the provisioning permissions.
     */
    private void requestProvisioningPermissions() {
        FirebaseLogger.getInstance().addLog(TAG, "Requesting permissions from user");
        permissionsRequested = true;

        // Calling the fragment's own requestPermissions routes the answer to this fragment's
        // onRequestPermissionsResult.
        requestPermissions(mProvisioningPermissions, MY_PERMISSIONS_REQUEST_FOR_PROVISIONING);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == MY_PERMISSIONS_REQUEST_FOR_PROVISIONING) {
            if (BaseGrillRelatedActivity.areProvisioningPermissionsGranted(requireContext())) {
                FirebaseLogger.getInstance().addLog(TAG, "User granted the necessary permissions");

                enableGPSAndContinueToHomeWifiVerification();
            } else {
                FirebaseLogger.getInstance().addLog(TAG, "Not all permissions are granted");
            }
        }
    }

    private void showSettings() {
        FirebaseLogger.getInstance().addLog(TAG, "User goes to settings screen in order to change the permissions");
        // Cleared so that onResume, on return from the settings app, checks the grants again and
        // acts on them.
        permissionsRequested = false;

        // Open Settings
        Intent myAppSettings = new Intent();
        myAppSettings.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // Opens the system details page for this app's own package, where the user can change its
        // permissions.
        myAppSettings.setData(Uri.fromParts("package", requireActivity().getPackageName(), null));
        requireContext().startActivity(myAppSettings);
    }

    private void enableGPSAndContinueToHomeWifiVerification() {
        FirebaseLogger.getInstance().addLog(TAG, "Enabling the GPS and continuing to the next screen");

        // Enable GPS; if it isn't enabled, continue to the next screen without it
        boolean isGPSEnabled = BaseGrillRelatedActivity.enableGPS(getActivity(), requireContext(), this, this);
        FirebaseLogger.getInstance().addLog(TAG, "is GPS enabled? " + isGPSEnabled);

        if (!isGPSEnabled) {
            try {
                // Checked so that no navigation is attempted while the fragment is detached.
                if (isAdded()) {
                    // Accepted permissions, now go to next screen
                    FirebaseLogger.getInstance().addLog(TAG, "Continue to the next screen although the GPS is not enabled");

                    if(navigationController != null)
                        navigationController.navigate(R.id.action_provisioningPermissionsFragment_to_homeWifiVerificationFragment);
                }
            } catch (Exception ex) {
                FirebaseLogger.getInstance().addLog(TAG, "User couldn't navigate to the next screen");
                FirebaseLogger.getInstance().addLog(TAG, Log.getStackTraceString(ex));
                Timber.e(ex);
            }
        }
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        // Navigates only when the collector already reports hasMovedFromPermissions; when it is
        // false the callback does nothing.
        if (ProvisioningDataCollector.getInstance().hasMovedFromPermissions()) {
            ProvisioningDataCollector.getInstance().setHasMovedFromPermissions(true);

            try {
                if (isAdded()) {
                    // Accepted permissions, now go to next screen
                    FirebaseLogger.getInstance().addLog(TAG, "Continue to the next screen with the GPS enabled");

                    if(navigationController != null)
                        navigationController.navigate(R.id.action_provisioningPermissionsFragment_to_homeWifiVerificationFragment);
                }
            } catch (Exception ex) {
                FirebaseLogger.getInstance().addLog(TAG, "User couldn't navigate to the next screen");
                FirebaseLogger.getInstance().addLog(TAG, Log.getStackTraceString(ex));
                Timber.e(ex);
            }
        }
    }

    /**
     * Same flag check and navigation as onConnected, reached when the connection is suspended;
     * only the log line differs.
     */
    @Override
    public void onConnectionSuspended(int i) {
        if (ProvisioningDataCollector.getInstance().hasMovedFromPermissions()) {
            ProvisioningDataCollector.getInstance().setHasMovedFromPermissions(true);

            try {
                if (isAdded()) {
                    // Accepted permissions, now go to next screen
                    FirebaseLogger.getInstance().addLog(TAG, "Continue to next screen with GPS suspended");

                    if(navigationController != null)
                        navigationController.navigate(R.id.action_provisioningPermissionsFragment_to_homeWifiVerificationFragment);
                }
            } catch (Exception ex) {
                FirebaseLogger.getInstance().addLog(TAG, "User couldn't navigate to the next screen");
                FirebaseLogger.getInstance().addLog(TAG, Log.getStackTraceString(ex));
                Timber.e(ex);
            }
        }
    }

    /**
     * Same flag check and navigation as onConnected, reached when the connection fails, so pairing
     * can continue without GPS.
     */
    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        if (ProvisioningDataCollector.getInstance().hasMovedFromPermissions()) {
            ProvisioningDataCollector.getInstance().setHasMovedFromPermissions(true);

            try {
                if (isAdded()) {
                    // Accepted permissions, now go to next screen
                    FirebaseLogger.getInstance().addLog(TAG, "Continue to next screen with GPS connection failure");

                    if(navigationController != null)
                        navigationController.navigate(R.id.action_provisioningPermissionsFragment_to_homeWifiVerificationFragment);
                }
            } catch (Exception ex) {
                FirebaseLogger.getInstance().addLog(TAG, "User couldn't navigate to the next screen");
                FirebaseLogger.getInstance().addLog(TAG, Log.getStackTraceString(ex));
                Timber.e(ex);
            }
        }
    }
}
