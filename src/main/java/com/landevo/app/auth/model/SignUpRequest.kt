/*
 * Holds the username, password and user attributes sent to sign up.
 */
package com.landevo.app.auth.model

data class SignUpRequest(
    val username: String,
    val password: String,
    val userAttributes: List<UserAttribute>
)
