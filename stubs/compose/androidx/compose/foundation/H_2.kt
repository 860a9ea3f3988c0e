// Stand-in for Jetpack Compose foundation's clickable node base (AbstractClickableNode) under its made-up name
// H_2: the base of the switch, toggleable and tri-state toggleable nodes. It keeps what the node was made with,
// e1 updates it, click runs the click action while enabled, and T0 adds the subclass's own semantics.
package androidx.compose.foundation

import semantics.SemanticsScope

abstract class H_2(
    @JvmField var interactionSource: Any?,
    @JvmField var indication: Any?,
    @JvmField var enabled: Boolean,
    @JvmField var useLocalIndication: Boolean,
    @JvmField var onClickLabel: String?,
    @JvmField var role: Any?,
    @JvmField var onClick: () -> Any?
) {
    /** applyAdditionalSemantics */
    abstract fun T0(semanticsScope: SemanticsScope)

    /** update(interactionSource, indication, enabled, useLocalIndication, onClickLabel, role, onClick) */
    fun e1(interactionSource: Any?, indication: Any?, enabled: Boolean, useLocalIndication: Boolean, onClickLabel: String?,
           role: Any?, onClick: () -> Any?) {
        this.interactionSource = interactionSource
        this.indication = indication
        this.enabled = enabled
        this.useLocalIndication = useLocalIndication
        this.onClickLabel = onClickLabel
        this.role = role
        this.onClick = onClick
    }

    /** A tap on the node. */
    fun click() {
        if (enabled) onClick()
    }
}
