/*
 * Shows the privacy policy as the first step of adding a grill. Agreeing reports an analytics
 * event and moves on to BleRouterInfoFragment. The link opens the policy page in a browser through
 * an ACTION_VIEW intent. Pressing back finishes the whole activity rather than returning to an
 * earlier step.
 */
package com.landevo.app.grill.provisioning.ble

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.landevo.app.R
import com.landevo.app.burger.analytics.NewPairingAnalytics

/**
 * First fragment in the flow to add a grill.
 */
class BlePrivacyPolicyFragment : BleProvisionBaseFragment(R.layout.fragment_privacy_policy) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<Button>(R.id.privacy_policy_agree_button)?.apply {
            setOnClickListener {
                NewPairingAnalytics.sendPrivacyPolicyEvent()
                moveTo(BleRouterInfoFragment())
            }
        }

        requireView().findViewById<TextView?>(R.id.privacy_policy_show_privacy_policy)?.apply {
            setOnClickListener {
                val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.vendor.example/privacy-policy.html"))
                startActivity(browserIntent)
            }
        }
    }

    override fun handleBackPressed() {
        // As the first step there is no earlier fragment to move back to, so back leaves the flow.
        requireActivity().finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        clearProperties()
    }

    override fun shouldValidateState(): Boolean {
        return false
    }
}
