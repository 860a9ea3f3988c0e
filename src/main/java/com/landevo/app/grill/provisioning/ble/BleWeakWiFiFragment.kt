/*
 * Warns about weak Wi-Fi during BLE provisioning, in one of two variants chosen by the
 * "too.weak.wifi" property. When the flag is true, the continue button is hidden and the too-weak
 * text is shown. Otherwise continue stays visible and the ordinary warning is shown, and both
 * texts insert the SSID from "device.network.ssid". Continuing opens BleFluxFragment with
 * EXTRA_CONTINUE_WEAK_SSID set to true. Cancel and back ask for confirmation before clearing
 * properties and returning to scanning.
 */
package com.landevo.app.grill.provisioning.ble

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.landevo.app.R
import com.landevo.app.burger.analytics.NewPairingAnalytics
import com.landevo.app.util.Dialogs

class BleWeakWiFiFragment : BleProvisionBaseFragment(
    R.layout.fragment_ble_weak_wifi
) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing property and a null result both fall back to false, so only a stored true
        // selects the too-weak variant.
        val weak: Boolean = getPropertyValue("too.weak.wifi", false) ?: false

        requireView().findViewById<Button>(R.id.cancel_grill_pairing_button)?.run {
            setOnClickListener { handleBackPressed() }
        }

        requireView().findViewById<Button>(R.id.continue_with_weak_wifi_button)?.run {
            setOnClickListener { onButtonClicked() }
        }

        // The button is hidden in one branch and made visible in the other, so the layout's
        // default visibility never decides the outcome.
        if (weak) {
            requireView().findViewById<Button>(R.id.continue_with_weak_wifi_button)?.run {
                visibility = View.GONE
            }

            requireView().findViewById<TextView>(R.id.weak_wifi_warning_text)?.run {
                text = getString(
                    R.string.too_weak_wifi_warning_text,
                    getPropertyValue("device.network.ssid", "")
                )
            }
        } else {
            requireView().findViewById<Button>(R.id.continue_with_weak_wifi_button)?.run {
                visibility = View.VISIBLE
            }

            requireView().findViewById<TextView>(R.id.weak_wifi_warning_text)?.run {
                text = getString(
                    R.string.weak_wifi_warning_text,
                    getPropertyValue("device.network.ssid", "")
                )
            }
        }

        // The same "Weak Wifi" screen view is sent for both variants.
        NewPairingAnalytics.dispatchScreenViewEvent("Weak Wifi", true)
    }

    override fun handleBackPressed() {
        // Positive runs goBack. Negative only dismisses the dialog and leaves the user on this
        // screen.
        Dialogs.getDialogBuilder(requireContext())
            .title(resources.getString(R.string.provisioning_abort_warning))
            .onPositive { _, _ -> goBack() }
            .positiveText(resources.getString(R.string.go_back_anyway))
            .onNegative { d, _ -> d.dismiss() }
            .negativeText(
                resources.getString(R.string.cancel)
            ).show()
    }

    private fun goBack() {
        // Stored properties are cleared before scanning, whose onResume runs its own cleanUp as
        // well.
        clearProperties()
        moveTo(BleScanningFragment())
    }

    private fun onButtonClicked() {
        moveTo(BleFluxFragment().apply {
            arguments = Bundle().apply {
                putBoolean("EXTRA_CONTINUE_WEAK_SSID", true)
            }
        })
    }
}
