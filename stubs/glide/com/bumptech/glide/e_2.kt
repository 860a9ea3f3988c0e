// Stand-in for com.bumptech.glide.e_2, a shrunk class of merged static helpers under a made-up name.
// l is Guava's MathPreconditions.checkRoundingUnnecessary; h and k are Kotlin's list index checks.
// w is the app's remembered tap feedback (R8 moved it here), as a composable and in compiled form (composer).
// H runs a tap's follow-up for a context: its two callers (the add-grill tap on home, a profile menu tap)
// pass an action that opens their sheet or dialog, which H runs in place.
// d is the app's animated image (R8 moved it here) in compiled form: an image node for its source.
// G packs a Compose offset into one Long, x in the high 32 bits and y in the low ones (as Offset's packed value).
package com.bumptech.glide

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.startNode
import app.actions.ActionHolder

object e_2 {
    /** Kotlin's AbstractList.checkElementIndex (merged here). */
    @JvmStatic
    fun h(index: Int, size: Int) {
        if (index < 0 || index >= size) throw IndexOutOfBoundsException("index: $index, size: $size")
    }

    /** Kotlin's AbstractList.checkRangeIndexes (merged here). */
    @JvmStatic
    fun k(fromIndex: Int, toIndex: Int, size: Int) {
        if (fromIndex < 0 || toIndex > size) throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
        if (fromIndex > toIndex) throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
    }

    /** Guava's MathPreconditions.checkRoundingUnnecessary (merged here): throws when rounding was needed. */
    @JvmStatic
    fun l(condition: Boolean) {
        if (!condition) throw ArithmeticException("mode was UNNECESSARY, but rounding was necessary")
    }

    @JvmStatic
    fun G(offset: Any?): Long {
        val o = offset as Offset
        return (o.x.toRawBits().toLong() shl 32) or (o.y.toRawBits().toLong() and 0xffffffffL)
    }

    /** The animated image at [size] dp, played [iterations] times (or, by [autoRepeat], forever), in compiled form. */
    @JvmStatic
    fun d(size: Float, iterations: Int, modifier: Any?, source: images.ImageSource?, composer: Any?, changed: Int, autoRepeat: Int) {
        val c = composer as Composer
        c.startReplaceGroup(0x1d0e5a11)
        startNode(c, "image", modifier as? Modifier ?: Modifier).description = source?.description
        c.endNode()
        c.endReplaceGroup()
    }

    @JvmStatic
    fun H(context: android.content.Context, action: () -> Any?) {
        action()
    }

    @Composable
    fun w(): ActionHolder {
        val view = LocalView.current
        return remember(view) { ActionHolder(view) }
    }

    @JvmStatic
    fun w(composer: Any?): ActionHolder = ActionHolder((composer as Composer).consume(AndroidCompositionLocals_androidKt.f))
}
