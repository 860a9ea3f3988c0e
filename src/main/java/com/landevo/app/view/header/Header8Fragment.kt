/*
 * Inflates a header layout and fills three headlines and a description with the given strings. It
 * tints the background view with a parsed color and loads the image from a URL string, with an
 * accessibility label. Each view lookup is null-safe, so a missing id is skipped.
 */
package com.landevo.app.view.header

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.landevo.app.R
import com.landevo.app.util.loadImage

class Header8Fragment(
    context: Context, headLine1: String = "", headLine2: String = "", headLine3: String = "",
    description: String = "", imageUrl: String = "", imageAccessibilityLabel: String = "",
    color: String = "white", attributeSet: AttributeSet? = null
) : ConstraintLayout(
    context, attributeSet
) {

    /**
     * The XML constructor leaves every text and the image URL empty, and keeps the color as
     * "white".
     */
    constructor(context: Context, attributeSet: AttributeSet?) : this(
        context = context, headLine1 = "", attributeSet = attributeSet
    )

    init {
        ConstraintLayout.inflate(context, R.layout.fragment_header_8, this)
        findViewById<TextView>(R.id.headline_1)?.apply {
            text = headLine1
        }
        findViewById<TextView>(R.id.headline_2)?.apply {
            text = headLine2
        }
        findViewById<TextView>(R.id.headline_3)?.apply {
            text = headLine3
        }
        findViewById<TextView>(R.id.description)?.apply {
            text = description
        }
        // The color must be a hex string or a color name that Color knows, or parseColor throws.
        // An empty color therefore fails here.
        val colorAsInt = Color.parseColor(color)

        findViewById<ImageView>(R.id.header_background)?.apply {
            setBackgroundColor(colorAsInt)
        }
        findViewById<ImageView>(R.id.image)?.apply {
            contentDescription = imageAccessibilityLabel
            loadImage(Uri.parse(imageUrl), imageView = this)
        }
    }
}
