package com.landevo.app.view.carousel

import android.os.Parcel
import android.os.Parcelable

/** One card of a content carousel (recipe, article or video) as the carousels, see-all pages and click handlers read it. */
data class ContentCarouselItem @JvmOverloads constructor(
    val id: String,
    val title: String,
    val imageUrl: String = "",
    val subtitle: String = "",
    val author: String? = null,
    val youtubeUrl: String? = null,
    val typename: String = "",
    val timeText: String = ""
) : Parcelable {
    val thumbnail: String get() = imageUrl
    val key: String get() = id
    /** The card's line under the subtitle: the author, or else the time text. */
    val description: String get() = author ?: timeText

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(imageUrl)
        parcel.writeString(subtitle)
        parcel.writeString(author)
        parcel.writeString(youtubeUrl)
        parcel.writeString(typename)
        parcel.writeString(timeText)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContentCarouselItem> = object : Parcelable.Creator<ContentCarouselItem> {
            override fun createFromParcel(source: Parcel): ContentCarouselItem = ContentCarouselItem(
                source.readString()!!, source.readString()!!, source.readString()!!, source.readString()!!,
                source.readString(), source.readString(), source.readString()!!, source.readString()!!
            )

            override fun newArray(size: Int): Array<ContentCarouselItem?> = arrayOfNulls(size)
        }
    }
}
