// Stand-in for Jetpack Compose material3 (a plain renderer): Checkbox(checked, onCheckedChange, enabled, colors) in
// compiled form under the made-up name d0.v_2.a.
package d0

import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxColors
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

object v_2 {
    @JvmStatic
    fun a(checked: Boolean, onCheckedChange: Any?, enabled: Boolean, colors: t_2?, composer: Any?, changed: Int) {
        val box: @Composable () -> Unit = {
            @Suppress("UNCHECKED_CAST")
            val onChange = onCheckedChange as ((Any?) -> Any?)?
            Checkbox(checked, onChange?.let { f -> { value: Boolean -> f(value); Unit } }, enabled = enabled,
                colors = colors as? CheckboxColors ?: CheckboxDefaults.colors())
        }
        @Suppress("UNCHECKED_CAST")
        (box as (Composer, Int) -> Unit).invoke(composer as Composer, 0)
    }
}
