/*
 * Holds a link with a display name, URL, link type and optional content reference. It is built
 * from a GraphQL Link or restored from a Parcel. writeToParcel and the Parcel constructor share
 * one order: three strings, then a presence flag and the content reference. The properties are
 * nullable, but the GraphQL factory fills missing strings with empty strings.
 */
package com.landevo.app.network.graphql.model.recipe

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import app.graphql2.Link

class VL4Link(
    var displayName: String? = null,
    var url: String? = null,
    var linkType: String? = null,
    var contentReference: ContentReference? = null
) : Parcelable {
    
    /**
     * Reads the three strings in write order, then a 0/1 flag that decides whether a
     * ContentReference follows.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcelableCreator<ContentReference>().createFromParcel(parcel)
    )
    
    override fun describeContents(): Int {
        return 0
    }
    
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(displayName)
            writeString(url)
            writeString(linkType)
            // A 0 flag alone marks a missing reference. The !! below is needed because
            // contentReference is a mutable property, which Kotlin will not smart-cast.
            if (contentReference == null) {
                writeInt(0)
            } else {
                writeInt(1)
                contentReference!!.writeToParcel(parcel, flags)
            }
        }
    }
    
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VL4Link> = Creator()
        
        /**
         * A null fragment still gives a link, with displayName, url and linkType set to empty
         * strings rather than null.
         */
        fun fromGraphQlFragment(fragment: Link?) = VL4Link(
            displayName = fragment?.displayName ?: "",
            url = fragment?.url ?: "",
            linkType = fragment?.linkType ?: "",
            contentReference = ContentReference.fromGraphQlFragment(fragment?.contentReference)
        )
        
    }
    
    class Creator : Parcelable.Creator<VL4Link> {
        /**
         * Delegates to the Parcel constructor.
         */
        override fun createFromParcel(parcel: Parcel): VL4Link {
            return VL4Link(parcel)
        }
        
        override fun newArray(size: Int): Array<VL4Link?> {
            return arrayOfNulls(size)
        }
    }
    
}
