// Stand-in for Jetpack Compose foundation layout (a plain renderer): the size, padding, arrangement and
// layout functions under their made-up names (B0_2 sizes, b_2 paddings, h_2 arrangements, n_2 box,
// u_2 column). Sizes and paddings leave the node as it is; Box and Spacer emit a node.
package androidx.compose.foundation.layout

import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.startNode
import androidx.compose.runtime.Composer
import t0.AnyModifier
import t0.Elem
import t0.asAny

/** A fill modifier (fillMaxWidth / fillMaxHeight / fillMaxSize). */
class FillElement(val direction: Int, val fraction: Float) : Elem()

private fun m(x: Any?): AnyModifier = asAny(x as? t0.r_2 ?: t0.r_2)

object B0_2 {
    /** fillMaxHeight */
    @JvmField val a = FillElement(0, 1f)
    /** fillMaxWidth */
    @JvmField val b = FillElement(1, 1f)
    /** fillMaxSize */
    @JvmField val c = FillElement(2, 1f)
    /** fillMaxWidth(fraction) */
    @JvmStatic fun d(modifier: Any?, fraction: Float): AnyModifier = m(modifier).then(FillElement(1, fraction))
    /** fillMaxHeight(fraction) */
    @JvmStatic fun b(modifier: Any?, fraction: Float): AnyModifier = m(modifier).then(FillElement(0, fraction))
    @JvmStatic fun b(modifier: Any?, a: Any?, b: Any?, defaults: Int): AnyModifier = m(modifier)
    /** fillMaxSize(fraction) */
    @JvmStatic fun e(modifier: Any?, fraction: Float): AnyModifier = m(modifier).then(FillElement(2, fraction))
    /** height */
    @JvmStatic fun f(modifier: Any?, height: Any?): AnyModifier = m(modifier)
    /** size */
    @JvmStatic fun k(modifier: Any?, size: Any?): AnyModifier = m(modifier)
    /** size(width, height) */
    @JvmStatic fun l(modifier: Any?, width: Any?, height: Any?): AnyModifier = m(modifier)
    /** width */
    @JvmStatic fun n(modifier: Any?, width: Any?): AnyModifier = m(modifier)
    /** wrapContentHeight / width (default form) */
    @JvmStatic fun s(modifier: Any?, defaults: Int): AnyModifier = m(modifier)
    /** wrapContentHeight(align, unbounded) */
    @JvmStatic fun p(modifier: Any?, align: Any?, unbounded: Boolean): AnyModifier = m(modifier)
    /** wrapContentWidth(align, unbounded) */
    @JvmStatic fun q(modifier: Any?, align: Any?, unbounded: Boolean): AnyModifier = m(modifier)
    @JvmStatic fun q(modifier: Any?): AnyModifier = m(modifier)
    /** wrapContentSize(align, unbounded) */
    @JvmStatic fun o(modifier: Any?, align: Any?, unbounded: Boolean): AnyModifier = m(modifier)
    @JvmStatic fun o(modifier: Any?): AnyModifier = m(modifier)
    /** sizeIn(minHeight, maxHeight) with two bounds */
    @JvmStatic fun o(modifier: Any?, min: Float, max: Float): AnyModifier = m(modifier)
    /** heightIn / sizeIn forms */
    @JvmStatic fun g(modifier: Any?, min: Any?, max: Any?, defaults: Int): AnyModifier = m(modifier)
    @JvmStatic fun h(modifier: Any?, min: Any?, max: Any?): AnyModifier = m(modifier)
    @JvmStatic fun i(modifier: Any?, a: Any?, b: Any?, c: Any?, d: Any?, defaults: Int): AnyModifier = m(modifier)
    @JvmStatic fun j(modifier: Any?, a: Any?, b: Any?): AnyModifier = m(modifier)
    @JvmStatic fun m(modifier: Any?, a: Any?, b: Any?, defaults: Int): AnyModifier = m(modifier)
    @JvmStatic fun r(modifier: Any?, a: Any?): AnyModifier = m(modifier)
}

