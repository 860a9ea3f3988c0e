/*
 * Scans the grill's QR code with a continuous camera decoder and pulls the grill's Wi-Fi SSID,
 * password and UUID out of its text. These values go into the shared ProvisioningDataCollector
 * singleton, and then a pairing token is requested before the home Wi-Fi screen opens.
 * barcodeResult filters scans, pauses decoding and hands the text to parseQRCode, which offers the
 * manual flow if a field is missing. Otherwise fetchPairingToken either skips the request, as
 * decided by shouldFetchToken, or loads the session ID token and calls the OST client with
 * optional GPS coordinates. Certain HTTP failures trigger one token refresh through
 * refreshTokensAnRetry, which comes back into fetchPairingToken. The random tagNumber, stored in
 * the collector, keeps a stale instance from navigating.
 */
package com.landevo.app.grill.provisioning.wifi;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.navigation.Navigation;

import com.google.zxing.ResultPoint;
import com.google.zxing.integration.android.IntentIntegrator;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.CompoundBarcodeView;
import com.landevo.app.R;
import com.landevo.app.api.cognito.AWSCognito;
import com.landevo.app.api.rest.ost.OSTServiceClient;
import com.landevo.app.burger.analytics.PairingAnalytics;
import com.landevo.app.grill.GrillStatus;
import com.landevo.app.grill.mqtt.GrillCache;
import com.landevo.app.grill.mqtt.TopicFactory;
import com.landevo.app.grill.supers.BaseGrillRelatedActivity;
import com.landevo.app.model.FirebaseLog;
import com.landevo.app.model.device.Grill;
import com.landevo.app.network.foundation.model.PairingSessions;
import com.landevo.app.network.foundation.model.PairingSessionsRequest;
import com.landevo.app.store.AWSStore;
import com.landevo.app.store.Store;
import com.landevo.app.util.Dialogs;
import com.landevo.app.util.FirebaseLogger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.UUID;

import retrofit2.HttpException;

import timber.log.Timber;

/**
 * Registered as the scanner's BarcodeCallback in onViewCreated, so barcodeResult is called for
 * every decoded frame until the view is paused.
 */
public class BarCodeFragment extends ProvisioningFragment implements BarcodeCallback {
    private static final String TAG = BarCodeFragment.class.getCanonicalName();
    /**
     * Fade-in and fade-out of 200 ms each, shared by every place that shows or hides the progress
     * bar.
     */
    AlphaAnimation inAnimation;
    AlphaAnimation outAnimation;
    View mRoot;
    CompoundBarcodeView mBarcodeView;
    ProgressBar mProgressBar;
    Disposable mOSTPairingTokenSubscription;
    /**
     * Allows one token refresh and retry after an auth-style HTTP failure. It is cleared in
     * onViewCreated and on the final error paths of failedPairingTokenFetch, but not on success.
     */
    boolean isRefreshTokenFired;
    /**
     * Filled by parseQRCode only from tokens whose text after the first colon is non-empty. A
     * value from an earlier parse in the same instance stays when a later scan lacks that key.
     */
    String grillSSID;
    String grillPassword;
    String grillUUID;
    /**
     * Random number from 1 to 1000 that identifies this fragment instance. Navigation after an
     * asynchronous step only happens while the collector still holds this number.
     */
    final int tagNumber = new Random().nextInt(1000) + 1;

