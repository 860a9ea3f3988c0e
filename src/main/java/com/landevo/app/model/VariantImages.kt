/*
 * Holds parallel lists of image URIs and variant values. It is made Parcelable so it can be passed
 * in a Bundle or Intent.
 */
package com.landevo.app.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

/**
 * represent a variant value image uris
 */
class VariantImages @JvmOverloads constructor(
    var imageUris: List<Uri>? = null,
    var values: List<String>? = null
) : Parcelable {

    /**
     * Reads in the same order writeToParcel writes, URIs first and then strings. Changing either
     * order corrupts the values read.
     */
    constructor(parcel: Parcel) : this() {
        imageUris = parcel.createTypedArrayList(Uri.CREATOR)
        values = parcel.createStringArrayList()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(imageUris)
        parcel.writeStringList(values)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<VariantImages> {
            override fun createFromParcel(parcel: Parcel) = VariantImages(parcel)

            // Returns an array of nulls of the given size, which Parcelable.Creator callers fill
            // in.
            override fun newArray(size: Int) = arrayOfNulls<VariantImages>(size)
        }
    }
}
