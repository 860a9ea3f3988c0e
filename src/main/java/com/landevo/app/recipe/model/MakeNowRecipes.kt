/*
 * Parcels a list of MakeNowRecipe entries as a count followed by each entry in order, and rebuilds
 * an ArrayList of the same size and order when read back.
 */
package com.landevo.app.recipe.model

import android.os.Parcel
import android.os.Parcelable

class MakeNowRecipes(
    var makeNowRecipes: List<MakeNowRecipe> = mutableListOf()
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count must come first because reading has no other way to know how many entries
        // follow; two recipes are written as 2, then all of A's fields, then all of B's.
        dest.writeInt(makeNowRecipes.size)
        for (makeNowRecipeToParcel in makeNowRecipes) {
            makeNowRecipeToParcel.writeToParcel(dest, flags)
        }
    }

    class Creator : Parcelable.Creator<MakeNowRecipes> {
        override fun createFromParcel(parcel: Parcel): MakeNowRecipes {
            val size = parcel.readInt()
            // The size only presizes capacity; entries are still added one at a time.
            val makeNowRecipes = ArrayList<MakeNowRecipe>(size)
            repeat(size) {
                // Each entry consumes exactly the values its own writeToParcel wrote, keeping the
                // parcel position aligned for the next one.
                makeNowRecipes.add(MakeNowRecipe.CREATOR.createFromParcel(parcel))
            }
            return MakeNowRecipes(makeNowRecipes)
        }

        override fun newArray(size: Int): Array<MakeNowRecipes?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MakeNowRecipes> = Creator()
    }
}
