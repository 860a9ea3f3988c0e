/*
 * Adds ModifierCompanion.bottomPadding as bottom padding to the given modifier inside its own
 * composer group and returns the padded modifier; the carousel applies it to a single section.
 */
package app.content

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.r_2
import androidx.compose.ui.Modifier
import app.theme.ModifierCompanion

object PaddingModifierFunction3 : (Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val m = p1 as Modifier
        val composer = p2 as Composer
        val composerImpl = composer as r_2
        composerImpl.b0(-1647682808)
        val padded = m.padding(bottom = ModifierCompanion.bottomPadding)
        composerImpl.p(false)
        return padded
    }
}
