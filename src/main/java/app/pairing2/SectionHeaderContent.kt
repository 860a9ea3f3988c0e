/*
 * Builds a modifier carrying semantics from a ClearSemanticsLambda over the seven fields. Between
 * b0 and p(false), each field goes through an f, g, h or d check and the results are combined. The
 * lambda is rebuilt and handed to m0 when any check is true or P() returned l.a; otherwise the P()
 * value is used.
 */
package app.pairing2

import androidx.compose.foundation.y_2
import androidx.compose.runtime.l
import androidx.compose.runtime.m_2
import androidx.compose.runtime.r_2
import semantics.SemanticsModifiers
import ui.Alignment2
import ui.ModifierCompanion

/**
 * The fields are forwarded positionally to ClearSemanticsLambda, and the locals below name their use
 * here. Keep both orders in step.
 */
class SectionHeaderContent(
    val title: String,
    val focusRequester: Boolean,
    val timeRemainingMillis: List<Any?>,
    val isRunning: Int,
    val startTimeMillis: Int,
    val endTimeMillis: () -> Any?,
    val limit: (Any?) -> Any?
) : (Alignment2, m_2?, Int) -> Alignment2 {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Alignment2, composer: m_2?, int: Int): Alignment2 {
        val rule = composer as r_2
        rule.b0(-828012585)
        val base = ModifierCompanion.instance
        val text = title
        val textChanged = rule.f(text)
        val flag = focusRequester
        val flagChanged = textChanged or rule.g(flag)
        val list = timeRemainingMillis
        val listChanged = flagChanged or rule.h(list)
        val first = isRunning
        val firstChanged = listChanged or rule.d(first)
        val second = startTimeMillis
        val secondChanged = firstChanged or rule.d(second)
        val onClick = endTimeMillis
        val clickChanged = secondChanged or rule.f(onClick)
        val onSelect = limit
        // Boolean or evaluates both sides, so every field's check runs on each call, even after
        // one is true.
        val anyChanged = rule.f(onSelect) or clickChanged
        var remembered = rule.P()
        if (anyChanged || remembered == l.a) {
            val semantics = ClearSemanticsLambda(text, flag, list, first, second, onClick as () -> Unit, onSelect as (Int) -> Unit)
            rule.m0(semantics)
            remembered = semantics
        }
        // The semantics wrap ModifierCompanion.instance, and that result goes to y_2.m with true
        // and null.
        val result = y_2.m(SemanticsModifiers.withSemantics(base, remembered as (Any?) -> Any?), true, null)
        rule.p(false)
        return result
    }
}
