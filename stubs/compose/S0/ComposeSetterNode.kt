// Stand-in for Jetpack Compose UI (a plain renderer): the node setter type under the name this package gives it.
package S0

interface ComposeSetterNode : Function2<androidx.compose.ui.node.LayoutNode, Any?, Unit>
