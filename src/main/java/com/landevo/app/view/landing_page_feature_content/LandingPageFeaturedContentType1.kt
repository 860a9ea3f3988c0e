/*
 * Builds a scrolling featured-content block entirely in its constructor. It inflates its layout
 * into itself, fills the title and subtitle, loads a circular image, then adds a light-themed
 * carousel of C1 items to a frame slot. The arguments are kept in read-only properties, and
 * nothing refreshes the views after construction. An instance inflated from XML therefore shows
 * blank text and an empty carousel.
 */
package com.landevo.app.view.landing_page_feature_content

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import com.landevo.app.R
import com.landevo.app.util.enumeration.Theme
import com.landevo.app.util.loadImage
import com.landevo.app.view.carousel.Carousel
import com.landevo.app.view.carousel.CarouselItemType
import com.landevo.app.view.carousel.ContentCarouselItem

class LandingPageFeaturedContentType1: ScrollView {
    val title: String
    val subtitle: String
    private val imageUri: Uri
    val carouselTitle: String
    val carouselData: ArrayList<ContentCarouselItem>
    val onCarouselItemClick: ((ContentCarouselItem) -> Unit)?

    constructor (
        context: Context,
        title: String = "",
        subtitle: String = "",
        imageUri: Uri = Uri.EMPTY,
        carouselTitle: String = "",
        carouselData: ArrayList<ContentCarouselItem> = ArrayList(),
        onCarouselItemClick: ((ContentCarouselItem) -> Unit)? = null,
        attributeSet: AttributeSet? = null
    ) : super(context,attributeSet) {
        this.title = title
        this.subtitle = subtitle
        this.imageUri = imageUri
        this.carouselTitle = carouselTitle
        this.carouselData = carouselData
        this.onCarouselItemClick = onCarouselItemClick
        // Inflation must run before the lookups below. Each lookup uses ?., so a layout missing an
        // id skips that view instead of failing.
        inflate(context, R.layout.fragment_landing_page_featured_content_type_1, this)

        findViewById<TextView>(R.id.f1_1_title)?.text = title
        findViewById<TextView>(R.id.f1_1_subtitle)?.text = subtitle
        findViewById<ImageView>(R.id.ambassador_image)?.let {
            loadImage(imageUri,
                it,
                isCircleImageView = true
            )
        }

        findViewById<FrameLayout>(R.id.f1_1_content_carousel)?.addView(
            Carousel(
                context,
                carouselTitle,
                carouselData,
                CarouselItemType.C1,
                Theme.LIGHT,
                onCarouselItemClick
            )
        )
    }

    /**
     * Passes an empty title. Every other value takes its default, including Uri.EMPTY for the
     * image and a null click handler.
     */
    constructor(context: Context, attributeSet: AttributeSet) : this(context, "", attributeSet = attributeSet)
}
