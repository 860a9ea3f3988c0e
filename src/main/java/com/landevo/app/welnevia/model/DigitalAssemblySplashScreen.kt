package com.landevo.app.welnevia.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * POJO class for the splash screen in the digital assembly process.
 */
@Parcelize
data class DigitalAssemblySplashScreen(
    @SerializedName("logo")
    private val logo: String = ""
) : Parcelable
