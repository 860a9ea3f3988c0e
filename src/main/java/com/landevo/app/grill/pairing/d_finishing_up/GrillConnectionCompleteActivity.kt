package com.landevo.app.grill.pairing.d_finishing_up

import android.content.Intent
import android.os.Bundle
import com.landevo.app.R
import com.landevo.app.burger.supers.BaseActivity
import com.landevo.app.grill.pairing.d_finishing_up.grill_nick_name.GrillNickNameActivity
import com.landevo.app.grill.pairing.showPairingStep

/**
 * The grill has joined the home Wi-Fi; continue goes on to naming the grill.
 */
class GrillConnectionCompleteActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showPairingStep(
            getString(R.string.pairing_wifi_connected),
            null,
            getString(R.string.continue_button),
            {
                startActivity(Intent(this, GrillNickNameActivity::class.java))
                finish()
            }
        )
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Pairing is done at this point; back does not return to the connection screens.
    }
}
