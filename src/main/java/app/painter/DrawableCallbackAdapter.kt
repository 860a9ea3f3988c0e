/*
 * Maps each Drawable callback onto one of two targets, chosen by tag. For tag 0, invalidation
 * updates the painter's state, while scheduling is handled by callbackHandler. All other tags call
 * the matching self method of the vector drawable.
 */
package app.painter

import android.graphics.drawable.Drawable
import androidx.compose.runtime.T0_2
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import com.google.accompanist.drawablepainter.DrawablePainter
import z0.e_2

/**
 * Tag 0 drives a DrawablePainter. Any other tag forwards to thiz as AnimatedVectorDrawableCompat.
 */
class DrawableCallbackAdapter(@JvmField val tag: Int, @JvmField val thiz: Any?) : Drawable.Callback {

	@Suppress("UNCHECKED_CAST")
	override fun invalidateDrawable(drawable: Drawable) = when (tag) {
		0 -> {
			val it = thiz as DrawablePainter
			val tick = it.g as T0_2<Any?>
			// Incrementing the counter gives it a new value on every invalidation, so anything
			// reading it sees a change.
			tick.value = (tick.value as Number).toInt() + 1

			val painterDrawable = it.f
			// Width and height float bits packed into one long; both NaN when there is no intrinsic size
			val size = if (painterDrawable.intrinsicWidth >= 0 && painterDrawable.intrinsicHeight >= 0) {
				// For a 24x24 drawable, 24f has raw bits 0x41C00000, which land in both the high
				// and low halves of the packed long.
				val width = painterDrawable.intrinsicWidth.toFloat()
				val height = painterDrawable.intrinsicHeight.toFloat()
				(width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)
			} else {
				9205357640488583168L
			}

			(it.h as T0_2<Any?>).value = e_2(size)

			Unit
		}

		else -> (thiz as AnimatedVectorDrawableCompat).invalidateSelf()
	}

	override fun scheduleDrawable(who: Drawable, what: Runnable, `when`: Long) {
		when (tag) {
			// Drawables pass when as an uptime-based time, which matches what postAtTime expects.
			0 -> callbackHandler.postAtTime(what, `when`)
			else -> (thiz as AnimatedVectorDrawableCompat).scheduleSelf(what, `when`)
		}
	}

	override fun unscheduleDrawable(who: Drawable, what: Runnable) {
		when (tag) {
			0 -> callbackHandler.removeCallbacks(what)
			else -> (thiz as AnimatedVectorDrawableCompat).unscheduleSelf(what)
		}
	}
}
