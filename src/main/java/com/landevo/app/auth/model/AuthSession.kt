package com.landevo.app.auth.model

// Model for Authentication Session
data class AuthSession(
    val userId: String = "",
    val userPassword: String = "",
    val accessToken: String = "",
    val idToken: String = "",
    val refreshToken: String = "",
    val expiresIn: Long = 0L,
)
