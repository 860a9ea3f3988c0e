// Stand-in for Jetpack Compose UI (a plain renderer): the node constructor type under the name this package gives it.
package uinode

interface ComposeNodeFactory : Function0<androidx.compose.ui.node.LayoutNode>
