// Stand-in for Jetpack Compose UI (a plain renderer): one alignment value that serves as Alignment and as its
// horizontal and vertical kinds; c_2 is Alignment's companion under its made-up name.
package t0

import androidx.compose.ui.Alignment

class AnyAlignment(val horizontalBias: Float, val verticalBias: Float) : Alignment, Alignment.Horizontal, Alignment.Vertical, i, h_2, j_2,
    ui.AlignmentHorizontal, t0.AlignmentHorizontal, app.layout.AlignmentHorizontal, app.ui.core.AlignmentHorizontal, ui.Alignment, ui.VerticalAlignment, ui.HorizontalAlignment,
    uicore.AlignmentHorizontal, uicore.BoxAlignment, app.compose.ui.TwoAxisAlignment, app.compose.ui.HorizontalAlignment {
    companion object {
        @JvmField val TopStart = AnyAlignment(-1f, -1f)
        @JvmField val TopCenter = AnyAlignment(0f, -1f)
        @JvmField val TopEnd = AnyAlignment(1f, -1f)
        @JvmField val CenterStart = AnyAlignment(-1f, 0f)
        @JvmField val Center = AnyAlignment(0f, 0f)
        @JvmField val CenterEnd = AnyAlignment(1f, 0f)
        @JvmField val BottomStart = AnyAlignment(-1f, 1f)
        @JvmField val BottomCenter = AnyAlignment(0f, 1f)
        @JvmField val BottomEnd = AnyAlignment(1f, 1f)
        @JvmField val Top = AnyAlignment(0f, -1f)
        @JvmField val CenterVertically = AnyAlignment(0f, 0f)
        @JvmField val Bottom = AnyAlignment(0f, 1f)
        @JvmField val Start = AnyAlignment(-1f, 0f)
        @JvmField val CenterHorizontally = AnyAlignment(0f, 0f)
        @JvmField val End = AnyAlignment(1f, 0f)
    }
}

/** Alignment.Vertical under its made-up name i. */
interface i : Alignment.Vertical

/** Alignment.Horizontal under its made-up name h_2. */
interface h_2 : Alignment.Horizontal

/** Alignment under its made-up name j_2. */
interface j_2 : Alignment

/** Alignment.Companion (made-up name c_2), its fields in the companion's order. */
object c_2 {
    @JvmField val a = AnyAlignment.TopStart
    @JvmField val b = AnyAlignment.TopCenter
    @JvmField val c = AnyAlignment.TopEnd
    @JvmField val d = AnyAlignment.CenterStart
    @JvmField val e = AnyAlignment.Center
    @JvmField val f = AnyAlignment.CenterEnd
    @JvmField val g = AnyAlignment.BottomStart
    @JvmField val h = AnyAlignment.BottomCenter
    @JvmField val i = AnyAlignment.BottomEnd
    @JvmField val j = AnyAlignment.Top
    @JvmField val k = AnyAlignment.CenterVertically
    @JvmField val l = AnyAlignment.Bottom
    @JvmField val m = AnyAlignment.Start
    @JvmField val n = AnyAlignment.CenterHorizontally
    @JvmField val o = AnyAlignment.End
}

/** Modifier materialization (made-up a_2.c): runs the composed factories of a modifier. */
object a_2 {
    @JvmStatic fun c(composer: Any?, modifier: Any?): AnyModifier =
        asAny(androidx.compose.ui.materializeModifier(composer as androidx.compose.runtime.Composer, modifier as r_2))
    @JvmStatic fun a(modifier: Any?, factory: Any?): AnyModifier {
        @Suppress("UNCHECKED_CAST")
        return asAny((modifier as r_2).then(androidx.compose.ui.ComposedElement(factory!!)))
    }
}
