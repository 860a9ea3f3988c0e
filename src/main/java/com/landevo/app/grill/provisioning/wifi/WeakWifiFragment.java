/*
 * Shows a warning when the home Wi-Fi signal recorded during provisioning is weak or too weak, and
 * lets the user continue or abandon pairing. onViewCreated reads the SSID, RSSI and provisioning
 * state from the shared ProvisioningDataCollector singleton to choose the message and whether
 * continuing is offered. Continuing sets a flag in the collector and navigates on to the
 * provisioning process. Cancelling, or confirming the back dialog, reconnects the phone to its
 * original Wi-Fi and clears collected data. After five seconds with a progress bar shown, it then
 * posts a sticky restart event and relaunches MainActivity.
 */
package com.landevo.app.grill.provisioning.wifi;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.navigation.Navigation;

import com.landevo.app.R;
import com.landevo.app.burger.analytics.PairingAnalytics;
import com.landevo.app.burger.startup.MainActivity;
import com.landevo.app.grill.ProvisioningState;
import com.landevo.app.model.event.RestartAppEvent;
import com.landevo.app.util.Dialogs;
import com.landevo.app.util.FirebaseLogger;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class WeakWifiFragment extends ProvisioningFragment {
    private static final String TAG = WeakWifiFragment.class.getCanonicalName();


    TextView mWarningText;
    Button mContinue, mCancel;
    ProgressBar mProgressBar;
    /**
     * Set by the first cancel or confirmed back and never cleared, so repeated taps during the
     * five-second wait start no second reconnect or restart.
     */
    private boolean mRestartPending;

    /**
     * Fades of 200 ms: one shows the progress bar during the restart wait and the other hides it
     * just before the restart.
     */
    AlphaAnimation inAnimation;
    AlphaAnimation outAnimation;

    public WeakWifiFragment() {
        super(R.layout.fragment_weak_wifi);
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        navigationController = Navigation.findNavController(view);

        FirebaseLogger.getInstance().addLog(TAG, "Screen landing");

        mWarningText = (TextView) view.findViewById(R.id.weak_wifi_warning_text);

        mContinue = (Button) view.findViewById(R.id.weak_wifi_continue_button);
        mCancel = (Button) view.findViewById(R.id.weak_wifi_cancel_button);
        mProgressBar = (ProgressBar) view.findViewById(R.id.cancel_pairing_progressbar);
        // Stays hidden until a cancel or back starts the restart wait.
        mProgressBar.setVisibility(View.GONE);

        inAnimation = new AlphaAnimation(0f, 1f);
        inAnimation.setDuration(200);

        outAnimation = new AlphaAnimation(1f, 0f);
        outAnimation.setDuration(200);

        mContinue.setOnClickListener((clickedView) -> continueToNextScreen());
        mCancel.setOnClickListener((clickedView) -> cancel());

        // The collector is shared across provisioning screens, so earlier steps recorded these
        // values; this screen only reads them.
        ProvisioningDataCollector.getInstance().print();
        String ssid = ProvisioningDataCollector.getInstance().getOriginWifiSSID();
        ProvisioningState state = ProvisioningDataCollector.getInstance().getProvisioningState();
        int rssi = ProvisioningDataCollector.getInstance().getHomeWifiRssi();
        FirebaseLogger.getInstance().addLog(TAG, "Home rssi is: " + rssi);

        // In the too-weak state the continue button is hidden, leaving cancel as the only way
        // forward; any other state keeps both buttons.
        if (state == ProvisioningState.CHECKING_HOME_WIFI_DISCOVERABILITY_TOO_WEAK_WIFI) {
            // With an empty or null SSID the warning keeps its layout text and no analytics view
            // event is sent.
            if (!TextUtils.isEmpty(ssid)) {
                PairingAnalytics.trackNoWifiView(rssi);
                this.mContinue.setVisibility(View.GONE);

                // The SSID is HTML-escaped before it is wrapped in bold tags, so its characters
                // show literally instead of being read as markup. For example, a network named
                // A<B> becomes A&lt;B&gt; inside the bold span.
                String warningText = getResources().getString(R.string.too_weak_wifi_warning_text, "<b>" + TextUtils.htmlEncode(ssid) + "</b>");
                this.mWarningText.setText(Html.fromHtml(warningText, Html.FROM_HTML_MODE_LEGACY, null, null));
            }
        } else {
            if (!TextUtils.isEmpty(ssid)) {
                PairingAnalytics.trackWeakWifiView(rssi);
                String warningText = getResources().getString(R.string.weak_wifi_warning_text, "<b>" + TextUtils.htmlEncode(ssid) + "</b>");
                this.mWarningText.setText(Html.fromHtml(warningText, Html.FROM_HTML_MODE_LEGACY, null, null));
            }
        }
    }

    @Override
    protected void handleBackPressed() {
        // Back does not leave at once: a confirmation dialog runs goBack on the positive button
        // and only dismisses on the negative one.
        FirebaseLogger.getInstance().addLog(TAG, "User tapped the back button");
        Dialogs.getDialogBuilder(requireContext())
                .title(getResources().getString(R.string.provisioning_abort_warning))
                .onPositive((dialog, which) -> goBack())
                .positiveText(getResources().getString(R.string.go_back_anyway))
                .onNegative((dialog, which) -> dialog.dismiss())
                .negativeText(getResources().getString(R.string.cancel))
                .show();
    }

    private void goBack() {
        if (mRestartPending) return;
        mRestartPending = true;
        FirebaseLogger.getInstance().addLog(TAG, "User aborted the pairing process by clicking back");
        // Show progressbar
        mProgressBar.setAnimation(inAnimation);
        mProgressBar.setVisibility(View.VISIBLE);

        // SDK_INT above P means API 29 or later, which uses a different reconnect call that needs
        // no Context.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            // Android 10
            Provisioning.getInstance().reconnectAndroid10ToOriginalWifi();
        } else {
            // < Android 10
            Provisioning.getInstance().reconnectToOriginalWifi(requireContext());
        }

        // Restart the app after a short delay while the progressbar is shown.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            // Runs on the main thread five seconds after the tap; any exception here is logged
            // rather than thrown.
            try {
                mProgressBar.setAnimation(outAnimation);
                mProgressBar.setVisibility(View.GONE);

                // In this path collected data is cleared only after the delay, and the restart is
                // skipped if the fragment is no longer attached by then.
                ProvisioningDataCollector.getInstance().clearData();
                if (isAdded()) {
                    EventBus.getDefault().postSticky(new RestartAppEvent());
                    startActivityAndFinish(MainActivity.class);
                }
            } catch (Exception e) {
                Timber.e(e);
            }
        }, 5000);
    }

    private void continueToNextScreen() {
        FirebaseLogger.getInstance().addLog(TAG, "User continued, rssi value: " +
                ProvisioningDataCollector.getInstance().getHomeWifiRssi());

        // Tells later steps to proceed without the phone-to-grill connection; the next screen can
        // read this from the shared collector.
        ProvisioningDataCollector.getInstance().setContinueWithoutPhoneToGrillConnection(true);
        ProvisioningDataCollector.getInstance().print();

        // Navigation is skipped if onViewCreated never set the controller.
        if (navigationController != null) {
            navigationController.navigate(R.id.action_weakWifiFragment_to_provisioningProcessFragment);
        }
    }

    /**
     * Follows the same reconnect-and-restart path as a confirmed back, but without a confirmation
     * dialog.
     */
    private void cancel() {
        if (mRestartPending) return;
        mRestartPending = true;
        FirebaseLogger.getInstance().addLog(TAG, "User canceled the pairing process");
        // Show progressbar
        mProgressBar.setAnimation(inAnimation);
        mProgressBar.setVisibility(View.VISIBLE);

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            // Android 10
            Provisioning.getInstance().reconnectAndroid10ToOriginalWifi();
        } else {
            // < Android 10
            Provisioning.getInstance().reconnectToOriginalWifi(requireContext());
        }
        // Here collected data is cleared at once, before the delay, rather than inside the delayed
        // runnable as in goBack.
        ProvisioningDataCollector.getInstance().clearData();

        // Restart the app after a short delay while the progressbar is shown.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            // This delayed restart runs without an isAdded check, and only IllegalStateException
            // is caught and logged.
            try {
                mProgressBar.setAnimation(outAnimation);
                mProgressBar.setVisibility(View.GONE);

                EventBus.getDefault().postSticky(new RestartAppEvent());
                startActivityAndFinish(MainActivity.class);
            } catch (IllegalStateException e) {
                Timber.e(e);
            }
        }, 5000);
    }
}
