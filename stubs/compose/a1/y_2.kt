// Stand-in for Jetpack Compose UI semantics (a plain renderer): the semantics properties under the short
// name y_2, set on a receiver (SemanticsPropertyReceiver). The content description goes on the node; the others are
// kept nowhere.
package a1

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.testTag

object y_2 {
    /** Marks the node as a heading. */
    @JvmStatic fun b(receiver: SemanticsPropertyReceiver) = receiver.heading()

    /** Hides the node from accessibility. */
    @JvmStatic fun c(receiver: SemanticsPropertyReceiver) = receiver.invisibleToUser()

    /** Sets the content description. */
    @JvmStatic fun e(receiver: SemanticsPropertyReceiver, description: String) { receiver.contentDescription = description }

    /** Sets the test tag. */
    @JvmStatic fun f(receiver: SemanticsPropertyReceiver, tag: String) { receiver.testTag = tag }

    /** Sets the role from its number (Button 0, Checkbox 1, Switch 2, RadioButton 3, Tab 4, Image 5). */
    @JvmStatic fun g(receiver: SemanticsPropertyReceiver, role: Int) { receiver.role = Role(role) }

    /** Sets the selected state. */
    @JvmStatic fun h(receiver: SemanticsPropertyReceiver, selected: Boolean) { receiver.selected = selected }

    /** Sets the toggleable state (c1.a_2), kept with the receiver's other properties. */
    @JvmStatic fun k(receiver: SemanticsPropertyReceiver, state: c1.a_2) = receiver.set("toggleableState", state)

    /** Sets the traversal index; the renderer keeps no traversal order. */
    @JvmStatic fun m(receiver: SemanticsPropertyReceiver, index: Float) {}
}
