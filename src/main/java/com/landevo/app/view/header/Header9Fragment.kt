/*
 * Builds a header that shows a title and puts a light-themed search nav bar and a content carousel
 * into two frame containers. It then sets accessibility focus. The search-icon and item-click
 * callbacks go straight to those child views, and this class keeps no state. Because the children
 * are created in init, each new instance gets its own nav bar and carousel.
 */
package com.landevo.app.view.header

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.landevo.app.R
import com.landevo.app.util.enumeration.Theme
import com.landevo.app.util.setViewFocusedForAccessibility
import com.landevo.app.view.SearchNavBar
import com.landevo.app.view.carousel.Carousel
import com.landevo.app.view.carousel.CarouselItemType
import com.landevo.app.view.carousel.ContentCarouselItem

class Header9Fragment(
    context: Context, title: String = "", carouselData: ArrayList<ContentCarouselItem> = ArrayList(),
    onSearchIconClick: (() -> Unit)? = null, onCarouselItemClick: ((ContentCarouselItem) -> Unit)? = null,
    attributeSet: AttributeSet? = null
) : ConstraintLayout(context, attributeSet) {

    /**
     * Used for XML inflation: the title is empty, the carousel list is empty, and there are no
     * click callbacks.
     */
    constructor(context: Context, attributeSet: AttributeSet?) : this(
        context, "", attributeSet = attributeSet
    )

    init {
        ConstraintLayout.inflate(context, R.layout.fragment_header_9, this)

        findViewById<TextView>(R.id.header_9_title)?.apply { text = title }
        findViewById<FrameLayout>(R.id.header_9_nav_bar)?.apply {
            // The nav bar label comes from a fixed string resource, not from title.
            // onSearchIconClick is passed by position as the fourth argument.
            this.addView(
                SearchNavBar(
                    context, context.getString(R.string.recipe_details_category_recipes),
                    theme = Theme.LIGHT, onSearchIconClick
                )
            )
        }
        findViewById<FrameLayout>(R.id.header_9_carousel)?.apply {
            this.addView(
                Carousel(
                    context,
                    carouselData = carouselData,
                    itemType = CarouselItemType.C1,
                    theme = Theme.LIGHT,
                    onCarouselItemCLick = onCarouselItemClick
                )
            )
        }

        // Called last, after the title and both child views are in place.
        setViewFocusedForAccessibility(this, R.id.learn_nav_title)
    }
}
