/*
 * A serializable record of a dismissed notification whose properties are all nullable and default
 * to null, so decoding succeeds when any key is missing.
 */
package com.landevo.app.segment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Keys path_1 to path_5 and screen_name map to camelCase properties; with default Json settings,
 * nulls are omitted when encoding.
 */
@Serializable
data class NotificationDismissed(
    val body: String? = null,
    val error: Boolean? = null,
    val name: String? = null,
    val path: String? = null,
    @SerialName("path_1")
    val path1: String? = null,
    @SerialName("path_2")
    val path2: String? = null,
    @SerialName("path_3")
    val path3: String? = null,
    @SerialName("path_4")
    val path4: String? = null,
    @SerialName("path_5")
    val path5: String? = null,
    @SerialName("screen_name")
    val screenName: String? = null,
    val source: String? = null,
    val title: String? = null,
    val type: String? = null
)
