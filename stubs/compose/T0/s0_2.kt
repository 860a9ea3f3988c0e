// Stand-in for T0.s0_2, Compose UI's ViewCompositionStrategy companion under a made-up name: b is
// the strategy that disposes the composition when the view tree's lifecycle is destroyed.
package T0

import androidx.compose.ui.platform.ViewCompositionStrategy

object s0_2 {
    @JvmField
    val b: ViewCompositionStrategy = ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
}
