package com.landevo.app.grill.pairing.unable_to_pair

import android.content.Intent
import android.os.Bundle
import com.landevo.app.R
import com.landevo.app.burger.startup.MainActivity
import com.landevo.app.burger.supers.BaseActivity
import com.landevo.app.grill.pairing.a_pre_pairing.SelectControllerActivity
import com.landevo.app.grill.pairing.model.PairingSession
import com.landevo.app.grill.pairing.showPairingStep

/**
 * The grill could not be connected to Wi-Fi: try again restarts pairing from controller selection,
 * exit returns to the main screen; both clear the pairing session.
 */
class UnableToConnectWifiActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showPairingStep(
            getString(R.string.pair_connection_failed_title),
            getString(R.string.cant_connect_to_wifi_dialog_body),
            getString(R.string.pair_try_again),
            { leaveTo(SelectControllerActivity::class.java) },
            getString(R.string.exit),
            { leaveTo(MainActivity::class.java) }
        )
    }

    private fun leaveTo(next: Class<*>) {
        PairingSession.clearAllData()
        startActivity(Intent(this, next))
        finish()
    }
}
