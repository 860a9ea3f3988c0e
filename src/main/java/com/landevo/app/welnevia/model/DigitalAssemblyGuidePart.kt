/*
 * Maps one part entry of guide JSON, with each key defaulting when absent. Callers can read the
 * identifier, tool name and image wrapper, while meta stays private but is still parceled.
 */
package com.landevo.app.welnevia.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class DigitalAssemblyGuidePart(
    @SerializedName("meta")
    private val meta: DigitalAssemblyMetaData = DigitalAssemblyMetaData(),

    @SerializedName("identifier")
    val identifier: String = "",

    @SerializedName("toolName")
    val toolName: String = "",

    @SerializedName("image")
    val image: SixPackImageWrapper = SixPackImageWrapper()
) : Parcelable
