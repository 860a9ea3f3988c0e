package com.landevo.app.auth.model

// This Model is the plain answer of the auth API: an error code (empty on success) and a message
data class GenericResponse(
    val code: String?,
    val message: String?
)
