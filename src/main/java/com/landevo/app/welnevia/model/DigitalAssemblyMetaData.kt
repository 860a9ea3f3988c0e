package com.landevo.app.welnevia.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * POJO class for all the meta properties in digital assembly process.
 */
@Parcelize
class DigitalAssemblyMetaData(
    @SerializedName("name")
    private val name: String = "",
    @SerializedName("schema")
    private val schema: String = "",
    @SerializedName("url")
    private val url: String = "",
    @SerializedName("deliveryKey")
    private val deliveryKey: String = "",
    @SerializedName("deliveryId")
    private val deliveryId: String = ""
) : Parcelable
