/*
 * Builds a ConstraintLayout from the empty-list layout and fills its title and subtitle text views
 * from the constructor arguments.
 */
package com.landevo.app.recipe.landing

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.landevo.app.R

class EmptyListFragment(context: Context, title: String = "", subtitle: String = "", attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    /**
     * Two-argument form used when the view is inflated from XML. It leaves the title and subtitle
     * empty.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, "", "", attrs)

    init {
        inflate(context, R.layout.fragment_empty_list, this)
        findViewById<TextView>(R.id.empty_list_title)?.text = title
        findViewById<TextView>(R.id.empty_list_subtitle)?.text = subtitle
    }
}
