package com.landevo.app.grill.provisioning.ble

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.landevo.app.R
import com.landevo.app.burger.analytics.NewPairingAnalytics

/**
 * Shows the home network the grill found ("device.network.ssid"). Continuing asks for its
 * password; back clears all properties and restarts at the scan screen.
 */
class BleHomeWiFiFragment : BleProvisionBaseFragment(R.layout.fragment_ble_home_wifi) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val ssid: String = getPropertyValue("device.network.ssid", "") ?: ""

        requireView().findViewById<TextView>(R.id.home_wifi_ssid)?.run {
            text = ssid
        }

        requireView().findViewById<Button>(R.id.home_wifi_continue)?.run {
            setOnClickListener { moveTo(BleHomeWiFiPasswordFragment(ssid)) }
        }

        NewPairingAnalytics.dispatchScreenViewEvent("Home Wifi", true)
    }

    override fun handleBackPressed() {
        clearProperties()
        moveTo(BleScanningFragment())
    }
}
