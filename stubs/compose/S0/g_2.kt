// Stand-in for Jetpack Compose UI (a plain renderer): ComposeUiNode's companion under its made-up name g_2:
// the node constructor and the setters the Layout calls run through the updater (t_2.I).
package S0

import androidx.compose.ui.node.LayoutNode

/** The node constructor, under every name the files give its type. */
class NodeCtor : S0.ComposeNodeFactory, S0.f_2, nodes.ComposeNodeFactory, node.ComposeNodeFactory, app.node.ComposeNodeFactory, app.ui.node.ComposeNodeFactory, node.NodeFactory, uinode.ComposeNodeFactory, app.compose.node.NodeFactory, node.NodeConstructor {
    override fun invoke(): LayoutNode = LayoutNode("layout")
}

/** A node setter, under every name the files give its type. */
class NodeSetter(private val set: (LayoutNode, Any?) -> Unit) : S0.e_2, S0.d_2, S0.ComposeSetterNode, app.ui.node.ComposeSetter, nodes.ComposeSetterNode, nodes.ComposeSetter, node.ComposeSetterNode, app.ui.node.ComposeSetterNode, uinode.ComposeSetter, uinode.ComposeNodeAction, app.compose.node.NodeSetter, app.compose.node.NodeCheck, node.NodeSetter, node.NodeCallback {
    override fun invoke(node: LayoutNode, value: Any?) = set(node, value)
}

object g_2 {
    /** ComposeUiNode.Constructor */
    @JvmField val b = NodeCtor()
    /** SetModifier */
    @JvmField val d = NodeSetter { n, m -> n.modifier = m as? t0.r_2 ?: t0.r_2 }
    /** SetResolvedCompositionLocals */
    @JvmField val e = NodeSetter { n, l -> n.localMap = l }
    /** SetMeasurePolicy */
    @JvmField val f = NodeSetter { n, p -> n.measurePolicy = p }
    /** SetCompositeKeyHash */
    @JvmField val g = NodeSetter { n, h -> n.compositeKeyHash = (h as? Int) ?: 0 }
    /** ApplyOnDeactivatedNodeAssertion: nothing to check here */
    @JvmField val h = NodeSetter { _, _ -> }
}
