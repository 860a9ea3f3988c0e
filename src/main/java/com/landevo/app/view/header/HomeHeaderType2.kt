package com.landevo.app.view.header

import android.content.Context
import android.graphics.Color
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

/**
 * A constructor to return a view that replicates the home header.
 *
 * @param context A reference to the fragment's context to properly populate the view
 * @param backgroundColor The string value of the desired background hex color
 * @param userImageURL The URI of the image to be used as the user avatar
 * @param userImageDescription The String containing the desired accessibility label
 *                             or talk-back audio description for the provided image
 * @param headlineOne The string containing the desired value to populate headline one with
 * @param headlineTwo The string containing the desired value to populate headline two with
 * @param carouselTitle The desired title of the included table content
 * @param carouselData The data set the carousel should display
 * @param onCarouselItemClick The lambda function to invoke when a carousel item is clicked
 * @param attributeSet An optional parameter to insert the attribute set for the view
 */
class HomeHeaderType2 (context: Context, backgroundColor: String = "",
                       userImageURL: Uri = Uri.EMPTY, userImageDescription: String = "",
                       headlineOne: String = "", headlineTwo: String = "",
                       carouselTitle: String = "", carouselData: ArrayList<ContentCarouselItem> = ArrayList(),
                       onCarouselItemClick: ((ContentCarouselItem) -> Unit)? = null,
                       attributeSet: AttributeSet?) : ScrollView(context, attributeSet) {

    /**
     * The primary constructor gives attributeSet no default, so this overload supplies the
     * two-argument form used for XML inflation.
     */
    constructor(context: Context, attributeSet: AttributeSet?) : this(
        context = context, backgroundColor = "", userImageURL = Uri.EMPTY,
        userImageDescription = "", headlineOne = "", headlineTwo = "", carouselTitle = "",
        carouselData = ArrayList(), onCarouselItemClick = null, attributeSet = attributeSet)

    init {
        // A ScrollView accepts only one direct child, so the inflated layout must have a single
        // root, and later views go inside it, as the carousel does through its FrameLayout.
        inflate(context, R.layout.fragment_home_header_type_2, this)
        findViewById<ImageView>(R.id.he4_background_view)?.apply {
            // Fall back to the default background color when none is provided
            var tempBackgroundColor = "#D4D2CA"
            // Only an empty string falls back to the default. A non-empty value that is not a
            // valid color makes Color.parseColor throw IllegalArgumentException.
            if (backgroundColor.isNotEmpty()) {
                tempBackgroundColor = backgroundColor
            }
            // Once the background color is stabilized, apply the hex color value
            this.setBackgroundColor(Color.parseColor(tempBackgroundColor))
        }
        findViewById<ImageView>(R.id.he4_user_image)?.apply {
            contentDescription = userImageDescription
            // The placeholder drawable is given as the default image, which applies with the
            // Uri.EMPTY default when no avatar URL is supplied.
            loadImage(
                imageUrl = userImageURL,
                imageView = this,
                imagePlaceholder = R.drawable.ic_profile_picture_placeholder
            )
        }

        findViewById<TextView>(R.id.he4_headline_one)?.apply {
            text = headlineOne
        }
        findViewById<TextView>(R.id.he4_headline_two)?.apply {
            text = headlineTwo
        }
        findViewById<FrameLayout>(R.id.he4_content_carousel)?.apply {
            // The carousel is built with the title, data and click handler as passed, and uses the
            // C1 item type with the light theme.
            addView(Carousel(context = context, title = carouselTitle, carouselData = carouselData,
                itemType = CarouselItemType.C1, theme = Theme.LIGHT, onCarouselItemCLick = onCarouselItemClick))
        }
    }
}
