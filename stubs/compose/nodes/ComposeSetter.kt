// Stand-in for Jetpack Compose UI (a plain renderer): the node setter type under the other name this package gives it.
package nodes

interface ComposeSetter : Function2<androidx.compose.ui.node.LayoutNode, Any?, Unit>
