/*
 * Asks whether the user has the grill's QR code. Each button records the answer with setHasQRCode,
 * tracks an analytics event with the grill UUID and device type, and navigates to the barcode
 * screen or the enter-grill-name screen. A full-screen help popup is built once in onViewCreated,
 * opened by the need-help link and closed in onDestroyView. Back returns to home Wi-Fi
 * verification.
 */
package com.landevo.app.grill.provisioning.wifi;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.navigation.Navigation;

import com.landevo.app.R;
import com.landevo.app.burger.analytics.PairingAnalytics;
import com.landevo.app.util.FirebaseLogger;

import timber.log.Timber;

public class LocateQRCodeFragment extends ProvisioningFragment {
    private static final String TAG = LocateQRCodeFragment.class.getName();

    /**
     * Captured in onViewCreated and used later to get the inflater for the help popup.
     */
    private Context mContext;

    /**
     * Need help text
     */
    TextView mNeedHelp;
    /**
     * Continue with QR code button
     **/
    Button mContinueWithQRCode;
    /**
     * Continue without QR code button.
     */
    Button mContinueWithoutQRCode;
    /**
     * Dismiss button.
     */
    ImageView mPopupDismissButton;
    /**
     * The pop up window with instructions.
     **/
    PopupWindow mPopupWindow;

    /**
     * Default constructor
     */
    public LocateQRCodeFragment() {
        super(R.layout.fragment_locate_qrcode);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        mContext = requireContext();
        PairingAnalytics.trackQRCodeView();
        FirebaseLogger.getInstance().addLog(TAG, "Screen landing");

        // Cache two local variables for tracking purpose.
        final String grillUUID = ProvisioningDataCollector.getInstance().getGrillUUID();
        final int deviceTypeId = ProvisioningDataCollector.getInstance().getDeviceTypeId();

        mNeedHelp = view.findViewById(R.id.locate_qr_code_need_help);
        mContinueWithQRCode = view.findViewById(R.id.continue_with_qrcode);
        mContinueWithoutQRCode = view.findViewById(R.id.continue_without_qrcode);
        navigationController = Navigation.findNavController(view);

        mNeedHelp.setOnClickListener((v) -> showNeedHelp());
        // Both listeners report the UUID and device type captured when the view was created, not
        // values read at tap time. An empty UUID is sent as "UUID unavailable".
        mContinueWithQRCode.setOnClickListener((v) -> {
            // Track the continue with qr code button tap event.
            PairingAnalytics.trackQRCodePresent(
                    TextUtils.isEmpty(grillUUID) ? "UUID unavailable" : grillUUID,
                    String.valueOf(deviceTypeId));
            FirebaseLogger.getInstance().addLog(TAG, "User continues with QR code");
            continueWithQRCode();
        });
        mContinueWithoutQRCode.setOnClickListener((v) -> {
            // Track the continue without qr code button tap event.
            PairingAnalytics.trackIDoNotHaveQRCode(
                    TextUtils.isEmpty(grillUUID) ? "UUID unavailable" : grillUUID,
                    String.valueOf(deviceTypeId));
            FirebaseLogger.getInstance().addLog(TAG, "User continues manually");
            continueWithoutQRCode();
        });

        // The popup must exist before the need-help link is tapped, because showNeedHelp
        // dereferences mPopupWindow without a null check.
        initNeedHelpPopup();
    }

    @Override
    protected void handleBackPressed() {
        FirebaseLogger.getInstance().addLog(TAG, "User tapped the back button");
        navigationController.navigate(R.id.action_locateQRCodeFragment_to_homeWifiVerificationFragment);
    }

    @Override
    public void onDestroyView() {
        // A popup that is still showing is closed here so it does not outlive the view it is
        // anchored to.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
        super.onDestroyView();
    }

    /**
     * Initializes the need help pop up.
     */
    private void initNeedHelpPopup() {
        LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflated with no parent because the PopupWindow hosts the view. The popup fills the
        // screen and is focusable, so it takes input while shown.
        View popupView = layoutInflater.inflate(R.layout.layout_locate_qr_code_help, null);
        mPopupDismissButton = popupView.findViewById(R.id.locate_qr_code_help_dismiss);
        mPopupWindow = new PopupWindow(
                popupView,
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT,
                true);

        mPopupDismissButton.setOnClickListener((v) -> mPopupWindow.dismiss());
    }
    
    /**
     * Shows the need help popup.
     */
    private void showNeedHelp() {
        // The isShowing check stops a second tap from showing the popup again. The popup is
        // centred over the fragment's root view.
        if (!mPopupWindow.isShowing()) {
            FirebaseLogger.getInstance().addLog(TAG, "User need's help");
            mPopupWindow.showAtLocation(getView(), Gravity.CENTER, 0, 0);
        }
    }

    /**
     * Goes to the continue with QR code screen.
     */
    private void continueWithQRCode() {
        // The flag is set before navigation, so it stays recorded even when navigation is skipped
        // or throws.
        ProvisioningDataCollector.getInstance().setHasQRCode(true);

        try {
            // Navigation is skipped when the fragment is no longer added, and a failure is logged
            // instead of crashing.
            if (isAdded()) {
                navigationController.navigate(R.id.action_locateQRCodeFragment_to_barCodeFragment);
            }
        } catch (Exception e) {
            FirebaseLogger.getInstance().addLog(TAG, "User couldn't navigate to the next screen");
            FirebaseLogger.getInstance().addLog(TAG, Log.getStackTraceString(e));
            Timber.e(e);
        }
    }

    /**
     * Goes to the continue without QR code screen
     */
    private void continueWithoutQRCode() {
        // As with the QR-code path, the flag is stored before navigating to the enter-grill-name
        // screen.
        ProvisioningDataCollector.getInstance().setHasQRCode(false);

        try {
            if (isAdded()) {
                navigationController.navigate(R.id.action_locateQRCodeFragment_to_enterGrillNameFragment);
            }
        } catch (Exception e) {
            FirebaseLogger.getInstance().addLog(TAG, "User couldn't navigate to the next screen");
            FirebaseLogger.getInstance().addLog(TAG, Log.getStackTraceString(e));
            Timber.e(e);
        }
    }
}
