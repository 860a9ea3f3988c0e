/*
 * Represents one enumeration key with icon and photo Uris, a display string and an active flag,
 * either built from GraphQL enumeration values or restored from a Parcel. writeToParcel and
 * createFromParcel must keep the same field order: key, icon, photo, display string, then the flag
 * stored as an int.
 */
package com.landevo.app.network.graphql.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

/*
 * EnumerationPair class
 * One enumeration pair entity, composed of key, icon image URL, photo URL, 
 * display string, and whether it's active
 */
class EnumerationPair(
        var key: String = "",
        var iconUrl: Uri = Uri.EMPTY,
        var photoUrl: Uri = Uri.EMPTY,
        var displayString: String = "",
        var isActive: Boolean = false
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<EnumerationPair> {
        override fun createFromParcel(parcel: Parcel): EnumerationPair {
            // Each Uri is read back through readParcelable with this class's loader, and the !!
            // throws if a null was stored.
            return EnumerationPair(
            key = parcel.readString()!!,
            iconUrl = parcel.readParcelable<Uri>(EnumerationPair::class.java.classLoader)!!,
            photoUrl = parcel.readParcelable<Uri>(EnumerationPair::class.java.classLoader)!!,
            displayString = parcel.readString()!!,
            isActive = parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<EnumerationPair?> = arrayOfNulls(size)
        
        /**
         * A null list gives an empty list and null values are skipped. A missing field becomes an
         * empty string, false, or a Uri parsed from an empty string.
         */
        fun fromGraphQlFragment(values: List<app.graphql2.EnumerationValue?>?): List<EnumerationPair> {
            return values?.filterNotNull()?.map { it.enumerationPairFragment.run {
                EnumerationPair(
                    key = this.key ?: "",
                    iconUrl = Uri.parse(this.iconUrl?:""),
                    photoUrl = Uri.parse(this.photoUrl?:""),
                    displayString = this.displayString?:"",
                    isActive = this.isActive ?: false
                )
            }} ?: listOf()
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        dest.writeParcelable(iconUrl, flags)
        dest.writeParcelable(photoUrl, flags)
        dest.writeString(displayString)
        // The Boolean is stored as an int, 1 for true and 0 for false.
        dest.writeInt(if(isActive) 1 else 0)
    }
}
