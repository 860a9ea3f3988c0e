/*
 * Pairs an optional error text with optional connection information, both defaulting to null.
 */
package com.landevo.app.grill.pairing.b_phone_to_grill

data class ConnectionStatus(
    var error: String? = null,
    var info: ConnectionInformation? = null
)
