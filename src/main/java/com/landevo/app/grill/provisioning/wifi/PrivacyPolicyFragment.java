/*
 * Shows the privacy-policy consent step of Wi-Fi provisioning. Creating its view wires up the
 * agree and show-policy controls, records an analytics event and resets the shared provisioning
 * data, so a new run starts empty. Agreeing moves on to the router-information screen. The back
 * key sends any pending log, tears the logger down and returns to grill selection.
 */
package com.landevo.app.grill.provisioning.wifi;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.Navigation;

import com.landevo.app.R;
import com.landevo.app.burger.analytics.PairingAnalytics;
import com.landevo.app.grill.control.GrillSelectionActivity;
import com.landevo.app.model.FirebaseLog;
import com.landevo.app.util.FirebaseLogger;

public class PrivacyPolicyFragment extends ProvisioningFragment {

    Button mAgreeButton;
    TextView mShowPrivacyPolicy;

    public PrivacyPolicyFragment() {
        super(R.layout.fragment_privacy_policy);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The controller is stored in the inherited field so that onAgreeClicked can navigate
        // later, and it is set before the click listeners are attached.
        navigationController = Navigation.findNavController(view);
        mAgreeButton = view.findViewById(R.id.btnAgree);
        mShowPrivacyPolicy = view.findViewById(R.id.tvShowPrivacyPolicy);
        mAgreeButton.setOnClickListener(v -> onAgreeClicked());
        mShowPrivacyPolicy.setOnClickListener(v -> showPrivacyPolicy());

        PairingAnalytics.trackPrivacyPolicy();

        // Invalidate the provisioning data here
        ProvisioningDataCollector.getInstance().setHasProvisioningFinished(false);
        // This reset runs every time the view is created, including when the user comes back to
        // this screen, so data from an earlier attempt is dropped.
        ProvisioningDataCollector.getInstance().clearData();
        FirebaseLogger.getInstance().addLog(TAG, "Screen landing");
    }

    @Override
    protected void handleBackPressed() {
        // A log that reads "empty", in any letter case, means there is nothing to send. Otherwise
        // a back-press note is added and the log is sent with data built from the collector. The
        // logger is destroyed in both cases.
        if (!FirebaseLogger.getInstance().getLog().equalsIgnoreCase("empty")) {
            FirebaseLogger.getInstance().addLog(TAG, "User tapped the back button in the privacy and policy screen");
            FirebaseLog fb = FirebaseLog.createFromDataCollector();
            FirebaseLogger.getInstance().sendLog(fb, true);
        }
        FirebaseLogger.getInstance().destroy();

        // The host activity is finished after grill selection is launched, so pressing back from
        // there does not re-enter this flow.
        startActivity(GrillSelectionActivity.class);
        requireActivity().finish();
    }

    private void onAgreeClicked() {
        FirebaseLogger.getInstance().addLog(TAG, "User agreed with the privacy and policy terms");
        navigationController.navigate(R.id.action_privacyPolicyFragment_to_routerInformationFragment);
    }

    private void showPrivacyPolicy() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.grillmaker.example/privacy-policy.html"));
        startActivity(intent);
    }

    private static final String TAG = PrivacyPolicyFragment.class.getCanonicalName();
}
