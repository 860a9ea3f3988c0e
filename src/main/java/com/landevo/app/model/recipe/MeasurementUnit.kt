/*
 * Defines two measurement systems and stores the chosen one in default shared preferences as its
 * ordinal under the key measurement_unit.
 */
package com.landevo.app.model.recipe

import android.content.Context
import androidx.preference.PreferenceManager

enum class MeasurementUnit(@JvmField val value: String) {
    IMPERIAL("Imperial"), METRIC("Metric");

    /**
     * display string for model with optional trailing padding
     */
    fun getValue(shouldHide: Boolean) = if (shouldHide) value + "     " else value

    companion object {

        @JvmStatic
        fun getPersisted(context: Context): MeasurementUnit {
            // A missing key yields IMPERIAL's ordinal; a stored index outside the values, such as
            // 5 or -1, is caught below and also falls back to IMPERIAL.
            val index = PreferenceManager.getDefaultSharedPreferences(context)
                    .getInt("measurement_unit", IMPERIAL.ordinal)
            return try {
                MeasurementUnit.values()[index]
            } catch (e: ArrayIndexOutOfBoundsException) {
                IMPERIAL
            }
        }

        @JvmStatic
        fun persist(context: Context, index: Int): MeasurementUnit {
            // Indexing before editing means a bad index throws before anything is written; apply()
            // saves asynchronously.
            val measurementUnit = MeasurementUnit.values()[index]
            PreferenceManager.getDefaultSharedPreferences(context)
                    .edit()
                    .putInt("measurement_unit", index)
                    .apply()
            return measurementUnit
        }
    }
}
