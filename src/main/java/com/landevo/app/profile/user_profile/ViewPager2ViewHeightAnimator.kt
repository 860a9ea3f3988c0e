/*
 * Keeps a ViewPager2's height matched to the page on screen. Assigning viewPager2 moves one
 * page-change callback from the old pager to the new one. Each scroll event measures the current
 * page and the next page, if that page is laid out, and blends their heights by the scroll offset.
 * The page views come from the pager's first child, which must be a RecyclerView with a
 * LinearLayoutManager.
 */
package com.landevo.app.profile.user_profile

import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

// Resizes the attached ViewPager2 to the height of its current page, interpolating toward the next page while scrolling.
class ViewPager2ViewHeightAnimator {

    /**
     * Held as a single field so the exact instance registered on a pager can later be unregistered
     * from it.
     */
    private val onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels)

            resizeViewPagerHeight(position, positionOffset)
        }
    }

    var viewPager2: ViewPager2? = null
        set(value) {
            // Reassigning the same pager does nothing, so the callback is never registered twice
            // on one pager.
            if (field != value) {
                field?.unregisterOnPageChangeCallback(onPageChangeCallback)
                field = value
                value?.registerOnPageChangeCallback(onPageChangeCallback)
            }
        }

    /**
     * Returns null if the first child is not a RecyclerView with a LinearLayoutManager, and then
     * no resize happens.
     */
    private fun getLayoutManager() = (viewPager2?.getChildAt(0) as? RecyclerView)?.layoutManager as? LinearLayoutManager

    private fun resizeViewPagerHeight(position: Int, positionOffset: Float = 0.0f) {
        // If the current position has no laid-out view, nothing is resized. The next view is null
        // on the last page or when that page is not attached.
        val currentView = getLayoutManager()?.findViewByPosition(position) ?: return
        val nextView = getLayoutManager()?.findViewByPosition(position + 1)

        fun setViewPagerHeight() = viewPager2?.apply {
            layoutParams = layoutParams.apply {
                height = calculateViewPagerHeight(currentView, nextView, positionOffset)
            }
            invalidate()
        }

        val listener = object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener removes itself from both observers on its first call, so it resizes
                // only once even when both pages lay out.
                currentView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                nextView?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                setViewPagerHeight()
            }
        }

        // Height is recomputed once after the next layout pass of either page, since their content
        // may change size after this call.
        currentView.viewTreeObserver.addOnGlobalLayoutListener(listener)
        nextView?.viewTreeObserver?.addOnGlobalLayoutListener(listener)

        // Applies a height at once, and the layout listener corrects it after the pages finish
        // layout.
        setViewPagerHeight()
    }

    private fun calculateViewPagerHeight(currentView: View, nextView: View?, positionOffset: Float): Int {
        val currentHeight = currentView.getMeasuredViewHeightFor()

        if (nextView == null) return currentHeight

        val nextHeight = nextView.getMeasuredViewHeightFor()
        // Linear blend by offset: with current 400, next 600 and offset 0.25, the height is 400 +
        // (200 × 0.25) = 450.
        return currentHeight + ((nextHeight - currentHeight) * positionOffset).toInt()
    }

    private fun View.getMeasuredViewHeightFor(): Int {
        // Width is fixed to the current width and height is left unspecified, so measuredHeight is
        // the content's natural height at that width.
        measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        return measuredHeight
    }
}
