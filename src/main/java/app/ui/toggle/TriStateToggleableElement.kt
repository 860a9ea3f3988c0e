/*
 * Describes a tri-state toggleable component with an element that holds an a_2 state, interaction
 * source, optional colors, enabled flag, role and click action. d builds a TriStateToggleableNode
 * with its third argument fixed to false and then assigns the state. h writes a changed state and
 * passes the node to S0.l.m before it pushes the other fields. equals and hashCode cover the same
 * fields.
 */
package app.ui.toggle

import S0.X
import a1.k
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.c_2
import c1.a_2

internal class TriStateToggleableElement(
    private val state: a_2,
    private val interactionSource: MutableInteractionSource?,
    private val colors: c_2?,
    private val enabled: Boolean,
    private val role: k,
    private val onClick: () -> Unit
) : X<TriStateToggleableNode>() {
    override fun d() = TriStateToggleableNode(
        interactionSource,
        colors,
        false,
        enabled,
        null,
        role,
        object : functions.Action { override fun invoke(): Any? = onClick() }
    ).apply { triState = state }

    override fun h(node: TriStateToggleableNode) {
        // The state is compared by identity, so only a different a_2 instance counts as a change.
        if (node.triState !== state) {
            node.triState = state
            S0.l.m(node)
        }
        node.e1(
            interactionSource,
            colors,
            false,
            enabled,
            null,
            role,
            onClick
        )
    }

    override fun hashCode(): Int {
        var result = state.hashCode()
        result = 31 * result + (interactionSource?.hashCode() ?: 0)
        // When colors is null, Kotlin's nullable hashCode returns 0.
        result = 31 * result + colors.hashCode()
        // Adds the fixed hash of the constant false that d and h always pass to the node.
        result = 31 * result + false.hashCode()
        result = 31 * result + enabled.hashCode()
        result = 31 * result + role.a
        result = 31 * result + onClick.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TriStateToggleableElement) return false

        if (state !== other.state) return false
        if (interactionSource != other.interactionSource) return false
        if (colors != other.colors) return false
        if (enabled != other.enabled) return false
        if (role != other.role) return false
        if (onClick !== other.onClick) return false

        return true
    }
}
