// Stand-in for Compose foundation's text break helpers under the name the files use: character boundaries
// from java.text.BreakIterator, so a surrogate pair or a combining sequence stays whole.
package app.pairing

import java.text.BreakIterator

object TextSelectionUtils {
    /** The finder of preceding character boundaries. */
    fun boundaryFinder(): BoundaryFinder? = BoundaryFinder

    /** The boundary after [index] in [text], or -1 when there is none. */
    fun findFollowingBreak(index: Int, text: String): Int {
        val iterator = BreakIterator.getCharacterInstance()
        iterator.setText(text)
        val next = iterator.following(index)
        return if (next == BreakIterator.DONE) -1 else next
    }

    object BoundaryFinder {
        /** The boundary at or before [index] in [text], or -1 when there is none. */
        fun findPrecedingBreak(index: Int, text: String): Int {
            val iterator = BreakIterator.getCharacterInstance()
            iterator.setText(text)
            val previous = iterator.preceding(index + 1)
            return if (previous == BreakIterator.DONE) -1 else previous
        }
    }
}
