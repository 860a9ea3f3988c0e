package com.landevo.app.welnevia.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * POJO class for the sixpackimage in digital assembly.
 */
@Parcelize
data class SixPackImage(
    @SerializedName("assets")
    private val sixPackImage: String = ""
) : Parcelable
