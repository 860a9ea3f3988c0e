package com.landevo.app.welnevia.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * POJO class for the steps in digital assembly.
 */
@Parcelize
data class DigitalAssemblyStep(
    @SerializedName("tip")
    val tip: String = "",
    @SerializedName("description")
    val description: String = "",
    @SerializedName("sixPackImage")
    val sixPackImage: SixPackImageWrapper = SixPackImageWrapper(),
    @SerializedName("stepLabel")
    val stepLabel: String = "",
    @SerializedName("tipLabel")
    val tipLabel: String = "",
    @SerializedName("asset")
    val asset: DigitalAssemblyImageAssets = DigitalAssemblyImageAssets(),
    @SerializedName("parts")
    val parts: List<DigitalAssemblyPart> = emptyList()
) : Parcelable
