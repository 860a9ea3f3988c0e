package com.landevo.app.auth.model

// This Model consists Refresh Token. We need this token to send as a Request to the API to get New Access Token
data class RefreshTokenRequest(
    val refreshToken: String?
)
