// Stand-in for Jetpack Compose UI (a plain renderer): emitting one plain node with its modifier and content.
@file:JvmName("EmitKt")
package androidx.compose.ui.node

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier

/** Starts a node (created on first composition, reused after), sets it up; the caller ends it. */
fun startNode(composer: Composer, kind: String, modifier: Modifier): LayoutNode {
    composer.startNode()
    if (composer.inserting) composer.createNode { LayoutNode(kind) } else composer.useNode()
    val node = (composer as r_2).groupNode() as LayoutNode
    node.kind = kind
    node.modifier = materializeModifier(composer, modifier)
    node.text = null; node.description = null; node.onClick = null
    node.onValueChange = null; node.fieldLabel = null; node.fieldShown = null; node.overlay = false; node.swipe = null
    return node
}

@Composable
fun Node(kind: String, modifier: Modifier = Modifier, update: (LayoutNode) -> Unit = {}, content: @Composable () -> Unit = {}) {
    val c = currentComposer
    val node = startNode(c, kind, modifier)
    update(node)
    content()
    c.endNode()
}
