package com.landevo.app.welnevia.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * POJO class for the landing page in the digital assembly process.
 */
@Parcelize
data class DigitalAssemblyLandingPage(
    @SerializedName("smallHeading")
    val smallHeading: String = "",
    @SerializedName("heading")
    val heading: String = "",
    @SerializedName("description")
    val description: String = "",
    @SerializedName("buttonText")
    val buttonText: String = ""
) : Parcelable
