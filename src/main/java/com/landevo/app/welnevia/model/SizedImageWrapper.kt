package com.landevo.app.welnevia.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * POJO class for an image asset with its alt tag.
 */
@Parcelize
data class SizedImageWrapper(
    @SerializedName("altTag")
    private val altTag: String = "",
    @SerializedName("image")
    val image: DigitalAssemblyGuideAsset = DigitalAssemblyGuideAsset()
) : Parcelable
