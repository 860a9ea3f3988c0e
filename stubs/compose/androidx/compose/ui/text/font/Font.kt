// Stand-in for Jetpack Compose UI fonts (a plain renderer): plain values.
package androidx.compose.ui.text.font

data class FontWeight(val weight: Int) : Comparable<FontWeight> {
    override fun compareTo(other: FontWeight) = weight.compareTo(other.weight)
    companion object {
        val Thin = FontWeight(100); val ExtraLight = FontWeight(200); val Light = FontWeight(300); val Normal = FontWeight(400)
        val Medium = FontWeight(500); val SemiBold = FontWeight(600); val Bold = FontWeight(700); val ExtraBold = FontWeight(800)
        val Black = FontWeight(900); val W100 = Thin; val W200 = ExtraLight; val W300 = Light; val W400 = Normal
        val W500 = Medium; val W600 = SemiBold; val W700 = Bold; val W800 = ExtraBold; val W900 = Black
    }
}
@JvmInline value class FontStyle(val value: Int) { companion object { val Normal = FontStyle(0); val Italic = FontStyle(1) } }
open class FontFamily {
    companion object {
        val Default: FontFamily = FontFamily(); val SansSerif: FontFamily = FontFamily(); val Serif: FontFamily = FontFamily()
        val Monospace: FontFamily = FontFamily(); val Cursive: FontFamily = FontFamily()
    }
}
class Font(val resId: Int, val weight: FontWeight = FontWeight.Normal, val style: FontStyle = FontStyle.Normal)
fun Font(resId: Int, weight: FontWeight = FontWeight.Normal, style: FontStyle = FontStyle.Normal, loadingStrategy: Any? = null): Font = Font(resId, weight, style)
/**
 * Both overloads discard the fonts and give a new empty family, unlike Compose, which keeps them.
 */
fun FontFamily(vararg fonts: Font): FontFamily = FontFamily()
fun FontFamily(fonts: List<Font>): FontFamily = FontFamily()
