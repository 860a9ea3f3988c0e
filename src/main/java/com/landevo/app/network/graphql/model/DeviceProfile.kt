/*
 * Holds a device's configuration (feature flags, language, set-temperature limits, speaker flag,
 * units, versions and Wi-Fi) and turns it into an Android Parcel and back. writeToParcel and
 * Creator.createFromParcel must handle the fields in the same order. The nested DeviceFeatures,
 * DeviceVersions and DeviceWifi objects read and write their own data at matching positions in
 * that stream.
 */
package com.landevo.app.network.graphql.model

import android.os.Parcel
import android.os.Parcelable
import app.graphql.schema.Language
import app.graphql.schema.Season

data class DeviceProfile(
    var features: DeviceFeatures = DeviceFeatures(),
    var language: Language = Language.EN,
    var maximumSetTemperature: Int = 0,
    var minimumSetTemperature: Int = 0,
    var speakerEnabled: Boolean = false,
    var units: Season = Season.FARENHEIT,
    var versions: DeviceVersions = DeviceVersions(),
    var wifi: DeviceWifi = DeviceWifi()
):Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeviceProfile> = Creator()
    }

    class Creator : Parcelable.Creator<DeviceProfile> {
        override fun createFromParcel(parcel: Parcel) =
            DeviceProfile(
                features = DeviceFeatures.CREATOR.createFromParcel(parcel),
                language = Language.valueOf(parcel.readString()!!),
                maximumSetTemperature = parcel.readInt(),
                minimumSetTemperature = parcel.readInt(),
                speakerEnabled = if(parcel.readInt() != 0) true else false,
                units = Season.valueOf(parcel.readString()!!),
                versions = DeviceVersions.CREATOR.createFromParcel(parcel),
                wifi = DeviceWifi.CREATOR.createFromParcel(parcel),
            )

        override fun newArray(size: Int) = arrayOfNulls<DeviceProfile>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        features.writeToParcel(dest,flags)
        dest.writeString(language.name)
        dest.writeInt(maximumSetTemperature)
        dest.writeInt(minimumSetTemperature)
        // The Boolean is stored as 1 or 0, and the reader treats any nonzero int as true.
        dest.writeInt(if(speakerEnabled) 1 else 0)
        dest.writeString(units.name)
        versions.writeToParcel(dest,flags)
        wifi.writeToParcel(dest,flags)
    }
}
