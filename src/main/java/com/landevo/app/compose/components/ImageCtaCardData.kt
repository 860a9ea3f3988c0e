/*
 * Carries the data one image card with a button needs to render.
 */
package com.landevo.app.compose.components

import com.landevo.app.network.graphql.model.Asset

/**
 * Only image and title are required; the other fields default to empty strings or null.
 */
data class ImageCtaCardData(
    val image: Asset,
    val title: String,
    val ctaText: String = "",
    val deeplink: String = "",
    val video: Asset? = null,
    val type: String = "",
)
