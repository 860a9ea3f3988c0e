/*
 * Carries one row card's type, title, image and video assets and deeplink, and writes them into a
 * Parcel in that fixed field order.
 */
package com.landevo.app.compose.components

import android.os.Parcel
import android.os.Parcelable
import com.landevo.app.network.graphql.model.Asset
import app.pairing2.ListDataCreator

data class RowCardData(
    val type: String,
    val title: String,
    val image: Asset,
    val video: Asset,
    val deeplink: String,

    ) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RowCardData> = ListDataCreator(0) as Parcelable.Creator<RowCardData>
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(type)
            writeString(title)
            // Each asset writes itself into the same parcel between the strings, so whatever reads
            // the parcel back must follow this exact order.
            image.writeToParcel(dest, flags)
            video.writeToParcel(dest, flags)
            writeString(deeplink)


        }
    }

}
