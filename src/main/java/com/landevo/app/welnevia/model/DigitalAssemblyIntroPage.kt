package com.landevo.app.welnevia.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * POJO class for the intro page in the digital assembly process.
 */
@Parcelize
data class DigitalAssemblyIntroPage(
    @SerializedName("title")
    val title: String = "",
    @SerializedName("description")
    val description: String = "",
    @SerializedName("image")
    val image: SizedImageWrapper = SizedImageWrapper()
) : Parcelable
