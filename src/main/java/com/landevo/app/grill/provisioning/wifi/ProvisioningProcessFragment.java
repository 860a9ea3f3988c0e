package com.landevo.app.grill.provisioning.wifi;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.Navigation;

import com.landevo.app.R;
import com.landevo.app.burger.analytics.PairingAnalytics;
import com.landevo.app.burger.startup.MainActivity;
import com.landevo.app.grill.ProvisioningState;
import com.landevo.app.grill.supers.BaseGrillRelatedActivity;
import com.landevo.app.model.ProvisioningStatusMessage;
import com.landevo.app.model.event.RestartAppEvent;
import com.landevo.app.util.Dialogs;
import com.landevo.app.util.FirebaseLogger;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Random;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

/**
 * Drives the Wi-Fi pairing steps for one grill. It picks the first step from the collected data,
 * then reacts to each status message from Provisioning by starting the next step or moving to
 * another screen.
 */
public class ProvisioningProcessFragment extends ProvisioningFragment {
    private static final String TAG = ProvisioningProcessFragment.class.getName();

    ProgressBar mProgressBar;
    TextView processText;
    AlphaAnimation inAnimation, outAnimation;

    // generate a random number and use it to identify only this fragment
    // when multiple fragments are created, all of them observe the messages,
    // but only the one registered in the data collector can continue or abort
    final int tagNumber = new Random().nextInt(1000) + 1;

    public ProvisioningProcessFragment() {
        super(R.layout.fragment_provisioning_process);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        PairingAnalytics.trackCheckingWifiView();

        navigationController = Navigation.findNavController(view);

        // progress and text that display current status
        mProgressBar = view.findViewById(R.id.provisioning_process_progressbar);
        processText = view.findViewById(R.id.provisioning_process_text);

        FirebaseLogger.getInstance().addLog(TAG, "Screen landing");

        // fade in fade out animation
        inAnimation = new AlphaAnimation(0f, 1f);
        inAnimation.setDuration(200);
        outAnimation = new AlphaAnimation(1f, 0f);
        outAnimation.setDuration(200);

        // apply show animation on loading
        mProgressBar.setAnimation(inAnimation);

        // debug check of the permissions needed for provisioning
        BaseGrillRelatedActivity.debugPermissions(requireContext());

        // Registers this instance's tag before subscribing and starting, so that messages caused
        // by startProvisioning pass the tag check in coordinator. Any older instance of this
        // screen stops reacting from this point on.
        ProvisioningDataCollector.getInstance().setProvisioningProcessFragmentId(tagNumber);

        // Subscribes before startProvisioning so this instance is already listening when the first
        // status messages are emitted.
        provisioningSubscription();
        Provisioning.getInstance().setToastContext(requireContext());
        startProvisioning();
    }

    @Override
    protected void handleBackPressed() {
        FirebaseLogger.getInstance().addLog(TAG, "User tapped the back button");
        // show dialog that allows the user to abort the process
        Dialogs.getDialogBuilder(requireContext())
                .title(getResources().getString(R.string.provisioning_abort_warning))
                .onPositive((dialog, which) -> goBack())
                .positiveText(getResources().getString(R.string.go_back_anyway))
                .onNegative((dialog, which) -> dialog.dismiss())
                .negativeText(getResources().getString(R.string.cancel))
                .show();
    }

    /**
     * Abort the provisioning process and reconnect to the original Wi-Fi.
     */
    private void goBack() {
        FirebaseLogger.getInstance().addLog(TAG, "User aborted the pairing the process by clicking the back button");
        // stop provisioning, and reconnect to the original wifi again.
        mProgressBar.setAnimation(inAnimation);
        mProgressBar.setVisibility(View.VISIBLE);

        // show aborting message
        processText.setText(getResources().getString(R.string.aborting_the_provisioning_status_text));

        // disconnect from grill wifi and reconnect to original network
        // in api 29 and up, call the android 10 specific method
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            Provisioning.getInstance().reconnectAndroid10ToOriginalWifi();
        } else {
            Provisioning.getInstance().reconnectToOriginalWifi(requireContext());
        }

