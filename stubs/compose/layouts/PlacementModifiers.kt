// Stand-in for Jetpack Compose UI layout (a plain renderer): the onPlaced modifier under the name package layouts gives it.
package layouts

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onPlaced

object PlacementModifiers {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun onPlaced(modifier: Modifier, onPlaced: Any?): Modifier = modifier.onPlaced { (onPlaced as (Any?) -> Any?).invoke(it) }
}
