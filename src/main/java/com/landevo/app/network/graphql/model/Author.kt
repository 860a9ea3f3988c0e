/*
 * Holds a recipe author's id, avatar, name and recipe count as a Parcelable value built from
 * GraphQL fragments. The Creator reads fields back in the exact order writeToParcel writes them,
 * with the avatar's fields nested after the id. Null fragments or fields become empty strings, an
 * empty Avatar and zero.
 */
package com.landevo.app.network.graphql.model

import android.os.Parcel
import android.os.Parcelable
import app.graphql2.Author2
import app.graphql2.RecipeAuthorFragment

data class Author(
    var id: String = "",
    var avatar: Avatar = Avatar(),
    var name: String = "",
    var recipeCount: Int = 0
) : Parcelable {

    override fun describeContents() = 0

    /**
     * The field order here must match createFromParcel, or every later value is misread.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        avatar.writeToParcel(dest, flags)
        writeString(name)
        writeInt(recipeCount)
    }

    class Creator : Parcelable.Creator<Author> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            Author(
                readString()!!,
                Avatar.CREATOR.createFromParcel(parcel),
                readString()!!,
                readInt()
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<Author>(size)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Author> = Creator()

        /**
         * A null fragment yields Author("", Avatar(), "", 0).
         */
        fun fromGqlFragment(fragment: RecipeAuthorFragment?): Author {
            return Author(
                fragment?.id ?: "",
                Avatar.fromGqlFragment(fragment?.avatar?.avatarFragment),
                fragment?.name ?: "",
                fragment?.recipeCount ?: 0
            )
        }

        /** The same mapping for the Apollo 2 (com.garrerix) fragment. */
        fun fromGqlFragment(fragment: com.garrerix.fragment.RecipeAuthorFragment?): Author = Author(
            fragment?.id ?: "", Avatar.fromGqlFragment(fragment?.avatar?.fragments?.avatarFragment), fragment?.name ?: "", fragment?.recipeCount ?: 0)

        /**
         * Unwraps recipeAuthorFragment and reuses the mapping above.
         */
        fun fromGqlFragment(author: Author2?) = fromGqlFragment(author?.recipeAuthorFragment)

    }
}
