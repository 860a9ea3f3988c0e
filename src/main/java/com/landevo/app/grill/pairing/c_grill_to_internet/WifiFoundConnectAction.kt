/*
 * Records the chosen home network in the shared pairing session, then opens the grill connection
 * screen and closes the checkpoint activity.
 */
package com.landevo.app.grill.pairing.c_grill_to_internet

import android.content.Intent
import android.net.wifi.ScanResult
import com.landevo.app.grill.model.WifiSecurityType
import com.landevo.app.grill.pairing.c_grill_to_internet.connect_to_grill.ConnectToGrillActivity
import com.landevo.app.grill.pairing.model.PairingSession

internal class WifiFoundConnectAction(
    private val newName: String,
    private val rssi: Int,
    private val scanResult: ScanResult,
    private val activity: CheckpointActivity
) : () -> Unit {

    override fun invoke() {
        // All session fields are set before the grill connection screen is started.
        PairingSession.homeWifiSsid = newName
        PairingSession.grillWifiStrength = rssi
        // WPA2 is checked before WPA because its capability string also contains "WPA"
        PairingSession.securityType = when {
            // A null capabilities string makes every check false, which gives UNKNOWN.
            scanResult.capabilities?.contains("WPA2") == true -> WifiSecurityType.WPA2
            scanResult.capabilities?.contains("WPA") == true -> WifiSecurityType.WPA
            scanResult.capabilities?.contains("WEP") == true -> WifiSecurityType.WEP
            else -> WifiSecurityType.UNKNOWN
        }
        activity.startActivity(Intent(activity, ConnectToGrillActivity::class.java))
        // Finishing removes this checkpoint screen, so going back does not return to it.
        activity.finish()
    }
}
