package app.pairing4

import app.grill.cache.GrillModel
import app.model.codes.NetworkSecurity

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
    val rssiLevel: NetworkSecurity,
    val rssiValue: Int,
    val securityType: GrillModel
)
