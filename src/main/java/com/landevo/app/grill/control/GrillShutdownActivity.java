/*
 * Shuts down a grill once the user completes a slide-to-confirm gesture, and reports progress with
 * fading messages. onCreate pins font scaling, inflates the layout, finds the grill in GrillCache
 * and wires the slider; finishing the slide animates the flames and controls away and calls
 * shutdown. shutdown stores the command from CommandFactory in lastCommand and resets
 * tokenRefreshRetried, and sendCommand then gets the session's ID token and posts the command for
 * the grill's thing name. Failures go through handleSendCommandFailure, which may refresh tokens
 * once and resend lastCommand through the same sendCommand path, and every step reuses the shared
 * fadeIn and fadeOut animations.
 */
package com.landevo.app.grill.control;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.ncorti.slidetoact.SlideToActView;
import com.landevo.app.R;
import com.landevo.app.api.cognito.AWSCognito;
import com.landevo.app.api.rest.ost.OSTServiceClient;
import com.landevo.app.burger.analytics.GrillControlAnalytics;
import com.landevo.app.burger.analytics.PairingAnalytics;
import com.landevo.app.burger.supers.BaseActivity;
import com.landevo.app.grill.mqtt.CommandFactory;
import com.landevo.app.grill.mqtt.GrillCache;
import com.landevo.app.grill.provisioning.ble.YosemiteGrillControlAnalytics;
import com.landevo.app.model.device.Grill;
import com.landevo.app.network.foundation.model.SendCommandRequest;
import com.landevo.app.store.AWSStore;
import com.landevo.app.store.Store;
import com.landevo.app.util.Dialogs;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.EOFException;

import okhttp3.ResponseBody;

import pl.droidsonroids.gif.GifImageView;

import retrofit2.HttpException;

import timber.log.Timber;

public class GrillShutdownActivity extends BaseActivity {

    public static final String EXTRA_GRILL_UUID = "EXTRA_GRILL_UUID";

    SlideToActView mDragConfirm;

    View mSliderWrapper;

    GifImageView mShutDownFlames;

    ViewGroup mSliderOuterWrapper;

    ViewGroup mTextWrapper;

    TextView mGrillShutDownStartedMsg;

    TextView mGrillShutDownSentMsg;

    String grillUUID;
    Grill grill;
    Animation fadeOut;
    Animation fadeIn;
    /**
     * Holds the command text so a resend after a token refresh repeats exactly what the slider
     * triggered.
     */
    String lastCommand;
    /**
     * Set once a refresh-and-resend cycle has begun and reset in shutdown, so each completed slide
     * allows at most one such cycle.
     */
    boolean tokenRefreshRetried;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //override the system size scaling
        Configuration configuration = getResources().getConfiguration();
        configuration.fontScale = (float) 1;

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // With fontScale at 1, scaled density equals plain density, so sp text renders at the same
        // size as dp whatever the user's font setting.
        metrics.scaledDensity = configuration.fontScale * metrics.density;
        // densityDpi takes the screen's horizontal dpi truncated to an int, so an xdpi of 403.4
        // becomes 403.
        configuration.densityDpi = (int) (getResources().getDisplayMetrics().xdpi);
        getBaseContext().getResources().updateConfiguration(configuration, metrics);

        // The layout is inflated after updateConfiguration so its views pick up the adjusted
        // metrics.
        setContentView(R.layout.activity_grill_shutdown);

        mDragConfirm = findViewById(R.id.drag_confirm);
        mSliderWrapper = findViewById(R.id.slider_wrapper);
        mShutDownFlames = findViewById(R.id.shut_down_flames);
        mSliderOuterWrapper = findViewById(R.id.slider_outer_wrapper);
        mTextWrapper = findViewById(R.id.text_wrapper);
        mGrillShutDownStartedMsg = findViewById(R.id.grill_shut_down_started_msg);
        mGrillShutDownSentMsg = findViewById(R.id.grill_shut_down_sent_msg);

        // A missing extra gives an empty UUID and grill may then be null; sendCommand checks for
        // that and reports a failure instead of sending.
        grillUUID = getIntent().getExtras().getString(EXTRA_GRILL_UUID, "");
        grill = GrillCache.getInstance().getGrillById(grillUUID);

        // Adds the status and navigation bar heights to the container's padding so content clears
        // the system bars drawn over the window.
        offsetContainerViewForTransparency(findViewById(R.id.content_container));

        fadeOut = AnimationUtils.loadAnimation(this, R.anim.grill_shut_down_fade_out);
        fadeIn = AnimationUtils.loadAnimation(this,R.anim.grill_shut_down_fade_in);

