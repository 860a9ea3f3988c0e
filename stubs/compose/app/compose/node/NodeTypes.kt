// Stand-in for Jetpack Compose UI (a plain renderer): the types of ComposeUiNode's constructor (NodeFactory) and
// setters (NodeSetter, NodeCheck) under the names package app.compose.node gives them (S0.NodeCtor and S0.NodeSetter
// are them), and ComposeUiNode itself (UiNode, whose COMPANION holds them).
package app.compose.node

interface NodeFactory

interface NodeSetter

interface NodeCheck

object UiNode {
    @JvmField val COMPANION: Any = S0.g_2
}
