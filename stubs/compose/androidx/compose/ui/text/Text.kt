// Stand-in for Jetpack Compose UI text (a plain renderer): styles are plain values; an annotated string is
// its plain text with its spans and link annotations.
package androidx.compose.ui.text

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.unit.TextUnit

@Immutable
data class TextStyle(
    val color: Color = Color.Unspecified,
    val fontSize: TextUnit = TextUnit.Unspecified,
    val fontWeight: FontWeight? = null,
    val fontStyle: FontStyle? = null,
    val fontFamily: FontFamily? = null,
    val letterSpacing: TextUnit = TextUnit.Unspecified,
    val background: Color = Color.Unspecified,
    val textDecoration: TextDecoration? = null,
    val textAlign: TextAlign? = null,
    val lineHeight: TextUnit = TextUnit.Unspecified,
    val textIndent: TextIndent? = null,
    val brush: Brush? = null,
    val platformStyle: Any? = null,
    val lineHeightStyle: Any? = null,
    val shadow: Any? = null,
) {
    /**
     * Returns other whole, or this when other is null, rather than merging field by field. In
     * Compose the specified fields of other override those of this and the rest are kept.
     */
    fun merge(other: TextStyle?): TextStyle = other ?: this
    operator fun plus(other: TextStyle): TextStyle = merge(other)
    /**
     * Drops letterSpacing, background, textDecoration and the other fields, which Compose carries
     * into the SpanStyle.
     */
    fun toSpanStyle(): SpanStyle = SpanStyle(color, fontSize, fontWeight, fontStyle, fontFamily = fontFamily)
    companion object { val Default = TextStyle() }
}

@Immutable
data class SpanStyle(
    val color: Color = Color.Unspecified,
    val fontSize: TextUnit = TextUnit.Unspecified,
    val fontWeight: FontWeight? = null,
    val fontStyle: FontStyle? = null,
    val fontSynthesis: Any? = null,
    val fontFamily: FontFamily? = null,
    val fontFeatureSettings: String? = null,
    val letterSpacing: TextUnit = TextUnit.Unspecified,
    val baselineShift: Any? = null,
    val textGeometricTransform: Any? = null,
    val localeList: Any? = null,
    val background: Color = Color.Unspecified,
    val textDecoration: TextDecoration? = null,
)

@Immutable
data class ParagraphStyle(val textAlign: TextAlign? = null, val lineHeight: TextUnit = TextUnit.Unspecified, val textIndent: TextIndent? = null)

sealed class LinkAnnotation {
    abstract val linkInteractionListener: LinkInteractionListener?
    abstract val styles: TextLinkStyles?
    class Url(val url: String, override val styles: TextLinkStyles? = null, override val linkInteractionListener: LinkInteractionListener? = null) : LinkAnnotation()
    class Clickable(val tag: String, override val styles: TextLinkStyles? = null, override val linkInteractionListener: LinkInteractionListener?) : LinkAnnotation()
}
fun interface LinkInteractionListener { fun onClick(link: LinkAnnotation) }
class TextLinkStyles(val style: SpanStyle? = null, val focusedStyle: SpanStyle? = null, val hoveredStyle: SpanStyle? = null, val pressedStyle: SpanStyle? = null)

