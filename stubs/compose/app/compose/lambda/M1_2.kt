// Stand-in for M1_2, Material 3's progress indicators under a made-up name, in their compiled form
// (arguments, then the composer, the changed flags and the defaults mask). a is the indeterminate
// circular indicator: one image node described as "loading", like CircularProgressIndicator.
package app.compose.lambda

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.startNode

object M1_2 {
    @JvmStatic
    fun a(
        modifier: Modifier, color: Long, strokeWidth: Int, trackColor: Long, strokeCap: Int, gapSize: Float,
        composer: Composer, changed: Int, defaults: Int,
    ) {
        composer.startReplaceGroup(0x4d315f32)
        startNode(composer, "image", modifier).description = "loading"
        composer.endNode()
        composer.endReplaceGroup()
    }
}
