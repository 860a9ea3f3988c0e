/*
 * After 200 ms, scrolls so the bottom of targetView, or else the last child, plus bottom padding
 * meets the visible bottom.
 */
package com.landevo.app.util

import android.view.View
import android.widget.ScrollView

class ScrollUtils {

    companion object {
        fun scrollDownOnOpenKeyboard(scrollView: ScrollView, targetView: View? = null) {
            scrollView.postDelayed({
                val lastChild = scrollView.getChildAt(scrollView.childCount - 1)
                val bottom = (targetView ?: lastChild).bottom + scrollView.paddingBottom
                // Example: bottom 1500, scrollY 400 and height 900 give 200; a negative delta
                // scrolls up.
                val delta = bottom - (scrollView.scrollY + scrollView.height)

                scrollView.smoothScrollBy(0, delta)

            }, 200) // Delay to allow keyboard animation
        }
    }
}
