/*
 * Collects the home Wi-Fi password for grill provisioning, shows the origin network name, and
 * routes the user forward or back. On view creation it restores stored values from
 * ProvisioningDataCollector, resolves the SSID from stored data or from the live Wi-Fi connection,
 * and snapshots the cached grill names and the UUID being provisioned before calling
 * removeGrillNetwork. Continue or Enter compares that snapshot with the UUID and asks for
 * confirmation when an active grill is already known. Back either navigates directly or reconnects
 * to the old origin network and acts after a delay.
 */
package com.landevo.app.grill.provisioning.wifi;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.Navigation;

import com.google.android.gms.common.util.CollectionUtils;
import com.landevo.app.R;
import com.landevo.app.burger.analytics.PairingAnalytics;
import com.landevo.app.burger.startup.MainActivity;
import com.landevo.app.grill.mqtt.GrillCache;
import com.landevo.app.grill.mqtt.MqttConnection;
import com.landevo.app.model.device.Grill;
import com.landevo.app.model.event.RestartAppEvent;
import com.landevo.app.util.Dialogs;
import com.landevo.app.util.FirebaseLogger;
import com.landevo.app.view.AppTextInputEditText;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

/**
 * The click handler and the key listener both read the two snapshot fields below, which
 * onViewCreated fills after attaching those listeners.
 */
@SuppressLint("HardwareIds")
@SuppressWarnings("deprecation")
public class EnterHomeWifiFragment extends ProvisioningFragment {
    private static final String TAG = EnterHomeWifiFragment.class.getName();

    Button mContinue;
    TextView mText;
    AppTextInputEditText mPassword;
    /**
     * Handle of the loading modal shown during back navigation; loadAnimation dismisses any
     * previous modal before replacing it, so only the newest one is tracked here.
     */
    private Dialogs.Handler mLoadingDialogHandler;

    /**
     * These are the thing names of dalvetro already in the cache. They are captured once in
     * onViewCreated and used to detect that the grill being provisioned is already known.
     */
    private final List<String> mExistingDalvetroUUIDs = new ArrayList<>();
    /**
     * UUID of the grill being provisioned, read once in onViewCreated; when it is null,
     * doesGrillExistByUUID reports no match and the confirmation dialog is skipped.
     */
    private String mGrillOnProvisionUUID;

    public EnterHomeWifiFragment() {
        super(R.layout.fragment_enter_home_wifi);
    }

