package com.landevo.app.util

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment

/**
 * Soft keyboard helpers of the screens with text fields.
 */
object KeyboardUtils {

    /** Hides the keyboard from the focused view (or the window) and clears the focus. */
    fun hideKeyboardAndClearFocus(activity: Activity) {
        val view = activity.currentFocus ?: activity.window?.decorView
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        view?.let { imm?.hideSoftInputFromWindow(it.windowToken, 0) }
        activity.currentFocus?.clearFocus()
    }

    /** Hides the keyboard and goes back one step in the fragment's activity. */
    fun goBackAndHideKeyboard(fragment: Fragment) {
        val activity = fragment.activity ?: return
        hideKeyboardAndClearFocus(activity)
        activity.onBackPressedDispatcher.onBackPressed()
    }

    /** Focuses the view and shows the keyboard for it. */
    fun showSoftKeyboard(view: View) {
        if (view.requestFocus()) {
            val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        }
    }
}
