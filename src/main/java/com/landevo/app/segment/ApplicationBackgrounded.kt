package com.landevo.app.segment

import kotlinx.serialization.Serializable

/**
 * Like ApplicationInstalled: every field defaults to null, so decoding accepts input with either
 * key absent.
 */
@Serializable
data class ApplicationBackgrounded(
    val build: String? = null,
    val version: String? = null,
)
