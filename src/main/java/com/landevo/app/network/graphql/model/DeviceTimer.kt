/*
 * Carries one device timer's completion flag, start and end values and family through Android
 * parcels, with writeToParcel fixing a field order that Creator reads back the same way.
 */
package com.landevo.app.network.graphql.model

import android.os.Parcel
import android.os.Parcelable
import app.graphql.schema.TimerFamily

data class DeviceTimer(
	var timerComplete: Boolean = false,
	var timerStart: Long = 0L,
	var timerEnd: Long = 0L,
	var timerFamily: TimerFamily = TimerFamily.UNKNOWN__,
): Parcelable {
	override fun describeContents(): Int = 0
	
	override fun writeToParcel(dest: Parcel, flags: Int) {
		// The Boolean is stored as an int, so true becomes 1 and false becomes 0.
		dest.writeInt(if (timerComplete) 1 else 0)
		dest.writeLong(timerStart)
		dest.writeLong(timerEnd)
		dest.writeString(timerFamily.name)
	}
	
	class Creator : Parcelable.Creator<DeviceTimer> {
		/**
		 * An unknown family name makes valueOf throw, and a null string fails the non-null
		 * assertion.
		 */
		override fun createFromParcel(parcel: Parcel): DeviceTimer = DeviceTimer(
			timerComplete = parcel.readInt() != 0,
			timerStart = parcel.readLong(),
			timerEnd = parcel.readLong(),
			timerFamily = TimerFamily.valueOf(parcel.readString()!!),
		)
		
		override fun newArray(size: Int): Array<DeviceTimer?> = arrayOfNulls(size)
	}
	
	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<DeviceTimer> = Creator()
	}
}
