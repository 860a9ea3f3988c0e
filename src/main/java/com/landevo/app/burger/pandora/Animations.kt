package com.landevo.app.burger.pandora

import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.view.animation.Transformation

/**
 * View animations of the older screens: a view expands to its measured height or collapses to
 * nothing (then GONE), at 1 dp per ms; setAlpha fades to an alpha.
 */
object Animations {

    @JvmStatic
    fun expand(view: View) {
        view.measure(
            View.MeasureSpec.makeMeasureSpec((view.parent as? View)?.width ?: 0, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val targetHeight = view.measuredHeight
        // Starts from 1 px, as a 0 height view is not laid out on some versions.
        view.layoutParams.height = 1
        view.visibility = View.VISIBLE
        val animation = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                view.layoutParams.height =
                    if (interpolatedTime == 1f) ViewGroup.LayoutParams.WRAP_CONTENT else (targetHeight * interpolatedTime).toInt()
                view.requestLayout()
            }

            override fun willChangeBounds(): Boolean = true
        }
        animation.duration = (targetHeight / view.context.resources.displayMetrics.density).toLong()
        view.startAnimation(animation)
    }

    @JvmStatic
    fun collapse(view: View) {
        val initialHeight = view.measuredHeight
        val animation = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                if (interpolatedTime == 1f) {
                    view.visibility = View.GONE
                } else {
                    view.layoutParams.height = initialHeight - (initialHeight * interpolatedTime).toInt()
                    view.requestLayout()
                }
            }

            override fun willChangeBounds(): Boolean = true
        }
        animation.duration = (initialHeight / view.context.resources.displayMetrics.density).toLong()
        view.startAnimation(animation)
    }

    /**
     * Turns the view about its center from one angle to the other, keeping the end angle.
     */
    @JvmStatic
    fun rotateAroundCenter(view: View, fromDegrees: Float, toDegrees: Float, duration: Long, listener: Animation.AnimationListener?) {
        val animation = RotateAnimation(
            fromDegrees, toDegrees,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        animation.duration = duration
        animation.fillAfter = true
        animation.setAnimationListener(listener)
        view.startAnimation(animation)
    }

    @JvmStatic
    fun setAlpha(view: View, alpha: Float) {
        view.animate().alpha(alpha).start()
    }
}
