package com.landevo.app.auth.model

/**
 * One attribute of a new account (given_name, family_name, email) sent with a sign-up request.
 */
data class UserAttribute(
    val name: String,
    val value: String
)
