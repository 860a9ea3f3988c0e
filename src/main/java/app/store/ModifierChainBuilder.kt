package app.store

import androidx.compose.runtime.Composer

/**
 * The app's composable modifier helpers in their compiled form (the receiver first, the composer and changed
 * flags last).
 */
object ModifierChainBuilder {
    /**
     * Modifier.thenIf(condition, block): the modifier with block's modifiers added when condition holds; block
     * is called with the receiver, the composer and the changed flags.
     */
    @JvmStatic
    fun chain(modifier: t0.r_2, condition: Boolean, block: Function3<Any?, Any?, Any?, Any?>, composer: Composer?, changed: Int): t0.r_2 {
        val c = composer as androidx.compose.runtime.r_2
        c.b0(-1204526337)
        val result = if (condition) modifier.then(block.invoke(t0.r_2, c, 0) as t0.r_2) else modifier
        c.p(false)
        return result
    }
}
