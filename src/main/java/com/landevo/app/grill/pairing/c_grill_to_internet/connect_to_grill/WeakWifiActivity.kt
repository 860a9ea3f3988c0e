package com.landevo.app.grill.pairing.c_grill_to_internet.connect_to_grill

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import com.landevo.app.R
import com.landevo.app.burger.supers.BaseActivity
import com.landevo.app.grill.pairing.model.PairingSession

/**
 * Warns that the chosen home Wi-Fi is weak at the grill. Continue goes on to connecting the grill
 * to it; cancel returns to the Wi-Fi list.
 */
class WeakWifiActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_weak_wifi)
        findViewById<TextView>(R.id.weak_wifi_warning_text)?.text =
            getString(R.string.weak_wifi_warning_text, "${PairingSession.grillWifiStrength ?: ""} dBm")
        findViewById<Button>(R.id.weak_wifi_continue_button)?.setOnClickListener {
            startActivity(Intent(this, ConnectToGrillActivity::class.java))
            finish()
        }
        findViewById<Button>(R.id.weak_wifi_cancel_button)?.setOnClickListener { finish() }
    }
}
