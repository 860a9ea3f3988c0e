/*
 * Parcelable holder for a list of owner manual links. It is written as the link count followed by
 * each link's own parcel data, and CREATOR reads it back in that same order.
 */
package com.landevo.app.network.graphql.model

import android.os.Parcel
import android.os.Parcelable

class OwnerManual(
    var ownerManualLink: List<OwnerManualLink> = emptyList(),
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OwnerManual> = object : Parcelable.Creator<OwnerManual> {
            override fun createFromParcel(parcel: Parcel) = OwnerManual(
                ownerManualLink = mutableListOf<OwnerManualLink>().apply {
                    // An empty list is written as a lone 0, so repeat runs zero times here.
                    repeat(parcel.readInt()) { add(OwnerManualLink.CREATOR.createFromParcel(parcel)) }
                },
            )

            override fun newArray(i: Int) = arrayOfNulls<OwnerManual>(i)
        }
    }

    override fun describeContents() = 0

    /**
     * Must match the read order in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(ownerManualLink.size)
        ownerManualLink.forEach { it.writeToParcel(parcel, flags) }
    }
}
