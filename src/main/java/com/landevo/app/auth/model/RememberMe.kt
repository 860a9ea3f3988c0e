package com.landevo.app.auth.model

// Model for saved credentials
data class RememberMe(
    val checked: Boolean = false,
    val userEmail: String = "",
    val userPassword: String = ""
)
