package app.compose.lambda

/** A chip's colours as packed colour values (0 keeps the theme's): container, label, and both while disabled. */
open class ChipColors(
    @JvmField val containerColor: Long = 0L,
    @JvmField val labelColor: Long = 0L,
    @JvmField val disabledContainerColor: Long = 0L,
    @JvmField val disabledLabelColor: Long = 0L,
)
