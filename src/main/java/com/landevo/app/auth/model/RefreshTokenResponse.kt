package com.landevo.app.auth.model

// This Model consists of tokens and expiry time
data class RefreshTokenResponse(
    val idToken: String = "",
    val accessToken: String = "",
    val expiresIn: Long = 0L,
) {
    // This function to see tokens and expiry time as a String
    fun getToString() = "idToken: $idToken,\naccessToken: $accessToken,\nexpiresIn: $expiresIn"
    // True when both tokens are non-empty and the expiry time is positive
    val isValid : Boolean
        get() = idToken.length > 0 && accessToken.length > 0 && expiresIn > 0
}
