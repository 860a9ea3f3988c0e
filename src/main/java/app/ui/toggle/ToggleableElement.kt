/*
 * Describes a toggleable component with a private element class that holds the checked state,
 * interaction source, optional colors, enabled and layout flags, optional role and click action. d
 * builds a ToggleableNode with a wrapped onClick and then sets checked, and h updates an existing
 * node. equals and hashCode cover the same fields.
 */
package app.ui.toggle

import S0.X
import a1.k
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.c_2

/**
 * Element that makes the modified component toggleable.
 */
private class ToggleableElement(
    private val checked: Boolean,
    private val interactionSource: MutableInteractionSource?,
    private val colors: c_2?,
    private val enabled: Boolean,
    private val reverseLayout: Boolean,
    private val role: k?,
    private val onClick: () -> Unit
) : X<ToggleableNode>() {
    override fun d() = ToggleableNode(
        interactionSource,
        colors,
        enabled,
        reverseLayout,
        null,
        role,
        object : functions.Action { override fun invoke(): Any? = onClick() }
    ).apply { checked = this@ToggleableElement.checked }

    override fun h(node: ToggleableNode) {
        // The checked value is written, and the node passed to S0.l.m, only when it changed; an
        // equal value skips both steps.
        if (node.checked != checked) {
            node.checked = checked
            S0.l.m(node)
        }

        node.e1(
            interactionSource,
            colors,
            enabled,
            reverseLayout,
            null,
            role,
            onClick
        )
    }

    override fun hashCode(): Int {
        var result = checked.hashCode()
        result = 31 * result + (interactionSource?.hashCode() ?: 0)
        result = 31 * result + (colors?.hashCode() ?: 0)
        result = 31 * result + enabled.hashCode()
        result = 31 * result + reverseLayout.hashCode()
        // A null role adds zero; otherwise its int field a is added directly.
        result = 31 * result + (role?.a ?: 0)
        result = 31 * result + onClick.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ToggleableElement) return false

        if (checked != other.checked) return false
        if (interactionSource != other.interactionSource) return false
        if (colors != other.colors) return false
        if (enabled != other.enabled) return false
        if (reverseLayout != other.reverseLayout) return false
        if (role != other.role) return false
        // equals compares onClick by identity, so a new lambda instance makes two elements unequal
        // even when its behavior is the same.
        if (onClick !== other.onClick) return false

        return true
    }
}
