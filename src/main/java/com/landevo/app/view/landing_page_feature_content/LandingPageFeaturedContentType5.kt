/*
 * Wraps a dark-themed carousel of F1_5 items in a frame. The constructor inflates the layout into
 * itself and adds the carousel to the f1_carousel slot, passing on the item and see-all click
 * handlers unchanged. Nothing is stored on the view, so content cannot change after construction.
 */
package com.landevo.app.view.landing_page_feature_content

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.landevo.app.R
import com.landevo.app.util.enumeration.Theme
import com.landevo.app.view.carousel.Carousel
import com.landevo.app.view.carousel.CarouselItemType
import com.landevo.app.view.carousel.ContentCarouselItem

class LandingPageFeaturedContentType5: FrameLayout {
    constructor (
        context: Context,
        carouselTitle: String = "",
        carouselContent: ArrayList<ContentCarouselItem> = ArrayList(),
        onCarouselItemClick: ((ContentCarouselItem) -> Unit)? = null,
        onSeeAllClick: (() -> Unit)? = null,
        attributeSet: AttributeSet? = null
    ) : super(context, attributeSet) {
        inflate(context, R.layout.fragment_landing_page_featured_content_type_5, this)

        findViewById<FrameLayout>(R.id.f1_carousel)?.addView(
            Carousel(
                context,
                carouselTitle,
                carouselContent,
                CarouselItemType.F1_5,
                Theme.DARK,
                onCarouselItemClick,
                onSeeAllClick
            )
        )
    }

    /**
     * From XML the carousel gets an empty title and list and no click handlers.
     */
    constructor(context: Context, attributeSet: AttributeSet?) : this(context, "", attributeSet = attributeSet)
}
