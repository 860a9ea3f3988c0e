// Stand-in for Jetpack Compose animation's Crossfade (a plain renderer) in compiled form under the name
// animation.Crossfades: no fade is drawn; the content shows the current target state inside a plain node.
package animation

import androidx.compose.runtime.Composer
import androidx.compose.ui.node.startNode

object Crossfades {
    /** Crossfade(targetState, modifier, animationSpec, label, content: the content for one state) */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun animate(targetState: Any?, modifier: Any?, animationSpec: Any?, label: String?, content: Any?, composer: Any?, changed: Int, defaults: Int) {
        val c = composer as Composer
        c.startReplaceGroup(0x43524f53)
        startNode(c, "layout", modifier as? t0.r_2 ?: t0.r_2)
        // Keyed by the state, so switching states replaces the content instead of updating it.
        c.startMovableGroup(0x43524f54, targetState)
        // A composable lambda (n0.d_2) takes any arity; Kotlin's Function3 cast would see only its first.
        if (content is androidx.compose.runtime.internal.ComposableLambda) content.invoke(targetState, c, 0)
        else (content as Function3<Any?, Any?, Any?, Any?>).invoke(targetState, c, 0)
        c.endMovableGroup()
        c.endNode()
        c.endReplaceGroup()
    }
}
