// Stand-in for p0_2, Material 3's FloatingActionButton under a made-up name, in compiled form: a is the
// button (onClick, modifier, shape, container and content colours, elevation, then the composer and the
// changed flags): one button node that runs onClick when tapped.
package app.compose.lambda

import A0.P_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.startNode

object p0_2 {
    @JvmStatic
    fun a(onClick: wd.a_2, modifier: Any?, shape: P_2?, containerColor: Long, contentColor: Long, elevation: i0_2?, composer: Any?, changed: Int) {
        val c = composer as Composer
        c.startReplaceGroup(0x70b5a1c2)
        startNode(c, "button", modifier as? Modifier ?: Modifier).onClick = { onClick.invoke(); Unit }
        c.endNode()
        c.endReplaceGroup()
    }
}
