// Stand-in for Jetpack Compose material3 (a plain renderer): its composition locals under the name
// CompositionLocalSet; localSize is LocalMinimumInteractiveComponentSize (the least size of a touch target, 48dp).
package app.compose.lambda

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object CompositionLocalSet {
    @JvmField val localSize: ProvidableCompositionLocal<Dp> = staticCompositionLocalOf { 48.dp }
}
