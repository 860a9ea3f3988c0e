/*
 * Carries one recipe author's id, name, title, recipe count and avatar URL, built from a GraphQL
 * author fragment and passed between Android components as a Parcelable. writeToParcel and CREATOR
 * must keep one field order, since a Parcel stores no field names.
 */
package com.landevo.app.network.graphql.model.recipe

import android.os.Parcel
import android.os.Parcelable
import app.graphql2.RecipeAuthorFragment

data class RecipeAuthor(
        val id: String = "",
        val name: String = "",
        val title: String = "",
        val recipeCount: Int = 0,
        val avatarUrl: String = ""
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(title)
        dest.writeInt(recipeCount)
        dest.writeString(avatarUrl)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RecipeAuthor> = object : Parcelable.Creator<RecipeAuthor> {
            // The !! assertions hold for parcels produced by writeToParcel, which writes only
            // these non-null String properties.
            override fun createFromParcel(parcel: Parcel): RecipeAuthor {
                return RecipeAuthor(
                        id = parcel.readString()!!,
                        name = parcel.readString()!!,
                        title = parcel.readString()!!,
                        recipeCount = parcel.readInt(),
                        avatarUrl = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<RecipeAuthor?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * A null fragment, or any null field in it, falls back to the same empty string or zero
         * the constructor uses by default; avatarUrl is empty when either the avatar or its
         * avatarFragment is missing.
         */
        fun fromGraphQL(authorFragment: RecipeAuthorFragment?): RecipeAuthor {
            return RecipeAuthor(
                    id = authorFragment?.id ?: "",
                    name = authorFragment?.name ?: "",
                    title = authorFragment?.title ?: "",
                    recipeCount = authorFragment?.recipeCount ?: 0,
                    avatarUrl = authorFragment?.avatar?.avatarFragment?.url ?: ""
            )
        }
    }
}
