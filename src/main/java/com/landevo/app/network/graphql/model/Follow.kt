/*
 * Turns generated Follow2 objects into a Parcelable pair of strings, with an empty string for any
 * missing field. The pair is parcelled as key then followId, and CREATOR reads it back in that
 * order.
 */
package com.landevo.app.network.graphql.model

import android.os.Parcel
import android.os.Parcelable
import app.graphql2.Follow2

data class Follow(
    val key: String = "",
    val followId: String = "",
) : Parcelable {
    companion object {
        /**
         * A null input gives null, and each null field becomes "".
         */
        fun fromGraphQL(g: Follow2?): Follow? {
            if(g == null) { return null }
            return Follow(
                g.key ?: "",
                g.followId ?: "",
            )
        }

        /**
         * A null list gives an empty list, not null.
         */
        fun fromGraphQLList(list: List<Follow2>?): List<Follow> {
            list?.let {
                return list.mapNotNull { fromGraphQL(it) }
            }
            return emptyList()
        }

        // region Parcelable
        @Suppress("unused")
        @JvmField
        val CREATOR : Parcelable.Creator<Follow> = object : Parcelable.Creator<Follow> {
            // The !! works because writeToParcel always writes non-null properties at these two
            // positions.
            override fun createFromParcel(parcel: Parcel): Follow {
                with (parcel) {
                    return Follow(
                        readString()!!,
                        readString()!!
                    )
                }
            }

            override fun newArray(size: Int): Array<Follow?> = arrayOfNulls(size)
        }
        // endregion
    }

    // region Parcelable
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with (dest) {
            writeString(key)
            writeString(followId)
        }
    }
    // endregion
}
