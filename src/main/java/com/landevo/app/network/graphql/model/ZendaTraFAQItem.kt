/*
 * Holds one FAQ entry's description and title and copies both strings through an Android Parcel,
 * description first.
 */
package com.landevo.app.network.graphql.model

import android.os.Parcel
import android.os.Parcelable

data class ZendaTraFAQItem(
	var description: String,
	var title: String,
) : Parcelable {

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<com.landevo.app.network.graphql.model.ZendaTraFAQItem> =
			object : Parcelable.Creator<com.landevo.app.network.graphql.model.ZendaTraFAQItem> {
				override fun createFromParcel(parcel: Parcel): com.landevo.app.network.graphql.model.ZendaTraFAQItem =
					parcel.run {
						// Reads description then title to match writeToParcel; the !! assertions
						// rest on both fields being non-null, so writeToParcel never writes a null
						// string for them.
						com.landevo.app.network.graphql.model.ZendaTraFAQItem(
							readString()!!,
							readString()!!
						)
					}

				override fun newArray(size: Int): Array<com.landevo.app.network.graphql.model.ZendaTraFAQItem?> = arrayOfNulls(size)
			}
	}

	override fun describeContents(): Int = 0

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.run {
			writeString(description)
			writeString(title)
		}
	}
}
