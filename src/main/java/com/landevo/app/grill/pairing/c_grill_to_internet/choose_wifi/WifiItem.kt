/*
 * Holds a network name together with its RssiLevel signal-strength bucket.
 */
package com.landevo.app.grill.pairing.c_grill_to_internet.choose_wifi

data class WifiItem (
    val name: String,
    val strength: RssiLevel,
)
