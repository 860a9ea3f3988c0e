// Stand-in for Jetpack Compose UI semantics (a plain renderer): the text and description given through
// semantics go on the node; other properties are accepted and kept nowhere.
@file:JvmName("SemanticsModifierKt")
package androidx.compose.ui.semantics

import androidx.compose.ui.Modifier
import androidx.compose.ui.SemanticsTextElement
import androidx.compose.ui.ClickElement

/**
 * These property getters give fixed values whatever was set (role always reads Role.Button), while
 * Compose throws when a semantics property is read directly.
 */
class SemanticsPropertyReceiver : semantics.SemanticsScope() {
    var description: String? = null
    var text: String? = null
    var onClick: (() -> Boolean)? = null
    /** set(key, action) under its short name; the OnClick action (a1.n_2.b) becomes the click */
    @Suppress("UNCHECKED_CAST")
    fun b(key: Any?, value: Any?) { set(key, value); if (key == a1.n_2.b) onClick = (value as a1.a_2).b as (() -> Boolean)? }
}
var SemanticsPropertyReceiver.contentDescription: String
    get() = description ?: ""
    set(v) { description = v }
var SemanticsPropertyReceiver.stateDescription: String
    get() = ""
    set(v) {}
var SemanticsPropertyReceiver.role: Role
    get() = Role.Button
    set(v) {}
var SemanticsPropertyReceiver.selected: Boolean
    get() = false
    set(v) {}
var SemanticsPropertyReceiver.heading: Unit
    get() = Unit
    set(v) {}
var SemanticsPropertyReceiver.testTag: String
    get() = ""
    set(v) {}
var SemanticsPropertyReceiver.progressBarRangeInfo: ProgressBarRangeInfo
    get() = ProgressBarRangeInfo(0f, 0f..1f)
    set(v) {}
var SemanticsPropertyReceiver.customActions: List<CustomAccessibilityAction>
    get() = emptyList()
    set(v) {}
fun SemanticsPropertyReceiver.invisibleToUser() {}
fun SemanticsPropertyReceiver.heading() {}
fun SemanticsPropertyReceiver.onClick(label: String? = null, action: (() -> Boolean)?) { onClick = action }
fun SemanticsPropertyReceiver.disabled() {}

class ProgressBarRangeInfo(val current: Float, val range: ClosedFloatingPointRange<Float>, val steps: Int = 0)
class CustomAccessibilityAction(val label: String, val action: () -> Boolean)

@JvmInline value class Role(val value: Int) {
    companion object {
        val Button = Role(0); val Checkbox = Role(1); val Switch = Role(2); val RadioButton = Role(3)
        val Tab = Role(4); val Image = Role(5); val DropdownList = Role(6)
    }
}

fun Modifier.semantics(mergeDescendants: Boolean = false, properties: SemanticsPropertyReceiver.() -> Unit): Modifier {
    val r = SemanticsPropertyReceiver().apply(properties)
    var m = this
    if (r.text != null || r.description != null) m = m.then(SemanticsTextElement(r.text, r.description))
    r.onClick?.let { c -> m = m.then(ClickElement({ c() })) }
    return m
}
/**
 * Compose also clears the semantics of the descendants here, but this stub only adds the given
 * properties, just like semantics.
 */
fun Modifier.clearAndSetSemantics(properties: SemanticsPropertyReceiver.() -> Unit): Modifier = semantics(false, properties)
