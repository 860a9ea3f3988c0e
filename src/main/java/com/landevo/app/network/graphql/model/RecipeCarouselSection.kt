/*
 * Holds one carousel module of the recipe landing page and flattens it to and from a Parcel by
 * hand. writeToParcel and CREATOR.createFromParcel must visit the fields in the same order: id,
 * title, a recipe count followed by each recipe inline, the hasNextPage flag as an int, then the
 * carousel type's enum name. Reordering one side without the other shifts every later read.
 */
package com.landevo.app.network.graphql.model

import android.os.Parcel
import android.os.Parcelable

data class RecipeCarouselSection(
    val id: String,
    val title: String,
    val recipes: List<RecipeContentItem>,
    val hasNextPage: Boolean,
    val carouselType: RecipeCarouselType = RecipeCarouselType.CAROUSEL_ONE
) : RecipeLandingModule {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(title)
        // Recipes are written as a size prefix followed by each item
        dest.writeInt(recipes.size)
        for (recipe in recipes) {
            recipe.writeToParcel(dest, flags)
        }
        // Stored as 1 or 0; the reader treats any non-zero int as true.
        dest.writeInt(if (hasNextPage) 1 else 0)
        // Written by name, so reading uses valueOf, which throws if the name no longer matches a
        // RecipeCarouselType constant.
        dest.writeString(carouselType.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RecipeCarouselSection> = object : Parcelable.Creator<RecipeCarouselSection> {
            override fun createFromParcel(parcel: Parcel): RecipeCarouselSection {
                val id = parcel.readString()!!
                val title = parcel.readString()!!
                val recipesSize = parcel.readInt()
                val recipes: MutableList<RecipeContentItem> = ArrayList(recipesSize)
                repeat(recipesSize) {
                    // Items carry no class tag in the parcel, so they are read straight through
                    // RecipeContentItem's creator, in the order they were written.
                    recipes.add(RecipeContentItem.CREATOR.createFromParcel(parcel))
                }
                val hasNextPage = parcel.readInt() != 0
                val carouselType = RecipeCarouselType.valueOf(parcel.readString()!!)
                return RecipeCarouselSection(
                    id = id,
                    title = title,
                    recipes = recipes,
                    hasNextPage = hasNextPage,
                    carouselType = carouselType
                )
            }

            override fun newArray(size: Int): Array<RecipeCarouselSection?> {
                return arrayOfNulls<RecipeCarouselSection>(size)
            }
        }
    }
}
