/*
 * Groups a titled list of carousel items for passing through a Parcel. It writes the title, an
 * item count and each item's own parcel output inline. create rebuilds the list by reading the
 * count and delegating each item to ContentCarouselItem's creator.
 */
package com.landevo.app.learn.viewmodel

import android.os.Parcel
import android.os.Parcelable
import com.landevo.app.view.carousel.ContentCarouselItem
import java.util.ArrayList

data class CarouselSection(val title: String, val items: ArrayList<ContentCarouselItem>) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeInt(items.size)
        // Items carry no null or type markers, so each item's writeToParcel must write exactly
        // what its creator reads.
        items.forEach { it.writeToParcel(parcel, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CarouselSection> =
            object : Parcelable.Creator<CarouselSection> {
                override fun createFromParcel(source: Parcel): CarouselSection = create(source)

                override fun newArray(size: Int): Array<CarouselSection?> = arrayOfNulls(size)
            }

        fun create(source: Parcel): CarouselSection =
            CarouselSection(
                title = source.readString()!!,
                items = ArrayList<ContentCarouselItem>()
                    .apply {
                        // An empty list writes count 0, and repeat(0) leaves the rebuilt list
                        // empty.
                        repeat(source.readInt()) { add(ContentCarouselItem.CREATOR.createFromParcel(source)) }
                    }
            )
    }
}
