// Stand-in for Jetpack Compose UI text styles (a plain renderer): plain values.
package androidx.compose.ui.text.style

import androidx.compose.ui.unit.TextUnit

@JvmInline value class TextAlign(val value: Int) {
    companion object {
        val Left = TextAlign(1); val Right = TextAlign(2); val Center = TextAlign(3); val Justify = TextAlign(4)
        val Start = TextAlign(5); val End = TextAlign(6); val Unspecified = TextAlign(0)
    }
}
@JvmInline value class TextOverflow(val value: Int) {
    companion object { val Clip = TextOverflow(1); val Ellipsis = TextOverflow(2); val Visible = TextOverflow(3) }
}
/**
 * Unlike Compose's TextDecoration, this one has no equals or contains, so Underline + LineThrough
 * is not equal to combine(listOf(Underline, LineThrough)).
 */
class TextDecoration private constructor(val mask: Int) {
    operator fun plus(other: TextDecoration) = TextDecoration(mask or other.mask)
    companion object {
        val None = TextDecoration(0); val Underline = TextDecoration(1); val LineThrough = TextDecoration(2)
        fun combine(decorations: List<TextDecoration>) = TextDecoration(decorations.fold(0) { a, d -> a or d.mask })
    }
}
data class TextIndent(val firstLine: TextUnit = TextUnit(0f), val restLine: TextUnit = TextUnit(0f))
class LineHeightStyle(val alignment: Any?, val trim: Any?) {
    class Alignment { companion object { val Center = Alignment(); val Top = Alignment(); val Bottom = Alignment() } }
    class Trim { companion object { val None = Trim(); val Both = Trim() } }
}
