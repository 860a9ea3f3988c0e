package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** Modifier helpers the compiled list items call. */
object ModifierExtensions {
    /**
     * [modifier], then, only when [condition] holds, the modifier [factory] makes (a composed-modifier factory
     * taking the modifier, the composer and the changed flags).
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun conditional(modifier: Modifier, condition: Boolean, factory: Any?, composer: Composer, changed: Int): Modifier =
        if (condition) modifier.then((factory as (Modifier, Composer, Int) -> Modifier).invoke(Modifier, composer, 0)) else modifier
}
