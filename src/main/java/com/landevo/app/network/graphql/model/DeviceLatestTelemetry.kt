/*
 * Converts a device's latest telemetry snapshot to and from an Android Parcel so it can be passed
 * between components. writeToParcel flattens the fields in declaration order: lists as a size
 * followed by each element, booleans as 1 or 0, enums by name, and the pellet sensor inline.
 * Creator.createFromParcel reads the same values back in the same order to rebuild the object, so
 * the two methods must change together.
 */
package com.landevo.app.network.graphql.model

import android.os.Parcel
import android.os.Parcelable
import app.graphql.schema.CookMode
import app.graphql.schema.Language2
import app.graphql.schema.Season

/**
 * Every property has a default, so an empty instance can be built without arguments.
 */
data class DeviceLatestTelemetry(
    var accessories: List<DeviceAccessory> = listOf(),
    var cookId: String = "",
    var currentCycle: Int = 0,
    var currentStep: Int = 0,
    var errors: List<DeviceError> = listOf(),
    var goalTemperature: Int = 0,
    var greaseTemperature: Int = 0,
    var inCustom: Boolean = false,
    var mode: CookMode = CookMode.UNKNOWN__,
    var pelletSensor: DevicePelletSensor =
        DevicePelletSensor(),
    var realTimeEnabled: Boolean = false,
    var sampledTemperature: Int = 0,
    var seasoned: Boolean = false,
    var systemStatus: Language2 = Language2.UNKNOWN__,
    var time: String = "",
    var timers: List<DeviceTimer> = listOf(),
    var units: Season = Season.FARENHEIT,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeviceLatestTelemetry> = Creator()
    }

    class Creator : Parcelable.Creator<DeviceLatestTelemetry> {
        // Lists are read as their size followed by each element.
        override fun createFromParcel(source: Parcel): DeviceLatestTelemetry = DeviceLatestTelemetry(
            source.readInt().let { size ->
                ArrayList<DeviceAccessory>(size).apply {
                    // Elements are read through the nested CREATOR directly, because the writer
                    // puts no null marker before each element.
                    repeat(size) { add(DeviceAccessory.CREATOR.createFromParcel(source)) }
                }
            }
            ,
            source.readString()!!,
            source.readInt(),
            source.readInt(),
            source.readInt().let { size ->
                ArrayList<DeviceError>(size).apply {
                    repeat(size) { add(DeviceError.CREATOR.createFromParcel(source)) }
                }
            }
            ,
            source.readInt(),
            source.readInt(),
            source.readInt() != 0,
            CookMode.valueOf(source.readString()!!),
            DevicePelletSensor.CREATOR.createFromParcel(source),
            source.readInt() != 0,
            source.readInt(),
            source.readInt() != 0,
            Language2.valueOf(source.readString()!!),
            source.readString()!!,
            source.readInt().let { size ->
                ArrayList<DeviceTimer>(size).apply {
                    repeat(size) { add(DeviceTimer.CREATOR.createFromParcel(source)) }
                }
            }
            ,
            Season.valueOf(source.readString()!!)
        )

        override fun newArray(size: Int): Array<DeviceLatestTelemetry?> = arrayOfNulls(size)
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents() : Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(accessories.size)
        accessories.forEach { it.writeToParcel(this, flags) }
        writeString(cookId)
        writeInt(currentCycle)
        writeInt(currentStep)
        writeInt(errors.size)
        errors.forEach { it.writeToParcel(this, flags) }
        writeInt(goalTemperature)
        writeInt(greaseTemperature)
        // Booleans are written as 1 or 0 and read back as != 0, so any nonzero value reads as
        // true.
        writeInt(if (inCustom) 1 else 0)
        // Enums are stored by name rather than ordinal, so reordering constants keeps old parcels
        // readable.
        writeString(mode.name)
        pelletSensor.writeToParcel(this, flags)
        writeInt(if (realTimeEnabled) 1 else 0)
        writeInt(sampledTemperature)
        writeInt(if (seasoned) 1 else 0)
        writeString(systemStatus.name)
        writeString(time)
        writeInt(timers.size)
        timers.forEach { it.writeToParcel(this, flags) }
        writeString(units.name)
    }
}
