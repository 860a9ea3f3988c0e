/*
 * Holds hero section text plus optional image and video assets, and copies them through an Android
 * Parcel: three strings, then a presence flag and the asset for image and then for video.
 */
package com.landevo.app.network.graphql.model

import android.os.Parcel
import android.os.Parcelable

data class ZendaTraHero(
	var title: String = "",
	var subtitle: String = "",
	var description: String = "",
	var image: Asset? = null,
	var video: Asset? = null,
) : Parcelable {

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<ZendaTraHero> =
			object : Parcelable.Creator<ZendaTraHero> {
				override fun createFromParcel(parcel: Parcel): ZendaTraHero =
					parcel.run {
						ZendaTraHero(
							readString()!!,
							readString()!!,
							readString()!!,
							if (readInt() == 0) null else Asset.CREATOR.createFromParcel(this),
							if (readInt() == 0) null else Asset.CREATOR.createFromParcel(this)
						)
					}

				override fun newArray(size: Int): Array<ZendaTraHero?> = arrayOfNulls(size)
			}
	}

	override fun describeContents(): Int = 0

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.run {
			writeString(title)
			writeString(subtitle)
			writeString(description)
			if(image == null) writeInt(0) else {writeInt(1); image!!.writeToParcel(this, flags)}
			if(video == null) writeInt(0) else {writeInt(1); video!!.writeToParcel(this, flags)}
		}
	}
}
