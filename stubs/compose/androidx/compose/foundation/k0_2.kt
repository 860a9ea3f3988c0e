// Stand-in for Jetpack Compose foundation (a plain renderer): Modifier.indication(interactionSource, indication) under
// its made-up name k0_2.a. The plain renderer draws no press feedback, so the modifier comes back as it is.
package androidx.compose.foundation

import t0.AnyModifier
import t0.asAny

object k0_2 {
    @JvmStatic fun a(modifier: Any?, interactionSource: Any?, indication: Any?): AnyModifier = asAny(modifier as? t0.r_2 ?: t0.r_2)
}
