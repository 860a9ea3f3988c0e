// Stand-in for Jetpack Compose foundation layout (a plain renderer): a Spacer of the given height as the last child,
// then the end of the enclosing node, in compiled form under the name spacing.SpacerHelpers.
package spacing

import androidx.compose.foundation.layout.B0_2
import androidx.compose.foundation.layout.b_2
import androidx.compose.runtime.r_2

object SpacerHelpers {
    @JvmStatic
    fun spacerThenEnd(modifier: Any?, height: Float, composer: Any?, isNode: Boolean) {
        b_2.g(composer, B0_2.f(modifier, height))
        (composer as r_2).p(isNode)
    }
}
