// Stand-in for intellij-markdown's constraints helper under its made-up name j_2 (merged into this package
// by R8): e is createNewConstraints, the parent's levels plus one more; f is the inline lexer's
// getDelimiterTokenType, the token type of a delimiter character.
package io.sentry.hints

import app.markdown.block.BlockConstraints

object j_2 {
    @JvmStatic
    internal fun e(parent: BlockConstraints, newIndent: Int, newType: Char, newIsExplicit: Boolean, newCharsEaten: Int): BlockConstraints {
        val n = parent.indents.size
        val indents = parent.indents.copyOf(n + 1)
        val markers = parent.markers.copyOf(n + 1)
        val continuable = parent.continuable.copyOf(n + 1)
        indents[n] = newIndent
        markers[n] = newType
        continuable[n] = newIsExplicit
        return BlockConstraints(indents, markers, continuable, newCharsEaten)
    }

    @JvmStatic
    fun f(c: Char): B7.a_2 = when (c) {
        '"' -> re.a_2.DOUBLE_QUOTE
        '\'' -> re.a_2.SINGLE_QUOTE
        '(' -> re.a_2.LPAREN
        ')' -> re.a_2.RPAREN
        '[' -> re.a_2.LBRACKET
        ']' -> re.a_2.RBRACKET
        '<' -> re.a_2.LT
        '>' -> re.a_2.GT
        else -> re.a_2.p0
    }
}