@Immutable
class AnnotatedString(val text: String, val spanStyles: List<Range<SpanStyle>> = emptyList(), val paragraphStyles: List<Range<ParagraphStyle>> = emptyList(),
                      internal val annotations: List<Range<Any>> = emptyList()) : CharSequence {
    data class Range<T>(val item: T, val start: Int, val end: Int, val tag: String = "")
    override val length: Int get() = text.length
    override fun get(index: Int): Char = text[index]
    /**
     * The result has no spans or annotations, while Compose keeps those inside the range.
     */
    override fun subSequence(startIndex: Int, endIndex: Int): AnnotatedString = AnnotatedString(text.substring(startIndex, endIndex))
    override fun toString(): String = text
    /**
     * Compares text only, so strings with the same text and different spans are equal, unlike in
     * Compose.
     */
    override fun equals(other: Any?) = other is AnnotatedString && other.text == text
    override fun hashCode() = text.hashCode()
    /**
     * The spans and paragraph styles of other are dropped and only its annotations are shifted,
     * while Compose keeps all of them shifted by this length.
     */
    operator fun plus(other: AnnotatedString): AnnotatedString = AnnotatedString(text + other.text, spanStyles, paragraphStyles, annotations + other.annotations.map { it.copy(start = it.start + text.length, end = it.end + text.length) })
    fun getStringAnnotations(tag: String, start: Int, end: Int): List<Range<String>> =
        annotations.filter { it.tag == tag && it.item is String && it.start <= end && it.end >= start }.map { Range(it.item as String, it.start, it.end, it.tag) }
    fun getStringAnnotations(start: Int, end: Int): List<Range<String>> =
        annotations.filter { it.item is String && it.start <= end && it.end >= start }.map { Range(it.item as String, it.start, it.end, it.tag) }
    fun getLinkAnnotations(start: Int, end: Int): List<Range<LinkAnnotation>> =
        annotations.filter { it.item is LinkAnnotation && it.start <= end && it.end >= start }.map { Range(it.item as LinkAnnotation, it.start, it.end, it.tag) }
    /** The link annotations with their texts (used by the host to tap links). */
    fun links(): List<Pair<String, LinkAnnotation>> =
        annotations.filter { it.item is LinkAnnotation }.map { text.substring(it.start, it.end) to it.item as LinkAnnotation }

    class Builder(capacity: Int = 16) {
        private val sb = StringBuilder(capacity)
        private val spans = ArrayList<Range<SpanStyle>>()
        private val annos = ArrayList<Range<Any>>()
        private val open = ArrayList<Triple<Any, Int, String>>()
        val length: Int get() = sb.length
        constructor(text: String) : this() { append(text) }
        constructor(text: AnnotatedString) : this() { append(text) }
        fun append(text: String) { sb.append(text) }
        fun append(char: Char) { sb.append(char) }
        fun append(text: AnnotatedString) {
            val base = sb.length
            sb.append(text.text)
            for (a in text.annotations) annos.add(a.copy(start = a.start + base, end = a.end + base))
        }
        fun append(text: CharSequence?, start: Int, end: Int) { sb.append(text, start, end) }
        fun addStyle(style: SpanStyle, start: Int, end: Int) { spans.add(Range(style, start, end)) }
        /**
         * Paragraph styles are never stored: this call and a pushed ParagraphStyle on pop are
         * discarded, so paragraphStyles is always empty. Compose keeps them.
         */
        fun addStyle(style: ParagraphStyle, start: Int, end: Int) {}
        fun addStringAnnotation(tag: String, annotation: String, start: Int, end: Int) { annos.add(Range(annotation, start, end, tag)) }
        fun addLink(url: LinkAnnotation.Url, start: Int, end: Int) { annos.add(Range(url, start, end)) }
        fun addLink(clickable: LinkAnnotation.Clickable, start: Int, end: Int) { annos.add(Range(clickable, start, end)) }
        fun pushStyle(style: SpanStyle): Int { open.add(Triple(style, sb.length, "")); return open.size - 1 }
        fun pushStyle(style: ParagraphStyle): Int { open.add(Triple(style, sb.length, "")); return open.size - 1 }
        fun pushStringAnnotation(tag: String, annotation: String): Int { open.add(Triple(annotation, sb.length, tag)); return open.size - 1 }
        fun pushLink(link: LinkAnnotation): Int { open.add(Triple(link, sb.length, "")); return open.size - 1 }
        fun pop() {
            val (item, start, tag) = open.removeAt(open.size - 1)
            if (item is SpanStyle) spans.add(Range(item, start, sb.length))
            else if (item !is ParagraphStyle) annos.add(Range(item, start, sb.length, tag))
        }
        fun pop(index: Int) { while (open.size > index) pop() }
        fun toAnnotatedString(): AnnotatedString = AnnotatedString(sb.toString(), spans.toList(), emptyList(), annos.toList())
    }
}

inline fun buildAnnotatedString(builder: AnnotatedString.Builder.() -> Unit): AnnotatedString =
    AnnotatedString.Builder().apply(builder).toAnnotatedString()
inline fun <R : Any> AnnotatedString.Builder.withStyle(style: SpanStyle, block: AnnotatedString.Builder.() -> R): R {
    val i = pushStyle(style); try { return block() } finally { pop(i) }
}
inline fun <R : Any> AnnotatedString.Builder.withStyle(style: ParagraphStyle, block: AnnotatedString.Builder.() -> R): R {
    val i = pushStyle(style); try { return block() } finally { pop(i) }
}
inline fun <R : Any> AnnotatedString.Builder.withAnnotation(tag: String, annotation: String, block: AnnotatedString.Builder.() -> R): R {
    val i = pushStringAnnotation(tag, annotation); try { return block() } finally { pop(i) }
}
inline fun <R : Any> AnnotatedString.Builder.withLink(link: LinkAnnotation, block: AnnotatedString.Builder.() -> R): R {
    val i = pushLink(link); try { return block() } finally { pop(i) }
}

class TextLayoutResult(val layoutInput: Any? = null) {
    /**
     * Fixed values (one line, no overflow, offset 0), not measured as in Compose.
     */
    val lineCount: Int get() = 1
    val hasVisualOverflow: Boolean get() = false
    fun getOffsetForPosition(position: androidx.compose.ui.geometry.Offset): Int = 0
    fun isLineEllipsized(lineIndex: Int): Boolean = false
    fun getLineEnd(lineIndex: Int, visibleEnd: Boolean = false): Int = 0
}
