/*
 * Builds the tutorial page in code with no layout file: a vertical column of the controller
 * picture, then the title, then the body. All content comes from the constructor properties, and
 * the page keeps no other state.
 */
package com.landevo.app.grill.pairing.b_phone_to_grill.bluetooth.how_to_pair_grill

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment

/**
 * One page of [HowToPairGrillDialog]: a picture of the grill's controller placed on the side that
 * [imageGravity] names, a title and a body. The whole page reads out [contentAccessibilityDescription].
 */
class HowToPairGrillPage(
    val imageRes: Int = 0,
    val body: String = "",
    val title: String = "",
    val imageGravity: ImageGravity = ImageGravity.CENTER,
    val contentAccessibilityDescription: String = ""
) : Fragment() {

    /**
     * START and END follow the layout direction, so in a right-to-left locale LEFT puts the
     * picture on the right.
     */
    enum class ImageGravity(val gravity: Int) {
        LEFT(Gravity.START), RIGHT(Gravity.END), CENTER(Gravity.CENTER_HORIZONTAL)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            contentDescription = contentAccessibilityDescription
            // The side is set through the child's LayoutParams. In a vertical LinearLayout that
            // gravity positions the wrap-content image horizontally, and CENTER_HORIZONTAL centres
            // it.
            addView(ImageView(context).apply { setImageResource(imageRes) },
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply { gravity = imageGravity.gravity })
            addView(TextView(context).apply { text = title })
            addView(TextView(context).apply { text = body })
        }
}
