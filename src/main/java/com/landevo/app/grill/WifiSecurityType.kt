/*
 * Wi-Fi security modes, with UNKNOWN for anything outside the four.
 */
package com.landevo.app.grill

@Suppress("unused")
enum class WifiSecurityType {
    WPA2,
    WPA,
    WEP,
    OPEN,
    UNKNOWN
}
