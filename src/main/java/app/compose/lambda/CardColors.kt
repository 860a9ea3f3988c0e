package app.compose.lambda

/**
 * The colours of a card row's leading slot, content and trailing slot, when selected and when not, as packed
 * colour values (0 keeps the theme's).
 */
open class CardColors(
    @JvmField val leadingColor: Long = 0L,
    @JvmField val inactiveLeadingColor: Long = 0L,
    @JvmField val contentColor: Long = 0L,
    @JvmField val inactiveContentColor: Long = 0L,
    @JvmField val trailingColor: Long = 0L,
    @JvmField val inactiveTrailingColor: Long = 0L,
)
