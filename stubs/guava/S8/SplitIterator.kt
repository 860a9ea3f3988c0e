// Stand-in for Guava's Splitter.SplittingIterator under the short name the files use: walks the text
// from separator to separator (the strategy's separator), leaving out empty pieces when the splitter
// says so and keeping the rest of the text in the last piece once the limit is reached.
package S8

import F3.TextSplitter

class SplitIterator(
    private val strategy: SplitStrategy,
    private val splitter: TextSplitter,
    private val sequence: CharSequence,
    val kind: Int,
) : Iterator<String> {
    private var offset = 0
    private var limit = splitter.limit
    private var next: String? = null

    /** Index of the next separator at or after start, or -1. */
    private fun separatorStart(start: Int): Int =
        when (val separator = strategy.separator()) {
            is Char -> sequence.indexOf(separator, start)
            is Regex -> separator.find(sequence, start)?.range?.first ?: -1
            else -> sequence.indexOf(separator.toString(), start)
        }

    private fun separatorEnd(position: Int): Int =
        when (val separator = strategy.separator()) {
            is Char -> position + 1
            is Regex -> separator.find(sequence, position)!!.range.last + 1
            else -> position + separator.toString().length
        }

    private fun computeNext(): String? {
        var nextStart = offset
        while (offset != -1) {
            val start = nextStart
            var end: Int
            val position = separatorStart(offset)
            if (position == -1) {
                end = sequence.length
                offset = -1
            } else {
                end = position
                offset = separatorEnd(position)
            }
            if (offset == nextStart) {
                // An empty separator match: step one character on.
                offset++
                if (offset > sequence.length) offset = -1
                continue
            }
            if (splitter.omitEmptyStrings && start == end) {
                nextStart = offset
                continue
            }
            if (limit == 1) {
                end = sequence.length
                offset = -1
            } else {
                limit--
            }
            return sequence.subSequence(start, end).toString()
        }
        return null
    }

    override fun hasNext(): Boolean {
        if (next == null) next = computeNext()
        return next != null
    }

    override fun next(): String {
        if (!hasNext()) throw NoSuchElementException()
        val value = next!!
        next = null
        return value
    }
}
