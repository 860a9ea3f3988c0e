// Stand-in for Jetpack Compose material3's Slider under made-up names (a plain renderer): k2_2 SliderColors (its ten
// colours as packed values: thumb, active and inactive track, active and inactive tick, then the five disabled ones),
// m2_2.a the defaults from a colour scheme, t2_2.a Slider(value, onValueChange, modifier, colors, interactionSource,
// thumb, track, valueRange) in compiled form, shown as the renderer's slider field.
package d0

import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class k2_2(
    @JvmField val a: Long, @JvmField val b: Long, @JvmField val c: Long, @JvmField val d: Long, @JvmField val e: Long,
    @JvmField val f: Long, @JvmField val g: Long, @JvmField val h: Long, @JvmField val i: Long, @JvmField val j: Long,
)

object m2_2 {
    @JvmStatic
    fun a(scheme: ColorScheme): k2_2 {
        val primary = scheme.primary.a
        val track = scheme.surfaceVariant.a
        val disabled = scheme.onSurface.a
        return k2_2(primary, primary, primary, track, track, disabled, disabled, disabled, disabled, disabled)
    }
}

object t2_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(
        value: Number, onValueChange: Function1<*, *>, modifier: Any?, colors: Any?, interactionSource: Any?, thumb: Any?, track: Any?,
        valueRange: ClosedFloatingPointRange<Float>, composer: Any?, changed: Int,
    ) {
        val slider: @Composable () -> Unit = {
            androidx.compose.material3.Slider(
                value.toFloat(), { (onValueChange as (Any?) -> Any?).invoke(it) }, modifier as? Modifier ?: Modifier,
                valueRange = valueRange,
            )
        }
        (slider as (Composer, Int) -> Unit).invoke(composer as Composer, 0)
    }
}
