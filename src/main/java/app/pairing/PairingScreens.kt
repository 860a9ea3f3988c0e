package app.pairing

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable

/** Pairing screen parts in compiled form (arguments, then the composer and changed flags). */
object PairingScreens {
    /**
     * The form of app.pairing2.SwitchedContent's form variant, in its column: a switch showing value; switching it
     * hands the new value to onInput while enabled. Nothing constructs the form variant; written from its call
     * alone, this form does not call onToggle (the caller's setter of its target state).
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun PairingForm(
        scope: ColumnScope, enabled: Boolean, value: Boolean, onToggle: (Any?) -> Unit, onInput: (Any?) -> Unit,
        composer: Any?, changed: Int,
    ) {
        val body: @Composable () -> Unit = {
            Switch(value, { onInput(it) }, enabled = enabled)
        }
        (body as Function2<Any?, Any?, Any?>).invoke(composer, 0)
    }
}
