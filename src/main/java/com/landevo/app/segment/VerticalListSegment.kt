/*
 * Reports a tap on a vertical list item as the shared CTA Clicked event, sent through
 * GarrerixSegment's client.
 */
package com.landevo.app.segment

import com.landevo.app.segment.GarrerixSegment.CLICK_EVENT_NAME
import com.landevo.app.view.vertical_list.VerticalListItem
import java.util.HashMap

object VerticalListSegment {
    fun callToActionClicked(clickedItem: VerticalListItem) {
        val analytics = GarrerixSegment.getAnalytics()
        // The item's own fields fill the id, header, text, image and link keys, while the type,
        // action and location values are fixed for every click.
        analytics.track(CLICK_EVENT_NAME, properties = HashMap<String, Any>().apply {
            put("cta_id", clickedItem.id)
            put("cta_type", "product")
            put("cta_header", clickedItem.title)
            put("cta_subheader", clickedItem.subHeader)
            put("cta_text", clickedItem.displayName)
            put("cta_action", "click-through")
            put("cta_location", CallToActionLocation.INLINE.text)
            put("cta_image", clickedItem.thumbnailUrl)
            put("link_url", clickedItem.linkUrl)

        })
    }
}
