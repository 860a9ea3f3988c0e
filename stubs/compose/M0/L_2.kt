// Stand-in for Jetpack Compose UI's pointer input modifier in compiled form under the made-up name M0.L_2:
// a is Modifier.pointerInput(key, handler).
package M0

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput

object L_2 {
    @JvmStatic
    fun a(modifier: Modifier, key: Any?, handler: PointerInputEventHandler): Modifier =
        modifier.pointerInput(key) { with(handler) { invoke() } }
}
