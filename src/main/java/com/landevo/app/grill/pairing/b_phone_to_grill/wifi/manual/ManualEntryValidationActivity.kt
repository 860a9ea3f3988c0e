/*
 * Fills three fields from the current PairingSession values and marks each field whose session
 * flag says it was bad. Continue writes the edited values back, clears the flags and opens the
 * connection attempt, finishing this screen. Of the extra's values, only PASSWORD_ERROR marks a
 * field; the UUID and SSID fields follow the session flags alone.
 */
package com.landevo.app.grill.pairing.b_phone_to_grill.wifi.manual

import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.widget.EditText
import com.landevo.app.R
import com.landevo.app.burger.supers.BaseActivity
import com.landevo.app.grill.pairing.b_phone_to_grill.wifi.AttemptAppConnectionActivity
import com.landevo.app.grill.pairing.model.PairingSession
import com.landevo.app.grill.pairing.showPairingStep

/**
 * Manual entry of the grill's label (grill UUID, grill Wi-Fi name and password) when the QR code
 * can't be used or the last attempt found a field wrong ("pairing_info_error" extra and the
 * PairingSession bad* flags). Continue tries the phone-to-grill Wi-Fi connection again.
 */
class ManualEntryValidationActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra gives NONE.pos, and fromPos maps any unknown value to NONE. For example,
        // 3 becomes PASSWORD_ERROR and 7 becomes NONE.
        val error = PairingInfoError.fromPos(intent.getIntExtra("pairing_info_error", PairingInfoError.NONE.pos))
        val uuid = EditText(this).apply {
            setText(PairingSession.grillUUID)
            // Inside apply, a bare `error` would mean the local PairingInfoError above.
            // `this.error` sets the EditText's error hint instead.
            if (PairingSession.badGrillUUID) this.error = getString(R.string.pair_error_hint)
        }
        val ssid = EditText(this).apply {
            setText(PairingSession.grillWifiSsid)
            if (PairingSession.badGrillNetworkSSID) this.error = getString(R.string.pair_error_hint)
        }
        val password = EditText(this).apply {
            // The password variation masks the typed text.
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            setText(PairingSession.grillWifiPassword)
            if (error == PairingInfoError.PASSWORD_ERROR || PairingSession.badGrillNetworkPassword) {
                this.error = getString(R.string.pair_error_hint)
            }
        }
        showPairingStep(
            getString(R.string.pairing_wifi_label),
            getString(R.string.pairing_wifi_description),
            getString(R.string.continue_button),
            {
                // The UUID and SSID are trimmed but the password is not, so leading or trailing
                // spaces stay part of the password.
                PairingSession.grillUUID = uuid.text.toString().trim()
                PairingSession.grillWifiSsid = ssid.text.toString().trim()
                PairingSession.grillWifiPassword = password.text.toString()
                PairingSession.fromManualEntry = true
                // Once the flags are cleared, this screen marks a field again only if a later step
                // sets its flag anew.
                PairingSession.clearBadGrillNetwork()
                PairingSession.badGrillUUID = false
                startActivity(Intent(this, AttemptAppConnectionActivity::class.java))
                finish()
            },
            extraViews = listOf(uuid, ssid, password)
        )
    }
}