object b_2 {
    /** WindowInsets.asPaddingValues(composer): the insets' padding */
    @JvmStatic fun i(insets: Any?, composer: Any?): InsetsPadding = InsetsPadding()
    /** Modifier.height(IntrinsicSize) */
    @JvmStatic fun r(modifier: Any?, intrinsicSize: c0_2): AnyModifier = m(modifier)
    /**
     * FlowRow in compiled form (modifier, horizontal and vertical arrangements, item alignment, max items in each row,
     * max lines, content, then the composer and the changed flags): one layout node, content called with its scope.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun c(
        modifier: Any?, horizontalArrangement: Any?, verticalArrangement: Any?, itemAlignment: Any?, maxItemsInEachRow: Int,
        maxLines: Int, content: Any?, composer: Any?, changed: Int,
    ) {
        val c = composer as Composer
        c.startReplaceGroup(0x464c5257)
        startNode(c, "layout", m(modifier))
        (content as Function3<Any?, Any?, Any?, Any?>).invoke(object : FlowRowScope {}, c, 0)
        c.endNode()
        c.endReplaceGroup()
    }

    /** padding(horizontal, vertical) with defaults */
    @JvmStatic fun D(modifier: Any?, horizontal: Any?, vertical: Any?, defaults: Int): AnyModifier = m(modifier)
    /** padding(start, top, end, bottom) with defaults */
    @JvmStatic fun F(modifier: Any?, start: Any?, top: Any?, end: Any?, bottom: Any?, defaults: Int): AnyModifier = m(modifier)
    /** padding(left, top, right, bottom) with defaults */
    @JvmStatic fun E(modifier: Any?, a: Any?, b: Any?, c: Any?, defaults: Int): AnyModifier = m(modifier)
    /** padding(all) */
    @JvmStatic fun B(modifier: Any?, all: Any?): AnyModifier = m(modifier)
    /** padding(horizontal, vertical) */
    @JvmStatic fun C(modifier: Any?, horizontal: Any?, vertical: Any?): AnyModifier = m(modifier)
    /** padding(paddingValues) */
    @JvmStatic fun A(modifier: Any?, padding: Any?): AnyModifier = m(modifier)
    /** offset */
    @JvmStatic fun x(modifier: Any?, offset: Any?): AnyModifier = m(modifier)
    @JvmStatic fun j(modifier: Any?, a: Any?): AnyModifier = m(modifier)
    @JvmStatic fun w(modifier: Any?, a: Any?, b: Any?): AnyModifier = m(modifier)
    /** a window-insets padding (nothing is drawn here, so no inset applies) */
    @JvmStatic fun w(modifier: Any?): AnyModifier = m(modifier)
    @JvmStatic fun G(modifier: Any?): AnyModifier = m(modifier)
    /** windowInsetsPadding */
    @JvmStatic fun L(modifier: Any?, insets: Any?): AnyModifier = m(modifier)
    @JvmStatic fun K(modifier: Any?): AnyModifier = m(modifier)
    @JvmStatic fun s(modifier: Any?): AnyModifier = m(modifier)
    @JvmStatic fun f(modifier: Any?): AnyModifier = m(modifier)
    /** PaddingValues(all or horizontal/vertical); defaults 2 (vertical left out) is PaddingValues(horizontal = value) */
    @JvmStatic fun d(value: Any?, defaults: Int): s0_2 {
        val v = dpOf(value).value
        return if (defaults == 2) s0_2(v, 0f, v, 0f) else s0_2(v, v, v, v)
    }
    @JvmStatic fun c(value: Any?): PaddingValues = PaddingValues(dpOf(value))
    /** Spacer(modifier) */
    @JvmStatic fun g(composer: Any?, modifier: Any?) {
        val c = composer as Composer
        c.startReplaceGroup(0x5350)
        startNode(c, "layout", m(modifier))
        c.endNode()
        c.endReplaceGroup()
    }

    private fun dpOf(v: Any?): androidx.compose.ui.unit.Dp = when (v) {
        is androidx.compose.ui.unit.Dp -> v
        is Number -> androidx.compose.ui.unit.Dp(v.toFloat())
        else -> androidx.compose.ui.unit.Dp(0f)
    }
}

