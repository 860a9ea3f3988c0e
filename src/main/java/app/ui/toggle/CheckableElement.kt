/*
 * Describes a checkable component with a private element class that holds its value, interaction
 * source, enabled and layout flags, role and change callback. d builds a SwitchNode from these
 * fields, and h pushes them into an existing node. equals and hashCode cover the same fields, and
 * equals compares the callback by identity.
 */
package app.ui.toggle

import S0.X
import a1.k
import androidx.compose.foundation.interaction.MutableInteractionSource

/**
 * Element that makes the modified component checkable.
 */
private class CheckableElement(
    private val value: Boolean,
    private val interactionSource: MutableInteractionSource?,
    private val enabled: Boolean,
    private val reverseLayout: Boolean,
    private val role: k,
    private val valueChange: (Boolean) -> Unit
) : X<SwitchNode>() {

    override fun d(): SwitchNode {
        return SwitchNode(value, interactionSource, enabled, reverseLayout, role, onCheckedChange())
    }

    override fun h(node: SwitchNode) {
        // The checked value is written, and the node passed to S0.l.m, only when it differs; an
        // unchanged value skips both steps.
        if (node.checked != value) {
            node.checked = value
            S0.l.m(node)
        }
        // A new wrapper is built on every update, so the node's callback object is always
        // replaced, even when valueChange is the same instance.
        node.onCheckedChange = onCheckedChange()
        node.e1(
            interactionSource,
            null,
            enabled,
            reverseLayout,
            null,
            role,
            node.autofillHandler
        )
    }

    /** valueChange as the node's change callback (a functions.Function1). */
    private fun onCheckedChange() = object : functions.Function1 { override fun invoke(checked: Any?): Any? = valueChange(checked as Boolean) }

    override fun hashCode(): Int {
        var result = value.hashCode()
        result = 31 * result + (interactionSource?.hashCode() ?: 0)
        // colors are always null here
        result = 31 * result
        result = 31 * result + enabled.hashCode()
        result = 31 * result + reverseLayout.hashCode()
        // role adds its int field a directly rather than a hash of the object.
        result = 31 * result + role.a
        result = 31 * result + valueChange.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CheckableElement) return false

        if (value != other.value) return false
        if (interactionSource != other.interactionSource) return false
        if (enabled != other.enabled) return false
        if (reverseLayout != other.reverseLayout) return false
        if (role != other.role) return false
        // equals compares the callback by identity, so a recreated lambda with the same behavior
        // makes two elements unequal.
        if (valueChange !== other.valueChange) return false

        return true
    }
}