    public BarCodeFragment() {
        super(R.layout.fragment_bar_code);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        mRoot = view;

        PairingAnalytics.trackQRCodeScan();
        OSTServiceClient.getInstance().resetClient();

        mBarcodeView = view.findViewById(R.id.barcode_scanner_view);
        mProgressBar = view.findViewById(R.id.qr_code_grill_uuid_progressbar);

        FirebaseLogger.getInstance().addLog(TAG, "Screen landing");

        // Registers this instance as the current scan screen. A newer BarCodeFragment overwrites
        // the value, which stops this one's late callbacks from navigating.
        ProvisioningDataCollector.getInstance().setBarcodeFragmentId(tagNumber);

        navigationController = Navigation.findNavController(view);
        inAnimation = new AlphaAnimation(0f, 1f);
        inAnimation.setDuration(200);
        outAnimation = new AlphaAnimation(1f, 0f);
        outAnimation.setDuration(200);
        mProgressBar.setVisibility(View.GONE);
        // Builds the default scan intent for this fragment, and the barcode view takes its decode
        // settings from it.
        final IntentIntegrator integrator = IntentIntegrator.forSupportFragment(BarCodeFragment.this);
        mBarcodeView.initializeFromIntent(integrator.createScanIntent());
        // Continuous mode calls barcodeResult for each decode rather than once, so barcodeResult
        // must pause the view itself.
        mBarcodeView.decodeContinuous(this);
        // Clears the scanner's status text line.
        mBarcodeView.setStatusText("");
        // Each new view starts with its single token refresh still available.
        isRefreshTokenFired = false;
    }

    @Override
    public void onResume() {
        // The camera preview follows the fragment's visibility: it resumes here and pauses in
        // onPause.
        mBarcodeView.resume();
        super.onResume();
    }

    @Override
    public void onPause() {
        mBarcodeView.pause();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // The pairing token request lives outside the composite disposable, so it is disposed
        // here. This keeps its callbacks from touching the progress bar or navigation after the
        // view is gone.
        if (mOSTPairingTokenSubscription != null && !mOSTPairingTokenSubscription.isDisposed()) {
            mOSTPairingTokenSubscription.dispose();
        }
        super.onDestroyView();
    }

    @Override
    protected void handleBackPressed() {
        FirebaseLogger.getInstance().addLog(TAG, "User tapped the back button");

        if (navigationController != null) {
            // Back from the scanner always goes to the screen that explains where to find the QR
            // code.
            navigationController.navigate(R.id.action_barCodeFragment_to_locateQRCodeFragment);
        }
    }

    @Override
    public void barcodeResult(BarcodeResult result) {
        FirebaseLogger.getInstance().addLog(TAG, "Receiving results from scanning");

        // A decode with no text is ignored, and the scanner keeps running.
        if (result == null || result.getText() == null) {
            FirebaseLogger.getInstance().addLog(TAG, "Results or results text is null");
            return;
        }

        String qrContent = result.getText();
        // The scanned content holds the grill Wi-Fi password, so it is not logged
        Timber.w("Barcode result received");
        FirebaseLogger.getInstance().addLog(TAG, "Barcode scan result received");

        // The check is case-sensitive: text with "ssid" or "SSID" passes, but "Ssid" alone does
        // not. Scans that fail stay ignored while decoding continues.
        if (qrContent.contains("ssid") || qrContent.contains("SSID")) {
            // Proceed
        } else {
            FirebaseLogger.getInstance().addLog(TAG, "Results does not contain SSID information");
            return;
        }

        ProvisioningDataCollector.getInstance().setQrCodeString(qrContent);
        Timber.w("Stop scanning");
        // Pausing stops further callbacks, so the same code is not parsed and fetched again while
        // the request runs.
        mBarcodeView.pause();
        parseQRCode(qrContent);
    }

    @Override
    public void possibleResultPoints(List<ResultPoint> resultPoints) {
        //intentionally empty
    }

