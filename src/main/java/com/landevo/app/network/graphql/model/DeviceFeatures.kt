/*
 * Holds seventeen on/off device feature flags and lets Android carry them between components in a
 * Parcel. writeToParcel writes each flag as an int, 1 or 0, in declaration order. CREATOR builds a
 * default instance and reads the ints back in that same order, so both lists must change together
 * whenever a flag is added, removed or moved.
 */
package com.landevo.app.network.graphql.model

import android.os.Parcel
import android.os.Parcelable

/**
 * As a data class, equals, hashCode and copy cover all seventeen flags; every flag defaults to
 * false, so DeviceFeatures() is the all-off set.
 */
data class DeviceFeatures(
    var coldSmokeEnabled: Boolean = false,
    var coldWeatherLogic: Boolean = false,
    var externalLightEnabled: Boolean = false,
    var flameOutLogic: Boolean = false,
    var flameSensorEnabled: Boolean = false,
    var greaseSensorEnabled: Boolean = false,
    var grillLightEnabled: Boolean = false,
    var grillModeEnabled: Boolean = false,
    var hotWeatherLogic: Boolean = false,
    var lidOpenLogic: Boolean = false,
    var lidSensorEnabled: Boolean = false,
    var makeNowEnabled: Boolean = false,
    var openLoopModeEnabled: Boolean = false,
    var pelletSensorEnabled: Boolean = false,
    var pizzaModeEnabled: Boolean = false,
    var searModeEnabled: Boolean = false,
    var superSmokeEnabled: Boolean = false
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeviceFeatures> = object : Parcelable.Creator<DeviceFeatures> {
            override fun createFromParcel(parcel: Parcel) =
                DeviceFeatures().apply {
                    // Any nonzero int reads as true: 1 gives true and 0 gives false.
                    coldSmokeEnabled = parcel.readInt() != 0
                    coldWeatherLogic = parcel.readInt() != 0
                    externalLightEnabled = parcel.readInt() != 0
                    flameOutLogic = parcel.readInt() != 0
                    flameSensorEnabled = parcel.readInt() != 0
                    greaseSensorEnabled = parcel.readInt() != 0
                    grillLightEnabled = parcel.readInt() != 0
                    grillModeEnabled = parcel.readInt() != 0
                    hotWeatherLogic = parcel.readInt() != 0
                    lidOpenLogic = parcel.readInt() != 0
                    lidSensorEnabled = parcel.readInt() != 0
                    makeNowEnabled = parcel.readInt() != 0
                    openLoopModeEnabled = parcel.readInt() != 0
                    pelletSensorEnabled = parcel.readInt() != 0
                    pizzaModeEnabled = parcel.readInt() != 0
                    searModeEnabled = parcel.readInt() != 0
                    superSmokeEnabled = parcel.readInt() != 0
                }

            // Slots start null and are filled by the caller.
            override fun newArray(size: Int): Array<DeviceFeatures?> = arrayOfNulls(size)
        }
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    override fun describeContents() = 0

    /**
     * One int per flag, so a parcel carries 17 ints; flags is not consulted.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (coldSmokeEnabled) 1 else 0)
        dest.writeInt(if (coldWeatherLogic) 1 else 0)
        dest.writeInt(if (externalLightEnabled) 1 else 0)
        dest.writeInt(if (flameOutLogic) 1 else 0)
        dest.writeInt(if (flameSensorEnabled) 1 else 0)
        dest.writeInt(if (greaseSensorEnabled) 1 else 0)
        dest.writeInt(if (grillLightEnabled) 1 else 0)
        dest.writeInt(if (grillModeEnabled) 1 else 0)
        dest.writeInt(if (hotWeatherLogic) 1 else 0)
        dest.writeInt(if (lidOpenLogic) 1 else 0)
        dest.writeInt(if (lidSensorEnabled) 1 else 0)
        dest.writeInt(if (makeNowEnabled) 1 else 0)
        dest.writeInt(if (openLoopModeEnabled) 1 else 0)
        dest.writeInt(if (pelletSensorEnabled) 1 else 0)
        dest.writeInt(if (pizzaModeEnabled) 1 else 0)
        dest.writeInt(if (searModeEnabled) 1 else 0)
        // This final write pairs with the final read of superSmokeEnabled in createFromParcel.
        dest.writeInt(if (superSmokeEnabled) 1 else 0)
    }
}
