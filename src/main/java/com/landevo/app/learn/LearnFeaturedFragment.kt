/*
 * Builds the featured block of the learn screen as a custom layout. The constructor inflates
 * fragment_learn_featured, writes the nav title, the headline and the featured item's title, loads
 * the featured thumbnail and appends a dark C4 carousel. All wiring happens once, in the
 * constructor. The single onCarouselItemClick handler serves both the featured image and every
 * carousel item.
 */
package com.landevo.app.learn

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.landevo.app.R
import com.landevo.app.util.enumeration.Theme
import com.landevo.app.util.loadImage
import com.landevo.app.view.carousel.Carousel
import com.landevo.app.view.carousel.CarouselItemType
import com.landevo.app.view.carousel.ContentCarouselItem

class LearnFeaturedFragment : ConstraintLayout {
    /**
     * Used when inflated from XML. Every content argument falls back to its empty default, so the
     * view shows blank text and an empty carousel, and it ignores clicks.
     */
    constructor(context: Context, attributeSet: AttributeSet?) : this(context = context, attributeSet = attributeSet, headlineText = "")

    constructor(
        context: Context,
        headlineText: String = "",
        carouselTitle: String = "",
        featuredItem: ContentCarouselItem = ContentCarouselItem("", ""),
        carouselData: ArrayList<ContentCarouselItem> = arrayListOf(),
        imageAltDescription: String = "",
        onCarouselItemClick: ((ContentCarouselItem) -> Unit)? = null,
        onSearchIconClick: (() -> Unit)? = null,
        attributeSet: AttributeSet? = null
    ) : super(context, attributeSet) {
        inflate(context, R.layout.fragment_learn_featured, this)

        findViewById<TextView>(R.id.learn_nav_title).text = context.getString(R.string.menu_learn)

        findViewById<TextView>(R.id.learn_featured_header_title).text = headlineText

        findViewById<TextView>(R.id.learn_featured_description).text = featuredItem.title

        // The safe call tolerates a layout without the search button, and a null handler makes the
        // click do nothing.
        findViewById<ImageView>(R.id.learn_nav_search_button)?.setOnClickListener {
            onSearchIconClick?.invoke()
        }

        findViewById<ImageView>(R.id.learn_featured_image).apply {
            // An empty alt text falls back to the title, e.g. alt "" with title "Soil basics"
            // gives the description "Soil basics".
            contentDescription = if (imageAltDescription.isEmpty()) featuredItem.title else imageAltDescription
            setOnClickListener {
                onCarouselItemClick?.invoke(featuredItem)
            }
            loadImage(imageUrl = Uri.parse(featuredItem.thumbnail), imageView = this)
        }

        val carousel = Carousel(
            context = context,
            title = carouselTitle,
            carouselData = carouselData,
            itemType = CarouselItemType.C4,
            theme = Theme.DARK,
            onCarouselItemCLick = onCarouselItemClick
        )

        findViewById<FrameLayout>(R.id.learn_featured_content_carousel).addView(carousel)
    }
}
