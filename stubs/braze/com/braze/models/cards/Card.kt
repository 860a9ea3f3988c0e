// Stand-in for Braze (content cards): one content card; no cards arrive from a server.
package com.braze.models.cards

open class Card(
    val id: String,
    val title: String? = null,
    val description: String? = null,
    val url: String? = null,
) {
    var isViewed: Boolean = false
    var isDismissed: Boolean = false
}
