// Stand-in for Jetpack Compose foundation (a plain renderer): background, border, clickable, scroll and Image
// under their made-up names (y_2), and ScrollState under its made-up name H0_2.
package androidx.compose.foundation

import androidx.compose.runtime.Composer
import androidx.compose.ui.ClickElement
import androidx.compose.ui.node.startNode
import t0.AnyModifier
import t0.asAny

/** ScrollState under its made-up name; f scrolls a state back to the top (animateScrollTo(0)). */
class H0_2(initial: Int) : ScrollState(initial) {
    /** the scroll position (value) */
    fun g(): Int = value
    companion object {
        @JvmStatic suspend fun f(state: ScrollState) = state.animateScrollTo(0)
    }
}

private fun m(x: Any?): AnyModifier = asAny(x as? t0.r_2 ?: t0.r_2)

@Suppress("UNCHECKED_CAST")
private fun click(onClick: Any?): () -> Unit = { (onClick as? Function0<Any?>)?.invoke() }

object y_2 {
    /** background(color, shape) */
    @JvmStatic fun f(modifier: Any?, color: Any?, shape: Any?): AnyModifier = m(modifier)
    /** background(brush or color) */
    @JvmStatic fun e(modifier: Any?, brush: Any?): AnyModifier = m(modifier)
    @JvmStatic fun e(modifier: Any?, brush: Any?, shape: Any?, alpha: Float): AnyModifier = m(modifier)
    /** border(width, color, shape) */
    @JvmStatic fun g(modifier: Any?, width: Any?, color: Any?, shape: Any?): AnyModifier = m(modifier)
    /** verticalScroll(state) */
    @JvmStatic fun s(modifier: Any?, state: Any?): AnyModifier = m(modifier)
    /** rememberScrollState() */
    @JvmStatic fun p(composer: Any?): H0_2 {
        val c = composer as Composer
        val v = c.rememberedValue()
        return v as? H0_2 ?: H0_2(0).also { c.updateRememberedValue(it) }
    }
    /** clickable(enabled, onClickLabel, role, onClick) with defaults (bit 0: enabled takes its default, true) */
    @JvmStatic fun k(modifier: Any?, enabled: Boolean, onClickLabel: String?, role: Any?, onClick: Any?, defaults: Int): AnyModifier =
        m(modifier).then(ClickElement(click(onClick), onClickLabel, enabled || defaults and 1 != 0))
    /** clickable(interactionSource, indication, enabled, role, onClick) */
    @JvmStatic fun i(modifier: Any?, interactionSource: Any?, indication: Any?, enabled: Boolean, role: Any?, onClick: Any?): AnyModifier =
        m(modifier).then(ClickElement(click(onClick), null, enabled))
    /** BorderStroke(width, color) */
    @JvmStatic fun a(width: Any?, color: Any?): BorderStroke =
        BorderStroke(androidx.compose.ui.unit.Dp((width as? Number)?.toFloat() ?: 0f), androidx.compose.ui.graphics.SolidColor(androidx.compose.ui.graphics.Color.Black))
    /** focusable(enabled, interactionSource): the renderer keeps no focus */
    @JvmStatic fun m(modifier: Any?, enabled: Boolean, interactionSource: Any?): AnyModifier = asAny(modifier as? t0.r_2 ?: t0.r_2)
    /** a semantics helper that changes nothing here */
    @JvmStatic fun c(receiver: Any?) {}
    /** Image(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter) */
    @JvmStatic fun c(painter: Any?, contentDescription: String?, modifier: Any?, alignment: Any?, contentScale: Any?, alpha: Float, colorFilter: Any?,
                     composer: Any?, changed: Int, defaults: Int) {
        val c = composer as Composer
        c.startReplaceGroup(0x496d67)
        val n = startNode(c, "image", m(modifier))
        n.description = contentDescription ?: (painter as? androidx.compose.ui.graphics.painter.Painter)?.description ?: "image"
        c.endNode()
        c.endReplaceGroup()
    }
}
