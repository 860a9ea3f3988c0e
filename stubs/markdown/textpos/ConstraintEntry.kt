// Stand-in for intellij-markdown's LookaheadText.Position under the made-up name textpos.ConstraintEntry,
// over the served one: start is the offset in the current line (-1 at its end), text the current line,
// offset the offset in the whole text (owner.text), drop the position that many characters on.
package textpos

import org.intellij.markdown.parser.LookaheadText

class ConstraintEntry(@JvmField val position: LookaheadText.Position) {
    class Owner(val text: CharSequence)

    val start: Int get() = position.offsetInCurrentLine
    val text: CharSequence get() = position.currentLine
    val offset: Int get() = position.offset
    val owner: Owner get() = Owner(position.originalText)

    fun drop(delta: Int): ConstraintEntry? = position.nextPosition(delta)?.let { ConstraintEntry(it) }

    override fun toString(): String = position.toString()
}
