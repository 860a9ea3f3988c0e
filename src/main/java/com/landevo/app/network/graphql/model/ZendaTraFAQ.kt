/*
 * Builds a titled FAQ list from a GraphQL content item and copies it through an Android Parcel as
 * the item count, then each item via ZendaTraFAQItem, then the title.
 */
package com.landevo.app.network.graphql.model

import android.os.Parcel
import android.os.Parcelable
import app.graphql.ZendaTraQuery
import java.util.ArrayList

data class ZendaTraFAQ(
	var items: List<com.landevo.app.network.graphql.model.ZendaTraFAQItem>,
	var title: String,
) : Parcelable {

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<ZendaTraFAQ> =
			object : Parcelable.Creator<ZendaTraFAQ> {
				override fun createFromParcel(parcel: Parcel): ZendaTraFAQ =
					parcel.run {
						// Item count followed by each item
						val size = readInt()
						val list = ArrayList<com.landevo.app.network.graphql.model.ZendaTraFAQItem>(size)
						for (i in 0 until size) {
							list.add(com.landevo.app.network.graphql.model.ZendaTraFAQItem.CREATOR.createFromParcel(this))
						}
						// The title follows the items, so it is read last; the !! relies on
						// writeToParcel having written the non-null title.
						ZendaTraFAQ(
							list,
							readString()!!
						)
					}

				override fun newArray(size: Int): Array<ZendaTraFAQ?> = arrayOfNulls(size)
			}

		fun fromGqlFragment(fragment: ZendaTraQuery.ContentItem): ZendaTraFAQ {
			// A missing FAQ section yields an empty list and an empty title, and null title, items
			// or item fields also fall back to empty values, so callers get no nulls here.
			val faqItem = fragment.zendaTraFAQ ?: return ZendaTraFAQ(listOf(), "")
			return ZendaTraFAQ(
				title = faqItem.title ?: "",
				items = faqItem.items?.map { item ->
					ZendaTraFAQItem(item?.description ?: "", item?.title ?: "")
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
