/*
 * Wraps a list of MakeNowRecipe so the whole list can be parcelled. The list is written as a count
 * followed by each entry inline, and read back the same way.
 */
package com.landevo.app.make_now

import android.os.Parcel
import android.os.Parcelable

class MakeNowRecipes(var makeNowRecipes: MutableList<MakeNowRecipe> = mutableListOf()): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The size prefix tells createFromParcel how many entries to read, since entries have no
        // terminator. An empty list writes only 0.
        parcel.writeInt(makeNowRecipes.size)
        for (recipe in makeNowRecipes) {
            recipe.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MakeNowRecipes> {
        override fun createFromParcel(parcel: Parcel): MakeNowRecipes {
            val size = parcel.readInt()
            // Each entry reads its own fields in turn, so entries must be read in the order they
            // were written.
            val list = ArrayList<MakeNowRecipe>(size)
            for (i in 0 until size) {
                list.add(MakeNowRecipe.CREATOR.createFromParcel(parcel))
            }
            return MakeNowRecipes(list)
        }

        override fun newArray(size: Int): Array<MakeNowRecipes?> {
            return arrayOfNulls(size)
        }
    }
}
