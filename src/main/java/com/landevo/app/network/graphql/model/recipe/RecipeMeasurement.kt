/*
 * Holds a recipe measurement amount with its display text, unit and weight, built from a GraphQL
 * measure fragment and carried as a Parcelable whose write and read order must match.
 */
package com.landevo.app.network.graphql.model.recipe

import android.os.Parcel
import android.os.Parcelable
import com.garrerix.fragment.MeasureFragment

class RecipeMeasurement(
        var measurement: Double = 0.0,
        var measurementDisplay: String = "",
        var unitOfMeasure: String = "",
        var weight: Double = 0.0
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order here is double, string, string, double; createFromParcel reads by position in that
     * same sequence.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(measurement)
        dest.writeString(measurementDisplay)
        dest.writeString(unitOfMeasure)
        dest.writeDouble(weight)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<RecipeMeasurement> = object : Parcelable.Creator<RecipeMeasurement> {


            // The !! assertions hold for parcels from writeToParcel, which writes only the
            // non-null string properties.
            override fun createFromParcel(parcel: Parcel): RecipeMeasurement {
                return RecipeMeasurement(
                        parcel.readDouble(),
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readDouble())
            }

            override fun newArray(size: Int): Array<RecipeMeasurement?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * A null fragment or null field gives 0.0 amounts and empty strings, the same as the
         * constructor defaults.
         */
        fun fromGraphQlFragment(measurementFragment: MeasureFragment?): RecipeMeasurement {
            return RecipeMeasurement(
                    measurementFragment?.measurement ?: 0.0,
                    measurementFragment?.measurementDisplay ?: "",
                    measurementFragment?.unitOfMeasure ?: "",
                    measurementFragment?.weight ?: 0.0
            )
        }
    }
}
