package com.landevo.app.grill.pairing.b_phone_to_grill.wifi.automatic

import android.content.Intent
import android.os.Bundle
import com.landevo.app.R
import com.landevo.app.burger.supers.BaseActivity
import com.landevo.app.grill.pairing.b_phone_to_grill.wifi.manual.ManualEntryValidationActivity
import com.landevo.app.grill.pairing.model.PairingSession
import com.landevo.app.grill.pairing.showPairingStep

/**
 * Start of the Wi-Fi (non-BLE) phone-to-grill step: the grill's label QR code carries its Wi-Fi
 * name and password. This device has no camera frames, so the screen offers the label's manual
 * entry.
 */
class ScanQRCodeActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        PairingSession.clearManualEntryData()
        showPairingStep(
            getString(R.string.pairing_qr_title),
            getString(R.string.pairing_qr_description),
            getString(R.string.continue_manually),
            {
                startActivity(Intent(this, ManualEntryValidationActivity::class.java))
                finish()
            }
        )
    }
}
