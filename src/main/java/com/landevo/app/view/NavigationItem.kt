/*
 * Describes one bar entry for FlexNavigationBar: an id to match on selection, an optional
 * clickable view, and callbacks for navigating and for applying a colour and style resource.
 */
package com.landevo.app.view

import android.view.View

data class NavigationItem (
    val navigationId: Int,
    val clickableArea: View?,
    val onNavigationCallback: () -> Unit,
    val onTintViewsCallback: (Int, Int) -> Unit,
)
