/*
 * Carries one "make now" entry: a grill id, a Recipe, a list position and a nested recipe-model
 * MakeNowRecipe, with Parcelable support so it can travel through Android bundles. The nested
 * models write themselves inline into the same parcel, so the write order in writeToParcel must
 * match the read order in CREATOR.
 */
package com.landevo.app.make_now

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.landevo.app.network.graphql.model.recipe.Recipe

/**
 * The last parameter has no SerializedName, so Gson maps it by its field name, makeNowRecipe.
 */
class MakeNowRecipe( @SerializedName("grillId")
                     var grillId: String = "",
                     @SerializedName("recipe")
                     var recipe: Recipe = Recipe(),
                     @SerializedName("position")
                     var position: Int = 0,
                     var makeNowRecipe: com.landevo.app.network.graphql.model.recipe.MakeNowRecipe = com.landevo.app.network.graphql.model.recipe.MakeNowRecipe()): Parcelable {

    /**
     * The order is grillId, recipe, position, nested model, and createFromParcel reads them back
     * in exactly this order. Any change must be made on both sides.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(grillId)
        recipe.writeToParcel(parcel, flags)
        parcel.writeInt(position)
        makeNowRecipe.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MakeNowRecipe> {
        override fun createFromParcel(parcel: Parcel): MakeNowRecipe {
            // grillId is a non-null String when written, so readString() returns a value here and
            // the !! holds.
            return MakeNowRecipe(
                parcel.readString()!!,
                Recipe.CREATOR.createFromParcel(parcel),
                parcel.readInt(),
                makeNowRecipe = com.landevo.app.network.graphql.model.recipe.MakeNowRecipe.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<MakeNowRecipe?> {
            return arrayOfNulls(size)
        }
    }

}
