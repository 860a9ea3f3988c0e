/*
 * Pairs a recipe with a grill id and a started flag and makes them Parcelable, writing the recipe,
 * then the id string, then the flag as an int. The Creator reads the same three values in the same
 * order, so both sides must change together.
 */
package com.landevo.app.recipe.model

import android.os.Parcel
import android.os.Parcelable

class MakeNowRecipe(
    var recipe: com.landevo.app.network.graphql.model.recipe.Recipe,
    var grillId: String = "",
    var isStarted: Boolean = false,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        recipe.writeToParcel(dest, flags)
        dest.writeString(grillId)
        // The flag is written as 1 or 0; reading treats any nonzero value as true.
        dest.writeInt(if (isStarted) 1 else 0)
    }

    class Creator : Parcelable.Creator<MakeNowRecipe> {
        override fun createFromParcel(parcel: Parcel): MakeNowRecipe {
            return MakeNowRecipe(
                com.landevo.app.network.graphql.model.recipe.Recipe.CREATOR.createFromParcel(
                    parcel
                ),
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<MakeNowRecipe?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MakeNowRecipe> = Creator()
    }
}
