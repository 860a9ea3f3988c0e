// Stand-in for Jetpack Compose UI view interop (a plain renderer): the view is made once and updated each pass; it shows as its class name.
@file:JvmName("AndroidView_androidKt")
package androidx.compose.ui.viewinterop

import android.content.Context
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Node
import androidx.compose.ui.platform.LocalContext

@Composable fun <T : View> AndroidView(factory: (Context) -> T, modifier: Modifier = Modifier, update: (T) -> Unit = {}) {
    val context = LocalContext.current
    val view = remember { factory(context) }
    update(view)
    Node("view", modifier, { n -> n.description = (view as? android.widget.TextView)?.text?.toString() ?: view.javaClass.simpleName })
}
@Composable fun <T : View> AndroidView(factory: (Context) -> T, modifier: Modifier = Modifier, onReset: ((T) -> Unit)?, onRelease: (T) -> Unit = {},
                                       update: (T) -> Unit = {}) = AndroidView(factory, modifier, update)
