package com.landevo.app.segment

import com.landevo.app.shop.ShopTabItem

/** Events in the Shop tab are managed by this object */
object ShopSegment {

    /** An item in the shop tab was clicked */
    fun shopTabItemClicked(clickedItem: ShopTabItem) {
        GarrerixSegment.analytics.track(
            "CTA Clicked",
            HashMap<String, Any>().apply {
                // Every shop tab item is reported with the fixed type "product".
                put("cta_type", "product")
                // A null title is sent as an empty string, so cta_header is always present.
                put("cta_header", clickedItem.title ?: "")
                put("cta_text", clickedItem.description)
                put("cta_action", CallToActionLocation.CLICK_THROUGH.text)
                put("cta_image", clickedItem.thumbnailDescription)
                put("link_url", clickedItem.siteUri.toString())
            }
        )
    }
}
