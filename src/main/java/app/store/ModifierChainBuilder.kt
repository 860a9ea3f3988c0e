package app.store

import androidx.compose.runtime.Composer

/**
 * The app's composable modifier helpers in their compiled form (the receiver first, the composer and changed
 * flags last).
 */
object ModifierChainBuilder {
    /** A size in dp given as a whole number, as the float the modifiers take (16 gives 16f). */
    @JvmStatic
    fun scaledSize(size: Int, composer: Any?): Float = size.toFloat()

    /** Kotlin's Intrinsics.checkNotNull (R8 merged it here): throws IllegalStateException with message when value is null. */
    @JvmStatic
    fun checkNotNull(value: Any?, message: String) {
        if (value == null) throw IllegalStateException(message)
    }

    /** RxJava's RxJavaPlugins.onError (R8 merged it here): an error no observer can take goes to the global handler. */
    @JvmStatic
    fun reportError(error: Throwable) = io.reactivex.plugins.RxJavaPlugins.onError(error)

    /** Modifier.background(color) in the app's rounded shape of the given kind (1 a card's 12dp corners, 2 a field's 8dp). */
    @JvmStatic
    fun styledBackground(modifier: Any?, kind: Int, color: Any?): t0.AnyModifier =
        androidx.compose.foundation.y_2.f(modifier, color, I.f_2.b(if (kind == 1) 12f else 8f))

    /**
     * Modifier.thenIf(condition, block): the modifier with block's modifiers added when condition holds; block
     * is called with the receiver, the composer and the changed flags.
     */
    @JvmStatic
    fun chain(modifier: t0.r_2, condition: Boolean, block: Function3<Any?, Any?, Any?, Any?>, composer: Composer?, changed: Int): t0.r_2 {
        val c = composer as androidx.compose.runtime.r_2
        c.b0(-1204526337)
        val result = if (condition) modifier.then(block.invoke(t0.r_2, c, 0) as t0.r_2) else modifier
        c.p(false)
        return result
    }

    /** chain, as a modifier of every modifier type (ToggleContent chains its blocks with it). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun conditional(modifier: t0.r_2, condition: Boolean, block: Any?, composer: Composer?, changed: Int): t0.AnyModifier =
        t0.asAny(chain(modifier, condition, block as Function3<Any?, Any?, Any?, Any?>, composer, changed))

    /**
     * A size in dp scaled to the screen: value times the screen's width over the 390 dp design width, so layouts keep
     * their proportions on small and large phones.
     */
    @JvmStatic
    fun scaledDp(value: Int, composer: Composer?): Float {
        val width = (composer as androidx.compose.runtime.r_2).j(androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.a) as android.content.res.Configuration
        return value * (width.screenWidthDp / 390f)
    }

    /**
     * Layout.getEllipsizedLeftPadding of Compose text: for an ellipsized line that starts left of 0, the room left
     * of the shortened text (half of it when the paragraph is centred), so that the line can be shifted back.
     */
    @JvmStatic
    fun leftPadding(layout: android.text.Layout, line: Int, paint: android.graphics.Paint): Float {
        val lineLeft = layout.getLineLeft(line)
        if (layout.getEllipsisCount(line) <= 0 || lineLeft >= 0f) return 0f
        val horizontal = layout.getPrimaryHorizontal(layout.getLineStart(line) + layout.getEllipsisStart(line))
        val length = horizontal - lineLeft + paint.measureText("\u2026")
        val divisor = if (layout.getParagraphAlignment(line) == android.text.Layout.Alignment.ALIGN_CENTER) 2 else 1
        return kotlin.math.floor((layout.width - length) / divisor) + lineLeft
    }

    /**
     * Layout.getEllipsizedRightPadding of Compose text: for an ellipsized line that ends right of the layout's
     * width, the (negative) shift that brings the shortened text back inside.
     */
    @JvmStatic
    fun rightPadding(layout: android.text.Layout, line: Int, paint: android.graphics.Paint): Float {
        if (layout.getEllipsisCount(line) <= 0) return 0f
        val lineRight = layout.getLineRight(line)
        if (lineRight <= layout.width) return 0f
        val horizontal = layout.getPrimaryHorizontal(layout.getLineStart(line) + layout.getEllipsisStart(line))
        val length = lineRight - horizontal + paint.measureText("\u2026")
        val divisor = if (layout.getParagraphAlignment(line) == android.text.Layout.Alignment.ALIGN_CENTER) 2 else 1
        return kotlin.math.ceil(layout.width - lineRight - (layout.width - length) / divisor)
    }
}
