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

    /**
     * A size in dp scaled to the screen: value times the screen's width over the 390 dp design width, so layouts keep
     * their proportions on small and large phones.
     */
    @JvmStatic
    fun scaledDp(value: Int, composer: Composer?): Float {
        val width = (composer as androidx.compose.runtime.r_2).j(androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.a) as android.content.res.Configuration
        return value * (width.screenWidthDp / 390f)
    }
}
