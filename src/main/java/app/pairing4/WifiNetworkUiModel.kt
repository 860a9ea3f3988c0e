package app.pairing4

import com.landevo.app.grill.model.WifiSecurityType
import com.landevo.app.grill.pairing.c_grill_to_internet.choose_wifi.RssiLevel

/**
 * UI model for displaying WiFi network information.
 *
 * @property name Network name
 * @property rssiLevel Signal strength level
 * @property rssiValue Raw RSSI value
 * @property securityType Security type
 */
data class WifiNetworkUiModel(
    val name: String,
    val rssiLevel: RssiLevel,
    val rssiValue: Int,
    val securityType: WifiSecurityType
)
