package com.landevo.app.segment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The "Account Created" properties, the keys GarrerixSegment.trackAccountCreatedEvent sends. Every
 * field defaults to null, so decoding accepts input with any key absent.
 */
@Serializable
data class AccountCreated(
    @SerialName("signup_type") val signupType: String? = null,
    @SerialName("first_name") val firstName: String? = null,
    @SerialName("last_name") val lastName: String? = null,
    val email: String? = null,
)
