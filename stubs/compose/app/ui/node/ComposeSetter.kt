// Stand-in for Jetpack Compose UI (a plain renderer): the node setter type under the name app.ui.node.ComposeSetter.
package app.ui.node

interface ComposeSetter : Function2<androidx.compose.ui.node.LayoutNode, Any?, Unit>
