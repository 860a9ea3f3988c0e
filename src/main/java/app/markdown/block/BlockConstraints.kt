package app.markdown.block

import com.google.android.gms.internal.measurement.G1_2
import functions.LineFunction
import io.sentry.hints.j_2
import kotlin.jvm.internal.Ref
import kotlin.math.min
import org.intellij.markdown.MarkdownParsingException
import steps.ConstraintStep
import textpos.ConstraintEntry

/**
 * A [ConstraintSet] recording the block structure of a line as parallel arrays
 * of indents and markers, one entry per nesting level.
 */
internal class BlockConstraints(
    val indents: IntArray,
    val markers: CharArray,
    /**
     * Per nesting level, whether a non-quote marker there allows lazy continuation.
     */
    val continuable: BooleanArray,
    val depth: Int
) : ConstraintSet {

    /**
     * Tries to open a list item or a block quote at the position of [line].
     * Returns the derived constraints, or null if neither starts there.
     */
    fun tryStartListItem(line: ConstraintEntry?): BlockConstraints? {
        // A start of -1 means there is no position to open a block at.
        if (line == null || line.start == -1) {
            return null
        }

        var pos = line.start
        val text = line.text
        if (G1_2.x(pos, text)) {
            return null
        }

        // Preserve the indentation left over from a preceding tab
        var indent = if (pos > 0 && text[pos - 1] == '\t') {
            (4 - lastIndent() % 4) % 4
        } else {
            0
        }

        var itemStartPos = pos
        // The marker may be preceded by at most 3 columns, including the carried tab remainder. A
        // fourth column stops the scan, and the text after it is not read as a marker.
        while (itemStartPos < text.length && text[itemStartPos] == ' ' && indent < 3) {
            indent++
            itemStartPos++
        }

        val listItem: BlockConstraints? = if (itemStartPos == text.length) {
            null
        } else {
            // The offset is the number of spaces skipped, so the marker position stays inside the
            // line.
            val markerPos = line.drop(itemStartPos - pos)!!
            val firstChar = (markerPos.owner.text as String)[markerPos.offset]
            val listMarker: ListMarker? = if (firstChar != '*' && firstChar != '-' && firstChar != '+') {
                // Ordered list marker: up to 9 digits followed by '.' or ')'
                val digitsStart = markerPos.start
                val markerText = markerPos.text
                var digitsEnd = digitsStart
                while (digitsEnd < markerText.length) {
                    if (markerText[digitsEnd] !in '0'..'9') break
                    digitsEnd++
                }
                // An ordered marker needs 1 to 9 digits followed by '.' or ')'. For example, "12)"
                // has width 3. A run of 10 digits, or digits with no delimiter, is no list marker.
                if (digitsEnd > digitsStart && digitsEnd - digitsStart <= 9 && digitsEnd < markerText.length &&
                    (markerText[digitsEnd] == '.' || markerText[digitsEnd] == ')')
                ) {
                    val width = digitsEnd + 1 - digitsStart
                    ListMarker(width, width, markerText[digitsEnd])
                } else {
                    null
                }
            } else {
                ListMarker(1, 1, firstChar)
            }

            if (listMarker == null) {
                null
            } else {
                val afterMarker = itemStartPos + listMarker.length

                // Count the columns of spaces and tabs after the marker
                var afterMarkerIndent = 0
                var contentPos = afterMarker
                while (contentPos < text.length) {
                    when (text[contentPos]) {
                        ' ' -> afterMarkerIndent++
                        '\t' -> afterMarkerIndent = 4 - afterMarkerIndent % 4 + afterMarkerIndent
                        else -> break
                    }
                    contentPos++
                }

                val markerChar = listMarker.marker
                val indentWidth = listMarker.indentWidth
                // With 1 to 4 columns before the content, all of them count toward the item's
                // indent, and the content starts at contentPos.
                if (afterMarkerIndent in 1..4 && contentPos < text.length) {
                    j_2.e(this, indent + indentWidth + afterMarkerIndent, markerChar, true, contentPos)
                } else if (afterMarkerIndent >= 5 && contentPos < text.length || contentPos == text.length) {
                    // Only one column after the marker belongs to the item
                    j_2.e(this, indent + indentWidth + 1, markerChar, true, min(contentPos, afterMarker + 1))
                } else {
                    null
                }
            }
        }

        if (listItem != null) {
            return listItem
        }

        // Block quote marker after at most 3 spaces
        var quoteExtra = 0
        var quoteIndent = 0
        // The quote check starts again from line.start, so the carried tab indent is not counted
        // here.
        while (pos < text.length && text[pos] == ' ' && quoteIndent < 3) {
            quoteIndent++
            pos++
        }
        if (pos != text.length && text[pos] == '>') {
            var contentPos = pos + 1
            // One space or tab after '>' belongs to the marker. For example, with 2 leading
            // spaces, "> x" gives an indent of 2 + 1 + 1 = 4.
            if (contentPos >= text.length || text[contentPos] == ' ' || text[contentPos] == '\t') {
                if (contentPos < text.length) {
                    contentPos = pos + 2
                }
                quoteExtra = 1
            }
            return j_2.e(this, quoteIndent + 1 + quoteExtra, '>', true, contentPos)
        }
        return null
    }

    /**
     * Applies a matching step to [line] repeatedly, starting from [EMPTY],
     * until the result no longer changes, and returns that result.
     */
    fun applyUntilStable(line: ConstraintEntry?): BlockConstraints {
        // Every derivation starts from EMPTY, so the result does not depend on an earlier result.
        var derived = EMPTY
        if (line == null) return derived

        // This requires the opposite of tryStartListItem: the entry must have no start position,
        // or a MarkdownParsingException is thrown.
        if (line.start != -1) {
            throw MarkdownParsingException("given $line")
        }

        val indentCount = indents.size
        val level = Ref.IntRef()
        val text = line.text
        val lineFunction = LineFunction(text, 1)
        val step = ConstraintStep(level, indentCount, text, this, lineFunction)
        // The loop ends only when a step returns a value equal to its input. A step that keeps
        // changing its result never returns.
        while (true) {
            val next = step.invoke(derived) as BlockConstraints
            if (next == derived) {
                return derived
            }
            derived = next
        }
    }

    fun hasLazyFlagIn(count: Int): Boolean {
        // Only the first count levels are checked. Block quote levels never count as lazy,
        // whatever their flag.
        return (0 until count).any { the -> markers[the] != '>' && continuable[the] }
    }

    /**
     * This is the indent of the innermost level, or 0 when there are no levels.
     */
    fun lastIndent(): Int {
        var indent = 0
        if (indents.isNotEmpty()) {
            indent = indents[indents.size - 1]
        }
        return indent
    }

    override fun isPrefixOf(other: ConstraintSet): Boolean {
        if (other !is BlockConstraints) {
            return false
        }

        // This set must have at least as many levels as other. Only markers are compared, and
        // indents may differ.
        if (indents.size < other.indents.size) {
            return false
        }

        return (0 until other.indents.size).all { i -> markers[i] == other.markers[i] }
    }

    override fun toString() = "MdConstraints: ${String(markers)}(${lastIndent()})"

    companion object {
        /**
         * This shared instance has zero levels. Its arrays are empty, so nothing can be written
         * into them.
         */
        val EMPTY = BlockConstraints(indents = IntArray(0), markers = CharArray(0), continuable = BooleanArray(0), depth = 0)
    }
}
