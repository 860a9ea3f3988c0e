/*
 * Carries one call-to-action click's details as nine optional strings, serialized under snake_case
 * keys by kotlinx.serialization.
 */
package com.landevo.app.segment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each field defaults to null, so absent keys decode as null and callers may set any subset.
 */
@Serializable
data class CTAClicked(

    @SerialName("cta_action")
    val ctaAction: String? = null,

    @SerialName("cta_header")
    val ctaHeader: String? = null,

    @SerialName("cta_id")
    val ctaID: String? = null,

    @SerialName("cta_image")
    val ctaImage: String? = null,

    @SerialName("cta_location")
    val ctaLocation: String? = null,

    @SerialName("cta_subheader")
    val ctaSubheader: String? = null,

    @SerialName("cta_text")
    val ctaText: String? = null,

    @SerialName("cta_type")
    val ctaType: String? = null,

    @SerialName("link_url")
    val linkURL: String? = null
)
