// Stand-in for Jetpack Compose foundation (a plain renderer): a trailing Spacer(modifier.height(height)) that also
// closes the enclosing layout node, in compiled form under the made-up name A1.j_2.t.
package A1

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.r_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Suppress("UNCHECKED_CAST")
fun j_2.t(modifier: Modifier, height: Float, composer: Any?, isNode: Boolean) {
    val body: @Composable () -> Unit = { Spacer(modifier.height(height.dp)) }
    (body as Function2<Any?, Any?, Any?>).invoke(composer, 0)
    (composer as r_2).p(isNode)
}
