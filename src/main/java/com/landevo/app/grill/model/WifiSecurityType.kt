/*
 * Lists Wi-Fi security types and decodes integer codes into them.
 */
package com.landevo.app.grill.model

enum class WifiSecurityType {
    WPA2, WPA, WEP, OPEN, UNKNOWN;

    companion object {
        /**
         * Only 1, 2 and 3 map to WEP, WPA and WPA2, and every other index gives UNKNOWN.
         */
        fun at(index: Int): WifiSecurityType {
            return when (index) {
                1 -> WEP
                2 -> WPA
                3 -> WPA2
                else -> UNKNOWN
            }
        }
    }
}
