/*
 * Holds a parcelable resource item: deeplink, image, title, Role type and video. Its fields are
 * written and read in one fixed order.
 */
package com.landevo.app.network.graphql.model

import android.os.Parcel
import android.os.Parcelable
import app.graphql.schema.Role

data class ZendaTraResourceItem(
    var deeplink: String,
    var image: Asset,
    var title: String,
    var type: Role,
    var video: Asset
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(deeplink)
        image.writeToParcel(dest, flags)
        dest.writeString(title)
        // The Role is stored by its constant name.
        dest.writeString(type.name)
        video.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ZendaTraResourceItem> = Creator()
    }

    class Creator : Parcelable.Creator<ZendaTraResourceItem> {
        override fun createFromParcel(parcel: Parcel): ZendaTraResourceItem {
            val deeplink = parcel.readString()!!
            val image = Asset.CREATOR.createFromParcel(parcel)
            val title = parcel.readString()!!
            // valueOf throws IllegalArgumentException if the stored name matches no Role constant,
            // e.g. after a constant is renamed between write and read.
            val type = Role.valueOf(parcel.readString()!!)
            val video = Asset.CREATOR.createFromParcel(parcel)
            return ZendaTraResourceItem(deeplink, image, title, type, video)
        }

        override fun newArray(size: Int): Array<ZendaTraResourceItem?> {
            return arrayOfNulls(size)
        }
    }
}
