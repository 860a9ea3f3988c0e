// Stand-in for Jetpack Compose material3's ButtonDefaults under the made-up name d0.i: a the content padding, b the
// button colours (container, content and disabled colours as values; the renderer keeps none).
package d0

import androidx.compose.foundation.layout.s0_2

object i {
    @JvmField val a: s0_2 = s0_2(24f, 8f, 24f, 8f)

    @JvmStatic fun b(containerColor: Any?, contentColor: Long, disabledContainerColor: Long, composer: Any?, defaults: Int): Any? = containerColor
}
