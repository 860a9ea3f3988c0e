/*
 * Parcels a device's four version strings, written and read back in declaration order.
 */
package com.landevo.app.network.graphql.model

import android.os.Parcel
import android.os.Parcelable

data class DeviceVersions(
	var config: String = "",
	var firmware: String = "",
	var firmwareBuildNumber: String = "",
	var uiFirmware: String = "",
): Parcelable {
	override fun describeContents(): Int = 0
	
	override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
		writeString(config)
		writeString(firmware)
		writeString(firmwareBuildNumber)
		writeString(uiFirmware)
	}
	
	class Creator : Parcelable.Creator<DeviceVersions> {
		/**
		 * The arguments are positional, so they must stay in the order config, firmware,
		 * firmwareBuildNumber, uiFirmware, and a null string read here throws.
		 */
		override fun createFromParcel(parcel: Parcel): DeviceVersions =
			DeviceVersions(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
		
		override fun newArray(size: Int): Array<DeviceVersions?> = arrayOfNulls(size)
	}
	
	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<DeviceVersions> = Creator()
	}
}
