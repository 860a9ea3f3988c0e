/*
 * Converts a GraphQL content item's resource section into a titled list of ZendaTraResourceItem
 * values and copies it through an Android Parcel. The parcel holds the item count, then each item
 * written by the item itself and read back by its CREATOR, then the title; both sides must keep
 * this order.
 */
package com.landevo.app.network.graphql.model

import android.os.Parcel
import android.os.Parcelable
import app.graphql.ZendaTraQuery
import app.graphql.schema.Role
import java.util.ArrayList

data class ZendaTraResource(
	var items: List<com.landevo.app.network.graphql.model.ZendaTraResourceItem>,
	var title: String,
) : Parcelable {

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<ZendaTraResource> =
			object : Parcelable.Creator<ZendaTraResource> {
				override fun createFromParcel(parcel: Parcel): ZendaTraResource =
					parcel.run {
						// Item count followed by each item
						val size = readInt()
						val list = ArrayList<com.landevo.app.network.graphql.model.ZendaTraResourceItem>(size)
						for (i in 0 until size) {
							list.add(com.landevo.app.network.graphql.model.ZendaTraResourceItem.CREATOR.createFromParcel(this))
						}
						ZendaTraResource(
							list,
							readString()!!
						)
					}

				override fun newArray(size: Int): Array<ZendaTraResource?> = arrayOfNulls(size)
			}

		fun fromGqlFragment(fragment: ZendaTraQuery.ContentItem): ZendaTraResource {
			// An absent resource section gives an empty list and an empty title. For each item,
			// null text fields become empty strings, a null type becomes Role.EXTERNAL, and the
			// image and video fragments, which may be null, go to Asset.fromGqlFragment.
			val resourceItem = fragment.zendaTraResource ?: return ZendaTraResource(listOf(), "")
			return ZendaTraResource(
				title = resourceItem.title ?: "",
				items = resourceItem.items?.map { item ->
					ZendaTraResourceItem(
						deeplink = item?.deeplink ?: "",
						image = Asset.fromGqlFragment(item?.image?.imageFragment),
						title = item?.title ?: "",
						type = item?.type ?: Role.EXTERNAL,
						video = Asset.fromGqlFragment(item?.video?.assetsFragment),
					)
				} ?: listOf()
			)
		}
	}

	override fun describeContents(): Int = 0

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.run {
			writeInt(items.size)
			items.forEach { item ->
				item.writeToParcel(this, flags)
			}
			writeString(title)
		}
	}
}
