// Stand-in for Jetpack Compose UI (a plain renderer): ComposeUiNode's companion under its made-up name g_2:
// the node constructor and the setters the Layout calls run through the updater (t_2.I).
package S0

import androidx.compose.ui.node.LayoutNode

object g_2 {
    /** ComposeUiNode.Constructor */
    @JvmField val b: Function0<LayoutNode> = { LayoutNode("layout") }
    /** SetModifier */
    @JvmField val d: Function2<LayoutNode, Any?, Unit> = { n, m -> n.modifier = m as? t0.r_2 ?: t0.r_2 }
    /** SetResolvedCompositionLocals */
    @JvmField val e: Function2<LayoutNode, Any?, Unit> = { n, l -> n.localMap = l }
    /** SetMeasurePolicy */
    @JvmField val f: Function2<LayoutNode, Any?, Unit> = { n, p -> n.measurePolicy = p }
    /** SetCompositeKeyHash */
    @JvmField val g: Function2<LayoutNode, Any?, Unit> = { n, h -> n.compositeKeyHash = (h as? Int) ?: 0 }
    /** ApplyOnDeactivatedNodeAssertion: nothing to check here */
    @JvmField val h: Function1<LayoutNode, Unit> = { }
}
