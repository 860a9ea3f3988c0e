/*
 * Lets the user rename a grill. The screen fills an input with the grill's current name from
 * GrillCache, and the toolbar save item shows a loading modal and calls updateGrillName. That
 * method trims and checks the text, gets the Cognito session from AWSStore, and sends the new name
 * with the session's ID token through OSTServiceClient. On success the name is written into both
 * grill caches, a sticky GrillSelectedEvent is posted, and the screen finishes with RESULT_OK and
 * the name as an extra. Failures go to failedNameUpdate, which for some HTTP codes refreshes
 * tokens and reruns updateGrillName once, with isRefreshTokenFired limiting it to that one retry.
 */
package com.landevo.app.grill.control;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.landevo.app.R;
import com.landevo.app.api.cognito.AWSCognito;
import com.landevo.app.api.rest.ost.OSTServiceClient;
import com.landevo.app.burger.analytics.GrillControlAnalytics;
import com.landevo.app.burger.analytics.PairingAnalytics;
import com.landevo.app.grill.mqtt.GrillCache;
import com.landevo.app.grill.supers.BaseGrillNavigationActivity;
import com.landevo.app.model.device.Grill;
import com.landevo.app.model.event.GrillSelectedEvent;
import com.landevo.app.network.foundation.model.ThingDetailsUpdateRequest;
import com.landevo.app.model.request.ThingUpdateRequest;
import com.landevo.app.store.AWSStore;
import com.landevo.app.store.Store;
import com.landevo.app.util.Dialogs;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.HttpException;

import timber.log.Timber;

public class GrillSetNameActivity extends BaseGrillNavigationActivity {

    public static final int REQUEST_CODE = 1122;

    public static final String EXTRA_GRILL_UUID = "EXTRA_GRILL_UUID";
    /**
     * Result extra holding the trimmed new name, set only on the RESULT_OK path in
     * returnToGrillSettings.
     */
    public static final String EXTRA_GRILL_MODIFIED_NAME = "EXTRA_GRILL_MODIFIED_NAME";

    EditText mNameInput;

    /**
     * Trimmed input from the latest save attempt. successfulNameUpdate and the result intent read
     * it after the request returns.
     */
    @SuppressWarnings("WeakerAccess")
    String grillModifiedName;

    String grillUUID;
    Grill grill;

    /**
     * Created when save is tapped and stays shown through a token-refresh retry. Each terminal
     * path, whether success, validation error or failure, dismisses it.
     */
    Dialogs.Handler mLoadingDialogHandler;

    /**
     * Also added to compositeDisposable, so the base class's disposal covers it together with the
     * session subscription.
     */
    Disposable mOSTNicknameDisposable;

    /**
     * Records that a token refresh and retry has already run for the current save. It is reset to
     * false on every final failure so that a later save can retry again.
     */
    boolean isRefreshTokenFired;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mNameInput = findViewById(R.id.grill_input_name);

        // A missing extra gives an empty UUID rather than null. GrillCache may then return no
        // grill, and the try block below handles that.
        grillUUID = getIntent().getExtras().getString(EXTRA_GRILL_UUID, "");
        grill = GrillCache.getInstance().getGrillById(grillUUID);

