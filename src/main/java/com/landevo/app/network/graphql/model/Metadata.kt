/*
 * Holds five string fields, filled either from a GraphQL MetaFragment or from a Parcel, and keeps
 * each one a non-null String that defaults to empty. The Parcel writer and CREATOR must keep the
 * same field order.
 */
package com.landevo.app.network.graphql.model

import android.os.Parcel
import android.os.Parcelable
import app.graphql2.MetaFragment

class Metadata(
    var deliveryId: String = "",
    var deliveryKey: String = "",
    var name: String = "",
    var schema: String = "",
    var url: String = ""
): Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(deliveryId)
        parcel.writeString(deliveryKey)
        parcel.writeString(name)
        parcel.writeString(schema)
        parcel.writeString(url)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Metadata> = object : Parcelable.Creator<Metadata> {
            override fun createFromParcel(parcel: Parcel): Metadata {
                // Reads the strings in the order writeToParcel wrote them. The non-null assertions
                // hold because every field written is a non-null String.
                return Metadata(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<Metadata?> {
                return arrayOfNulls(size)
            }
        }
        fun fromGraphQlFragment(fragment: MetaFragment?): Metadata {
            // A null fragment and a null field inside it both fall back to an empty string, so a
            // missing fragment gives all five fields empty.
            return Metadata(
                fragment?.deliveryId ?: "",
                fragment?.deliveryKey ?: "",
                fragment?.name ?: "",
                fragment?.schema ?: "",
                fragment?.url ?: "",
            )
        }
    }
}
