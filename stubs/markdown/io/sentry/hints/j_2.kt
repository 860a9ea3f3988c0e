// Stand-in for intellij-markdown's constraints helper under its made-up name j_2 (merged into this package
// by R8): e is createNewConstraints, the parent's levels plus one more.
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
}
