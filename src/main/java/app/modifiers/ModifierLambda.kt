package app.modifiers

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.clearAndSetSemantics

/**
 * Modifier factories (modifier, composer, changed) for ModifierExtensions.conditional; kind picks the factory.
 * 20 and 21 are a picker's padding rows (the row's box and its inner area): they hide the empty row from
 * accessibility, so only real items are announced and reachable.
 */
class ModifierLambda(val kind: Int) : (Modifier, Composer, Int) -> Modifier {
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier = when (kind) {
        20, 21 -> modifier.clearAndSetSemantics {}
        else -> modifier
    }
}