    @Override
    public void onViewCreated(final @NonNull View view, final @Nullable Bundle savedInstanceState) {
        PairingAnalytics.trackWifiPassword();
        navigationController = Navigation.findNavController(view);

        mPassword = view.findViewById(R.id.home_wifi_password);
        mText = view.findViewById(R.id.enter_home_wifi_set_password_text);

        mContinue = view.findViewById(R.id.button_continue);

        // The lambda reads the fields when tapped rather than now, so it sees the snapshot filled
        // at the end of this method.
        mContinue.setOnClickListener(v -> continueToNextScreenOrShowConfirmDialog(mExistingDalvetroUUIDs, mGrillOnProvisionUUID));

        mPassword.requestFocus();
        showSoftKeyboard(mPassword);
        FirebaseLogger. getInstance().addLog(TAG, "Screen landing");
        // The key event is not consumed, so the field still receives it
        mPassword.setOnKeyListener((v, keyCode, event) -> {
            // Only ACTION_DOWN is matched, so a single Enter press, which also sends ACTION_UP,
            // runs the continue check once.
            if (event.getAction() == KeyEvent.ACTION_DOWN && (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_DPAD_CENTER)) {
                continueToNextScreenOrShowConfirmDialog(mExistingDalvetroUUIDs, mGrillOnProvisionUUID);
            }
            return false;
        });

        // A password kept from an earlier visit to this screen is put back into the field.
        if (!TextUtils.isEmpty(ProvisioningDataCollector.getInstance().getOriginWifiPassword())) {
            mPassword.setText(ProvisioningDataCollector.getInstance().getOriginWifiPassword());
        }

        if (!TextUtils.isEmpty(ProvisioningDataCollector.getInstance().getOriginWifiSSID())) {
            String wifiName = ProvisioningDataCollector.getInstance().getOriginWifiSSID();
            // The SSID is HTML-escaped before it is wrapped in bold tags, so a network named A&B
            // is passed as <b>A&amp;B</b> and shows as text rather than markup.
            mText.setText(Html.fromHtml(getResources().getString(R.string.enter_wifi_password_text, "<b>" + TextUtils.htmlEncode(wifiName) + "</b>"), Html.FROM_HTML_MODE_LEGACY, null, null));
        } else {
            // With no stored SSID, the name comes from the live connection and is stored for later
            // screens; if Wi-Fi is off or no name is found, the layout's default text stays.
            WifiInfo wifiInfo = getCurrentConnectionInfo();

            String originWifiSSID = null;
            if (wifiInfo != null) {
                originWifiSSID = wifiInfo.getSSID();
                if (originWifiSSID != null) {
                        originWifiSSID = stripWifiName(originWifiSSID);
                }

            }

            if (!TextUtils.isEmpty(originWifiSSID)) {
                ProvisioningDataCollector.getInstance().setOriginWifiSSID(originWifiSSID);
                mText.setText(Html.fromHtml(getResources().getString(R.string.enter_wifi_password_text, "<b>" + TextUtils.htmlEncode(originWifiSSID) + "</b>"), Html.FROM_HTML_MODE_LEGACY));
            }
        }

        // Taken after the listeners are set but before removeGrillNetwork, so later presses
        // compare against the state captured at this point.
        mExistingDalvetroUUIDs.addAll(getExistingDalvetroUUIDs());
        mGrillOnProvisionUUID = ProvisioningDataCollector.getInstance().getGrillUUID();
        Provisioning.getInstance().removeGrillNetwork(this.requireContext());


    }

    /**
     * This skips null dalvetro and dalvetro with no thing or thing name. An empty cache gives an empty
     * list.
     */
    private List<String> getExistingDalvetroUUIDs() {
        List<String> existingDalvetroUUIDs = new ArrayList<>();

        // The for-each loop needs getDalvetro to return a non-null list.
        List<Grill> dalvetro = GrillCache.getInstance().getDalvetro();
        for (Grill grill : dalvetro) {
            if (grill != null && grill.getThing() != null && grill.getThing().getThingName() != null) {
                existingDalvetroUUIDs.add(grill.getThing().getThingName());
            }
        }

        return existingDalvetroUUIDs;
    }

    /**
     * Returns false without scanning for an empty list or a null UUID. Matching ignores case, so
     * "ABC" and "abc" count as the same grill. A match also sets the already-provisioned flag; a
     * miss leaves that flag unchanged. Entries are non-null because getExistingDalvetroUUIDs skips
     * null thing names.
     */
    private boolean doesGrillExistByUUID(List<String> dalvetroUUIDs, String grillUUID) {
        Timber.w("doesGrillExistByUUID()");

        if (CollectionUtils.isEmpty(dalvetroUUIDs) || grillUUID == null) {
            return false;
        }

        for (String existingGrillUUID : dalvetroUUIDs) {
            if (existingGrillUUID.equalsIgnoreCase(grillUUID)) {
                ProvisioningDataCollector.getInstance().setIsGrillAlreadyProvisioned(true);
                return true;
            }
        }

        return false;
    }

