package app.ui.components

/** A message shown in a dialog or sheet: its text, in markdown. */
data class MessageState(
    val message: String,
)
