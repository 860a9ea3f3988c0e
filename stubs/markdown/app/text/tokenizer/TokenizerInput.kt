// Stand-in for the state of intellij-markdown's inline lexer (_MarkdownLexer) under the made-up name
// TokenizerInput: the text scanned up to limit, the current match (matchStart to position), the lexical mode
// (0 initial, 2 tag start, 4 after line start, 6 inside a delimited run, 8 code) with the modes to go back to
// (pending), the delimited run being read (context), and the lexer's tables, taken from the served
// intellij-markdown _MarkdownLexer (the same lexer: its character map in three levels, transitions, row map,
// state attributes, actions and error messages).
package app.text.tokenizer

import org.intellij.markdown.lexer._MarkdownLexer

class TokenizerInput @JvmOverloads constructor(
    var text: CharSequence,
    var position: Int = 0,
    var limit: Int = text.length,
    var mode: Int = 0,
) {
    /** A delimited run: the character that ends it and the type of what is inside. */
    class Context {
        var delimiter: Int = 0
        var defaultType: B7.a_2 = re.a_2.E
    }

    var matchStart: Int = position
    var matchEnd: Int = position
    var state: Int = 0
    var hitEnd: Boolean = false
    val pending: MutableList<Int> = ArrayList()
    val context = Context()

    fun matchLength(): Int = position - matchStart

    fun peek(index: Int): Char = text[matchStart + index]

    /** Gives back the last [count] characters of the match. */
    fun truncate(count: Int) {
        require(count <= matchLength()) { errorMessages[2] }
        position -= count
    }

    /**
     * Starts a delimited run of [type] at the match: its first character is the opening delimiter (its type is
     * given back), its last the closing one; the mode goes back when the run ends.
     */
    fun token(type: B7.a_2): B7.a_2 {
        val first = peek(0)
        val last = peek(matchLength() - 1)
        pending.add(mode)
        context.delimiter = last.code
        context.defaultType = type
        mode = 6
        truncate(matchLength() - 1)
        return io.sentry.hints.j_2.f(first)
    }

    companion object {
        private fun table(name: String): Any =
            _MarkdownLexer::class.java.getDeclaredField(name).apply { isAccessible = true }.get(null)

        private fun ints(name: String): IntArray = when (val value = table(name)) {
            is IntArray -> value
            is CharArray -> IntArray(value.size) { value[it].code }
            else -> throw IllegalStateException(name)
        }

        @JvmField val startStates: IntArray = ints("ZZ_LEXSTATE")
        @JvmField val charRow: IntArray = ints("ZZ_CMAP_Z")
        @JvmField val charBlock: IntArray = ints("ZZ_CMAP_Y")
        @JvmField val charCol: IntArray = ints("ZZ_CMAP_A")
        @JvmField val tokenTypes: IntArray = ints("ZZ_ACTION")
        @JvmField val baseStates: IntArray = ints("ZZ_ROWMAP")
        @JvmField val nextStates: IntArray = ints("ZZ_TRANS")
        @JvmField val stateFlags: IntArray = ints("ZZ_ATTRIBUTE")
        @Suppress("UNCHECKED_CAST")
        @JvmField val errorMessages: Array<String> = table("ZZ_ERROR_MSG") as Array<String>
    }
}
