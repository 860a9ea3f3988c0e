/*
 * Acts as a flex-layout bottom bar that holds NavigationItem entries and keeps one of them
 * selected. Colours come from styleable attributes in init, and text styles are fixed resources.
 * setupNavigation stores the list and wires each item's click to selectNavigationItem. Selecting
 * an item then restyles every entry and fires the navigation callback of the matching one.
 */
package com.landevo.app.view

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.google.android.flexbox.FlexboxLayout
import com.landevo.app.R

class FlexNavigationBar (context: Context, attrs: AttributeSet): FlexboxLayout(context, attrs) {
    private var currentNavigationId = 0
    private var currentNavigationItems: List<NavigationItem>? = null
    private var colorForSelected = 0
    private var colorForNotSelected = 0
    private var styleForSelected = 0
    private var styleForNotSelected = 0

    init {
        colorForSelected = ContextCompat.getColor(context, R.color.garrerix_black)
        colorForNotSelected = ContextCompat.getColor(context, R.color.bottom_nav_color)
        styleForSelected = R.style.SmallCaptionBold
        styleForNotSelected = R.style.SmallCaption
        val array = context.obtainStyledAttributes(attrs,
            R.styleable.FlexNavigationBar, 0, 0
        )
        // Styleable index 0 supplies the unselected colour, with bottom_nav_color used when the
        // attribute is absent.
        colorForNotSelected = ContextCompat.getColor(
            context,
            array.getResourceId(
                0,
                R.color.bottom_nav_color
            )
        )
        // Styleable index 1 supplies the selected colour.
        colorForSelected = ContextCompat.getColor(
            context,
            array.getResourceId(
                1,
                R.color.bottom_nav_color
            )
        )
        // The typed array is recycled only after both reads, because reading after recycle is not
        // allowed.
        array.recycle()
    }

    /**
     * Call this before selecting anything; until then selectNavigationItem only records the id.
     * Items with a null clickableArea get no listener but are still tinted.
     */
    fun setupNavigation(navigationItems: List<NavigationItem>) {
        currentNavigationItems = navigationItems
        navigationItems.forEach { item ->
            item.clickableArea?.setOnClickListener {
                selectNavigationItem(item.navigationId)
            }
        }
    }

    /**
     * Each item is retinted on every call. An id that matches no item leaves all entries
     * unselected and fires no callback, and reselecting the same id fires its callback again.
     */
    fun selectNavigationItem(itemNavigationId: Int) {
        currentNavigationId = itemNavigationId

        currentNavigationItems?.onEach { item ->
            if(item.navigationId == currentNavigationId) {
                item.onTintViewsCallback(colorForSelected, styleForSelected)
                item.onNavigationCallback()
            } else {
                item.onTintViewsCallback(colorForNotSelected, styleForNotSelected)
            }
        }
    }
}
