/*
 * Holds a quick-search click payload whose single optional JSON object serializes under
 * search_item.
 */
package com.landevo.app.segment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
data class QuickSearchClicked(
    @SerialName("search_item") val searchItem: JsonObject? = null,
)