        mDragConfirm.setOnSlideCompleteListener((SlideToActView view) -> {
            AnimationSet transitionOutAnim = new AnimationSet(true);
            // Moves the flames straight down by the screen height minus twice the slider height
            // over 800 ms while fading them out. A 2000 px screen and a 150 px slider give a 1700
            // px drop.
            TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.ABSOLUTE, 0f,
                Animation.ABSOLUTE,0f,
                Animation.ABSOLUTE, 0f,
                Animation.ABSOLUTE, getScreenHeight() - mDragConfirm.getHeight() * 2
            );
            translateAnimation.setDuration(800);
            transitionOutAnim.addAnimation(translateAnimation);
            transitionOutAnim.addAnimation(fadeOut);

            mShutDownFlames.startAnimation(transitionOutAnim);
            mSliderOuterWrapper.startAnimation(fadeOut);
            mTextWrapper.startAnimation(fadeOut);

            // View animations do not change real visibility, so the views are marked invisible
            // here to stay hidden once the fades end.
            mShutDownFlames.setVisibility(View.INVISIBLE);
            mSliderOuterWrapper.setVisibility(View.INVISIBLE);
            mTextWrapper.setVisibility(View.INVISIBLE);

            shutdown();
        });
    }

    /**
     * Returns the default display's height in pixels, which sets how far the flames travel.
     */
    private float getScreenHeight() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels;
    }

    private void shutdown() {
        mGrillShutDownStartedMsg.startAnimation(fadeIn);
        mGrillShutDownStartedMsg.setVisibility(View.VISIBLE);

        lastCommand = CommandFactory.getShutdownCommand();
        tokenRefreshRetried = false;

        sendCommand(lastCommand);

        // pick the analytics event matching the grill control screen that opened this one
        if (getIntent().getBooleanExtra("EXTRA_YOSEMITE_GRILL_CONTROL", false)) {
            YosemiteGrillControlAnalytics.sendShutDownEvent(true);
        } else {

            GrillControlAnalytics.sendShutdownEvent();

        }
    }

    /**
     * The session lookup runs on an IO thread and its result is handled on the main thread,
     * because the branches below show dialogs. An empty token or a missing session shows the
     * empty-token dialog and records missing-data analytics, but it does not pass through
     * handleSendCommandFailure, so no retry starts and the "started" message is not faded out.
     */
    private void sendCommand(String cmd) {
        compositeDisposable.add(
            Store.getInstance(this, AWSStore.class)
                 .getSession()
                 .subscribeOn(Schedulers.io())
                 .observeOn(AndroidSchedulers.mainThread())
                 .subscribe(
                     session -> {
                         if (session.isPresent()) {
                             // user session is present, grab the ID token
                             String token = (session.get()).getIdToken();
                             if (!TextUtils.isEmpty(token)) {
                                 if (grill == null || grill.getThing() == null) {
                                     // IllegalStateException is neither EOFException nor
                                     // HttpException, so the failure handler shows the error
                                     // dialog without retrying.
                                     handleSendCommandFailure(new IllegalStateException("Grill not available"));
                                     return;
                                 }

                                 Observable<ResponseBody> observable = OSTServiceClient.getInstance().getRestClient().sendCommand(
                                         token,
                                         grill.getThing().getThingName(),
                                         new SendCommandRequest(cmd)
                                 );

                                 compositeDisposable.add(observable.subscribe(
                                         this::handleSendCommandSuccess,
                                         throwable -> this.handleSendCommandFailure(throwable)
                                 ));

                             } else {
                                 // user session is present but the token is empty

                                 Dialogs.getDialogBuilder(this)
                                         .title(this.getResources().getString(R.string.empty_token_warning))
                                         .onPositive((dialog, which) -> dialog.dismiss())
                                         .positiveText(this.getResources().getString(R.string.close))
                                         .show();

                                 String thingName = null;
                                 if (grill != null && grill.getThing() != null) {
                                     thingName = grill.getThing().getThingName();
                                 }

                                 String deviceType = null;
                                 if (grill != null && grill.getThing() != null) {
                                     deviceType = grill.getThing().getDeviceTypeString();
                                 }

                                 // Analytics are recorded only when both values are non-null, and
                                 // the fallback labels then replace values that are empty strings.
                                 if (thingName != null && deviceType != null) {
                                     PairingAnalytics.trackMissingData(!TextUtils.isEmpty(thingName) ? thingName : "UUID not available",
                                             !TextUtils.isEmpty(deviceType) ? deviceType : "Device type unavailable",
                                             "Missing access token",
                                             "Token unavailable");
                                 }
                             }
                         } else {
                             //no user session present
                             Dialogs.getDialogBuilder(this)
                                     .title(this.getResources().getString(R.string.empty_token_warning))
                                     .onPositive((dialog, which) -> dialog.dismiss())
                                     .positiveText(this.getResources().getString(R.string.close))
                                     .show();

                             String thingName = null;
                             if (grill != null && grill.getThing() != null) {
                                 thingName = grill.getThing().getThingName();
                             }

                             String deviceType = null;
                             if (grill != null && grill.getThing() != null) {
                                 deviceType = grill.getThing().getDeviceTypeString();
                             }

                             // Same rule as the empty-token branch, reported with a different
                             // reason label.
                             if (thingName != null && deviceType != null) {
                                 PairingAnalytics.trackMissingData(!TextUtils.isEmpty(thingName) ? thingName : "UUID not available",
                                         !TextUtils.isEmpty(deviceType) ? deviceType : "Device type unavailable",
                                         "Missing AWS session object",
                                         "Token unavailable");
                             }
                         }
                     },
                     throwable -> this.handleSendCommandFailure(throwable)
                 )
        );
    }

    /**
     * Fades out the "started" message at once and fades in the "sent" message 1000 ms later on the
     * main looper, so the two do not overlap.
     */
    private void handleSendCommandSuccess(ResponseBody responseBody) {
        mGrillShutDownStartedMsg.startAnimation(fadeOut);
        mGrillShutDownStartedMsg.setVisibility(View.INVISIBLE);

        //delay
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            mGrillShutDownSentMsg.startAnimation(fadeIn);
            mGrillShutDownSentMsg.setVisibility(View.VISIBLE);
        }, 1000);
    }

    private void handleSendCommandFailure(Throwable throwable) {
        // an empty response body is treated as a sent command
        if (throwable instanceof EOFException) {
            mGrillShutDownStartedMsg.startAnimation(fadeOut);
            mGrillShutDownStartedMsg.setVisibility(View.INVISIBLE);

            //delay
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                mGrillShutDownSentMsg.startAnimation(fadeIn);
                mGrillShutDownSentMsg.setVisibility(View.VISIBLE);
                }, 1000);
        }

        // Tracks whether a refresh is now in flight, so the error dialog is held back until the
        // resend either succeeds or fails.
        boolean retrying = false;
        if (throwable instanceof HttpException) {
            HttpException httpException = (HttpException) throwable;
            int code = httpException.code();
            // The first failure with one of these codes starts one refresh and resend cycle.
            if ((code == 400 || code == 401 || code == 403 || code == 502) && !tokenRefreshRetried) {
                tokenRefreshRetried = true;
                retrying = true;
                // For example, a first 401 starts the refresh; if the resent command returns 401
                // again, tokenRefreshRetried is already true, so the error dialog appears instead
                // of a second refresh.
                refreshTokensAnRetry();
            }
        }

        // Only failures that are not empty-body responses and did not start a retry show the error
        // dialog, and other HTTP codes such as 500 come straight here.
        if (!(throwable instanceof EOFException) && !retrying) {
            showSendCommandError();
        }

        // Every failure is logged, including the empty-body case that is shown as sent.
        Timber.e(throwable);
    }

    private void showSendCommandError() {
        mGrillShutDownStartedMsg.startAnimation(fadeOut);
        mGrillShutDownStartedMsg.setVisibility(View.INVISIBLE);

        Dialogs.getDialogBuilder(this)
                .title(getString(R.string.something_went_wrong))
                .onPositive((dialog, which) -> dialog.dismiss())
                .positiveText(getResources().getString(R.string.close))
                .show();
    }

    /**
     * AWSCognito.refreshToken emits a boolean saying whether new tokens were obtained, and both
     * outcomes are handled below.
     */
    private void refreshTokensAnRetry() {
        compositeDisposable.add(
                AWSCognito.refreshToken(this).subscribe(
                        this::handleTokensResfreshSuccess,
                        this::handleTokensRefreshFailure
                )
        );
    }

    /**
     * A false result is handled like a thrown error, so the user sees the same dialog.
     */
    private void handleTokensResfreshSuccess(boolean refreshed) {
        if (refreshed) {
            // Resends through sendCommand, which fetches the session again rather than reusing the
            // earlier token.
            sendCommand(lastCommand);
        }
        else {
            handleTokensRefreshFailure(new Throwable("Refresh token failure"));
        }
    }

    /**
     * Nothing was sent: the "started" message is hidden and only the error dialog is shown.
     */
    private void handleTokensRefreshFailure(Throwable throwable) {
        Timber.e(throwable);
        mGrillShutDownStartedMsg.startAnimation(fadeOut);
        mGrillShutDownStartedMsg.setVisibility(View.INVISIBLE);

        //display error dialog
        Dialogs.getDialogBuilder(this)
                .title(getString(R.string.something_went_wrong))
                .onPositive((dialog, which) -> dialog.dismiss())
                .positiveText(getResources().getString(R.string.close))
                .show();
    }

    /**
     * Looks up platform dimension resources by name, and getIdentifier returns 0 when a name is
     * absent, which leaves that padding unchanged. A 63 px status bar and a 126 px navigation bar
     * add 63 px at the top and 126 px at the bottom to the existing padding.
     */
    private void offsetContainerViewForTransparency(View containerView) {
        int bottomPadding = 0;
        int resourceId = getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        if (resourceId > 0) {
            bottomPadding = getResources().getDimensionPixelSize(resourceId);
        }

        int topPadding = 0;
        int topResourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (topResourceId > 0) {
            topPadding = getResources().getDimensionPixelSize(topResourceId);
        }

        containerView.setPaddingRelative(
                containerView.getPaddingStart(),
                containerView.getPaddingTop() + topPadding,
                containerView.getPaddingEnd(),
                containerView.getPaddingBottom() + bottomPadding
        );
    }
}
