/*
 * Holds a people count and its list of recipe steps, built from GraphQL serving-size fragments and
 * sent through Android Parcels. The parcel layout is people, then the step count, then each step's
 * own data. CREATOR reads the count first so it knows how many RecipeStep records follow.
 */
package com.landevo.app.network.graphql.model.recipe

import android.os.Parcel
import android.os.Parcelable

import com.garrerix.fragment.RecipeFragment
import com.garrerix.fragment.ServingSizesFragment

class RecipeServingSizes(
    var people: Int = 0,
    var steps: List<RecipeStep> = emptyList()
) :
    Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RecipeServingSizes> {
            override fun createFromParcel(parcel: Parcel): RecipeServingSizes {
                val people = parcel.readInt()
                // For example, people 4 with two steps is written as 4, 2, step one, step two. The
                // 2 sets both the list capacity and the number of RecipeStep reads.
                val stepsSize = parcel.readInt()
                val steps = ArrayList<RecipeStep>(stepsSize)
                repeat(stepsSize) {
                    steps.add(RecipeStep.CREATOR.createFromParcel(parcel))
                }
                return RecipeServingSizes(people, steps)
            }

            override fun newArray(size: Int): Array<RecipeServingSizes?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * A null fragment gives people 0 and whatever RecipeStep builds from null steps.
         */
        fun fromGraphQlFragment(entity: ServingSizesFragment?): RecipeServingSizes {
            return RecipeServingSizes(
                entity?.people ?: 0,
                RecipeStep.fromGraphQlServingSizeFragment(entity?.steps)
            )
        }

        /**
         * A null list gives an empty list, null entries are skipped, and a null people count
         * becomes 0.
         */
        fun fromGraphQlFragment(entity: List<RecipeFragment.ServingSize?>?): List<RecipeServingSizes> {
            if (entity != null) {
                return entity
                    .filterNotNull()
                    .map {
                        RecipeServingSizes(
                            it.fragments.servingSizesFragment.people ?: 0,
                            RecipeStep.fromGraphQlServingSizeFragment(it.fragments.servingSizesFragment.steps)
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
        parcel.writeInt(people)
        // The size must be written before the steps, because the reader needs it to know how many
        // to read.
        parcel.writeInt(steps.size)
        steps.forEach {
            it.writeToParcel(parcel, flags)
        }
    }
}
