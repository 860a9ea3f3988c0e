/*
 * Shows the screen reached when pairing a grill over Wi-Fi fails, reading all its error state from
 * the ProvisioningDataCollector singleton. On view creation it either shows the grill's own error
 * message or reports a predefined failure to analytics, then it waits for one of three exits:
 * back, continue with a QR code, or continue without one. Each exit closes and reopens the loading
 * modal, starts reconnecting the phone to its original Wi-Fi, and after five seconds on the main
 * looper navigates on, falling back to restarting MainActivity. The loading handler and
 * navigationController fields are shared across these exits.
 */
package com.landevo.app.grill.provisioning.wifi;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.Navigation;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.landevo.app.R;
import com.landevo.app.burger.analytics.PairingAnalytics;
import com.landevo.app.burger.startup.MainActivity;
import com.landevo.app.grill.UnableToConnectState;
import com.landevo.app.model.event.RestartAppEvent;
import com.landevo.app.util.Dialogs;
import com.landevo.app.util.FirebaseLogger;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class ProvisioningErrorFragment extends ProvisioningFragment {
    private static final String TAG = ProvisioningErrorFragment.class.getCanonicalName();

    Button mContinueWithQRCode;
    Button mContinueWithoutQRCode;
    TextView mErrorTitle;
    TextView mErrorDescription;

    /**
     * Handler of the loading modal opened most recently by load(); null until the first load()
     * call, and overwritten by each later one.
     */
    private Dialogs.Handler mLoadingDialogHandler;

    public ProvisioningErrorFragment() {
        super(R.layout.fragment_provisioning_error);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        navigationController = Navigation.findNavController(view);

        FirebaseLogger.getInstance().addLog(TAG, "Screen landing");

        mContinueWithQRCode = view.findViewById(R.id.continue_with_qrcode_after_error);
        mContinueWithoutQRCode = view.findViewById(R.id.continue_without_qrcode_after_error);
        mErrorTitle = view.findViewById(R.id.unable_to_connect_title);
        mErrorDescription = view.findViewById(R.id.unable_to_connect_title_text);

        mContinueWithQRCode.setOnClickListener(__ -> continueWithQRCode());
        mContinueWithoutQRCode.setOnClickListener(__ -> continueWithoutQRCode());

        // Adjust the description based on error state
        String error = ProvisioningDataCollector.getInstance().getErrorMessage();
        // Read before the branches below but only used at the end, to decide whether the
        // factory-defaults dialog is shown.
        int errorCode = ProvisioningDataCollector.getInstance().getErrorCode();

        // If the grill sent us an error, display it, else use the predefined errors
        if (ProvisioningDataCollector.getInstance().hasErrorDetailsFromGrill() && !TextUtils.isEmpty(error)) {
            // Update the TextView based on the error
            mErrorDescription.setText(error);
            // Clear out the error
            ProvisioningDataCollector.getInstance().setHasErrorDetailsFromGrill(false);
        } else {
            // Predefined error, report error now
            // If this is not a network request error, then report the error
            if (!ProvisioningDataCollector.getInstance().isNetworkRequestError()) {
                // Report error to analytics
                String uuid = ProvisioningDataCollector.getInstance().getGrillUUID();
                int deviceTypeId = ProvisioningDataCollector.getInstance().getDeviceTypeId();
                String token = ProvisioningDataCollector.getInstance().getPairingToken();

                // Differentiate between UnableToConnect and UnableToConnectAlreadyProvisioned
                boolean isAlreadyProvisioned = ProvisioningDataCollector.getInstance().isGrillAlreadyProvisioned();
                boolean isActive = ProvisioningDataCollector.getInstance().isGrillStateActive();
                // Example: already provisioned but not active gives UNABLE_TO_CONNECT_DEFAULT, so
                // the else branch and trackUnableToConnect are used.
                UnableToConnectState state = determineUnableToConnectState(isAlreadyProvisioned, isActive);

                if (state == UnableToConnectState.UNABLE_TO_CONNECT_ALREADY_PROVISIONED) {
                    // TextUtils.isEmpty is true for null or "", so a missing UUID or token is sent
                    // as a readable placeholder; the device type id and QR string are passed
                    // unchanged.
                    PairingAnalytics.trackUnableToConnectAlreadyProvisioned(TextUtils.isEmpty(uuid) ?
                                    "UUID unavailable" : uuid, TextUtils.isEmpty(token) ?
                                    "Pairing token unavailable" : token, deviceTypeId,
                            ProvisioningDataCollector.getInstance().getQrCodeString());
                    Timber.w("UnableToConnectAlreadyProvisioned");
                } else {
                    // Default behavior
                    PairingAnalytics.trackUnableToConnect(TextUtils.isEmpty(uuid) ?
                                    "UUID unavailable" : uuid, TextUtils.isEmpty(token) ?
                                    "Pairing token unavailable" : token, deviceTypeId,
                            ProvisioningDataCollector.getInstance().getQrCodeString());
                    Timber.w("UnableToConnectDefault");
                }
            } else {
                // Network request error: don't report it, but reset the flag for the next error
                ProvisioningDataCollector.getInstance().setNetworkRequestError(false);
            }
        }

        // If this is a reset to factory defaults, display a dialog
        if (errorCode == 11) {
            Dialogs.createSecondaryMessageDialog(requireContext(), "",
                    getString(R.string.grill_factory_rest_warning),
                    getString(R.string.dialog_ok), null,
                    null, null,
                    false);
        }
    }

    private static void dismissDialog(MaterialDialog dialog, DialogAction which) {
        dialog.dismiss();
    }

    /**
     * Yields UNABLE_TO_CONNECT_ALREADY_PROVISIONED only when both flags are true; the other three
     * combinations give UNABLE_TO_CONNECT_DEFAULT.
     */
    private UnableToConnectState determineUnableToConnectState(boolean isAlreadyProvisioned, boolean isActive) {
        UnableToConnectState state = UnableToConnectState.UNABLE_TO_CONNECT_DEFAULT;

        if (isAlreadyProvisioned && isActive)
            state = UnableToConnectState.UNABLE_TO_CONNECT_ALREADY_PROVISIONED;

        return state;
    }

    /**
     * Back from the error screen does not go back in the nav graph: it reconnects to the original
     * Wi-Fi and restarts MainActivity after the delay.
     */
    @Override
    protected void handleBackPressed() {
        FirebaseLogger.getInstance().addLog(TAG, "User goes back from the error screen");
        // Closing any modal still referenced by the field before load() replaces it keeps an
        // earlier modal from losing its only handle.
        dismissLoading();
        load();

        // The collector's Android 10 flag selects the reconnect path; only the other path takes a
        // context.
        if (ProvisioningDataCollector.getInstance().isAndroid10()) {
            Provisioning.getInstance().reconnectAndroid10ToOriginalWifi();
        } else {
            Provisioning.getInstance().reconnectToOriginalWifi(requireContext());
        }

        // The restart waits five seconds, during which the reconnect started above runs while the
        // loading modal stays on screen; the modal is closed when the delayed task starts.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            dismissLoading();
            try {
                // The task still runs if the fragment was removed during the wait, so the restart
                // happens only while the fragment is attached.
                if (isAdded()) {
                    // A sticky post is kept by EventBus, so a subscriber that registers after this
                    // point still receives the restart event.
                    EventBus.getDefault().postSticky(new RestartAppEvent());

                    startActivityAndFinish(MainActivity.class);
                }
            } catch (Exception ex) {
                FirebaseLogger.getInstance().addLog(TAG, Log.getStackTraceString(ex));
                Timber.e(ex);
            }

        }, 5 * 1000L);
    }

    /**
     * Same reconnect-then-wait sequence as back, but the target is the barcode screen, with a
     * three-step fallback: stored controller, a controller looked up again, then an app restart.
     */
    private void continueWithQRCode() {
        FirebaseLogger.getInstance().addLog(TAG, "User continues with the pairing after error - with QR code");
        dismissLoading();
        load();
        if (ProvisioningDataCollector.getInstance().isAndroid10()) {
            Provisioning.getInstance().reconnectAndroid10ToOriginalWifi();
        } else {
            Provisioning.getInstance().reconnectToOriginalWifi(requireContext());
        }

        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            dismissLoading();

            try {
                // With a null controller nothing happens and no fallback runs; the fallback chain
                // starts only when navigate throws.
                if (navigationController != null) {
                    navigationController.navigate(R.id.action_provisioningErrorFragment_to_barCodeFragment);
                }
            } catch (Exception ex) {
                FirebaseLogger.getInstance().addLog(TAG, Log.getStackTraceString(ex));
                Timber.e(ex);
                try {
                    if (getView() != null) {
                        // Looks the controller up again from the current view and keeps it in the
                        // field; if getView() is null the old controller is reused for the retry.
                        navigationController = Navigation.findNavController(getView());
                    }

                    navigationController.navigate(R.id.action_provisioningErrorFragment_to_barCodeFragment);
                } catch (Exception exx) {
                    Timber.e(exx);
                    FirebaseLogger.getInstance().addLog(TAG, Log.getStackTraceString(exx));
                    try {
                        // Last resort when both navigation attempts throw: restart the app the
                        // same way the back handler does, only while attached.
                        if (isAdded()) {
                            EventBus.getDefault().postSticky(new RestartAppEvent());

                            startActivityAndFinish(MainActivity.class);
                        }
                    } catch (Exception ex2) {
                        FirebaseLogger.getInstance().addLog(TAG, Log.getStackTraceString(ex2));
                        Timber.e(ex2);
                    }
                }
            }
        }, 5 * 1000L);
    }

    /**
     * Mirrors continueWithQRCode step for step, with the grill-name entry screen as the target.
     */
    private void continueWithoutQRCode() {
        FirebaseLogger.getInstance().addLog(TAG, "User continues with the pairing after error - without QR code");
        dismissLoading();
        load();
        if (ProvisioningDataCollector.getInstance().isAndroid10()) {
            Provisioning.getInstance().reconnectAndroid10ToOriginalWifi();
        } else {
            Provisioning.getInstance().reconnectToOriginalWifi(requireContext());
        }

        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            dismissLoading();

            try {
                if (navigationController != null) {
                    navigationController.navigate(R.id.action_provisioningErrorFragment_to_enterGrillNameFragment);
                }

            } catch (Exception ex) {
                Timber.e(ex);
                FirebaseLogger.getInstance().addLog(TAG, Log.getStackTraceString(ex));
                try {
                    if (getView() != null) {
                        navigationController = Navigation.findNavController(getView());
                    }

                    navigationController.navigate(R.id.action_provisioningErrorFragment_to_enterGrillNameFragment);
                } catch (Exception exx) {
                    Timber.e(exx);
                    FirebaseLogger.getInstance().addLog(TAG, Log.getStackTraceString(exx));
                    try {
                        if (isAdded()) {
                            EventBus.getDefault().postSticky(new RestartAppEvent());

                            startActivityAndFinish(MainActivity.class);
                        }
                    } catch (Exception ex2) {
                        FirebaseLogger.getInstance().addLog(TAG, Log.getStackTraceString(ex2));
                        Timber.e(ex2);
                    }
                }
            }
        }, 5 * 1000L);
    }

    private void load() {
        // Replaces the stored handler without closing the old modal, so every caller runs
        // dismissLoading() first.
        mLoadingDialogHandler = Dialogs.showDefaultLoadingModal(requireContext(), R.string.dialog_loading);

    }

    private void dismissLoading() {
        // Null before the first load(), so dismissing is skipped then.
        if (mLoadingDialogHandler != null) {
            mLoadingDialogHandler.dismiss();
        }
    }
}
