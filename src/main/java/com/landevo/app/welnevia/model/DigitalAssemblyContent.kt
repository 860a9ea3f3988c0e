/*
 * Maps a guide's JSON content onto a Parcelable value. Gson fills each field from the key named in
 * its SerializedName, and Parcelize writes every constructor property, private ones included.
 */
package com.landevo.app.welnevia.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor that Gson can use.
 * Keys missing from the JSON therefore keep these defaults, such as an empty sku list.
 */
@Parcelize
data class DigitalAssemblyContent(

    @SerializedName("meta")
    private val meta: DigitalAssemblyMetaData = DigitalAssemblyMetaData(),

    @SerializedName("splashScreen")
    private val splashScreen: DigitalAssemblySplashScreen = DigitalAssemblySplashScreen(),

    @SerializedName("landingPage")
    val landingPage: DigitalAssemblyLandingPage = DigitalAssemblyLandingPage(),

    @SerializedName("introPage")
    val introPage: DigitalAssemblyIntroPage = DigitalAssemblyIntroPage(),

    @SerializedName("sixPackImages")
    private val sixPackImages: List<DigitalAssemblyGuideAsset> = emptyList(),

    @SerializedName("stepText")
    val stepText: String = "",

    @SerializedName("tipText")
    val tipText: String = "",

    @SerializedName("grillSkus")
    val grillSkus: List<String> = emptyList()
) : Parcelable
