/*
 * Serializable sign-in payload whose email is optional and defaults to null.
 */
package com.landevo.app.segment

import kotlinx.serialization.Serializable

@Serializable
data class SignedIn(
    val email: String? = null
)
