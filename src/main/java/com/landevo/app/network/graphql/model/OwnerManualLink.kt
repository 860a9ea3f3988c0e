/*
 * Turns GraphQL owner-manual link fragments into a pair of display name and external link, and
 * lets that pair travel through Android Parcels. The companion's converters build the instances.
 * writeToParcel and CREATOR then write and rebuild the two strings in one shared order.
 */
package com.landevo.app.network.graphql.model

import android.os.Parcel
import android.os.Parcelable
import com.garrerix.fragment.OwnerManualFragment
import com.garrerix.fragment.OwnerManualLinkFragment

class OwnerManualLink(
    var displayName: String = "",
    var externalLink: String = ""
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OwnerManualLink> =
            object : Parcelable.Creator<OwnerManualLink> {
                // Reads the strings in the order writeToParcel writes them, so swapping either
                // side would exchange the name and the link.
                override fun createFromParcel(parcel: Parcel): OwnerManualLink {
                    return OwnerManualLink(
                        parcel.readString()!!,
                        parcel.readString()!!,
                    )
                }

                override fun newArray(size: Int): Array<OwnerManualLink?> {
                    return arrayOfNulls(size)
                }
            }

        /**
         * A null fragment or a null field gives an empty string, so both properties always hold
         * non-null text.
         */
        fun fromGraphQlFragment(entity: OwnerManualLinkFragment?): OwnerManualLink {
            return OwnerManualLink().apply {
                displayName = entity?.displayName ?: ""
                externalLink = entity?.externalLink?.toString() ?: ""
            }
        }

        /**
         * A null list gives an empty list and null entries are dropped, so a list with one real
         * entry and one null gives one link.
         */
        fun fromGraphQlFragment(entity: List<OwnerManualFragment.OwnerManualLink?>?): List<OwnerManualLink> {
            return entity?.filterNotNull()
                ?.map { fromGraphQlFragment(it.fragments.ownerManualLinkFragment) }
                ?: emptyList()
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(displayName)
        parcel.writeString(externalLink)
    }
}