        // The save item both shows the loading modal and starts the update. The modal is not shown
        // again on a retry, because the retry calls updateGrillName directly.
        mAppToolbar.inflateMenu(R.menu.fragment_settings_modify_menu);
        mAppToolbar.setMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.menu_save) {
                mLoadingDialogHandler = Dialogs.showLoadingModal(this, R.string.updating_grill_name);
                mLoadingDialogHandler.show();
                updateGrillName();

                return true;
            }

            return false;
        });

        mAppToolbar.getTitle().setText(R.string.grill_change_name);
        mAppToolbar.getHandle().setImageResource(R.drawable.ic_close);
        mAppToolbar.getHandle().setOnClickListener(v -> onBackPressed());

        // Fallback text used when any step of the grill, thing and friendly-name chain below
        // throws, for example when no grill is cached under grillUUID.
        String grillName = "Name";

        try {
            grillName = grill.getThing().getFriendlyName().trim();
        } catch (Exception e) {
            Timber.e(e);
        }

        mNameInput.setText(grillName);
        mNameInput.setSelection(grillName.length());

        if (mNameInput != null) {
            mNameInput.requestFocus();
            InputMethodManager mgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            mgr.showSoftInput(mNameInput, InputMethodManager.SHOW_FORCED);
        }

        if (mNameInput != null) {
            mNameInput.requestFocus();
            InputMethodManager mgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            mgr.showSoftInput(mNameInput, InputMethodManager.SHOW_FORCED);
        }

        // Each new instance starts with a retry allowed.
        isRefreshTokenFired = false;
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_grill_set_name;
    }

    @Override
    public void onBackPressed() {
        // Reports a cancel so the caller sees no name change when the user closes the screen with
        // the handle or back.
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }

    private void updateGrillName() {
        // Runs on every call, so a save that goes through one token-refresh retry sends this event
        // twice.
        GrillControlAnalytics.sendRenameGrillEvent();

        grillModifiedName = mNameInput.getText().toString().trim();

        // Whitespace-only input such as three spaces trims to empty and stops here with a warning.
        // No request is sent.
        if (grillModifiedName.isEmpty()) {
            if (mLoadingDialogHandler != null) {
                mLoadingDialogHandler.dismiss();
            }

            Dialogs.getDialogBuilder(this).title(getResources().getString(R.string.not_empty_grill_name_warning))
                    .onPositive((dialog, which) -> dialog.dismiss())
                    .positiveText(getResources().getString(R.string.close))
                    .show();
        } else {
            // The session is loaded on the io scheduler and handled on the main thread, because
            // the branches below show dialogs. Errors from getSession also go to failedNameUpdate
            // and may trigger the token-refresh retry.
            compositeDisposable.add(
                    Store.getInstance(this, AWSStore.class)
                            .getSession()
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(optionalAWSCognitoSession -> {
                                if (optionalAWSCognitoSession.isPresent()) {
                                    final String idToken = optionalAWSCognitoSession.get().getIdToken();
                                    // A present session with an empty ID token is treated like a
                                    // missing session: the modal is dismissed, a warning is shown
                                    // and analytics are recorded.
                                    if (!TextUtils.isEmpty(idToken)) {
                                        mOSTNicknameDisposable =
                                                OSTServiceClient.getInstance().getRestClient()
                                                        .updateThingName(idToken, grillUUID, new ThingUpdateRequest(new ThingDetailsUpdateRequest(grillModifiedName)))
                                                        .subscribe(this::successfulNameUpdate, this::failedNameUpdate);
                                        compositeDisposable.add(mOSTNicknameDisposable);
                                    } else {
                                        if (mLoadingDialogHandler != null) {
                                            mLoadingDialogHandler.dismiss();
                                        }

                                        Dialogs.getDialogBuilder(this).title(getResources().getString(R.string.empty_token_warning))
                                                .onPositive((dialog, which) -> dialog.dismiss())
                                                .positiveText(getResources().getString(R.string.close))
                                                .show();

                                        // Missing-data analytics are sent only when the cached
                                        // grill exposes a device type. An empty UUID or type is
                                        // replaced with a readable placeholder, and the third
                                        // argument tells the missing-token case apart from the
                                        // missing-session case.
                                        final String deviceType = grill != null && grill.getThing() != null ? grill.getThing().getDeviceTypeString() : null;
                                        if (deviceType != null) {
                                            PairingAnalytics.trackMissingData(
                                                    TextUtils.isEmpty(grillUUID) ? "UUID not available" : grillUUID,
                                                    TextUtils.isEmpty(deviceType) ? "Device type unavailable" : deviceType,
                                                    "Missing access token",
                                                    "Token unavailable");
                                        }
                                    }
                                } else {
                                    if (mLoadingDialogHandler != null) {
                                        mLoadingDialogHandler.dismiss();
                                    }

                                    Dialogs.getDialogBuilder(this).title(getResources().getString(R.string.empty_token_warning))
                                            .onPositive((dialog, which) -> dialog.dismiss())
                                            .positiveText(getResources().getString(R.string.close))
                                            .show();

                                    final String deviceType = grill != null && grill.getThing() != null ? grill.getThing().getDeviceTypeString() : null;
                                    if (deviceType != null) {
                                        PairingAnalytics.trackMissingData(
                                                TextUtils.isEmpty(grillUUID) ? "UUID not available" : grillUUID,
                                                TextUtils.isEmpty(deviceType) ? "Device type unavailable" : deviceType,
                                                "Missing AWS session object",
                                                "Token unavailable");
                                    }
                                }
                            }, this::failedNameUpdate));
        }
    }

    @SuppressWarnings({ "UnusedParameters", "unused" })
    private void successfulNameUpdate(ResponseBody responseBody) {
        // Sticky, so subscribers that register after this screen finishes still receive the
        // selection event.
        EventBus.getDefault().postSticky(new GrillSelectedEvent(grillUUID, true, true));
        GrillCache.getInstance().updateGrillNickName(grillUUID, grillModifiedName);
        // The Grill tab lists app.grill.cache.GrillCache's grills: the renamed one takes the name, and the list refreshes.
        for (app.grill.cache.Grill listed : app.grill.cache.GrillCache.Companion.loadDalvetro()) {
            if (listed.getThing().getUuid().equals(grillUUID)) listed.setNameOverride(grillModifiedName);
        }
        // Selects the renamed grill in the newer cache after its name has been overridden in the
        // loop above.
        app.grill.cache.GrillCache.Companion.selectGrill(grillUUID);

        returnToGrillSettings();
    }

    private void failedNameUpdate(Throwable throwable) {
        Timber.e(throwable);

        // Only HTTP errors can be retried. Network exceptions, session errors and any other
        // throwable go straight to the error dialog.
        if (throwable instanceof HttpException) {
            int statusCode = ((HttpException)throwable).code();

            // On these status codes, refresh the tokens once and retry
            if (statusCode == 502 || statusCode == 401 || statusCode == 400 || statusCode == 403) {
                if (!isRefreshTokenFired) {
                    isRefreshTokenFired = true;
                    refreshTokensAnRetry();
                } else {
                    if (mLoadingDialogHandler != null) {
                        mLoadingDialogHandler.dismiss();
                    }

                    isRefreshTokenFired = false;

                    Dialogs.getDialogBuilder(this).title(getString(R.string.something_went_wrong))
                            .onPositive((dialog, which) -> dialog.dismiss())
                            .positiveText(getResources().getString(R.string.close))
                            .show();
                }
            } else {
                if (mLoadingDialogHandler != null) {
                    mLoadingDialogHandler.dismiss();
                }

                isRefreshTokenFired = false;

                Dialogs.getDialogBuilder(this).title(getString(R.string.something_went_wrong))
                        .onPositive((dialog, which) -> dialog.dismiss())
                        .positiveText(getResources().getString(R.string.close))
                        .show();
            }
        } else {
            if (mLoadingDialogHandler != null) {
                mLoadingDialogHandler.dismiss();
            }

            isRefreshTokenFired = false;

            Dialogs.getDialogBuilder(this).title(getString(R.string.something_went_wrong))
                    .onPositive((dialog, which) -> dialog.dismiss())
                    .positiveText(getResources().getString(R.string.close))
                    .show();
        }
    }

    /**
     * Shared success exit. It dismisses the modal, returns the new name, hides the keyboard and
     * closes the screen.
     */
    private void returnToGrillSettings() {
        if (mLoadingDialogHandler != null) {
            mLoadingDialogHandler.dismiss();
        }

        Intent returnIntent = new Intent();
        returnIntent.putExtra(EXTRA_GRILL_MODIFIED_NAME, grillModifiedName);
        setResult(RESULT_OK, returnIntent);

        // The keyboard is hidden before finish() so it does not stay open over the screen
        // underneath.
        if (null != getCurrentFocus()) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }

        finish();
    }

    private void refreshTokensAnRetry() {
        // On a true result the whole of updateGrillName runs again: the current input is re-read
        // and a fresh session is fetched, which is expected to carry the refreshed token.
        compositeDisposable.add(AWSCognito.refreshToken(this)
                .subscribe(this::handleTokensResfreshSuccess, this::handleTokensRefreshFailure));
    }

    private void handleTokensResfreshSuccess(boolean isSuccess) {
        if (isSuccess) {
            updateGrillName();
        } else {
            // A false refresh result goes through the same failure handling as an error, with a
            // synthetic Throwable so that it is logged.
            handleTokensRefreshFailure(new Throwable("Refresh token failure"));
        }
    }

    private void handleTokensRefreshFailure(Throwable throwable) {
        Timber.e(throwable);

        // Resetting the flag here lets the user's next save try the refresh once more.
        isRefreshTokenFired = false;

        if (mLoadingDialogHandler != null) {
            mLoadingDialogHandler.dismiss();
        }

        Dialogs.getDialogBuilder(this).title(getString(R.string.something_went_wrong))
                .onPositive((dialog, which) -> dialog.dismiss())
                .positiveText(getResources().getString(R.string.close))
                .show();
    }
}
