// Stand-in for Jetpack Compose animation (a plain renderer): AnimatedVisibility in compiled form under the short
// name y_2 (visible, modifier, enter, exit, label, content, then the composer, changed flags and defaults mask; a
// null argument means its default). The content is called with the visibility scope, the composer and 0.
package u

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

object y_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun c(
        visible: Boolean, modifier: Any?, enter: EnterTransition?, exit: ExitTransition?, label: String?, content: Any?,
        composer: Any?, changed: Int, defaults: Int,
    ) {
        val body: @Composable () -> Unit = {
            AnimatedVisibility(visible, modifier as? Modifier ?: Modifier, enter ?: fadeIn(), exit ?: fadeOut()) {
                (content as Function3<Any?, Any?, Any?, Any?>).invoke(this, currentComposer, 0)
            }
        }
        (body as Function2<Any?, Any?, Any?>).invoke(composer, 0)
    }
}
