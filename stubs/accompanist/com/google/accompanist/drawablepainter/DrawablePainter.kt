// Stand-in for Accompanist's DrawablePainter (accompanist-drawablepainter; its Compose is the stubs/compose
// renderer): f is the drawable painted, g the invalidation count state (a new value redraws), h the state of
// the drawable's intrinsic size (z0.e_2).
package com.google.accompanist.drawablepainter

import android.graphics.drawable.Drawable
import androidx.compose.runtime.T0_2

class DrawablePainter(@JvmField val f: Drawable) {
    @JvmField val g: T0_2<Int> = T0_2(0)

    @JvmField val h: T0_2<z0.e_2> = T0_2(
        z0.e_2(
            if (f.intrinsicWidth >= 0 && f.intrinsicHeight >= 0)
                (f.intrinsicWidth.toFloat().toRawBits().toLong() shl 32) or (f.intrinsicHeight.toFloat().toRawBits().toLong() and 0xffffffffL)
            else 9205357640488583168L
        )
    )
}
