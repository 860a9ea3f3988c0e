package app.account

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager

class KeyboardActionsHandler(val receiver: FocusManager, val kind: Int) :
  Function1<KeyboardActionScope, Unit> {
  override fun invoke(keyboardActions: KeyboardActionScope) {
    // Both kinds move the focus down (FocusDirection 6) in the same way.
    when (kind) {
      0 -> receiver.moveFocus(FocusDirection.Down)
      else -> receiver.moveFocus(FocusDirection.Down)
    }
  }
}
