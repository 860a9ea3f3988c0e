/*
 * Collects a grill identifier typed by the user, checks it, and gets a pairing token from the REST
 * service before moving on to the home Wi-Fi step. The Continue button and the Enter key both call
 * readUUIDAndFetchPairingToken, which normalizes the text and flags a grill that is active in the
 * cache. fetchPairingToken then validates the input and stores it in the shared
 * ProvisioningDataCollector singleton. It then either skips the request, when shouldFetchToken
 * says so, or loads the Cognito session, adds an optional rounded GPS fix and requests the token.
 * Success stores the token and navigates on; an auth-type HTTP failure triggers one token refresh
 * and a full retry, guarded by isRefreshTokenFired, and other failures end in a dialog.
 */
package com.landevo.app.grill.provisioning.wifi;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.navigation.Navigation;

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
import com.landevo.app.view.AppTextInputEditText;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Locale;
import java.util.UUID;

import retrofit2.HttpException;

import timber.log.Timber;

/**
 * Lets the user type the grill UUID manually and fetches a pairing token for it.
 */

public class EnterGrillUUIDFragment extends ProvisioningFragment {

    /**
     * Prefixes every FirebaseLogger entry written by this screen.
     */
    private static final String TAG = EnterGrillUUIDFragment.class.getCanonicalName();

    // View elements
    Button mContinue;
    /**
     * Its text is read again on each fetch attempt, so edits made between attempts are picked up.
     */
    AppTextInputEditText mUUID;
    /**
     * Shown when a fetch starts; each path that ends the flow (validation error, skip, success or
     * any failure dialog) hides it again with outAnimation.
     */
    ProgressBar mProgressBar;
    /**
     * Both fades are built once in updateViewsWithAnimations with 200 ms durations and reused on
     * every show and hide of the spinner.
     */
    AlphaAnimation inAnimation;
    AlphaAnimation outAnimation;
    // Activity data
    boolean isRefreshTokenFired;
    /**
     * Stays null until the first token request is subscribed.
     */
    Disposable mOSTPairingTokenSubscription;
    /**
     * Trimmed, upper-cased input last read; used by the request body, the analytics calls and the
     * success handler.
     */
    String grillUUID;
    /**
     * Captured in bindViews and used later by the AWS store lookup and the token refresh call.
     */
    Context mContext;

    public EnterGrillUUIDFragment() {
        super(R.layout.fragment_enter_grill_uuid);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // bindViews must run first because every later step uses mUUID, mProgressBar or
        // navigationController, which it assigns.
        bindViews(view);
        updateViewsWithAnimations();
        setupFocusAndKeyboard();
        restoreSavedDataIfNeeded();
    }

    private void bindViews(@NonNull View view) {
        // Stored in the inherited navigationController field, which the back, skip and success
        // paths check for null before navigating.
        navigationController = Navigation.findNavController(view);
        mContext = requireContext();
        mContinue = view.findViewById(R.id.continue_after_enter_grill_uuid);
        mUUID = view.findViewById(R.id.grill_uuid_edit_text);
        mProgressBar = view.findViewById(R.id.manual_grill_uuid_progressbar);

        mContinue.setOnClickListener(v -> readUUIDAndFetchPairingToken());
    }

    private void updateViewsWithAnimations() {
        // Enables fade in - fade out
        inAnimation = new AlphaAnimation(0f, 1f);
        inAnimation.setDuration(200);
        outAnimation = new AlphaAnimation(1f, 0f);
        outAnimation.setDuration(200);
        // The spinner starts hidden until a fetch begins.
        mProgressBar.setVisibility(View.GONE);
    }

