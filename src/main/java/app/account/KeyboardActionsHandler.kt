package app.account

import app.pairing.VideoSelections
import focus.InputReceiver
import focus.InputReceiverImpl

class KeyboardActionsHandler(val receiver: InputReceiver, val kind: Int) :
  Function1<VideoSelections, Unit> {
  override fun invoke(keyboardActions: VideoSelections) {
    // Both kinds call moveFocus identically, passing 6 with the flag true.
    when (kind) {
      0 -> (receiver as InputReceiverImpl).moveFocus(6, true)
      else -> (receiver as InputReceiverImpl).moveFocus(6, true)
    }
  }
}
