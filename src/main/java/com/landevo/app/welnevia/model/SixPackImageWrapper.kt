package com.landevo.app.welnevia.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * POJO class for the sixpackimage wrapper in digital assembly.
 */
@Parcelize
data class SixPackImageWrapper(
    @SerializedName("altTag")
    private val altTag: String = "",
    @SerializedName("image")
    val image: DigitalAssemblyImageAssets = DigitalAssemblyImageAssets()
) : Parcelable
