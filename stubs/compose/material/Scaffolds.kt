// Stand-in for Jetpack Compose material3 (a plain renderer): Scaffold in compiled form under the name
// material.Scaffolds. The scaffold is a plain node holding its top bar, its content (with zero inner
// padding), its bottom bar, the floating action button and the snackbar host, in that order.
package material

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.ui.node.startNode
import androidx.compose.ui.unit.dp

object Scaffolds {
    /**
     * Scaffold(modifier, topBar, bottomBar, snackbarHost, floatingActionButton, floatingActionButtonPosition,
     * containerColor, contentColor, contentWindowInsets, content: (PaddingValues) content); a null slot is left empty.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun scaffold(
        modifier: Any?, topBar: Any?, bottomBar: Any?, snackbarHost: Any?, floatingActionButton: Any?, floatingActionButtonPosition: Int,
        containerColor: Long, contentColor: Long, contentWindowInsets: Any?, content: Any?, composer: Any?, changed: Int,
    ) {
        val c = composer as Composer
        c.startReplaceGroup(0x53434146)
        startNode(c, "layout", t0.asAny(modifier as? t0.r_2 ?: t0.r_2))
        (topBar as Function2<Any?, Any?, Any?>?)?.invoke(c, 0)
        // A composable lambda (n0.d_2) is every arity at once, so it is called as itself.
        if (content is n0.d_2) content.invoke(PaddingValues(0.dp), c, 0)
        else (content as Function3<Any?, Any?, Any?, Any?>).invoke(PaddingValues(0.dp), c, 0)
        (bottomBar as Function2<Any?, Any?, Any?>?)?.invoke(c, 0)
        (floatingActionButton as Function2<Any?, Any?, Any?>?)?.invoke(c, 0)
        (snackbarHost as Function2<Any?, Any?, Any?>?)?.invoke(c, 0)
        c.endNode()
        c.endReplaceGroup()
    }
}
