/*
 * Reports a Navigation Clicked event through the shared GarrerixSegment analytics client, sending
 * the destination under navigation_type.
 */
package com.landevo.app.segment

object NavigationSegment {

    fun navClicked(destination: String) {
        GarrerixSegment.analytics.track(
            name = "Navigation Clicked",
            properties = HashMap<String, Any>().apply {
                put("navigation_type", destination)
            }
        )
    }
}
