/*
 * Describes one vertical list item, including thumbnail, video and save-button state and an
 * optional rating, and flattens it into a Parcel. Booleans are written as ints, so isVideo true
 * becomes 1 and false becomes 0. The nullable rating takes either one or two slots.
 */
package com.landevo.app.compose.components

import android.os.Parcel
import android.os.Parcelable
import app.pairing2.ListDataCreator

data class VerticalListData(
    val id: String,
    val title: String,
    val subtitle: String,
    val badge: String = "",
    val thumbnailUrl: String,
    val thumbnailDescription: String = "",
    val isVideo: Boolean = false,
    val aspectRatio: Float = 4f / 3f,
    val typename : String = "",
    val youtubeLink : String = "",
    val showSaveButton: Boolean = false, // Whether to show save button
    val isSaved: Boolean = false,        // Initial saved state
    val rating : Float? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VerticalListData> = ListDataCreator(1) as Parcelable.Creator<VerticalListData>
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(id)
            writeString(title)
            writeString(subtitle)
            writeString(badge)
            writeString(thumbnailUrl)
            writeString(thumbnailDescription)
            writeInt(if (isVideo) 1 else 0)
            // With the default of 4f / 3f, this writes about 1.333.
            writeFloat(aspectRatio)
            writeString(typename)
            writeString(youtubeLink)
            writeInt(if (showSaveButton) 1 else 0)
            writeInt(if (isSaved) 1 else 0)
            // Presence flag first, then the value when there is one
            if (rating == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeFloat(rating)
            }
        }
    }
}
