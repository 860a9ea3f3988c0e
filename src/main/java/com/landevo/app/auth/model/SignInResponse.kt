package com.landevo.app.auth.model

// Model for handling Successful Sign In Response
data class SignInResponse(
    val idToken: String = "",
    val accessToken: String = "",
    val refreshToken: String = "",
    val expiresIn: Long = 0L,
)
