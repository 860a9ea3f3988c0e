/*
 * Holds the fields of one recipe tile, moves them through a Parcel, and builds them from a GraphQL
 * RecipeFragment. The write and read sides list the seven fields in the same order, so changing
 * one side without the other shifts every later read.
 */
package com.landevo.app.network.graphql.model

import android.os.Parcel
import android.os.Parcelable
import app.graphql2.RecipeFragment

data class RecipeContentItem(
    val id: String,
    val title: String,
    val imageUrl: String,
    val cookTime: Int = 0,
    val prepTime: Int = 0,
    val author: String? = null,
    val typename: String
) : Parcelable {
    /**
     * Derived rather than stored, so it is not parcelled; for example, cookTime 10 and prepTime 15
     * give 25.
     */
    val totalTime: Int
        get() = cookTime + prepTime
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(title)
        dest.writeString(imageUrl)
        dest.writeInt(cookTime)
        dest.writeInt(prepTime)
        // author is the only nullable string; writeString accepts null, and readString gives it
        // back as null.
        dest.writeString(author)
        dest.writeString(typename)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<RecipeContentItem> {
            override fun createFromParcel(parcel: Parcel): RecipeContentItem {
                return RecipeContentItem(
                    id = parcel.readString()!!,
                    title = parcel.readString()!!,
                    imageUrl = parcel.readString()!!,
                    cookTime = parcel.readInt(),
                    prepTime = parcel.readInt(),
                    author = parcel.readString(),
                    typename = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<RecipeContentItem?> {
                return arrayOfNulls<RecipeContentItem>(size)
            }
        }  
        /**
         * Returns null only for a null fragment. Any missing nested part falls back to an empty
         * string, zero, or a null author. Only the first asset's URL is used, so an empty asset
         * list gives an empty imageUrl.
         */
        fun fromRecipeFragment(fragment: RecipeFragment?): RecipeContentItem? {
            if (fragment == null) return null
            
            val imageUrl = fragment.assets?.getOrNull(0)?.assetsFragment?.url ?: ""
            val title = fragment.recipeMetaSection?.recipeMetaFragment?.title ?: ""
            val cookTime = fragment.recipeMetaSection?.recipeMetaFragment?.cookTime ?: 0
            val prepTime = fragment.recipeMetaSection?.recipeMetaFragment?.prepTime ?: 0
            val author = fragment.author?.recipeAuthorFragment?.name
            
            return RecipeContentItem(
                id = fragment.id,
                title = title,
               imageUrl = imageUrl,
                cookTime = cookTime,
                prepTime = prepTime,
                author = author,
                typename = fragment.__typename
            )
        }
    }
}
