// Stand-in for intellij-markdown's fillMaybe step (applyToNextLine) under the made-up name ConstraintStep:
// from the constraints derived so far, takes the next levels of prev that line continues (a block quote
// marker, then the list levels whose indent the line has) and gives the constraints with them added.
package steps

import app.markdown.block.BlockConstraints
import functions.LineFunction
import io.sentry.hints.j_2
import kotlin.jvm.internal.Ref

internal class ConstraintStep(
    private val indexPrev: Ref.IntRef,
    private val prevN: Int,
    private val line: CharSequence,
    private val prev: BlockConstraints,
    private val getBlockQuoteIndent: LineFunction,
) : (Any?) -> Any? {
    override fun invoke(current: Any?): Any? {
        val constraints = current as BlockConstraints
        if (indexPrev.element >= prevN) return constraints
        var offset = minOf(constraints.depth, line.length)
        var totalSpaces = 0
        var spacesSeen = 0
        val hasKMoreSpaces = { k: Int ->
            val oldSpacesSeen = spacesSeen
            val oldOffset = offset
            while (spacesSeen < k && offset < line.length) {
                val delta = when (line[offset]) {
                    ' ' -> 1
                    '\t' -> 4 - totalSpaces % 4
                    else -> break
                }
                spacesSeen += delta
                totalSpaces += delta
                offset++
            }
            if (offset == line.length) spacesSeen = Int.MAX_VALUE
            if (k <= spacesSeen) {
                spacesSeen -= k
                true
            } else {
                offset = oldOffset
                spacesSeen = oldSpacesSeen
                false
            }
        }
        val bqIndent: Int?
        if (prev.markers[indexPrev.element] == '>') {
            bqIndent = getBlockQuoteIndent(offset) ?: return constraints
            offset += bqIndent
            indexPrev.element++
        } else {
            bqIndent = null
        }
        val oldIndexPrev = indexPrev.element
        while (indexPrev.element < prevN && prev.markers[indexPrev.element] != '>') {
            val i = indexPrev.element
            val deltaIndent = prev.indents[i] - if (i == 0) 0 else prev.indents[i - 1]
            if (!hasKMoreSpaces(deltaIndent)) break
            indexPrev.element++
        }
        var result = constraints
        if (bqIndent != null) {
            val bonus = if (hasKMoreSpaces(1)) 1 else 0
            result = j_2.e(result, result.lastIndent() + bqIndent + bonus, '>', true, offset)
        }
        for (i in oldIndexPrev until indexPrev.element) {
            val deltaIndent = prev.indents[i] - if (i == 0) 0 else prev.indents[i - 1]
            result = j_2.e(result, result.lastIndent() + deltaIndent, prev.markers[i], false, offset)
        }
        return result
    }
}
