/*
 * A nav bar that inflates fragment_search_nav_bar, sets its title text, and tints both the title
 * and the search icon white for the dark theme or black for the light theme. Clicks on the search
 * icon go to the optional callback.
 */
package com.landevo.app.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.landevo.app.R
import com.landevo.app.util.enumeration.Theme

class SearchNavBar(
    context: Context,
    title: String = "",
    val theme: Theme = Theme.DARK,
    onSearchIconClick: (() -> Unit)? = null,
    attributeSet: AttributeSet? = null
) : ConstraintLayout(context, attributeSet) {

    /**
     * Used when inflated from XML. The title is empty, the theme is DARK and no click callback is
     * set.
     */
    constructor(context: Context, attributeSet: AttributeSet?) : this(context, "", attributeSet = attributeSet)

    init {
        val root = inflate(context, R.layout.fragment_search_nav_bar, this)
        // The when is used as an expression, so it must cover every Theme value; a new value will
        // not compile until it gets a colour here.
        val color = when (theme) {
            Theme.DARK -> {
                ContextCompat.getColor(context, R.color.garrerix_white)
            }
            Theme.LIGHT -> {
                ContextCompat.getColor(context, R.color.garrerix_black)
            }
        }
        // Nullable lookups mean a missing view is skipped rather than causing a crash.
        root.findViewById<TextView?>(R.id.learn_nav_title)?.apply {
            text = title
            setTextColor(color)
        }
        root.findViewById<ImageView?>(R.id.learn_nav_search_button)?.apply {
            setOnClickListener { onSearchIconClick?.invoke() }
            setColorFilter(color)
        }
    }
}
