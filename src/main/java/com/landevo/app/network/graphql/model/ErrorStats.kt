/*
 * Holds nine Int fields, each defaulting to zero, and makes them Parcelable. writeToParcel writes
 * them as nine ints in declaration order, and CREATOR reads them back by position into the
 * constructor, so both sides must keep the same order.
 */
package com.landevo.app.network.graphql.model

import android.os.Parcel
import android.os.Parcelable

data class ErrorStats(
    var augerDisconnected: Int = 0,
    var augerOvercurrent: Int = 0,
    var badThermocouple: Int = 0,
    var fanDisconnected: Int = 0,
    var ignitionFailed: Int = 0,
    var ignitorDisconnected: Int = 0,
    var lowAmbientTemperature: Int = 0,
    var lowTemperature: Int = 0,
    var overheat: Int = 0
): Parcelable {
    // region Parcelable
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Keep this order matched with the reads in createFromParcel; swapping two lines would
        // silently swap their values, because the parcel stores no field names.
        with(dest) {
            writeInt(augerDisconnected)
            writeInt(augerOvercurrent)
            writeInt(badThermocouple)
            writeInt(fanDisconnected)
            writeInt(ignitionFailed)
            writeInt(ignitorDisconnected)
            writeInt(lowAmbientTemperature)
            writeInt(lowTemperature)
            writeInt(overheat)
        }
    }

    override fun describeContents() = 0

    /**
     * The companion is named CREATOR, the name Android's Parcelable lookup needs.
     */
    companion object CREATOR : Parcelable.Creator<ErrorStats> {
        override fun createFromParcel(parcel: Parcel): ErrorStats {
            with(parcel) {
                return ErrorStats(
                    readInt(),
                    readInt(),
                    readInt(),
                    readInt(),
                    readInt(),
                    readInt(),
                    readInt(),
                    readInt(),
                    readInt()
                )
            }
        }

        /**
         * Gives an array of the requested size filled with nulls.
         */
        override fun newArray(size: Int): Array<ErrorStats?> = arrayOfNulls(size)
    }
    // endregion
}
