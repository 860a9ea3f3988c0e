package com.landevo.app.auth.model

// This Model is for 'Sign-in' request: the email and password of the account
data class SignInRequest(
    val email: String?,
    val password: String
)
