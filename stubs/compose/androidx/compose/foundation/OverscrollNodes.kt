// Stand-in for Jetpack Compose foundation (a plain renderer): the overscroll pieces under their made-up names:
// LocalOverscrollFactory (B0_2.a), the edge-effect overscroll factory (u_2: context, density, glow colour,
// draw padding), the overscroll effect it makes (t_2, the same four; nothing is drawn) and the scrolling
// container node that keeps both (J0_2: A the factory in force, B its effect).
package androidx.compose.foundation

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

class u_2(@JvmField val a: Any?, @JvmField val b: Any?, @JvmField val c: Any?, @JvmField val d: Any?)

class t_2(@JvmField val a: Any?, @JvmField val b: Any?, @JvmField val c: Any?, @JvmField val d: Any?)

object B0_2 {
    @JvmField val a: ProvidableCompositionLocal<u_2?> = staticCompositionLocalOf { null }
}

open class J0_2 {
    @JvmField var A: u_2? = null
    @JvmField var B: t_2? = null
}