    private void parseQRCode(String qrContent) {
        FirebaseLogger.getInstance().addLog(TAG, "Parsing scan result");
        // The text is split into comma-separated key:value tokens. For example,
        // "SSID:Grill1,Password:abc,UUID:ab12" gives grillSSID "Grill1", grillPassword "abc" and
        // grillUUID "AB12".
        String[] tokenized = qrContent.split(",");
        for (String s : tokenized) {
            // && binds tighter than ||, so a token matches when it contains "SSID:" or "ssid:", or
            // contains that word and a colon anywhere. Each token is checked against all three
            // keys, and a later match overwrites an earlier one.
            if (s.contains("SSID:") || s.contains("SSID") && s.contains(":") || s.contains("ssid:") || s.contains("ssid") && s.contains(":")) {
                String[] parts = s.split(":");
                // Only the text between the first and second colon is kept, then trimmed: " SSID:
                // Grill 1 " gives "Grill 1".
                if (parts.length > 1 && parts[1] != null && !parts[1].isEmpty()) {
                    grillSSID = parts[1].trim();
                }
            }
            if (s.contains("Password:") || s.contains("Password") && s.contains(":") || s.contains("password:") || s.contains("password") && s.contains(":") || s.contains("PASSWORD:") || s.contains("PASSWORD") && s.contains(":")) {
                String[] parts = s.split(":");
                if (parts.length > 1 && parts[1] != null && !parts[1].isEmpty()) {
                    grillPassword = parts[1].trim();
                }
            }
            if (s.contains("UUID:") || s.contains("UUID") && s.contains(":") || s.contains("uuid:") || s.contains("uuid") && s.contains(":") || s.contains("Uuid:") || s.contains("Uuid") && s.contains(":")) {
                String[] parts = s.split(":");
                if (parts.length > 1 && parts[1] != null && !parts[1].isEmpty()) {
                    // The UUID is upper-cased, so "ab12" and "AB12" produce the same stored value
                    // and the same cache lookup.
                    grillUUID = parts[1].trim().toUpperCase();
                }
            }
        }

        // All three values must be non-empty. Otherwise the user gets a dialog whose only button
        // leads to the manual flow, and the scanner stays paused.
        if (!TextUtils.isEmpty(grillSSID) && !TextUtils.isEmpty(grillPassword) && !TextUtils.isEmpty(grillUUID)) {
            // Proceed
        } else {
            FirebaseLogger.getInstance().addLog(TAG, "The QR code is malformed");
            Dialogs.getDialogBuilder(requireContext())
                    .title(getResources().getString(R.string.malformed_qr_code_text))
                    .onPositive((dialog, which) -> {
                        continueManually();
                    })
                    .positiveText(getResources().getString(R.string.continue_manually))
                    .show();

            return;
        }

        // These are written only after all three values are present, so the collector never holds
        // a partial result from this scan.
        ProvisioningDataCollector.getInstance().setGrillWifiSSID(grillSSID);
        ProvisioningDataCollector.getInstance().setGrillWifiPassword(grillPassword);
        ProvisioningDataCollector.getInstance().setGrillUUID(grillUUID);

        // The flag is only ever set true here, never reset to false.
        if (isGrillStateActive(grillUUID)) {
            ProvisioningDataCollector.getInstance().setIsGrillStateActive(true);
        }

        fetchPairingToken();
    }

    /**
     * Looks up the grill under its foundation topic in GrillCache. The result is true only when a
     * cached grill exists and its status is not OFFLINE, ERROR or UNKNOWN; with no cache entry it
     * is false.
     */
    private boolean isGrillStateActive(String uuid) {
        String grillFoundationTopic = TopicFactory.getFoundationTopic(uuid);
        Grill grill = GrillCache.getInstance().getGrill(grillFoundationTopic);
        if (grill != null) {
            boolean isOffline = grill.getGrillStatus() == GrillStatus.OFFLINE;
            boolean isError = grill.getGrillStatus() == GrillStatus.ERROR;
            boolean isUnknown = grill.getGrillStatus() == GrillStatus.UNKNOWN;
            if (!isOffline && !isError && !isUnknown) {
                Timber.w("GrillIsInActiveState");
                return true;
            }
        }
        return false;
    }

    /**
     * Runs after a complete scan and again after each successful token refresh. It ends in
     * navigation, in successfulPairingTokenFetch, in failedPairingTokenFetch or in an error
     * dialog.
     */
    private void fetchPairingToken() {
        FirebaseLogger.getInstance().addLog(TAG, "Fetching pairing token");

        // A fresh session ID is stored on every call, so a retry after a token refresh gets a new
        // one.
        ProvisioningDataCollector.getInstance().setSessionId(UUID.randomUUID().toString());

        // Show progress bar
        mProgressBar.setAnimation(inAnimation);
        mProgressBar.setVisibility(View.VISIBLE);

        // The window token comes from the focused view, so the keyboard is hidden only when
        // something has focus.
        if (requireActivity().getCurrentFocus() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) requireActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(requireActivity().getCurrentFocus().getWindowToken(), 0);
        }

