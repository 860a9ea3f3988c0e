package app.options

import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Option chips in compiled form (arguments, then the composer and changed flags). */
object OptionChips {
    /** A chip showing option, marked when selected; tapping it runs onClick unless disabled. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun OptionChip(option: String, selected: Boolean, onClick: () -> Unit, disabled: Boolean, modifier: Modifier?, composer: Any?, changed: Int) {
        val body: @Composable () -> Unit = {
            FilterChip(selected, onClick, { Text(option) }, modifier ?: Modifier, enabled = !disabled)
        }
        (body as Function2<Any?, Any?, Any?>).invoke(composer, 0)
    }
}
