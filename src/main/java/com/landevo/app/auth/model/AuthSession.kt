package com.landevo.app.auth.model

// Model for Authentication Session; the password is not kept in the stored session
data class AuthSession(
    val userId: String = "",
    @Transient val userPassword: String = "",
    val accessToken: String = "",
    val idToken: String = "",
    val refreshToken: String = "",
    val expiresIn: Long = 0L,
)