        // If a pairing token already exists and the phone is on a different network than the
        // stored origin SSID, the request is skipped and the flow goes straight to home Wi-Fi
        // entry.
        if (!shouldFetchToken()) {
            // Navigates only if this is still the registered scan screen and is attached.
            // Otherwise it just returns with the progress bar still showing.
            if (tagNumber == ProvisioningDataCollector.getInstance().getBarcodeFragmentId() && isAdded()) {
                mProgressBar.setAnimation(outAnimation);
                mProgressBar.setVisibility(View.GONE);
                try {
                    if (navigationController != null) {
                        navigationController.navigate(R.id.action_barCodeFragment_to_enterHomeWifiFragment);
                    }
                } catch (Exception e) {
                    Timber.e(e);
                    FirebaseLogger.getInstance().addLog(TAG, "User couldn't navigate to the next screen");
                    FirebaseLogger.getInstance().addLog(TAG, Log.getStackTraceString(e));
                    Timber.e(e);
                }
            }
            return;
        }

        // The session is read on the io scheduler and observed on the main thread, because the
        // callbacks below change views and show dialogs.
        getCompositeDisposable().add(
                Store.getInstance(requireContext(), AWSStore.class)
                        .getSession()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                session -> {
                                    // An empty session and an empty ID token lead to the same
                                    // dialog and log upload, but carry different reasons in the
                                    // analytics event.
                                    if (session.isPresent()) {
                                        String token = session.get().getIdToken();

                                        if (!TextUtils.isEmpty(token)) {

                                            // Get GPS Coordinates
                                            Double longitude = null;
                                            Double latitude = null;
                                            // Location is optional. Without fine permission, or
                                            // without a last GPS fix, the request goes out with
                                            // null latitude and longitude.
                                            if (ActivityCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                                                LocationManager locationManager = (LocationManager) requireContext().getSystemService(Context.LOCATION_SERVICE);
                                                Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                                                if (location != null) {
                                                    // Formatting with Locale.US keeps "." as the decimal
                                                    // separator, so parseDouble accepts the string. The
                                                    // round trip rounds to six decimals, for example
                                                    // 12.3456789 becomes 12.345679.
                                                    longitude = Double.parseDouble(String.format(Locale.US, "%.6f", location.getLongitude()));
                                                    latitude = Double.parseDouble(String.format(Locale.US, "%.6f", location.getLatitude()));
                                                }
                                            }

                                            // This subscription is kept in its own field rather
                                            // than compositeDisposable. Success,
                                            // continueManually and onDestroyView dispose it.
                                            mOSTPairingTokenSubscription = OSTServiceClient
                                                    .getInstance()
                                                    .getRestClient()
                                                    .getParingToken(token, new PairingSessionsRequest(grillUUID, latitude, longitude))
                                                    .subscribe(
                                                            this::successfulPairingTokenFetch,
                                                            this::failedPairingTokenFetch
                                                    );
                                        } else {
                                            FirebaseLogger.getInstance().addLog(TAG, "Missing access token");
                                            mProgressBar.setAnimation(outAnimation);
                                            mProgressBar.setVisibility(View.GONE);

                                            // Uploads the collected provisioning state right away,
                                            // then tells the user the token is missing.
                                            FirebaseLogger.getInstance().sendLog(FirebaseLog.createFromDataCollector(), true);

                                            Dialogs.getDialogBuilder(BarCodeFragment.this.requireContext())
                                                    .title(getResources().getString(R.string.empty_token_warning))
                                                    .onPositive((dialog, which) -> {
                                                        dialog.dismiss();
                                                    })
                                                    .positiveText(getResources().getString(R.string.close))
                                                    .show();

                                            // Records the failure with the UUID, or a placeholder
                                            // when none was parsed.
                                            PairingAnalytics.trackMissingData(
                                                    !TextUtils.isEmpty(grillUUID) ? grillUUID : "UUID not available",
                                                    "Device type unavailable",
                                                    "Missing AWS store object",
                                                    "Token unavailable");
                                        }
                                    } else {
                                        FirebaseLogger.getInstance().addLog(TAG, "Missing AWS store object");
                                        mProgressBar.setAnimation(outAnimation);
                                        mProgressBar.setVisibility(View.GONE);
                                        FirebaseLogger.getInstance().sendLog(FirebaseLog.createFromDataCollector(), true);

                                        Dialogs.getDialogBuilder(BarCodeFragment.this.requireContext())
                                                .title(getResources().getString(R.string.empty_token_warning))
                                                .onPositive((dialog, which) -> {
                                                    dialog.dismiss();
                                                })
                                                .positiveText(getResources().getString(R.string.close))
                                                .show();

                                        PairingAnalytics.trackMissingData(
                                                !TextUtils.isEmpty(grillUUID) ? grillUUID : "UUID not available",
                                                "Device type unavailable",
                                                "Missing AWS session token",
                                                "Token unavailable");
                                    }
                                },
                                throwable -> {
                                    // A failed session lookup is handled like a missing token, and
                                    // the throwable's message goes into the analytics reason.
                                    Timber.e(throwable);
                                    FirebaseLogger.getInstance().addLog(TAG, "Unexpected error");
                                    mProgressBar.setAnimation(outAnimation);
                                    mProgressBar.setVisibility(View.GONE);
                                    FirebaseLogger.getInstance().sendLog(FirebaseLog.createFromDataCollector(), true);

                                    Dialogs.getDialogBuilder(BarCodeFragment.this.requireContext())
                                            .title(getResources().getString(R.string.empty_token_warning))
                                            .onPositive((dialog, which) -> {
                                                dialog.dismiss();
                                            })
                                            .positiveText(getResources().getString(R.string.close))
                                            .show();

                                    PairingAnalytics.trackMissingData(
                                            !TextUtils.isEmpty(grillUUID) ? grillUUID : "UUID not available",
                                            "Device type unavailable",
                                            "Unexpected error: " + throwable.getMessage(),
                                            "Token unavailable");
                                }
                        )
        );
    }

    /**
     * Stores the pairing token and marks the QR path as used in the collector, then moves on to
     * home Wi-Fi entry.
     */
    private void successfulPairingTokenFetch(PairingSessions pairingSession) {
        mProgressBar.setAnimation(outAnimation);
        mProgressBar.setVisibility(View.GONE);
        // Disposes the finished request so the field no longer holds a live subscription.
        if (mOSTPairingTokenSubscription != null && !mOSTPairingTokenSubscription.isDisposed()) {
            mOSTPairingTokenSubscription.dispose();
        }
        ProvisioningDataCollector.getInstance().setPairingToken(pairingSession.getPairingToken());
        ProvisioningDataCollector.getInstance().setHasQRCode(true);
        ProvisioningDataCollector.getInstance().print();

        Timber.w("Continue to the next screen");
        // The same stale-instance check as in fetchPairingToken keeps an older scan screen from
        // navigating.
        if (tagNumber == ProvisioningDataCollector.getInstance().getBarcodeFragmentId() && isAdded()) {
            try {
                if (navigationController != null) {
                    navigationController.navigate(R.id.action_barCodeFragment_to_enterHomeWifiFragment);
                }
            } catch (Exception e) {
                Timber.e(e);
                // If the first navigate throws, the controller is looked up again from the saved
                // root view and navigation is tried once more. A second failure is only logged.
                try {
                    if (mRoot != null) {
                        navigationController = Navigation.findNavController(mRoot);
                    }
                    navigationController.navigate(R.id.action_barCodeFragment_to_enterHomeWifiFragment);
                } catch (Exception ex) {
                    FirebaseLogger.getInstance().addLog(TAG, "User couldn't navigate to the next screen");
                    FirebaseLogger.getInstance().addLog(TAG, Log.getStackTraceString(ex));
                    Timber.e(ex);
                }
            }
        }
    }

    /**
     * Routes a failed pairing token request either to one refresh and retry or to an error dialog.
     */
    private void failedPairingTokenFetch(Throwable throwable) {
        FirebaseLogger.getInstance().addLog(TAG, "Failed to fetch pairing token");
        Timber.e(throwable);

        if (throwable instanceof HttpException) {
            HttpException httpException = (HttpException) throwable;
            int errorCode = httpException.code();
            // For 400, 401, 403 and 502 the first failure refreshes the tokens and retries, and a
            // second one shows the dialog. For example, 401 then 401 again gives one refresh, then
            // the dialog.
            switch (errorCode) {
                case 400:
                case 401:
                case 403:
                case 502:
                    // The flag is set before the refresh starts, so a failure of the retried
                    // request falls into the else branch.
                    if (!isRefreshTokenFired) {
                        isRefreshTokenFired = true;
                        refreshTokensAnRetry();
                    } else {
                        mProgressBar.setAnimation(outAnimation);
                        mProgressBar.setVisibility(View.GONE);
                        // Clearing the flag lets a later, new attempt refresh once more.
                        isRefreshTokenFired = false;
                        FirebaseLogger.getInstance().addLog(TAG, "Was not able to refresh the token");
                        FirebaseLogger.getInstance().addLog(TAG, Log.getStackTraceString(throwable));
                        FirebaseLogger.getInstance().sendLog(FirebaseLog.createFromDataCollector(), true);

                        Dialogs.getDialogBuilder(BarCodeFragment.this.requireContext())
                                .title(getString(R.string.something_went_wrong))
                                .onPositive((dialog, which) -> {
                                    dialog.dismiss();
                                })
                                .positiveText(getResources().getString(R.string.close))
                                .show();
                    }
                    break;
                // Any other HTTP status is not retried: the progress bar is hidden, logs are sent
                // and a generic error dialog is shown.
                default:
                    mProgressBar.setAnimation(outAnimation);
                    mProgressBar.setVisibility(View.GONE);
                    isRefreshTokenFired = false;
                    FirebaseLogger.getInstance().addLog(TAG, "Receiving an unknown http exception: " + errorCode);
                    FirebaseLogger.getInstance().addLog(TAG, Log.getStackTraceString(throwable));
                    FirebaseLogger.getInstance().sendLog(FirebaseLog.createFromDataCollector(), true);

                    Dialogs.getDialogBuilder(BarCodeFragment.this.requireContext())
                            .title(getString(R.string.something_went_wrong))
                            .onPositive((dialog, which) -> {
                                dialog.dismiss();
                            })
                            .positiveText(getResources().getString(R.string.close))
                            .show();
            }
        } else {
            // Non-HTTP errors, such as network or parsing failures, are never retried.
            mProgressBar.setAnimation(outAnimation);
            mProgressBar.setVisibility(View.GONE);
            isRefreshTokenFired = false;
            FirebaseLogger.getInstance().addLog(TAG, "An unknown error occurred during pairing token fetch");
            FirebaseLogger.getInstance().addLog(TAG, Log.getStackTraceString(throwable));

            FirebaseLogger.getInstance().sendLog(FirebaseLog.createFromDataCollector(), true);

            Dialogs.getDialogBuilder(BarCodeFragment.this.requireContext())
                    .title(getString(R.string.something_went_wrong))
                    .onPositive((dialog, which) -> {
                        dialog.dismiss();
                    })
                    .positiveText(getResources().getString(R.string.close))
                    .show();
        }
    }

    /**
     * The refresh is kept in the composite disposable. Its result decides whether
     * fetchPairingToken runs again.
     */
    private void refreshTokensAnRetry() {
        FirebaseLogger.getInstance().addLog(TAG, "Refreshing tokens");
        getCompositeDisposable().add(
                AWSCognito.refreshToken(requireContext())
                        .subscribe(
                                this::handleTokensResfreshSuccess,
                                this::handleTokensRefreshFailure
                        )
        );
    }

    /**
     * A false result means the refresh did not succeed, so it goes down the same failure path as
     * an error.
     */
    private void handleTokensResfreshSuccess(boolean isSuccessful) {
        FirebaseLogger.getInstance().addLog(TAG, "Handle token refresh success");
        if (isSuccessful) {
            fetchPairingToken();
        } else {
            // A synthetic Throwable is passed so the failure handler can log a stack trace for
            // this case too.
            handleTokensRefreshFailure(new Throwable("Refresh token failure"));
        }
    }

    /**
     * Ends the retry attempt: hides the progress bar, uploads the logs and shows a generic error.
     */
    private void handleTokensRefreshFailure(Throwable throwable) {
        Timber.e(throwable);

        mProgressBar.setAnimation(outAnimation);
        mProgressBar.setVisibility(View.GONE);

        FirebaseLogger.getInstance().addLog(TAG, "Couldn't refresh the tokens");
        FirebaseLogger.getInstance().addLog(TAG, Log.getStackTraceString(throwable));

        FirebaseLogger.getInstance().sendLog(FirebaseLog.createFromDataCollector(), true);

        Dialogs.getDialogBuilder(BarCodeFragment.this.requireContext())
                .title(getString(R.string.something_went_wrong))
                .onPositive((dialog, which) -> {
                    dialog.dismiss();
                })
                .positiveText(getResources().getString(R.string.close))
                .show();
    }

    /**
     * The only way into this method is the malformed-QR dialog. It switches to the manual flow and
     * marks the QR path as unused.
     */
    private void continueManually() {
        FirebaseLogger.getInstance().addLog(TAG, "User continues manually");
        // Cancels any pending token request, so a late success cannot also navigate to home Wi-Fi
        // entry after the manual flow opens.
        if (mOSTPairingTokenSubscription != null && !mOSTPairingTokenSubscription.isDisposed()) {
            mOSTPairingTokenSubscription.dispose();
        }
        ProvisioningDataCollector.getInstance().setHasQRCode(false);
        ProvisioningDataCollector.getInstance().print();
        Timber.e("Continue in the manual flow");
        if (navigationController != null) {
            navigationController.navigate(R.id.action_barCodeFragment_to_enterGrillNameFragment);
        }
    }

    /**
     * Returns false only when the stored origin SSID and the current SSID are both non-empty and
     * differ, and a pairing token is already stored. For example, origin "HomeNet", current
     * "OtherNet" and token "t" give false, while "HomeNet" against "HomeNet" gives true.
     */
    private boolean shouldFetchToken() {
        String originSSID = ProvisioningDataCollector.getInstance().getOriginWifiSSID();
        String token = ProvisioningDataCollector.getInstance().getPairingToken();
        String ssid = BaseGrillRelatedActivity.getWifiSSID();

        boolean isSSIDFromPropertyEmpty = TextUtils.isEmpty(originSSID);
        boolean isOSTTokenEmpty = TextUtils.isEmpty(token);
        boolean isSSIDFromOSEmpty = TextUtils.isEmpty(ssid);


        // Without either SSID the networks cannot be compared, so a new token is requested.
        if (isSSIDFromPropertyEmpty || isSSIDFromOSEmpty) {
            FirebaseLogger.getInstance().addLog(TAG, "shouldFetchToken() -> true");
            FirebaseLogger.getInstance().addLog(TAG, "Home ssid is empty -> " + isSSIDFromPropertyEmpty);
            FirebaseLogger.getInstance().addLog(TAG, "Current ssid is empty -> " + isSSIDFromOSEmpty);
            return true;
        } else {
            if (isOSTTokenEmpty) {
                FirebaseLogger.getInstance().addLog(TAG, "shouldFetchToken() -> true");
                FirebaseLogger.getInstance().addLog(TAG, "Pairing token is empty -> true");
                return true;
            } else {
                // While still on the origin network, a new token is requested even if one is
                // stored.
                if (originSSID.equals(ssid)) {
                    FirebaseLogger.getInstance().addLog(TAG, "shouldFetchToken() -> true");
                    return true;
                } else {
                    if (!TextUtils.isEmpty(token)) {
                        FirebaseLogger.getInstance().addLog(TAG, "shouldFetchToken() -> false");
                        FirebaseLogger.getInstance().addLog(TAG,
                                "Phone is connected to " + ssid + " and a "
                                        + "pairing token already exists");
                        return false;
                    } else {
                        FirebaseLogger.getInstance().addLog(TAG, "shouldFetchToken() -> true");
                        return true;
                    }
                }
            }
        }
    }
}
