// Stand-in for Jetpack Compose UI (a plain renderer): a node setter type under the name this package gives it.
package uinode

interface ComposeSetter : Function2<androidx.compose.ui.node.LayoutNode, Any?, Unit>
