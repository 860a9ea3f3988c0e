package com.landevo.app.grill.pairing.b_phone_to_grill

import android.content.Intent
import android.os.Bundle
import com.landevo.app.R
import com.landevo.app.burger.supers.BaseActivity
import com.landevo.app.grill.pairing.a_pre_pairing.SelectControllerActivity
import com.landevo.app.grill.pairing.b_phone_to_grill.bluetooth.SearchForGrillActivity
import com.landevo.app.grill.pairing.b_phone_to_grill.wifi.automatic.ScanQRCodeActivity
import com.landevo.app.grill.pairing.model.PairingSession
import com.landevo.app.grill.pairing.showPairingStep

/**
 * Checkpoint before the phone connects to the grill: asks the user to get the grill ready, then
 * goes on to the Bluetooth search for BLE controllers or to the QR code scan of the grill's Wi-Fi
 * label for the others.
 */
class PrePairingCheckPointActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showPairingStep(
            getString(R.string.pair_your_grill),
            getString(R.string.pair_your_grill_body),
            getString(R.string.continue_button),
            { gotoPhoneToGrillScreen() }
        )
    }

    private fun gotoPhoneToGrillScreen() {
        val next = if (PairingSession.controllerType.hasBle()) SearchForGrillActivity::class.java else ScanQRCodeActivity::class.java
        startActivity(Intent(this, next))
        finish()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        super.onBackPressed()
        // Back leads to controller selection.
        startActivity(Intent(this, SelectControllerActivity::class.java))
        finish()
    }
}
