// Stand-in for Jetpack Compose UI's focus modifiers under the made-up name y0.d_2: t is onFocusChanged (the renderer
// has no focus, so the handler is never called).
package y0

import t0.AnyModifier

object d_2 {
    @JvmStatic fun t(modifier: Any?, onFocusChanged: (Any?) -> Unit): AnyModifier = t0.asAny(modifier as? t0.r_2 ?: t0.r_2)
}
