package app.compose.lambda

/** A text field container's colours as packed colour values (0 keeps the theme's): focused, unfocused, disabled. */
open class TextFieldColors(
    @JvmField val focusedContainerColor: Long = 0L,
    @JvmField val unfocusedContainerColor: Long = 0L,
    @JvmField val disabledContainerColor: Long = 0L,
)
