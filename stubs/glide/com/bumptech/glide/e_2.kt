// Stand-in for com.bumptech.glide.e_2, a shrunk class of merged static helpers under a made-up name.
// G packs a Compose offset into one Long, x in the high 32 bits and y in the low ones (as Offset's packed value).
package com.bumptech.glide

import androidx.compose.ui.geometry.Offset

object e_2 {
    @JvmStatic
    fun G(offset: Any?): Long {
        val o = offset as Offset
        return (o.x.toRawBits().toLong() shl 32) or (o.y.toRawBits().toLong() and 0xffffffffL)
    }

    /** The feedback of a click (a haptic tick); perform() gives it, which does nothing here. */
    @JvmStatic
    fun w(): ClickFeedback = ClickFeedback

    object ClickFeedback {
        fun perform() {}
    }
}
