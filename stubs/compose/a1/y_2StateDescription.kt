// Stand-in for Jetpack Compose UI semantics (a plain renderer): y_2.j sets the state description (kept nowhere).
package a1

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.stateDescription

fun y_2.j(receiver: SemanticsPropertyReceiver, description: String) { receiver.stateDescription = description }
