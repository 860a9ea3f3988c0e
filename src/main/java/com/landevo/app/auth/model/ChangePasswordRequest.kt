package com.landevo.app.auth.model

// This Model contains both previous (Current) password and proposed (New) password. This is used to send as a Request to API for change password
data class ChangePasswordRequest(
    val previousPassword: String,
    val proposedPassword: String,
)
