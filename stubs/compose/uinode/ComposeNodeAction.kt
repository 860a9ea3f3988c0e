// Stand-in for Jetpack Compose UI (a plain renderer): a node setter type (the reuse check) under the name this package gives it.
package uinode

interface ComposeNodeAction : Function2<androidx.compose.ui.node.LayoutNode, Any?, Unit>
