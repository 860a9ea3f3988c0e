package com.landevo.app.auth.model

// This Model is for 'Sign-out' request. API needs refresh token for signout request
data class SignOutRequest(val refreshToken: String)
