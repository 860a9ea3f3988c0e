/*
 * Holds a pairing session result whose every field, including the nested endpoint's, is nullable
 * and defaults to null.
 */
package com.landevo.app.network.foundation.model

data class PairingSessions(
    val pairingToken: String? = null,
    val challengeName: String? = null,
    val session: String? = null,
    val durableApiEndpoint: DurableApiEndpoint? = null
) {

    data class DurableApiEndpoint(
            val caCertificate: String? = null,
            val url: String? = null
    )
}
