// Stand-in for Jetpack Compose UI focus (a plain renderer): the onFocusChanged modifier under the name package focus gives it.
package focus

import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged

object FocusModifiers {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun onChange(modifier: Modifier, onFocusChanged: Any?): Modifier = modifier.onFocusChanged { (onFocusChanged as (Any?) -> Any?).invoke(it) }
}
