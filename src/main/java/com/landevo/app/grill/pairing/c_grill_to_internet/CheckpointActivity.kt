package com.landevo.app.grill.pairing.c_grill_to_internet

import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager
import android.os.Bundle
import com.landevo.app.R
import com.landevo.app.burger.supers.BaseActivity
import com.landevo.app.grill.pairing.c_grill_to_internet.choose_wifi.ChooseBleGrillWifiActivity
import com.landevo.app.grill.pairing.c_grill_to_internet.choose_wifi.ChooseHomeWifiFromListActivity
import com.landevo.app.grill.pairing.model.PairingSession
import com.landevo.app.grill.pairing.showPairingStep
import com.landevo.app.view.new_dialog.GarrerixDialog

/**
 * Checkpoint between the phone-to-grill and grill-to-internet steps. Continue looks for the Wi-Fi
 * network the phone is on among the scan results and offers it (WifiFoundConnectAction) or another
 * one (WifiFoundChooseAnotherAction); without a match, or on "choose another", the Wi-Fi selection
 * screen opens.
 */
class CheckpointActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        PairingSession.clearCheckpointData()
        showPairingStep(
            getString(R.string.pair_connect_grill_to_wifi_title),
            getString(R.string.pair_wifi_setup_hint),
            getString(R.string.continue_button),
            { offerCurrentWifi() },
            getString(R.string.pairing_second_action),
            ChooseAnotherWifiAction(this)
        )
    }

    private fun offerCurrentWifi() {
        val wifiManager = applicationContext.getSystemService(Context.WIFI_SERVICE) as? WifiManager
        val ssid = wifiManager?.connectionInfo?.ssid?.trim('"')
        val scanResult = wifiManager?.scanResults?.firstOrNull { !ssid.isNullOrEmpty() && it.SSID == ssid }
        if (ssid == null || scanResult == null) {
            gotoWifiSelectionScreen()
            return
        }
        GarrerixDialog(
            null,
            getString(R.string.pairing_step_found, ssid),
            null,
            null,
            getString(R.string.btn_connect),
            DialogConnectClickListener(WifiFoundConnectAction(ssid, scanResult.level, scanResult, this)),
            getString(R.string.pairing_second_action),
            DialogChooseAnotherClickListener(WifiFoundChooseAnotherAction(this))
        ).show(supportFragmentManager, null)
    }

    /** Opens the Wi-Fi list for the controller type (BLE controllers pick from the grill's own scan). */
    fun gotoWifiSelectionScreen() {
        val next = if (PairingSession.controllerType.hasBle()) ChooseBleGrillWifiActivity::class.java else ChooseHomeWifiFromListActivity::class.java
        startActivity(Intent(this, next))
        finish()
    }
}
