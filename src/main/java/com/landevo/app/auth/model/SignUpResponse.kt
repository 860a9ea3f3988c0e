/*
 * Sign-up result; Gson reads the JSON key UserConfirmed into isUserConfirmed and reads code and
 * message by their own names.
 */
package com.landevo.app.auth.model

import com.google.gson.annotations.SerializedName

data class SignUpResponse(
    @SerializedName("UserConfirmed")
    val isUserConfirmed : Boolean,
    val code : String,
    val message : String
)
