package app.pairing4

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/*
 * The pairing4 content rows in the compiled form their restart lambdas call them in (composer and
 * changed flags last).
 */
object PairingContentKt {

    /** An icon and a hint text in a row (IconTextRow). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun IconTextRow(iconRes: Int, text: String, modifier: Modifier?, composer: Any?, changed: Int) {
        val content: @Composable () -> Unit = { app.pairing4.IconTextRow(iconRes, text, modifier ?: Modifier) }
        (content as Function2<Any?, Any?, Any?>).invoke(composer, 0)
    }
}
