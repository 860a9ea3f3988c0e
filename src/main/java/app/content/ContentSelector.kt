package app.content

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Z
import androidx.compose.ui.graphics.Color

/**
 * Contents chosen by kind, as compiled content lambdas (scope, composer, changed). Kind 3 is the video player's
 * play/pause button: Pause while [state] holds true (playing), else PlayArrow.
 */
class ContentSelector(val kind: Int, val state: Z<*>) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val content: @Composable () -> Unit = {
            when (kind) {
                3 -> if (state.value == true) Icon(Icons.Filled.Pause, "Pause", tint = Color.White)
                     else Icon(Icons.Filled.PlayArrow, "Play", tint = Color.White)
            }
        }
        (content as (Composer, Int) -> Unit).invoke(composer as Composer, 0)
        return Unit
    }
}
