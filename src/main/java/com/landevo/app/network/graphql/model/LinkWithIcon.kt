/*
 * Carries a named link with an icon asset and passes it between Android components through a
 * Parcel. The writer and CREATOR handle fields in one fixed order, so reordering either side alone
 * misaligns every later read.
 */
package com.landevo.app.network.graphql.model

import android.os.Parcel
import android.os.Parcelable

data class LinkWithIcon(
    var displayName: String,
    var externalLink: String,
    var imageContent: Asset,
    var link: String,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(displayName)
        parcel.writeString(externalLink)
        // The asset is written inline with no class header, so Asset.CREATOR must read it back
        // from exactly this position.
        imageContent.writeToParcel(parcel, flags)
        parcel.writeString(link)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LinkWithIcon> = object : Parcelable.Creator<LinkWithIcon> {
            override fun createFromParcel(parcel: Parcel): LinkWithIcon {
                return LinkWithIcon(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    Asset.CREATOR.createFromParcel(parcel),
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<LinkWithIcon?> {
                return arrayOfNulls(size)
            }
        }
    }
}
