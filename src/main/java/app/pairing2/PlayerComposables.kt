package app.pairing2

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

/**
 * The video player controls' fixed contents, as compiled content lambdas (scope, composer, changed): the skip-back and
 * skip-forward button icons and the seek bar's thumb.
 */
object PlayerComposables {
    @JvmField val backwardIcon: (Any?, Any?, Any?) -> Any? = PlayerIcon(Icons.Filled.KeyboardArrowLeft, "Back 10 seconds")
    @JvmField val forwardIcon: (Any?, Any?, Any?) -> Any? = PlayerIcon(Icons.Filled.KeyboardArrowRight, "Forward 10 seconds")
    /** The seek bar's thumb: a small white dot (the renderer draws nothing). */
    @JvmField val sliderThumb: (Any?, Any?, Any?) -> Any? = { _, _, _ -> Unit }
}

/** A white control icon described by [description]. */
class PlayerIcon(val icon: ImageVector, val description: String) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val content: @Composable () -> Unit = { Icon(icon, description, Modifier.size(32.dp), tint = Color.White) }
        (content as (Composer, Int) -> Unit).invoke(composer as Composer, 0)
        return Unit
    }
}
