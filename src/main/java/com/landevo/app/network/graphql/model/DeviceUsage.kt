/*
 * Moves a device's usage counters, nested error statistics and UI data through Android parcels.
 * writeToParcel writes flat ints and embeds each nested object's fields inline, and Creator must
 * read them back in exactly that sequence.
 */
package com.landevo.app.network.graphql.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

data class DeviceUsage(
	var augerOnTimeSeconds: Int = 0,
	var cookCycleCount: Int = 0,
	var errorStats: ErrorStats = ErrorStats(),
	var fanOnTimeSeconds: Int = 0,
	var greaseTrapCleanCountDown: Int = 0,
	var grillCleanCountDown: Int = 0,
	var hobRuntimeSeconds: Int = 0,
	var ignitorOnTimeSeconds: Int = 0,
	var runtimeSeconds: Int = 0,
	var ui: UI = UI(),
): Parcelable {
	override fun describeContents(): Int = 0
	
	/**
	 * The expression body works because run returns the Unit result of its last call.
	 */
	override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
		writeInt(augerOnTimeSeconds)
		writeInt(cookCycleCount)
		// Nested fields go into this parcel with no length or marker, so any change in their
		// layout shifts every later read.
		errorStats.writeToParcel(dest, flags)
		writeInt(fanOnTimeSeconds)
		writeInt(greaseTrapCleanCountDown)
		writeInt(grillCleanCountDown)
		writeInt(hobRuntimeSeconds)
		writeInt(ignitorOnTimeSeconds)
		writeInt(runtimeSeconds)
		ui.writeToParcel(dest, flags)
	}
	
	class Creator : Parcelable.Creator<DeviceUsage> {
		/**
		 * UI is rebuilt through the creator that parcelableCreator finds for it, which must
		 * consume exactly what ui.writeToParcel wrote.
		 */
		override fun createFromParcel(parcel: Parcel): DeviceUsage = DeviceUsage(
			augerOnTimeSeconds = parcel.readInt(),
			cookCycleCount = parcel.readInt(),
			errorStats = ErrorStats.CREATOR.createFromParcel(parcel),
			fanOnTimeSeconds = parcel.readInt(),
			greaseTrapCleanCountDown = parcel.readInt(),
			grillCleanCountDown = parcel.readInt(),
			hobRuntimeSeconds = parcel.readInt(),
			ignitorOnTimeSeconds = parcel.readInt(),
			runtimeSeconds = parcel.readInt(),
			ui = parcelableCreator<UI>().createFromParcel(parcel),
		)
		
		override fun newArray(size: Int): Array<DeviceUsage?> = arrayOfNulls(size)
	}
	
	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<DeviceUsage> = Creator()
	}
}
