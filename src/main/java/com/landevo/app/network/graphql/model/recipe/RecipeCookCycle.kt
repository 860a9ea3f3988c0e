/*
 * Holds one cooking step's grill and probe settings, time, method and the super smoke and keep
 * warm flags, filled from a GraphQL cook cycle fragment and carried between Android components as
 * a Parcelable. The constructor takes eleven values, and writeToParcel, createFromParcel and
 * fromGraphQlFragment all pass them in that declared order. Changing the parameter list means
 * updating all three, because createFromParcel and fromGraphQlFragment pass their arguments by
 * position.
 */
package com.landevo.app.network.graphql.model.recipe

import android.os.Parcel
import android.os.Parcelable
import app.graphql2.CookCycleInfo

class RecipeCookCycle(
        var grillTemp: Int = 0,
        var cookingLength: Int = 0,
        var cookingMethod: String = "",
        var probeTarget: Int = 0,
        val grillTemperatureCelsius: Int = 0,
        val grillTemperatureFahrenheit: Int = 0,
        val probeTargetTemperatureCelsius: Int = 0,
        val probeTargetTemperatureFahrenheit: Int = 0,
        val cookingTime: Int = 0,
        val superSmoke: Boolean = false,
        val keepWarm: Boolean = false
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(grillTemp)
        dest.writeInt(cookingLength)
        dest.writeString(cookingMethod)
        dest.writeInt(probeTarget)
        dest.writeInt(grillTemperatureCelsius)
        dest.writeInt(grillTemperatureFahrenheit)
        dest.writeInt(probeTargetTemperatureCelsius)
        dest.writeInt(probeTargetTemperatureFahrenheit)
        dest.writeInt(cookingTime)
        // The booleans are stored as ints, 1 for true and 0 for false, and createFromParcel turns
        // them back with != 0.
        dest.writeInt(if (superSmoke) 1 else 0)
        dest.writeInt(if (keepWarm) 1 else 0)
    }

    /**
     * True when either grill temperature unit is non-zero; a cycle built from a null fragment has
     * both at 0 and reports false, while one with only 225 Fahrenheit reports true.
     */
    val hasTemperatureInfo: Boolean
        get() = grillTemperatureCelsius != 0 || grillTemperatureFahrenheit != 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RecipeCookCycle> = object : Parcelable.Creator<RecipeCookCycle> {
            override fun createFromParcel(parcel: Parcel): RecipeCookCycle {
                // Every read must line up with the matching write in writeToParcel; a single
                // mismatch shifts all later fields. The !! on cookingMethod holds because that
                // property is a non-null String.
                return RecipeCookCycle(
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readString()!!,
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt() != 0,
                        parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<RecipeCookCycle?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * A null fragment yields zeros, an empty method and both flags false; a missing
         * grillTemperature or probeTargetTemperature object zeroes both of its units.
         */
        fun fromGraphQlFragment(cycleFragment: CookCycleInfo?): RecipeCookCycle {
            return RecipeCookCycle(
                    cycleFragment?.grillTemp ?: 0,
                    cycleFragment?.cookingLength ?: 0,
                    cycleFragment?.cookingMethod ?: "",
                    cycleFragment?.probeTarget ?: 0,
                    cycleFragment?.grillTemperature?.celsius ?: 0,
                    cycleFragment?.grillTemperature?.fahrenheit ?: 0,
                    cycleFragment?.probeTargetTemperature?.celsius ?: 0,
                    cycleFragment?.probeTargetTemperature?.fahrenheit ?: 0,
                    cycleFragment?.cookingLength ?: 0,
                    cycleFragment?.superSmoke ?: false,
                    cycleFragment?.keepWarm ?: false
            )
        }
    }
}
