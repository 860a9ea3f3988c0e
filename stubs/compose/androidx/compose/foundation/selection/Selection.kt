// Stand-in for Jetpack Compose foundation selection (a plain renderer): toggles and selections put their handlers on the node.
@file:JvmName("ToggleableKt")
package androidx.compose.foundation.selection

import androidx.compose.ui.ClickElement
import androidx.compose.ui.Modifier
import androidx.compose.ui.ToggleElement
import androidx.compose.ui.semantics.Role

fun Modifier.toggleable(value: Boolean, enabled: Boolean = true, role: Role? = null, onValueChange: (Boolean) -> Unit): Modifier =
    this.then(ToggleElement(value, onValueChange, enabled))
fun Modifier.toggleable(value: Boolean, interactionSource: Any?, indication: Any?, enabled: Boolean = true, role: Role? = null, onValueChange: (Boolean) -> Unit): Modifier =
    this.then(ToggleElement(value, onValueChange, enabled))
/**
 * The selected flag and role are dropped here; Compose puts both in the node's semantics.
 */
fun Modifier.selectable(selected: Boolean, enabled: Boolean = true, role: Role? = null, onClick: () -> Unit): Modifier =
    this.then(ClickElement(onClick, null, enabled))
fun Modifier.selectable(selected: Boolean, interactionSource: Any?, indication: Any?, enabled: Boolean = true, role: Role? = null, onClick: () -> Unit): Modifier =
    this.then(ClickElement(onClick, null, enabled))
fun Modifier.selectableGroup(): Modifier = this
