package app.ui.buttons

/** What a text button shows: its label. */
data class ButtonContent(
    val label: String,
)
