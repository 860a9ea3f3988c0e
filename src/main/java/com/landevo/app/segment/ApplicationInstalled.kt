/*
 * Serializable payload holding optional build and version strings, each defaulting to null.
 */
package com.landevo.app.segment

import kotlinx.serialization.Serializable

@Serializable
data class ApplicationInstalled(
    val build: String? = null,
    val version: String? = null,
)