    private void setupFocusAndKeyboard() {
        mUUID.requestFocus();
        // showSoftKeyboard also requests focus, so the field is focused before the keyboard is
        // asked to show.
        showSoftKeyboard(mUUID);

        // Only key-down events submit, so one Enter press triggers a single fetch rather than one
        // for down and one for up.
        mUUID.setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if ((keyCode == KeyEvent.KEYCODE_ENTER) || (keyCode == KeyEvent.KEYCODE_DPAD_CENTER)) {
                    readUUIDAndFetchPairingToken();
                }
            }
            // Returning false leaves the key unconsumed, so the edit text still processes it
            // normally.
            return false;
        });
    }

    private void restoreSavedDataIfNeeded() {
        // Refills the field with a UUID stored by an earlier visit, so returning to this screen
        // keeps the user's input.
        if (!TextUtils.isEmpty(ProvisioningDataCollector.getInstance().getGrillUUID())) {
            mUUID.setText(ProvisioningDataCollector.getInstance().getGrillUUID());
        }

        // Resets the one-retry guard so each new visit may refresh tokens once.
        isRefreshTokenFired = false;

        // Runs on every view creation, before any token request can be made from this screen.
        OSTServiceClient.getInstance().resetClient();
    }

    @Override
    protected void handleBackPressed() {
        // Back hides the keyboard if something is focused, then navigates forward to the grill
        // password screen rather than popping the back stack.
        FirebaseLogger.getInstance().addLog(TAG, "User tapped the back button");
        if (requireActivity().getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(requireActivity().getCurrentFocus().getWindowToken(), 0);
        }

        if (navigationController != null) {
            navigationController.navigate(R.id.action_enterGrillUUIDFragment_to_enterGrillPasswordFragment);
        }
    }

    /**
     * Returns true when the cached grill for this UUID is in a state
     * other than OFFLINE, ERROR or UNKNOWN.
     *
     * @param grillUUID
     * @return
     */
    private boolean isGrillStateActive(String grillUUID) {
        // Stays false when no grill is cached under the foundation topic derived from the UUID.
        boolean isStateActive = false;

        String foundationTopic = TopicFactory.getFoundationTopic(grillUUID);
        final Grill g = GrillCache.getInstance().getGrill(foundationTopic);
        if (g != null) {
            final boolean isOffline = g.getGrillStatus() == GrillStatus.OFFLINE;
            final boolean isError = g.getGrillStatus() == GrillStatus.ERROR;
            final boolean isUnknown = g.getGrillStatus() == GrillStatus.UNKNOWN;
            if (isOffline || isError || isUnknown) {
                // Pass, grill is not in an active state

            } else {
                isStateActive = true;
                Timber.w("GrillIsInActiveState");
            }
        }

        return isStateActive;
    }

    private void readUUIDAndFetchPairingToken() {
        if (mUUID.getText() != null) {
            // For example, " ab12 " becomes "AB12", so case and surrounding spaces do not change
            // the identifier.
            grillUUID = mUUID.getText().toString().trim().toUpperCase();

            if (isGrillStateActive(grillUUID)) {
                // The collector flag is only ever set to true here, never cleared.
                ProvisioningDataCollector.getInstance().setIsGrillStateActive(true);
            }
        }

        fetchPairingToken();
    }

    private void fetchPairingToken() {
        FirebaseLogger.getInstance().addLog(TAG, "Fetching pairing token");

        // A fresh random session id is made per attempt, including the retry that follows a token
        // refresh.
        ProvisioningDataCollector.getInstance().setSessionId(UUID.randomUUID().toString());

        // Begin fetching pairing token
        mProgressBar.setAnimation(inAnimation);
        mProgressBar.setVisibility(View.VISIBLE);

        // If user hits next while the
        // keyboard is shown, hide it
        if (requireActivity().getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(requireActivity().getCurrentFocus().getWindowToken(), 0);
        }

        // In case it is not yet saved
        if (mUUID.getText() != null) {
            // Reading the field again means the refresh-retry path, which calls this method
            // directly, also uses the current text.
            grillUUID = mUUID.getText().toString().trim().toUpperCase();
        }

        // Empty input fails first; otherwise isUUIDValid needs 1 to 100 ASCII letters or digits,
        // so "AB-12" fails on the hyphen and "AB12" passes.
        if (TextUtils.isEmpty(grillUUID) || !isUUIDValid(grillUUID)) {
            FirebaseLogger.getInstance().addLog(TAG, "User doesn't entered a UUID");
            // The grill uuid input is empty or invalid
            mProgressBar.setAnimation(outAnimation);
            mProgressBar.setVisibility(View.GONE);

            // Empty input gets the non-empty message and any other invalid input gets the
            // invalid-UUID message.
            String dialogTitle;
            if (TextUtils.isEmpty(grillUUID)) {
                dialogTitle = getResources().getString(R.string.please_enter_a_non_empty_uuid);
            } else if (!isUUIDValid(grillUUID)) {
                dialogTitle = getResources().getString(R.string.grill_uuid_is_invalid);
            } else {
                dialogTitle = getResources().getString(R.string.please_enter_a_non_empty_uuid);
            }

            Dialogs.getDialogBuilder(EnterGrillUUIDFragment.this.requireContext())
                    .title(dialogTitle)
                    .onPositive((dialog, which) -> dialog.dismiss())
                    .positiveText(getResources().getString(R.string.close))
                    .show();

            // Returns before the collector is updated, so a previously stored UUID is kept.
            return;

        }


        // User has entered a UUID
        // Fetch pairing token from server
        FirebaseLogger.getInstance().addLog(TAG, "User entered grill UUID: " + grillUUID);

        // Stored before the token decision, so the collector holds this UUID on the skip path and
        // during the request.
        ProvisioningDataCollector.getInstance().setGrillUUID(grillUUID);

        // When we reach this point, it means that grill uuid is not empty
        boolean shouldFetchPairingToken = shouldFetchToken();

        // Don't execute the pairing token request, a token already exists
        if (!shouldFetchPairingToken) {
            // isAdded guards the view and navigation calls in case the fragment has been detached
            // by this point.
            if (isAdded()) {
                mProgressBar.setAnimation(outAnimation);
                mProgressBar.setVisibility(View.GONE);
                try {
                    if (navigationController != null) {
                        // The stored pairing token is reused and no request is sent.
                        navigationController.navigate(R.id.action_enterGrillUUIDFragment_to_enterHomeWifiFragment);
                    }
                } catch (Exception e) {
                    // Navigation exceptions are logged instead of crashing the screen.
                    Timber.e(e);
                    FirebaseLogger.getInstance().addLog(TAG, "User couldn't navigate to the next screen");
                    FirebaseLogger.getInstance().addLog(TAG, Log.getStackTraceString(e));
                    Timber.e(e);
                }
            }

            return;
        }


        // The session lookup runs on the IO scheduler and its result is handled on the main
        // thread, because the handlers touch views and show dialogs; an error from the lookup
        // itself also goes to failedPairingTokenFetch.
        getCompositeDisposable().add(Store.getInstance(mContext, AWSStore.class).getSession()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(awsCognitoSessionObject -> {
                    // An empty Optional means no Cognito session, handled in the else branch below
                    // with a log, a dialog and analytics.
                    if (awsCognitoSessionObject.isPresent()) {
                        String idToken = awsCognitoSessionObject.get().getIdToken();
                        if (!TextUtils.isEmpty(idToken)) {
                            // Without fine-location permission, latitude and longitude stay null
                            // in the request.
                            int permissionCheck = ActivityCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION);
                            Double longitude = null;
                            Double latitude = null;
                            if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
                                LocationManager manager = (LocationManager) requireContext().getSystemService(Context.LOCATION_SERVICE);
                                // Only the GPS provider's cached fix is read; if none is cached
                                // the coordinates stay null.
                                Location lastLocation = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                                if (lastLocation != null){
                                    // Rounds to six decimal places in Locale.US, e.g.
                                    // 40.7607793 becomes 40.760779.
                                    longitude = Double.parseDouble(String.format(Locale.US, "%.6f", lastLocation.getLongitude()));
                                    latitude = Double.parseDouble(String.format(Locale.US, "%.6f", lastLocation.getLatitude()));
                                }
                            }

                            // Also held in its own field, which the success handler disposes.
                            // compositeDisposable ends it with the view.
                            getCompositeDisposable().add(mOSTPairingTokenSubscription = OSTServiceClient.getInstance().getRestClient()
                                    .getParingToken(idToken, new PairingSessionsRequest(grillUUID, latitude, longitude))
                                    .subscribe(this::successfulPairingTokenFetch, this::failedPairingTokenFetch));
                        } else {
                            // A session exists but its id token is empty, so no request is sent.
                            FirebaseLogger.getInstance().addLog(TAG, "Missing access token");
                            FirebaseLogger.getInstance().sendLog(FirebaseLog.createFromDataCollector(), true);
                            Dialogs.getDialogBuilder(requireContext())
                                    .title(getResources().getString(R.string.empty_token_warning))
                                    .onPositive((dialog, which) -> dialog.dismiss())
                                    .positiveText(getResources().getString(R.string.close))
                                    .show();
                            // Analytics receives the UUID, or a placeholder when it is empty.
                            PairingAnalytics.trackMissingData(
                                    !TextUtils.isEmpty(grillUUID) ? grillUUID : "UUID not available",
                                    "Device type unavailable",
                                    "Missing access token",
                                    "Token unavailable");
                        }
                    } else {
                        // No session object was returned at all; the handling mirrors the
                        // empty-token branch.
                        FirebaseLogger.getInstance().addLog(TAG, "Missing AWS session token");
                        FirebaseLogger.getInstance().sendLog(FirebaseLog.createFromDataCollector(), true);
                        Dialogs.getDialogBuilder(requireContext())
                                .title(getResources().getString(R.string.empty_token_warning))
                                .onPositive((dialog, which) -> dialog.dismiss())
                                .positiveText(getResources().getString(R.string.close))
                                .show();
                        PairingAnalytics.trackMissingData(
                                !TextUtils.isEmpty(grillUUID) ? grillUUID : "UUID not available",
                                "Device type unavailable",
                                "Missing AWS session object",
                                "Token unavailable");
                    }
                }, this::failedPairingTokenFetch));

    }

    private boolean isUUIDValid(String grillUUID) {
        // matches() tests the whole string, so any character outside A–Z, a–z or 0–9, or a length
        // above 100, makes this false.
        return grillUUID.matches("([a-zA-Z0-9]){1,100}");
    }

    private void successfulPairingTokenFetch(PairingSessions pairingSessions) {
        // The spinner is hidden before navigating so it does not stay visible if navigation is
        // skipped.
        mProgressBar.setAnimation(outAnimation);
        mProgressBar.setVisibility(View.GONE);

        if (mOSTPairingTokenSubscription != null && !mOSTPairingTokenSubscription.isDisposed()) {
            mOSTPairingTokenSubscription.dispose();
        }

        // The token and UUID are saved for later provisioning steps, and setHasQRCode(false)
        // records that this pairing did not come from a QR code.
        ProvisioningDataCollector.getInstance().setPairingToken(pairingSessions.getPairingToken());
        ProvisioningDataCollector.getInstance().setGrillUUID(grillUUID);
        ProvisioningDataCollector.getInstance().setHasQRCode(false);
        ProvisioningDataCollector.getInstance().print();

        // A null controller means the screen stays put with the token already saved.
        if (navigationController != null) {
            navigationController.navigate(R.id.action_enterGrillUUIDFragment_to_enterHomeWifiFragment);
        }
    }

    private void failedPairingTokenFetch(Throwable throwable) {
        FirebaseLogger.getInstance().addLog(TAG, "Failed to fetch pairing token");
        Timber.e(throwable);

        // Only HttpException is branched on status code; other throwables, including errors from
        // the session lookup, take the generic dialog path at the end.
        if (throwable instanceof HttpException) {
            int statusCode = ((HttpException) throwable).code();
            switch (statusCode) {
                // 400, 401, 403 and 502 share one path: with the guard false, tokens are refreshed
                // and the fetch is retried; if the retry fails the same way, the guard is true, so
                // it is cleared and a dialog ends the flow. For example, 401, then refresh, then
                // 401 again gives one retry and then the dialog.
                case 400: // Bad request
                case 401: // Unauthorized
                case 403: // Forbidden

                case 502: // Handled like an expired token

                    // The guard is true only while a refresh-and-retry cycle is in progress, so
                    // this branch means the retry failed too.
                    if (isRefreshTokenFired) {
                        mProgressBar.setAnimation(outAnimation);
                        mProgressBar.setVisibility(View.GONE);

                        //The token was not refreshed, stop retries
                        isRefreshTokenFired = false;
                        FirebaseLogger.getInstance().addLog(TAG, "Was not able to refresh the token");
                        FirebaseLogger.getInstance().addLog(TAG, Log.getStackTraceString(throwable));
                        FirebaseLogger.getInstance().sendLog(FirebaseLog.createFromDataCollector(), true);
                        Dialogs.getDialogBuilder(requireContext())
                                .title(getString(R.string.something_went_wrong))
                                .onPositive((dialog, which) -> dialog.dismiss())
                                .positiveText(getResources().getString(R.string.close))
                                .show();
                    } else {
                        //First retry
                        //Refresh tokens
                        //Use refresh token to fetch new access token
                        //Make the pairing token fetch again
                        isRefreshTokenFired = true;
                        // The spinner stays visible here because the retry continues the same
                        // visible request.
                        refreshTokensAnRetry();
                    }
                    break;
                default:
                    mProgressBar.setAnimation(outAnimation);
                    mProgressBar.setVisibility(View.GONE);

                    // Clearing the guard lets the user's next tap get a fresh refresh-and-retry
                    // cycle.
                    isRefreshTokenFired = false;
                    FirebaseLogger.getInstance().addLog(TAG, "Receiving an unknown http exception: " + statusCode);
                    FirebaseLogger.getInstance().addLog(TAG, Log.getStackTraceString(throwable));
                    FirebaseLogger.getInstance().sendLog(FirebaseLog.createFromDataCollector(), true);
                    Dialogs.getDialogBuilder(requireContext())
                            .title(getString(R.string.something_went_wrong))
                            .onPositive((dialog, which) -> dialog.dismiss())
                            .positiveText(getResources().getString(R.string.close))
                            .show();
                    break;
            }
        } else {
            mProgressBar.setAnimation(outAnimation);
            mProgressBar.setVisibility(View.GONE);
            // Clearing the guard here too lets a later tap retry with a token refresh.
            isRefreshTokenFired = false;
            FirebaseLogger.getInstance().addLog(TAG, "An unknown error occurred during pairing token fetch");
            FirebaseLogger.getInstance().addLog(TAG, Log.getStackTraceString(throwable));
            FirebaseLogger.getInstance().sendLog(FirebaseLog.createFromDataCollector(), true);
            Dialogs.getDialogBuilder(requireContext())
                    .title(getString(R.string.something_went_wrong))
                    .onPositive((dialog, which) -> dialog.dismiss())
                    .positiveText(getResources().getString(R.string.close))
                    .show();
        }
    }

    private void refreshTokensAnRetry() {
        FirebaseLogger.getInstance().addLog(TAG, "Refreshing tokens");
        // refreshToken yields a boolean; a false result is turned into a failure in
        // handleTokensResfreshSuccess.
        getCompositeDisposable().add(AWSCognito.refreshToken(mContext)
                .subscribe(this::handleTokensResfreshSuccess, this::handleTokensRefreshFailure));
    }

    private void handleTokensResfreshSuccess(boolean v) {
        // On a successful refresh the whole fetch runs again: validation, the shouldFetchToken
        // check, the session lookup and the request. isRefreshTokenFired is still true, so a
        // second auth failure stops.
        if (v) {
            fetchPairingToken();
        } else {
            // A false refresh result takes the same path as a refresh error.
            handleTokensRefreshFailure(new Throwable("Refresh token failure"));
        }
    }

    private void handleTokensRefreshFailure(Throwable error) {
        // Hides the spinner, logs the error and shows the generic dialog; isRefreshTokenFired is
        // not changed here.
        Timber.e(error);

        mProgressBar.setAnimation(outAnimation);
        mProgressBar.setVisibility(View.GONE);

        FirebaseLogger.getInstance().addLog(TAG, "Couldn't refresh the tokens");
        FirebaseLogger.getInstance().addLog(TAG, Log.getStackTraceString(error));
        FirebaseLogger.getInstance().sendLog(FirebaseLog.createFromDataCollector(), true);

        Dialogs.getDialogBuilder(requireContext())
                .title(getString(R.string.something_went_wrong))
                .onPositive((dialog, which) -> dialog.dismiss())
                .positiveText(getResources().getString(R.string.close))
                .show();
    }

    /**
     * Returns false only when the home SSID, the current SSID and a stored token are all non-empty
     * and the two SSIDs differ. For example, home "A", current "B" and a stored token give false,
     * while home "A" and current "A" give true.
     */
    private boolean shouldFetchToken() {

        String originSSID = ProvisioningDataCollector.getInstance().getOriginWifiSSID();
        String pairingToken = ProvisioningDataCollector.getInstance().getPairingToken();
        // The current SSID comes from a static helper on BaseGrillRelatedActivity.
        String currentlyConnectedWifi = BaseGrillRelatedActivity.getWifiSSID();

        boolean emptyHomeSSID = TextUtils.isEmpty(originSSID);
        boolean emptyCurrentConnectedSSID = TextUtils.isEmpty(currentlyConnectedWifi);
        boolean emptyPairingToken = TextUtils.isEmpty(pairingToken);

        // An empty SSID on either side means no comparison can be made, so a token is always
        // requested.
        if (emptyHomeSSID || emptyCurrentConnectedSSID) {
            // Always fetch the pairing token when one of the two values is empty
            FirebaseLogger.getInstance().addLog(TAG, "shouldFetchToken() -> true");
            FirebaseLogger.getInstance().addLog(TAG, "Home ssid is empty -> " + emptyHomeSSID);
            FirebaseLogger.getInstance().addLog(TAG, "Current ssid is empty -> " + emptyCurrentConnectedSSID);
            return true;
        } else if (emptyPairingToken) {
            FirebaseLogger.getInstance().addLog(TAG, "shouldFetchToken() -> true");
            FirebaseLogger.getInstance().addLog(TAG, "Pairing token is empty -> true");
            return true;
        } else if (!originSSID.equals(currentlyConnectedWifi) &&
                !TextUtils.isEmpty(pairingToken)) {
            FirebaseLogger.getInstance().addLog(TAG, "shouldFetchToken() -> false");
            FirebaseLogger.getInstance().addLog(TAG, "Phone is connected to " + currentlyConnectedWifi + " and a pairing token already exists");
            // Phone is connected to a different wifi and a pairing token is already set
            return false;
        } else {
            // Fetch the token
            FirebaseLogger.getInstance().addLog(TAG, "shouldFetchToken() -> true");
            // Reached when both SSIDs match and a token exists, so a new token is requested
            // anyway.
            return true;
        }
    }

    private void showSoftKeyboard(View view) {
        // Focus is requested again so the input method targets this view.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED asks for the keyboard even though the user has not touched the field.
        imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
    }
}