    @Override
    protected void handleBackPressed() {
        FirebaseLogger. getInstance().addLog(TAG, "User tapped the back button");

        // isAdded guards the requireActivity and requireContext calls below, which throw once the
        // fragment is detached.
        if (isAdded()) {
            if(requireActivity().getCurrentFocus() != null) {
                InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(requireActivity().getCurrentFocus().getWindowToken(), 0);
            }
            loadAnimation();

            String oldSSID = ProvisioningDataCollector.getInstance().getOldOriginWifiSSID();
            String oldOriginWifiSSID = null;
            if (!TextUtils.isEmpty(oldSSID)) {
                oldOriginWifiSSID = stripWifiName(oldSSID);
            }
            if (!TextUtils.isEmpty(oldOriginWifiSSID)) {

                WifiInfo wifiInfo = getCurrentConnectionInfo();
                String currentOriginWifiSSID = null;
                if (wifiInfo != null) {
                    currentOriginWifiSSID = stripWifiName(wifiInfo.getSSID());
                }

                // The comparison ignores case. A null current SSID, e.g. with Wi-Fi off, never
                // matches, so the reconnect path runs.
                if (oldOriginWifiSSID != null && oldOriginWifiSSID.equalsIgnoreCase(currentOriginWifiSSID)) {
                    stopAnimation();
                    if (navigationController != null) navigationController.navigate(R.id.action_enterHomeWifiFragment_to_privacyPolicyFragment);
                    return;
                }
                // The old SSID becomes the origin network again before the reconnect starts.
                ProvisioningDataCollector.getInstance().setOriginWifiSSID(oldOriginWifiSSID);

                // SDK_INT above P means Android 10 or later, whose reconnect routine takes no
                // Context.
                if(Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                    Provisioning.getInstance().reconnectAndroid10ToOriginalWifi();
                } else {
                    Provisioning.getInstance().reconnectToOriginalWifi(getContext());
                }

                // After 7000 ms on the main looper, the modal is closed and all collected data
                // cleared. On Android 10+ a sticky RestartAppEvent is posted, which reaches
                // subscribers registered later, and MainActivity is started. Earlier versions go
                // to the privacy policy screen. Exceptions are only logged.
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    try{
                        stopAnimation();
                        ProvisioningDataCollector.getInstance().clearData();

                        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                            EventBus.getDefault().postSticky(new RestartAppEvent());
                            startActivityAndFinish(MainActivity.class);
                        } else {
                            if (navigationController != null) navigationController.navigate(R.id.action_enterHomeWifiFragment_to_privacyPolicyFragment);
                        }
                    } catch (Exception e) {
                        Timber.e(e);
                    }
                }, 7000);

