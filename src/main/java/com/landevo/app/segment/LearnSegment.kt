/*
 * Reports a Learn Detail screen view through the shared GarrerixSegment analytics client.
 */
package com.landevo.app.segment

object LearnSegment {

    fun screenViewed(
        id: String,
        name: String,
        imageUrl: String,
    ) {
        GarrerixSegment.analytics.track(
            name = "Learn Detail",
            properties = HashMap<String, Any>().apply {
                put("learn_article_id", id)
                put("learn_article_name", name)
                put("learn_article_image_url", imageUrl)
            }
        )
    }
}
