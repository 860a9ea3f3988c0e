// Stand-in for intellij-markdown's getBlockQuoteIndent lambda (applyToNextLine) under the made-up name
// LineFunction: from a start offset in line, the width of a block quote marker ('>' after at most 3
// spaces), or null when there is none.
package functions

class LineFunction(private val line: CharSequence, private val kind: Int) : (Int) -> Int? {
    override fun invoke(startOffset: Int): Int? {
        var offset = startOffset
        var blockQuoteIndent = 0
        while (blockQuoteIndent < 3 && offset < line.length && line[offset] == ' ') {
            blockQuoteIndent++
            offset++
        }
        return if (offset < line.length && line[offset] == '>') blockQuoteIndent + 1 else null
    }
}
