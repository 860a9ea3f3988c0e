package com.landevo.app.grill.provisioning.ble

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.landevo.app.R
import com.landevo.app.burger.analytics.NewPairingAnalytics

/**
 * Shows why the BLE pairing stopped ("error.details"). Trying again, like back, clears all
 * properties and restarts at the scan screen.
 */
class BleErrorFragment : BleProvisionBaseFragment(R.layout.fragment_ble_error) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<TextView>(R.id.ble_error_details)?.run {
            text = getPropertyValue("error.details", "")
        }

        requireView().findViewById<Button>(R.id.ble_error_try_again)?.run {
            setOnClickListener { handleBackPressed() }
        }

        NewPairingAnalytics.dispatchScreenViewEvent("Pairing Error", true)
    }

    override fun handleBackPressed() {
        clearProperties()
        moveTo(BleScanningFragment())
    }
}
