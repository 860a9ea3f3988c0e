// Stand-in for Jetpack Compose runtime (a plain renderer): compositions and the recomposer. A state write
// posts one recomposition of every live composition to the main looper, behind the work already queued there (as a
// frame follows the pending dispatches, so states collected from flows are current when it runs).
package androidx.compose.runtime

import android.os.Handler
import android.os.Looper
import androidx.compose.ui.node.LayoutNode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext

object Recomposer {
    private val live = LinkedHashSet<CompositionImpl>()
    private val listeners = ArrayList<() -> Unit>()
    private var posted = false
    private val handler by lazy { Handler(Looper.getMainLooper()) }

    internal fun add(c: CompositionImpl) { live.add(c) }
    internal fun remove(c: CompositionImpl) { live.remove(c) }

    /** Called on every state write. */
    @JvmStatic fun stateChanged() {
        for (l in ArrayList(listeners)) l()
        schedule()
    }

    internal fun schedule() {
        if (posted) return
        posted = true
        handler.post { handler.post {
            posted = false
            for (c in ArrayList(live)) c.recompose()
        } }
    }

    fun addWriteListener(l: () -> Unit) { listeners.add(l) }
    fun removeWriteListener(l: () -> Unit) { listeners.remove(l) }
}

/** One composition: a root node, its content and its composer. */
class CompositionImpl(
    @JvmField val rootNode: LayoutNode,
    private val rootLocals: () -> j0_2,
) : Composition {
    private val job = SupervisorJob()
    val effectContext: CoroutineContext = Dispatchers.Main + job
    val effectScope: CoroutineScope = CoroutineScope(effectContext)
    private val composer = ComposerImpl(this)
    private var content: ((Composer, Int) -> Unit)? = null
    private var disposed = false
    private var composing = false
    var onChanged: (() -> Unit)? = null

    override fun setContent(content: @Composable () -> Unit) {
        @Suppress("UNCHECKED_CAST")
        setComposable(content as Function2<Composer, Int, Unit>)
    }

    fun setComposable(content: (Composer, Int) -> Unit) {
        this.content = content
        Recomposer.add(this)
        recompose()
    }

    fun invalidate() { Recomposer.schedule() }
    /** invalidate(scope, instance) under its made-up name s. */
    fun s(scope: Any?, instance: Any?) = invalidate()

    fun recompose() {
        val c = content ?: return
        if (disposed || composing) return
        composing = true
        try {
            composer.composeRoot(rootNode, rootLocals(), c)
        } finally {
            composing = false
        }
        onChanged?.invoke()
    }

    override fun dispose() {
        if (disposed) return
        disposed = true
        Recomposer.remove(this)
        composer.disposeAll()
        effectScope.cancel()
    }
}
