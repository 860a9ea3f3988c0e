// Stand-in for ConstraintLayout for Compose's ConstraintLayout composable (served by Google's repository only; part of
// the Compose stand-in): a layout node whose content runs in a fresh scope each composition; the constraints written
// there are kept in the scope, and the renderer places the children in order.
package androidx.constraintlayout.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

@Composable
fun ConstraintLayout(modifier: Modifier = Modifier, optimizationLevel: Int = 257, content: @Composable ConstraintLayoutScope.() -> Unit) {
    val scope = remember { ConstraintLayoutScope() }
    Box(modifier) {
        scope.reset()
        scope.content()
    }
}
