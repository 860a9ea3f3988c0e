package controls

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

object FragmentTypes {
    /**
     * A styled stepper control (compiled form: value, selected value, click, modifier, two colours, four sizes, the
     * style index, then the composer and changed flags): the value flagA in a box of width sizeA and height sizeB
     * with corner sizeC and padding sizeD, in colorA when flagA is flagB (marked selected) and colorB otherwise;
     * a tap hands flagA to action.
     */
    @JvmStatic
    fun styledControl(
        flagA: Int, flagB: Int, action: Any?, modifier: Any?, colorA: Long, colorB: Long, sizeA: Float, sizeB: Float,
        sizeC: Float, sizeD: Float, styleIndex: Int, composer: Any?, changed: Int,
    ) {
        val selected = flagA == flagB
        @Suppress("UNCHECKED_CAST")
        val content: @Composable () -> Unit = {
            Row((modifier as? Modifier ?: Modifier).size(sizeA.dp, sizeB.dp)
                .background(Color((if (selected) colorA else colorB).toULong()), RoundedCornerShape(sizeC.dp))
                .semantics { this.selected = selected }
                .clickable { (action as? (Any?) -> Any?)?.invoke(flagA) }
                .padding(sizeD.dp)) {
                Text(flagA.toString())
            }
        }
        @Suppress("UNCHECKED_CAST")
        (content as Function2<Any?, Any?, Any?>).invoke(composer, 0)
    }
}
