// Stand-in for Jetpack Compose UI semantics (a plain renderer): the semantics properties under the short
// name y_2, set on a receiver (A_2). The content description goes on the node; the others are kept nowhere.
package a1

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.testTag

typealias A_2 = androidx.compose.ui.semantics.SemanticsPropertyReceiver

object y_2 {
    /** Marks the node as a heading. */
    @JvmStatic fun b(receiver: A_2) = receiver.heading()

    /** Hides the node from accessibility. */
    @JvmStatic fun c(receiver: A_2) = receiver.invisibleToUser()

    /** Sets the content description. */
    @JvmStatic fun e(receiver: A_2, description: String) { receiver.contentDescription = description }

    /** Sets the test tag. */
    @JvmStatic fun f(receiver: A_2, tag: String) { receiver.testTag = tag }

    /** Sets the role from its number (Button 0, Checkbox 1, Switch 2, RadioButton 3, Tab 4, Image 5). */
    @JvmStatic fun g(receiver: A_2, role: Int) { receiver.role = Role(role) }

    /** Sets the selected state. */
    @JvmStatic fun h(receiver: A_2, selected: Boolean) { receiver.selected = selected }

    /** Sets the toggleable state (c1.a_2), kept with the receiver's other properties. */
    @JvmStatic fun k(receiver: A_2, state: c1.a_2) = receiver.set("toggleableState", state)

    /** Sets the traversal index; the renderer keeps no traversal order. */
    @JvmStatic fun m(receiver: A_2, index: Float) {}
}
