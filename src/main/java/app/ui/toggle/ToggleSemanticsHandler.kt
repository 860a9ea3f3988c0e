/*
 * Processes a semantics target in one of three ways, chosen by the kind fixed at construction, and
 * returns whether a toggle value was applied. Kinds 0 and 1 read a toggle value from the target's
 * node and, when one is present, pass On or Off with the receiver to y_2.k. Any other kind sets p
 * on a parent node, hands it the receiver, passes it to S0.l.m and returns false.
 */
package app.ui.toggle

import a1.y_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import c1.a_2
import app.pairing.ui.b0_2
import u0.h_2

internal class ToggleSemanticsHandler(
    private val receiver: SemanticsPropertyReceiver,
    private val kind: Int,
) : (Any) -> Boolean {

    override fun invoke(target: Any): Boolean {
        return when (kind) {
            // Applies an autofilled toggle value as On/Off
            0 -> {
                val semanticsNode = (target as h_2).a
                // A node that is not a toggle yields null, so this branch returns false without
                // touching the receiver.
                val value = if ((semanticsNode).isToggle) semanticsNode.toggleValue else null
                if (value != null) {
                    y_2.k(receiver, if (value) a_2.On else a_2.Off)
                    true
                } else {
                    false
                }
            }

            // Applies an autofilled toggle value as On/Off
            1 -> {
                val semanticsNode = (target as h_2).a
                val value = if ((semanticsNode).isToggle) semanticsNode.toggleValue else null
                if (value != null) {
                    y_2.k(receiver, if (value) a_2.On else a_2.Off)
                    true
                } else {
                    false
                }
            }

            // Marks the parent semantics node and hands it the receiver
            else -> {
                // A target that is not a b0_2 makes this cast throw a ClassCastException.
                val parentNode = target as b0_2
                (parentNode).p = true
                (parentNode).o(receiver)
                S0.l.m(parentNode)
                false
            }
        }
    }

}
