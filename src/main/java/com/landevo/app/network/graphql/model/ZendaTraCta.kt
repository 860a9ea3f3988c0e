/*
 * Holds an optional deeplink, video and external link and copies them to and from an Android
 * Parcel; createFromParcel must read fields in the same order writeToParcel writes them.
 */
package com.landevo.app.network.graphql.model

import android.os.Parcel
import android.os.Parcelable

data class ZendaTraCta(
	var deeplink: String? = null,
	var video: Asset? = null,
	var externalLink: String? = null,
) : Parcelable {

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<com.landevo.app.network.graphql.model.ZendaTraCta> =
			object : Parcelable.Creator<com.landevo.app.network.graphql.model.ZendaTraCta> {
				override fun createFromParcel(parcel: Parcel): com.landevo.app.network.graphql.model.ZendaTraCta =
					parcel.run {
						com.landevo.app.network.graphql.model.ZendaTraCta(
							readString(),
							if (readInt() == 0) null else Asset.CREATOR.createFromParcel(this),
							readString()
						)
					}

				override fun newArray(size: Int): Array<com.landevo.app.network.graphql.model.ZendaTraCta?> = arrayOfNulls(size)
			}
	}

	override fun describeContents(): Int = 0

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.run {
			writeString(deeplink)
			// A 0 or 1 flag precedes the video so the reader knows whether Asset data follows, and
			// a null video comes back as null.
			if(video == null) writeInt(0) else {writeInt(1); video!!.writeToParcel(this, flags)}
			writeString(externalLink)
		}
	}
}
