package com.landevo.app.welnevia.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * POJO class for the parts in digital assembly.
 */
@Parcelize
data class DigitalAssemblyPart(
    @SerializedName("count")
    val count: Int = -1,
    @SerializedName("part")
    val part: DigitalAssemblyGuidePart = DigitalAssemblyGuidePart()
) : Parcelable
