package com.landevo.app.view.header

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.landevo.app.R
import com.landevo.app.util.loadImage

/**
 * The header fragment to be used on each of the content pages.  This header includes a large
 * background image, along with a defined headline.
 *
 * @param context   The necessary context object for all constraintLayouts to be set
 * @param headline1 The string to fill the first of the two large headline text views
 * @param headline2 The string to fill the second of the two large headline text views
 * @param backgroundImageURI The URI of the image to set as the header's background
 * @param backgroundImageDescription The String containing the desired accessibility label
 *                                   or talk-back audio description for the provided image
 * @param attributeSet    An optional parameter to insert the attribute set for the constraintLayout
 */
class ContentPageHeader3 (context: Context, headline1: String = "", headline2: String = "",
                          backgroundImageURI: Uri = Uri.EMPTY, backgroundImageDescription: String = "", attributeSet: AttributeSet? = null) : ConstraintLayout(context, attributeSet) {

    /**
     * A shorter constructor that serves as the minimal variation of this class's constructor,
     * providing default arguments for all optional parameters
     *
     * @param context      The necessary context object for all constraintLayouts to be set
     * @param attributeSet The attribute set for the constraintLayout
     */
    constructor(context: Context, attributeSet: AttributeSet) : this(
        context = context, headline1 = "", headline2 = "",
        backgroundImageURI = Uri.EMPTY, backgroundImageDescription = "", attributeSet
    )

    init {
        // The layout is attached to this view, so the lookups below search its children.
        inflate(context, R.layout.fragment_content_page_header_3, this)
        findViewById<ImageView>(R.id.he3_background_image)?.apply {
            // Due to requiring the view to be measured prior to loading the image, a post is placed
            // on the view to ensure the message happen in order.
            post {
                // heightPixels is the height of the whole display, not of the parent, so the
                // header's height does not depend on the container it is placed in.
                val screenHeight = resources.displayMetrics?.heightPixels
                // Only modify the view's height if a valid screen height already exists
                if (screenHeight != null && screenHeight > 0) {
                    // Since the view's height is calculated post-measured, update the height of this
                    // view directly
                    val viewHeight = screenHeight * BACKGROUND_IMAGE_SCREEN_PERCENTAGE
                    // Reassigning layoutParams, not only changing its height, makes the view
                    // request a new layout. For example, a 2000 px tall display gives 2000 × 0.66
                    // = 1320 px, and toInt() drops any fraction.
                    layoutParams?.apply { height = viewHeight.toInt() }?.let { layoutParams = it }
                }
            }
            // This line and the image load run right away, while the height change waits for the
            // posted block, so the image may be loaded before the view is resized.
            contentDescription = backgroundImageDescription
            loadImage(backgroundImageURI, imageView = this)
        }
        findViewById<TextView>(R.id.he3_headline_one)?.apply { text = headline1 }
        findViewById<TextView>(R.id.he3_headline_two)?.apply { text = headline2 }
    }

    companion object {
        // Defines the percentage of the screen that the background image should fill
        const val BACKGROUND_IMAGE_SCREEN_PERCENTAGE: Float = .66f
    }
}
