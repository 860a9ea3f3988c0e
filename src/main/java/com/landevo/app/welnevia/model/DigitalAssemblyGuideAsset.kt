/*
 * Describes one image asset read from guide JSON, with all seven fields parceled but only url
 * readable outside the class.
 */
package com.landevo.app.welnevia.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * This is a plain class rather than a data class, so equals and hashCode compare identity, and no
 * copy or field-wise toString is generated.
 */
@Parcelize
class DigitalAssemblyGuideAsset(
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
