/*
 * Builds a modifier from ModifierCompanion.instance in three ModifierChainBuilder.conditional
 * steps, each taking the previous result, a condition and a block: a FocusBlock for enabled with a
 * focus handle, a SectionHeaderContent for isExpanded true, and a CollapsedModifier for isExpanded
 * false.
 */
package app.pairing2

import androidx.compose.runtime.e1_2
import androidx.compose.runtime.m_2
import androidx.compose.runtime.r_2
import focus.FocusHandle
import app.store.ModifierChainBuilder
import screens.FocusBlock
import ui.Alignment2
import ui.ModifierCompanion

public class ToggleContent(
    val enabled: Boolean,
    val focusRequester: FocusHandle?,
    val isExpanded: e1_2<*>,
    val title: String,
    val items: List<Any?>,
    val selectedIndex: Int,
    val itemCount: Int,
    val onClick: () -> Any?,
    val onSelect: (Any?) -> Any?
) : (Alignment2, m_2?, Int) -> Alignment2 {
    public override fun invoke(modifier: Alignment2, composer: m_2?, int: Int): Alignment2 {
        val rule = composer as r_2
        rule.b0(1362911196)
        val base = ModifierCompanion.instance
        val isEnabled = enabled
        val focusTarget = focusRequester
        val focused = ModifierChainBuilder.conditional(base, isEnabled && focusTarget != null, FocusBlock(7, focusTarget), rule, 6)
        // The value must be a Boolean or the cast throws; it is read again below for the opposite
        // condition.
        val expanded = isExpanded.value as Boolean
        // selectedIndex and itemCount fill the isRunning and startTimeMillis slots.
        val withSection = ModifierChainBuilder.conditional(
            focused,
            expanded,
            SectionHeaderContent(title, isEnabled, items, selectedIndex, itemCount, onClick, onSelect),
            rule,
            0
        )
        val result = ModifierChainBuilder.conditional(withSection, !(isExpanded.value as Boolean), CollapsedModifier(isEnabled, 0), rule, 0)
        rule.p(false)
        return result
    }
}
