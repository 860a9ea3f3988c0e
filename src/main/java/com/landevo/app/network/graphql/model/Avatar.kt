/*
 * Holds an avatar's id, name, endpoint, default host and native URL as a Parcelable value mapped
 * from GraphQL avatar fragments. The five strings are parceled in declaration order and read back
 * in that same order by the Creator. Any null fragment or field becomes an empty string, so a
 * missing avatar equals Avatar().
 */
package com.landevo.app.network.graphql.model

import android.os.Parcel
import android.os.Parcelable
import app.graphql2.Author4
import app.graphql2.AvatarFragment

data class Avatar(
    var id: String = "",
    var name: String = "",
    var endpoint: String = "",
    var defaultHost: String = "",
    var nativeUrl: String = ""

) : Parcelable {

    override fun describeContents() = 0

    /**
     * Author.writeToParcel calls this mid-stream, so these writes also fix where Author's name
     * starts.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeString(name)
        writeString(endpoint)
        writeString(defaultHost)
        writeString(nativeUrl)
    }

    class Creator : Parcelable.Creator<Avatar> {
        /**
         * The !! holds for parcels from writeToParcel, since every field is a non-null String.
         */
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            Avatar(
                readString()!!, readString()!!, readString()!!, readString()!!, readString()!!
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<Avatar>(size)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Avatar> = Creator()

        /**
         * nativeUrl comes from the fragment's url field.
         */
        fun fromGqlFragment(fragment: AvatarFragment?): Avatar = Avatar(
            fragment?.id ?: "",
            fragment?.name ?: "",
            fragment?.endpoint ?: "",
            fragment?.defaultHost ?: "",
            fragment?.url ?: ""
        )

        /** The same mapping for the Apollo 2 (com.garrerix) fragment. */
        fun fromGqlFragment(fragment: com.garrerix.fragment.AvatarFragment?): Avatar = Avatar(
            fragment?.id ?: "", fragment?.name ?: "", fragment?.endpoint ?: "", fragment?.defaultHost ?: "", fragment?.url ?: "")

        /**
         * A null at any step of author.avatar.avatarFragment gives Avatar().
         */
        fun fromGqlFragment(author: Author4?): Avatar = fromGqlFragment(author?.avatar?.avatarFragment)

    }
}
