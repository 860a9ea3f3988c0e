/*
 * Holds one snapshot of an accessory's readings and state, and flattens it into an Android Parcel
 * so it can be passed between components. writeToParcel and Creator.createFromParcel must keep
 * exactly the same field order and encoding: booleans as 0 or 1 ints, enums as their name strings,
 * and the error list as a count followed by flagged entries. The static CREATOR field is what the
 * platform looks up to rebuild an instance from a parcel.
 */
package com.landevo.app.network.graphql.model

import android.os.Parcel
import android.os.Parcelable
import db.HobLevel
import app.graphql.schema.ContentKind
import app.graphql.schema.ContentStatus
import app.graphql.schema.GrillState2

/**
 * Every constructor parameter has a default, so an instance can be built with no arguments, using
 * zeros, an empty string and the UNKNOWN enum constants.
 */
data class DeviceAccessoryStatus(
    var alarmFired: Boolean = false,
    var goalTemperature: Int = 0,
    var sampledTemperature: Int = 0,
    var ambientTemperature: Int = 0,
    var batteryLevel: Int = 0,
    var firmwareVersion: String = "",
    var cookwarePresent: Boolean = false,
    var detectedPanType: ContentStatus = ContentStatus.UNKNOWN__,
    var poweredOn: Boolean = false,
    var powerLevel: HobLevel = HobLevel.UNKNOWN,
    var runtimeSeconds: Int = 0,
    var surfaceTemperature: Int = 0,
    var state: GrillState2 = GrillState2.UNKNOWN__,
    var errors: List<ContentKind?> = emptyList()
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (alarmFired) 1 else 0)
        parcel.writeInt(goalTemperature)
        parcel.writeInt(sampledTemperature)
        parcel.writeInt(ambientTemperature)
        parcel.writeInt(batteryLevel)
        parcel.writeString(firmwareVersion)
        parcel.writeInt(if (cookwarePresent) 1 else 0)
        // Enums travel by name, so the reader's valueOf throws IllegalArgumentException if its
        // enum has no constant with that name.
        parcel.writeString(detectedPanType.name)
        parcel.writeInt(if (poweredOn) 1 else 0)
        parcel.writeString(powerLevel.name)
        parcel.writeInt(runtimeSeconds)
        parcel.writeInt(surfaceTemperature)
        parcel.writeString(state.name)
        // The count goes first so the reader knows how many entries follow; for example, a list
        // holding null and then an entry e is written as 2, 0, 1 and e's name.
        parcel.writeInt(errors.size)
        // Each element is preceded by a presence flag: 0 for null, 1 followed by the name
        for (error in errors) {
            if (error == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeString(error.name)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<DeviceAccessoryStatus> {
        override fun createFromParcel(parcel: Parcel): DeviceAccessoryStatus {
            // Any nonzero int reads as true, which matches the 1 written for true.
            val alarmFired = parcel.readInt() != 0
            val goalTemperature = parcel.readInt()
            val sampledTemperature = parcel.readInt()
            val ambientTemperature = parcel.readInt()
            val batteryLevel = parcel.readInt()
            // The !! throws NullPointerException if a null string is read; the writer passes a
            // non-null String here.
            val firmwareVersion = parcel.readString()!!
            val cookwarePresent = parcel.readInt() != 0
            val detectedPanType = ContentStatus.valueOf(parcel.readString()!!)
            val poweredOn = parcel.readInt() != 0
            val powerLevel = HobLevel.valueOf(parcel.readString()!!)
            val runtimeSeconds = parcel.readInt()
            val surfaceTemperature = parcel.readInt()
            val state = GrillState2.valueOf(parcel.readString()!!)
            val size = parcel.readInt()
            // The capacity is taken from the stored count, so the list does not need to grow while
            // it is filled.
            val errors = ArrayList<ContentKind?>(size)
            var index = 0
            while (index != size) {
                // A flag of 0 yields null without reading a string; any other flag reads a name
                // and maps it with valueOf.
                errors.add(if (parcel.readInt() == 0) null else ContentKind.valueOf(parcel.readString()!!))
                index++
            }
            return DeviceAccessoryStatus(
                alarmFired,
                goalTemperature,
                sampledTemperature,
                ambientTemperature,
                batteryLevel,
                firmwareVersion,
                cookwarePresent,
                detectedPanType,
                poweredOn,
                powerLevel,
                runtimeSeconds,
                surfaceTemperature,
                state,
                errors
            )
        }

        /**
         * Returns an array of nulls of the requested size for the platform to fill.
         */
        override fun newArray(size: Int): Array<DeviceAccessoryStatus?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeviceAccessoryStatus> = Creator()
    }
}
