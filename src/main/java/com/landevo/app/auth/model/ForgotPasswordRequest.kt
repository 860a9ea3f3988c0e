package com.landevo.app.auth.model

// This Model is for 'Forgot password' request: the email the reset code is sent to
data class ForgotPasswordRequest(val email: String)
