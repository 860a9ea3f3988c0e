package com.landevo.app.grill.provisioning.ble

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.landevo.app.R
import com.landevo.app.burger.analytics.NewPairingAnalytics
import com.landevo.app.util.Dialogs

/**
 * Asks for the password of [ssid]. Continuing stores the network and its password and moves on to
 * the pairing itself; an empty password only shows a message.
 */
class BleHomeWiFiPasswordFragment(private val ssid: String = "") :
    BleProvisionBaseFragment(R.layout.fragment_ble_home_wifi_password) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<TextView>(R.id.home_wifi_password_title)?.run {
            text = getString(R.string.enter_wifi_password_text, ssid)
        }

        requireView().findViewById<Button>(R.id.home_wifi_password_continue)?.run {
            setOnClickListener { onContinueClicked() }
        }

        NewPairingAnalytics.dispatchScreenViewEvent("Home Wifi Password", true)
    }

    private fun onContinueClicked() {
        val password = requireView().findViewById<EditText>(R.id.home_wifi_password_edit_text)
            ?.text?.toString().orEmpty()
        if (password.isEmpty()) {
            Dialogs.getDialogBuilder(requireContext())
                .title(R.string.empty_home_wifi_password_title)
                .content(R.string.empty_home_wifi_password_message)
                .positiveText(R.string.dialog_ok)
                .show()
            return
        }
        putPropertyValue("device.network.ssid", ssid)
        putPropertyValue("device.network.password", password)
        moveTo(BleFluxFragment())
    }

    override fun handleBackPressed() {
        // A network picked from the alternate list goes back to that list.
        if (isPropertySet("device.alternate.ssid")) {
            moveTo(BleAlternateSSIDListFragment())
        } else {
            moveTo(BleHomeWiFiFragment())
        }
    }
}
