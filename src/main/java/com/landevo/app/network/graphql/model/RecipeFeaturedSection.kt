/*
 * Holds a headline and its list of recipes and copies them into and out of a Parcel by hand: the
 * headline first, then the recipe count, then each recipe written inline.
 */
package com.landevo.app.network.graphql.model

import android.os.Parcel
import android.os.Parcelable

data class RecipeFeaturedSection(
    val headline: String,
    val recipes: List<RecipeContentItem>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(headline)
        // Recipes are written as a size prefix followed by each item
        dest.writeInt(recipes.size)
        for (recipe in recipes) {
            recipe.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RecipeFeaturedSection> = object : Parcelable.Creator<RecipeFeaturedSection> {
            override fun createFromParcel(parcel: Parcel): RecipeFeaturedSection {
                val headline = parcel.readString()!!
                val recipesSize = parcel.readInt()
                // The count pre-sizes the list, and each read consumes exactly the fields one item
                // wrote.
                val recipes: MutableList<RecipeContentItem> = ArrayList(recipesSize)
                repeat(recipesSize) {
                    recipes.add(RecipeContentItem.CREATOR.createFromParcel(parcel))
                }
                return RecipeFeaturedSection(headline = headline, recipes = recipes)
            }

            override fun newArray(size: Int): Array<RecipeFeaturedSection?> {
                return arrayOfNulls<RecipeFeaturedSection>(size)
            }
        }
    }
}
