/*
 * Describes an image asset read from JSON with the same seven keys as DigitalAssemblyGuideAsset,
 * and only url is readable from outside.
 */
package com.landevo.app.welnevia.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * As a data class, its equals, hashCode and toString cover all seven properties, private ones
 * included, so two instances with the same url but different ids are unequal.
 */
@Parcelize
data class DigitalAssemblyImageAssets(
    @SerializedName("id")
    private val id: String = "",

    @SerializedName("name")
    private val name: String = "",

    @SerializedName("accessibilityLabel")
    private val accessibilityLabel: String = "",

    @SerializedName("endpoint")
    private val endpoint: String = "",

    @SerializedName("defaultHost")
    private val defaultHost: String = "",

    @SerializedName("url")
    val url: String = "",

    @SerializedName("fullURL")
    private val fullURL: String = ""
) : Parcelable
