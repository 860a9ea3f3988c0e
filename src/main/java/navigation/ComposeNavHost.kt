package navigation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** Composables the navigation screens share, in compiled form (changed flags and composer first, as they are called). */
object ComposeNavHost {
    /** A row holding a switch showing [checked]; a tap on the row runs [onClick], which flips the setting. */
    @JvmStatic
    fun toggleRow(changed: Int, composer: Any?, modifier: Modifier?, onClick: () -> Any?, checked: Boolean) {
        val row: @Composable () -> Unit = {
            Row((modifier ?: Modifier).clickable { onClick() }) {
                Switch(checked = checked, onCheckedChange = null)
            }
        }
        @Suppress("UNCHECKED_CAST")
        (row as (Composer, Int) -> Unit).invoke(composer as Composer, 0)
    }
}
