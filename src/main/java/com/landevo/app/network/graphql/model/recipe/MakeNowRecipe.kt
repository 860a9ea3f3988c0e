/*
 * Holds one recipe's id, title, grill command, preheat text and a started flag, and lets Android
 * copy it through a Parcel. writeToParcel writes the four strings and then the flag, and CREATOR
 * reads them back in that same order, so the two must change together.
 */
package com.landevo.app.network.graphql.model.recipe

import android.os.Parcel
import android.os.Parcelable

class MakeNowRecipe(
    var recipeId: String = "",
    var recipeTitle: String = "",
    var grillCommand: String = "",
    var preheatInfo: String = "",
    var isStarted: Boolean = false
) :
    Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MakeNowRecipe> {
            override fun createFromParcel(parcel: Parcel): MakeNowRecipe {
                // Each readString result is forced non-null with !!, so a null string in the
                // parcel throws instead of building the object.
                return MakeNowRecipe(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<MakeNowRecipe?> {
                return arrayOfNulls(size)
            }
        }
    }


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(recipeId)
        parcel.writeString(recipeTitle)
        parcel.writeString(grillCommand)
        parcel.writeString(preheatInfo)
        // The flag is written as 1 or 0, and reading treats any nonzero int as true.
        parcel.writeInt(if (isStarted) 1 else 0)
    }
}
