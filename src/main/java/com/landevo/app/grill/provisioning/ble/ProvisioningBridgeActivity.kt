/*
 * Shows a grill-type selection screen that hands off to the Wi-Fi add-grill flow. Four controller
 * buttons share one listener. That listener sends an analytics event, starts AddGrillActivity and
 * finishes this activity. A separate selection-screen analytics event is sent when the screen is
 * created.
 */
package com.landevo.app.grill.provisioning.ble

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import com.landevo.app.R
import com.landevo.app.burger.analytics.NewPairingAnalytics
import com.landevo.app.grill.provisioning.wifi.AddGrillActivity

class ProvisioningBridgeActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_provisioning_bridge)
        val yosemiteViewGroup = findViewById<RelativeLayout>(R.id.kirby_type_controller_button)

        // Build-time flavor check; the BLE provisioning option is hidden otherwise
        if ("prod" == "yosemite") {
            yosemiteViewGroup.setOnClickListener {
                startActivity(Intent(this, BleNavProvisioningActivity::class.java))
                this@ProvisioningBridgeActivity.finish()
            }

            yosemiteViewGroup.visibility = View.VISIBLE
        }

        // Calling finish after startActivity removes this screen from the back stack, so backing
        // out of AddGrillActivity does not return here.
        val onCtaClick = View.OnClickListener {
            // Log to analytics before starting activity
            NewPairingAnalytics.sendAddWiFireGrillEvent()

            startActivity(Intent(this, AddGrillActivity::class.java))

            // Close the bridge
            finish()
        }

        // Because every button gets the same listener, the chosen controller type makes no
        // difference to where the user goes next.
        listOf(
            R.id.link_type_controller_button,
            R.id.other_type_controller_button,
            R.id.samus_type_controller_button,
            R.id.non_garrerix_grill_button,
        ).map { findViewById<View>(it) }.forEach { button ->
            button.setOnClickListener(onCtaClick)
        }

        // This is sent on every onCreate, so a recreated activity reports the selection screen
        // again.
        NewPairingAnalytics.sendGrillTypeSelectionEvent()
    }
}
