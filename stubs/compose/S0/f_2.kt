// Stand-in for Jetpack Compose UI (a plain renderer): the node constructor's type under its made-up name f_2.
package S0

interface f_2 : Function0<androidx.compose.ui.node.LayoutNode>
