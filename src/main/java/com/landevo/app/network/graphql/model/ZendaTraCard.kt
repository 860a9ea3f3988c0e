/*
 * A Parcelable card with four strings and a nested Asset. The Asset's data sits inline between
 * description and ctaText, and CREATOR reads everything back in that same order.
 */
package com.landevo.app.network.graphql.model

import android.os.Parcel
import android.os.Parcelable

data class ZendaTraCard(
    var title: String,
    var description: String,
    var image: Asset,
    var ctaText: String,
    var deeplink: String
): Parcelable {

    // region Parcelable
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(title)
            writeString(description)
            // The Asset is written with no type marker, so createFromParcel must call
            // Asset.CREATOR at this exact position.
            image.writeToParcel(dest, flags)
            writeString(ctaText)
            writeString(deeplink)
        }
    }

    companion object CREATOR : Parcelable.Creator<ZendaTraCard> {
        override fun createFromParcel(parcel: Parcel): ZendaTraCard {
            with(parcel) {
                return ZendaTraCard(
                    readString()!!,
                    readString()!!,
                    Asset.CREATOR.createFromParcel(parcel)!!,
                    readString()!!,
                    readString()!!
                )
            }
        }

        override fun newArray(size: Int): Array<ZendaTraCard?> {
            return arrayOfNulls(size)
        }
    }
    // endregion
}
