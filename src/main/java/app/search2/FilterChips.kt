package app.search2

import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** The search filter chips in compiled form, as decompiled callers call them. */
object FilterChips {
    /** One option's chip: its display string, selected when the option is. */
    @JvmStatic
    fun filterChip(option: SearchFilterOption, onClick: () -> Unit, modifier: Any?, composer: Any?, changed: Int) {
        val body: @Composable () -> Unit = {
            FilterChip(
                selected = option.isSelected,
                onClick = onClick,
                label = { Text(option.displayString) },
                modifier = modifier as? Modifier ?: Modifier,
            )
        }
        (body as (Composer, Int) -> Unit).invoke(composer as Composer, 0)
    }
}
