/*
 * Holds the properties of a CTA tap as one serializable record, with each field mapped to a
 * snake_case JSON key through SerialName.
 */
package com.landevo.app.segment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * Every field is nullable and defaults to null, so decoding still succeeds when a key is absent.
 * cta_image stays a raw JsonElement, so it accepts an object, an array or a primitive alike. The
 * path field has no SerialName, so its key is the property name itself.
 */
@Serializable
data class CTATapped(
    @SerialName("cta_action") val ctaAction: String? = null,
    @SerialName("cta_header") val ctaHeader: String? = null,
    @SerialName("cta_image") val ctaImage: JsonElement? = null,
    @SerialName("cta_location") val ctaLocation: String? = null,
    @SerialName("cta_subheader") val ctaSubheader: String? = null,
    @SerialName("cta_text") val ctaText: String? = null,
    @SerialName("cta_type") val ctaType: String? = null,
    @SerialName("link_url") val linkURL: String? = null,
    val path: String? = null,
    @SerialName("path_1") val path1: String? = null,
    @SerialName("path_2") val path2: String? = null,
    @SerialName("path_3") val path3: String? = null,
    @SerialName("path_4") val path4: String? = null,
    @SerialName("path_5") val path5: String? = null,
    @SerialName("screen_name") val screenName: String? = null
)