/** One arrangement value that serves every kind. */
class AnyArrangement(override val spacing: androidx.compose.ui.unit.Dp) : Arrangement.HorizontalOrVertical, c_2, d_2, f_2

/** Arrangement.Vertical under its made-up name c_2. */
interface c_2

/** Arrangement under its made-up name h_2. */
object h_2 {
    @JvmField val a = AnyArrangement(androidx.compose.ui.unit.Dp(0f))
    @JvmField val b = AnyArrangement(androidx.compose.ui.unit.Dp(0f))
    @JvmField val c = AnyArrangement(androidx.compose.ui.unit.Dp(0f))
    @JvmField val d = AnyArrangement(androidx.compose.ui.unit.Dp(0f))
    @JvmField val e = AnyArrangement(androidx.compose.ui.unit.Dp(0f))
    @JvmField val f = AnyArrangement(androidx.compose.ui.unit.Dp(0f))
    @JvmField val g = AnyArrangement(androidx.compose.ui.unit.Dp(0f))
    /** spacedBy(space) */
    @JvmStatic fun h(space: Float): AnyArrangement = AnyArrangement(androidx.compose.ui.unit.Dp(space))
    @JvmStatic fun h(space: Int): AnyArrangement = AnyArrangement(androidx.compose.ui.unit.Dp(space.toFloat()))
}

/** A measure policy: kept on the node, never measured here. */
class PlainMeasurePolicy(val kind: String) : app.measure.MeasurePolicy, layout.MeasurePolicy, app.compose.layout.MeasurePolicy, Q0.U_2, uilayout.LayoutPolicy

/** Box helpers under the made-up name n_2. */
object n_2 {
    /** maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints) */
    @JvmStatic fun d(alignment: Any?, propagateMinConstraints: Boolean): PlainMeasurePolicy = PlainMeasurePolicy("box")
    /** Box(modifier): a node without content */
    @JvmStatic fun a(modifier: Any?, composer: Any?, changed: Int) {
        val c = composer as Composer
        c.startReplaceGroup(0x426f78)
        startNode(c, "layout", m(modifier))
        c.endNode()
        c.endReplaceGroup()
    }
}

/** Column helpers under the made-up name u_2. */
object u_2 {
    /** columnMeasurePolicy(verticalArrangement, horizontalAlignment) */
    @JvmStatic fun a(arrangement: Any?, alignment: Any?, composer: Any?, changed: Int): v_2 = v_2()
}

/** PaddingValues under its made-up name s0_2 (start, top, end, bottom). */
class s0_2(start: Float, top: Float, end: Float, bottom: Float) : PaddingValues(
    androidx.compose.ui.unit.Dp(start), androidx.compose.ui.unit.Dp(top), androidx.compose.ui.unit.Dp(end), androidx.compose.ui.unit.Dp(bottom))

/** The column measure policy type (made-up v_2). */
open class v_2
/** The row measure policy type (made-up x0_2). */
open class x0_2

/** Row helpers under the made-up name w0_2. */
object w0_2 {
    /** rowMeasurePolicy(horizontalArrangement, verticalAlignment) */
    @JvmStatic fun a(arrangement: Any?, alignment: Any?, composer: Any?, changed: Int): x0_2 = x0_2()
}

/** BoxScopeInstance under its made-up name r_2: `r_2.b` is the instance. */
class r_2 private constructor() : BoxScope {
    /** align(modifier, alignment) */
    fun e(modifier: Any?, alignment: Any?): AnyModifier = m(modifier)
    /** matchParentSize() */
    fun h(): AnyModifier = t0.r_2
    fun f(modifier: Any?): AnyModifier = m(modifier)
    companion object {
        @JvmField val b = r_2()
        /** WindowInsetsHolder.current(): the insets of the window (c the keyboard's); the renderer has none. */
        fun f(composer: Any?): InsetsHolder = InsetsHolder
    }
}

/** The window insets holder (c the keyboard's insets, none here). */
object InsetsHolder { @JvmField val c: Any? = null; @JvmField val e: Any? = null }

/** The padding of window insets (a the bottom's, in dp; the renderer has none). */
class InsetsPadding { fun a(): Float = 0f }
