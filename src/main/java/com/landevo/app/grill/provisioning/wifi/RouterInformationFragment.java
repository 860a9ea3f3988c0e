/*
 * Shows the router information step of Wi-Fi pairing: a Next button, a link that reveals a details
 * panel, and a close icon that hides it again. Landing here resets the shared
 * ProvisioningDataCollector, so a new pairing attempt starts without data left from an earlier
 * run. Next sends the user to the permissions screen or asks BaseGrillRelatedActivity to enable
 * GPS, passing this fragment as the Google API client listener. Each of the three client
 * callbacks, and a false result from enableGPS, leads to home Wi-Fi verification. Back closes the
 * details panel first and only leaves for the privacy policy screen once the panel is hidden.
 */
package com.landevo.app.grill.provisioning.wifi;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.Navigation;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.landevo.app.R;
import com.landevo.app.burger.analytics.PairingAnalytics;
import com.landevo.app.grill.supers.BaseGrillRelatedActivity;
import com.landevo.app.util.FirebaseLogger;

import timber.log.Timber;

/**
 * Implementing both Google API client callback interfaces lets this fragment be passed to
 * enableGPS as connection and failure listener.
 */
public class RouterInformationFragment extends ProvisioningFragment implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener{
    private static final String TAG = RouterInformationFragment.class.getName();

    Button mNextButton;
    TextView mRouterInformationShowMore;
    ImageView mRouterInformationClose;
    /**
     * Panel that the show more link opens and that the close icon or a back press hides.
     */
    ViewGroup mRouterInformationDetails;

    public RouterInformationFragment() {
        super(R.layout.fragment_router_information);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        navigationController = Navigation.findNavController(view);

        mNextButton = view.findViewById(R.id.next_button);
        mRouterInformationShowMore = view.findViewById(R.id.router_information_question);
        mRouterInformationClose = view.findViewById(R.id.router_info_close);
        mRouterInformationDetails = view.findViewById(R.id.router_information_details);

        mNextButton.setOnClickListener(v -> onNext());

        mRouterInformationShowMore.setOnClickListener(v -> showDetailsText());

        mRouterInformationClose.setOnClickListener(v -> {
            mRouterInformationDetails.setVisibility(View.GONE);
        });

        PairingAnalytics.trackRouterInformation();

        // Resetting the finished flag and clearing collected data on every landing means returning
        // to this screen always restarts pairing from an empty state.
        ProvisioningDataCollector.getInstance().setHasProvisioningFinished(false);
        ProvisioningDataCollector.getInstance().clearData();

        FirebaseLogger.getInstance().addLog(TAG, "Screen landing");
    }

    @Override
    protected void handleBackPressed() {
        FirebaseLogger.getInstance().addLog(TAG, "User tapped the back button");
        // hide the details if shown, otherwise navigate back to privacy policy page
        if(mRouterInformationDetails.getVisibility() == View.VISIBLE){
            mRouterInformationDetails.setVisibility(View.GONE);
        } else {
            navigationController.navigate(R.id.action_routerInformationFragment_to_privacyPolicyFragment);
        }
    }

    private void onNext(){
        FirebaseLogger.getInstance().addLog(TAG, "User clicked next on Router Information");
        boolean arePermissionsGranted = BaseGrillRelatedActivity.areProvisioningPermissionsGranted(requireContext());

        // Missing provisioning permissions route the user to the permissions screen first. With
        // all permissions granted, the flow continues straight to enabling GPS.
        if (!arePermissionsGranted) {
            FirebaseLogger.getInstance().addLog(TAG, "user already allowed the permissions");
            navigationController.navigate(R.id.action_routerInformationFragment_to_provisioningPermissionsFragment);
        } else {
            enableGPSAndContinueToHomeWifiVerification();
        }
    }

    private void showDetailsText(){
        PairingAnalytics.trackRouterInformationLink();

        FirebaseLogger.getInstance().addLog(TAG, "User clicked on How do I Know link on Router Information");
        mRouterInformationDetails.setVisibility(View.VISIBLE);
    }

    private void enableGPSAndContinueToHomeWifiVerification() {
        FirebaseLogger.getInstance().addLog(TAG, "Enabling the GPS and continuing");
        // This fragment is passed twice, once as connection callbacks and once as failure
        // listener. When the call returns true, this method does not navigate at all.
        boolean isGPSOn = BaseGrillRelatedActivity.enableGPS(getActivity(), requireContext(), RouterInformationFragment.this, RouterInformationFragment.this);
        FirebaseLogger.getInstance().addLog(TAG, "Is GPS enabled? " + isGPSOn);
        if(!isGPSOn){
            try {
                // The isAdded check stops navigation from a detached fragment. Any exception
                // thrown by navigate is logged and swallowed, so the user simply stays on this
                // screen.
                if(isAdded()) {
                    FirebaseLogger.getInstance().addLog(TAG, "Continuing but the GPS is not enabled");
                    navigationController.navigate(R.id.action_routerInformationFragment_to_homeWifiVerificationFragment);
                }
            } catch (Exception e) {
                FirebaseLogger.getInstance().addLog(TAG, "User couldn't navigate to the next screen");
                FirebaseLogger.getInstance().addLog(TAG, Log.getStackTraceString(e));
                Timber.d(e);
            }
        }
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        try {
            if(isAdded()) {
                FirebaseLogger.getInstance().addLog(TAG, "SContinuing with the GPS enabled");
                navigationController.navigate(R.id.action_routerInformationFragment_to_homeWifiVerificationFragment);
            }
        } catch (Exception e) {
            FirebaseLogger.getInstance().addLog(TAG, "User couldn't navigate to the next screen");
            FirebaseLogger.getInstance().addLog(TAG, Log.getStackTraceString(e));
            Timber.d(e);
        }
    }

    @Override
    public void onConnectionSuspended(int i) {
        try {
            if(isAdded()) {
                FirebaseLogger.getInstance().addLog(TAG, "Continuing but the GPS connection is suspended");
                navigationController.navigate(R.id.action_routerInformationFragment_to_homeWifiVerificationFragment);
            }
        } catch (Exception e) {
            FirebaseLogger.getInstance().addLog(TAG, "User couldn't navigate to the next screen");
            FirebaseLogger.getInstance().addLog(TAG, Log.getStackTraceString(e));
            Timber.d(e);
        }
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        try {
            if(isAdded()) {
                FirebaseLogger.getInstance().addLog(TAG, "Continuing but the GPS in not enabled");
                navigationController.navigate(R.id.action_routerInformationFragment_to_homeWifiVerificationFragment);
            }
        } catch (Exception e) {
            FirebaseLogger.getInstance().addLog(TAG, "User couldn't navigate to the next screen");
            FirebaseLogger.getInstance().addLog(TAG, Log.getStackTraceString(e));
            Timber.d(e);
        }
    }
}
