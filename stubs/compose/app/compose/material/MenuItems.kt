// Stand-in for material3's DropdownMenuItem in compiled form (a plain renderer) under the made-up name
// app.compose.material.MenuItems.dropdownMenuItem(text, onClick, modifier, leadingIcon, trailingIcon, enabled, colors,
// contentPadding, composer, changed, defaults).
package app.compose.material

import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object MenuItems {
    @JvmStatic fun dropdownMenuItem(
        text: Any?, onClick: () -> Unit, modifier: Any?, leadingIcon: Any?, trailingIcon: Any?, enabled: Boolean,
        colors: Any?, contentPadding: Any?, composer: Any?, changed: Int, defaults: Int
    ) {
        val content = text as (Composer, Int) -> Unit
        val block: @Composable () -> Unit = {
            DropdownMenuItem(
                text = { (content as @Composable () -> Unit)() },
                onClick = onClick,
                modifier = modifier as? Modifier ?: Modifier,
            )
        }
        (block as (Composer, Int) -> Unit).invoke(composer as Composer, 0)
    }
}
