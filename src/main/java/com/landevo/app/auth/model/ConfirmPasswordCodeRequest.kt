package com.landevo.app.auth.model

// This Model is used for forgot password option. It carries the username, the new password and the confirmation code
data class ConfirmPasswordCodeRequest(
    val username: String,
    val password: String,
    val confirmationCode: String,
)