                return;
            }

            stopAnimation();
            if (navigationController != null) {
                // The return target depends on whether the UUID was captured from a QR code or
                // typed in.
                if(ProvisioningDataCollector.getInstance().hasQRCode()) {
                    navigationController.navigate(R.id.action_enterHomeWifiFragment_to_barCodeFragment);
                } else {
                    navigationController.navigate(R.id.action_enterHomeWifiFragment_to_enterGrillUUIDFragment);
                }
            }
        }
    }

    private void continueToNextScreenOrShowConfirmDialog(List<String> dalvetroUUIDs, String grillUUID) {
        boolean isGrillStateActive = ProvisioningDataCollector.getInstance().isGrillStateActive();
        // The && evaluates doesGrillExistByUUID first, so the already-provisioned flag can be set
        // even when the grill state is inactive and no dialog appears.
        if (doesGrillExistByUUID(dalvetroUUIDs, grillUUID) && isGrillStateActive) {
            showConfirmationDialog();
        } else {
            continueToNextScreen();
        }
    }

    private void showConfirmationDialog() {
        // Continue runs the normal checks in continueToNextScreen; Cancel returns to the privacy
        // policy screen.
        Dialogs.createSecondaryMessageDialog(
                requireContext(),
                getString(R.string.grill_already_exists_dialog_title),
                getString(R.string.grill_already_exists_dialog_message),
                getString(R.string.continue_button),
                (dialog, which) -> continueToNextScreen(),
                getString(R.string.cancel),
                (dialog, which) -> returnToDataAndPrivacyOnCancelClick(),
                false)
                .show();
    }

    private void continueToNextScreen() {
        if(requireActivity().getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(requireActivity().getCurrentFocus().getWindowToken(), 0);
        }
        // A null Editable falls back to an empty string, which then takes the empty-password
        // branch. The value is stored before any check, so it is restored if the user comes back.
        String homeWifiPassword = mPassword.getText() != null ? mPassword.getText().toString() : "";
        ProvisioningDataCollector.getInstance().setOriginWifiPassword(homeWifiPassword);
        ProvisioningDataCollector.getInstance().print();
        // The checks run in order: first an empty password, then any missing provisioning data,
        // and only then navigation.
        if (TextUtils.isEmpty(homeWifiPassword)) {
            FirebaseLogger. getInstance().addLog(TAG, "Empty home wifi password");
            Dialogs.createSecondaryMessageDialog(
                            requireContext(),
                            getString(R.string.empty_home_wifi_password_title),
                            getString(R.string.empty_home_wifi_password_message),
                            getString(R.string.close),
                            null,
                            null,
                            null,
                            false)
                    .show();
        } else if (!ProvisioningDataCollector.getInstance().isEverythingInPlace()) {
            FirebaseLogger. getInstance().addLog(TAG, "Missing data on enter home wifi password screen.");

            // The positive button here leads back to the privacy policy screen instead of
            // continuing.
            Dialogs.createSecondaryMessageDialog(
                            requireContext(),
                            getString(R.string.missing_data_tile),
                            getString(R.string.missing_data_message),
                            getString(R.string.continue_button),
                            (dialog, which) -> returnToDataAndPrivacyOnCancelClick(),
                            null,
                            null,
                            false)
                    .show();
        } else {
            
            if(isAdded()) {
                try{
                    if(requireActivity().getCurrentFocus() != null) {
                        InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(requireActivity().getCurrentFocus().getWindowToken(), 0);
                    }

                    // MQTT is disconnected before the provisioning process screen opens. An
                    // exception from disconnect or navigate is logged and the user stays on this
                    // screen.
                    MqttConnection.getInstance().disconnect();
                    String homeWifiPasswordConfirming = mPassword.getText() != null && !TextUtils.isEmpty(mPassword.getText().toString())? mPassword.getText().toString() : "";

                    ProvisioningDataCollector.getInstance().setOriginWifiPassword(homeWifiPasswordConfirming);
                    ProvisioningDataCollector.getInstance().print();

                    if (navigationController != null) navigationController.navigate(R.id.action_enterHomeWifiFragment_to_provisioningProcessFragment);
                } catch (Exception e) {
                    Timber.e(e);
                }
            }
        }
    }

    private void returnToDataAndPrivacyOnCancelClick() {
        if (navigationController != null) navigationController.navigate(R.id.action_enterHomeWifiFragment_to_privacyPolicyFragment);
    }

    @SuppressLint("WifiManagerLeak")
    private WifiInfo getCurrentConnectionInfo() {
        try {
            WifiManager mWifiManager = (WifiManager) requireContext().getSystemService(Context.WIFI_SERVICE);

            if(mWifiManager.isWifiEnabled()) {
                return mWifiManager.getConnectionInfo();
            }
        } catch (Exception e) {
            Timber.e(e);
        }
        return null;
    }

    /**
     * Dismissing the earlier modal first keeps two loading modals from stacking when back is
     * pressed twice.
     */
    private void loadAnimation() {
        if(mLoadingDialogHandler != null)
            mLoadingDialogHandler.dismiss();

        mLoadingDialogHandler = Dialogs.showDefaultLoadingModal(requireContext(), R.string.dialog_loading);
    }

    private void stopAnimation() {
        // The handle is not cleared, so a later dismiss acts on the same dialog again.
        if(mLoadingDialogHandler != null)
            mLoadingDialogHandler.dismiss();
    }

    private void showSoftKeyboard(View view) {
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED keeps the keyboard up until it is explicitly hidden; the navigation paths
        // above hide it with hideSoftInputFromWindow.
        imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
    }
}
