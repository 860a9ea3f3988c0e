/*
 * Holds one ingredient's imperial and metric measurements, its unit text and its name, built from
 * GraphQL step ingredient fragments and passed between Android components as a Parcel. Each
 * measurement writes its own data, and RecipeMeasurement.CREATOR reads it back. The parcel layout
 * is imperial, metric, unit, name, and reading must follow that order.
 */
package com.landevo.app.network.graphql.model.recipe

import android.os.Parcel
import android.os.Parcelable

import com.garrerix.fragment.StepFragment

class RecipeIngredient(
    var imperial: RecipeMeasurement = RecipeMeasurement(),
    var metric: RecipeMeasurement = RecipeMeasurement(),
    var unitOfMeasure: String = "",
    var ingredient: String = ""
) :
    Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RecipeIngredient> {
            override fun createFromParcel(parcel: Parcel): RecipeIngredient {
                // The first CREATOR call reads only the bytes that imperial wrote, which leaves
                // the parcel at the metric block. Swapping the two calls would mix up the
                // measurement systems.
                return RecipeIngredient(
                    RecipeMeasurement.CREATOR.createFromParcel(parcel),
                    RecipeMeasurement.CREATOR.createFromParcel(parcel),
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<RecipeIngredient?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * A null list gives an empty list, and null entries are dropped. A missing imperial or
         * metric fragment is passed on as null to RecipeMeasurement.fromGraphQlFragment. A missing
         * unit or ingredient name becomes an empty string.
         */
        fun fromGraphQlFragment(fragment: List<StepFragment.Ingredient?>?): List<RecipeIngredient> {
            if (fragment != null) {
                return fragment
                    .filterNotNull()
                    .map {
                        RecipeIngredient(
                            RecipeMeasurement.fromGraphQlFragment(it.fragments.ingredientFragment.imperial?.fragments?.measureFragment),
                            RecipeMeasurement.fromGraphQlFragment(it.fragments.ingredientFragment.metric?.fragments?.measureFragment),
                            it.fragments.ingredientFragment.unitOfMeasure.orEmpty(),
                            it.fragments.ingredientFragment.ingredient?.name.orEmpty()
                        )
                    }
            }
            return emptyList()
        }
    }


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        imperial.writeToParcel(parcel, flags)
        metric.writeToParcel(parcel, flags)
        parcel.writeString(unitOfMeasure)
        parcel.writeString(ingredient)
    }
}
