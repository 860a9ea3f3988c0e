package com.landevo.app.util

import android.content.Context
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import androidx.annotation.IdRes

/**
 * Does nothing when container is null. The lookup and event wait for the next UI-thread pass, and
 * a view missing by then is skipped.
 */
fun setViewFocusedForAccessibility(container: View?, @IdRes resId: Int) {
    // If setting accessibility focus when the user first arrives on the screen, make sure
    // the text is loaded first
    container?.post {
        // resId is expected to name a TextView; an id not found yields null and no event is sent.
        val view: TextView? = container.findViewById(resId)

        if (view != null) {
            view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        }
    }
}

/** The same, called on the container. */
@JvmName("setViewFocusedForAccessibilityOn")
fun View?.setViewFocusedForAccessibility(@IdRes resId: Int) = setViewFocusedForAccessibility(this, resId)

/**
 * Extension function for View that hides the soft keyboard.
 */
fun View.hideKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(windowToken, 0)
}
