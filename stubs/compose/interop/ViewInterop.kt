// Stand-in for Jetpack Compose UI (a plain renderer): AndroidView in compiled form (factory, modifier, update,
// composer, changed, defaults).
package interop

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.viewinterop.AndroidView

@Suppress("UNCHECKED_CAST")
object ViewInterop {
    @JvmStatic fun androidView(factory: (Any?) -> Any?, modifier: Any?, update: (Any?) -> Unit, composer: Any?, changed: Int, defaults: Int) {
        val content: @Composable () -> Unit = { AndroidView({ factory(it) as View }, update = { update(it) }) }
        (content as Function2<Any?, Any?, Any?>).invoke(composer, 0)
    }
}