        // after 7 seconds hide the progress and restart the app
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            mProgressBar.setAnimation(outAnimation);
            mProgressBar.setVisibility(View.GONE);
            ProvisioningDataCollector.getInstance().clearData();
            try {
                // The restart event and activity switch need an attached fragment, so they are
                // skipped once it is detached within the 7 s.
                if (isAdded()) {
                    EventBus.getDefault().postSticky(new RestartAppEvent());
                    // go back to the main screen
                    startActivityAndFinish(MainActivity.class);
                }
            } catch (Exception e) {
                FirebaseLogger.getInstance().addLog(TAG, Log.getStackTraceString(e));
                Timber.e(e);
            }
        }, 7000);
    }

    /**
     * Chooses where provisioning begins. The checks run in priority order. The skip-connection
     * flag wins over an existing grill connection. An existing connection wins over opening a new
     * one.
     */
    private void startProvisioning() {
        Timber.w("Starting provisioning, TAG: %d", tagNumber);
        FirebaseLogger.getInstance().addLog(TAG, "Starting provisioning");

        // With incomplete data nothing is started. The progress bar is hidden and the only way on
        // is the dialog back to the privacy policy screen.
        if (!ProvisioningDataCollector.getInstance().isEverythingInPlace()) {
            mProgressBar.setAnimation(outAnimation);
            mProgressBar.setVisibility(View.GONE);
            FirebaseLogger.getInstance().addLog(TAG, "Missing data on provisioning process screen.");
            // Something went wrong and we need all the data before can try to start pairing
            // not enough info to start the provisioning process return back to the start
            Dialogs.createSecondaryMessageDialog(requireContext(),
                    getString(R.string.missing_data_tile),
                    getString(R.string.missing_data_message),
                    getString(R.string.continue_button),
                    (dialog, which) -> returnToDataAndPrivacyPolicy(),
                    null,
                    null,
                    false).show();
            return;
        }

        if (ProvisioningDataCollector.getInstance().isContinueWithoutPhoneToGrillConnection()) {

            // skip immediately to send credentials
            Provisioning.getInstance().sendCredentialsToGrill(requireContext());

        } else if (isItAlreadyConnectedToGrill()) {

            // check grill status
            Provisioning.getInstance().checkConnectionStatusOfTheGrill(requireContext());

        } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {

            // This is the only branch that marks the flow as Android 10. It is never reset to
            // false here.
            ProvisioningDataCollector.getInstance().setIsAndroid10(true);
            // connect to grill wifi ap
            Provisioning.getInstance().connectAndroid10ToGrillWifi(requireContext());

        } else {

            // connect to grill wifi ap
            Provisioning.getInstance().connectPhoneToGrillWifi(requireContext());
        }
    }

    /**
     * Subscription to the Rx observer which will send us messages about the provisioning
     * process status.
     */
    private void provisioningSubscription() {
        Timber.w("provisioningSubscription(), TAG: %d", tagNumber);
        FirebaseLogger.getInstance().addLog(TAG, "Subscribing to the provisioning process");
        // Work runs on the io scheduler, and messages are delivered on the main thread so
        // coordinator can update views.
        Provisioning.getInstance().getProgressObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ProvisioningStatusMessage>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The disposable belongs to compositeDisposable, so disposing that set
                        // ends this subscription.
                        getCompositeDisposable().add(d);
                    }

                    @Override
                    public void onNext(ProvisioningStatusMessage message) {
                        Timber.w("New message observed, TAG: %d", tagNumber);
                        coordinator(message);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // After onError the stream delivers no more messages, so the screen keeps
                        // its last text and does not navigate.
                        Timber.e(e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Turns one status message into the next action. Each handled state ends with a return, so at
     * most one action runs per message. States not listed here only update the text.
     */
    private void coordinator(ProvisioningStatusMessage message) {
        Timber.w("coordinator(), TAG: %d", tagNumber);
        // this fragment no longer alive ignore observed messages
        if (tagNumber != ProvisioningDataCollector.getInstance().getProvisioningProcessFragmentId()) {
            Timber.w("Aborting coordination");
            return;
        }

        ProvisioningState state = message.getState();
        String messageText = message.getMessage();

        FirebaseLogger.getInstance().addLog(TAG, "Provisioning State: " + state.name());
        Timber.d("Provisioning State: %s", state.name());

        // set the message text
        processText.setText(Html.fromHtml(messageText, Html.FROM_HTML_MODE_LEGACY));

        // Both the weak and the too-weak states lead to the same weak Wi-Fi screen.
        if (state == ProvisioningState.CHECKING_HOME_WIFI_DISCOVERABILITY_WEAK_WIFI) {
            continueToWeakWifi();
            return;
        }

        if (state == ProvisioningState.CHECKING_HOME_WIFI_DISCOVERABILITY_TOO_WEAK_WIFI) {
            continueToWeakWifi();
            return;
        }

        if (state == ProvisioningState.CHECKING_HOME_WIFI_DISCOVERABILITY_NO_WIFI) {
            continueToHomeWifiNotFound();
            return;
        }

        // error states, navigate to error destination
        if (state == ProvisioningState.CONNECTING_GRILL_TO_HOME_ERROR ||
                state == ProvisioningState.CHECKING_HOME_WIFI_DISCOVERABILITY_ERROR ||
                state == ProvisioningState.CONNECTING_PHONE_TO_GRILL_ERROR ||
                state == ProvisioningState.DETECTED_STUCKED_GRILL) {
            // The message text is stored in the data collector before navigating to the error
            // screen.
            ProvisioningDataCollector.getInstance().setErrorMessage(messageText);
            continueToError();
            return;
        }

        // A grill status check starts only when no update, finalizing or credential step is in
        // progress. Once the flow has moved past this point, this state does not start it again.
        if (state == ProvisioningState.CONNECTING_PHONE_TO_GRILL_SUCCESS) {

            boolean isApplyingUpdates = ProvisioningDataCollector.getInstance().isGrillApplyingUpdates();
            boolean isFinalizing = ProvisioningDataCollector.getInstance().isFinalizing();
            boolean isSendingCredentials = ProvisioningDataCollector.getInstance().isSendingCredentials();

            if (!isApplyingUpdates && !isFinalizing && !isSendingCredentials) {
                // phone is connected to the grill, check the grill status
                Provisioning.getInstance().checkConnectionStatusOfTheGrill(requireContext());
            }
            return;
        }

        // the grill can see the home wifi, send the wifi credentials to it
        if (state == ProvisioningState.CHECKING_HOME_WIFI_DISCOVERABILITY_SUCCESS) {
            Provisioning.getInstance().sendCredentialsToGrill(requireContext());
            return;
        }

        // grill is connected to the home network
        if (state == ProvisioningState.CONNECTING_GRILL_TO_HOME_SUCCESS) {
            continueToNickname();
            return;
        }
    }

    /**
     * All navigation helpers here share one pattern. The first attempt uses the cached controller
     * and does nothing if it is null. If navigate throws, the controller is looked up again from
     * the view and the action is tried once more. A second failure is logged and the screen stays.
     */
    private void continueToNickname() {
        // navigate to nick name fragment
        try {
            if (navigationController != null) {
                navigationController.navigate(R.id.action_provisioningProcessFragment_to_grillNickNameFragment);
            }
        } catch (Exception e) {
            Timber.e(e);
            // try get navigation controller and try again
            try {
                if (getView() != null) {
                    navigationController = Navigation.findNavController(getView());
                }
                // When getView() is null, this retry uses the old controller, and any exception
                // falls to the catch below.
                navigationController.navigate(R.id.action_provisioningProcessFragment_to_grillNickNameFragment);
            } catch (Exception ee) {
                FirebaseLogger.getInstance().addLog(TAG, "Unable to move to grill nick name screen");
                Timber.e(ee);
            }
        }
    }

    private void continueToError() {
        // navigate to error fragment
        try {
            if (navigationController != null) {
                navigationController.navigate(R.id.action_provisioningProcessFragment_to_provisioningErrorFragment);
            }
        } catch (Exception e) {
            Timber.e(e);
            // try get navigation controller and try again
            try {
                if (getView() != null) {
                    navigationController = Navigation.findNavController(getView());
                }
                navigationController.navigate(R.id.action_provisioningProcessFragment_to_provisioningErrorFragment);
            } catch (Exception ee) {
                FirebaseLogger.getInstance().addLog(TAG, "Unable to move to error screen");
                Timber.e(ee);
            }
        }
    }

    private void continueToWeakWifi() {
        // navigate to weak wifi fragment
        try {
            if (navigationController != null) {
                navigationController.navigate(R.id.action_provisioningProcessFragment_to_weakWifiFragment);
            }
        } catch (Exception e) {
            Timber.e(e);
            // try get navigation controller and try again
            try {
                if (getView() != null) {
                    navigationController = Navigation.findNavController(getView());
                }
                navigationController.navigate(R.id.action_provisioningProcessFragment_to_weakWifiFragment);
            } catch (Exception ee) {
                FirebaseLogger.getInstance().addLog(TAG, "Unable to move to weak wifi screen");
                Timber.e(ee);
            }
        }
    }

    private void continueToHomeWifiNotFound() {
        // navigate to no wifi fragment
        try {
            if (navigationController != null) {
                navigationController.navigate(R.id.action_provisioningProcessFragment_to_homeWifiNotFoundFragment);
            }
        } catch (Exception e) {
            Timber.e(e);
            // try get navigation controller and try again
            try {
                if (getView() != null) {
                    navigationController = Navigation.findNavController(getView());
                }
                navigationController.navigate(R.id.action_provisioningProcessFragment_to_homeWifiNotFoundFragment);
            } catch (Exception ee) {
                FirebaseLogger.getInstance().addLog(TAG, "Unable to move to home wifi not found screen");
                Timber.e(ee);
            }
        }
    }

    /**
     * Unlike the other helpers, there is no retry. A failure is only logged.
     */
    private void returnToDataAndPrivacyPolicy() {
        // navigate to data and policy page again
        try {
            if (navigationController != null) {
                navigationController.navigate(R.id.action_provisioningProcessFragment_to_privacyPolicyFragment);
            }
        } catch (Exception e) {
            Timber.e(e);
            FirebaseLogger.getInstance().addLog(TAG, "Unable to move to privacy and policy screen screen");
        }
    }

    /*
    This method will check if the phone is already connected to the selected grill wifi access point,
    in that case the step of trying to connect to it is skipped.
     */
    private boolean isItAlreadyConnectedToGrill() {
        // get selected grill wi fi
        final String grillSSID = ProvisioningDataCollector.getInstance().getGrillWifiSSID();
        // get currently connected wifi
        final String wifi = BaseGrillRelatedActivity.getWifiSSID();

        // A null SSID on either side counts as not connected. Otherwise the match is exact and
        // case-sensitive.
        if (grillSSID == null || wifi == null) {
            return false;
        }

        return grillSSID.equals(wifi);
    }
}
