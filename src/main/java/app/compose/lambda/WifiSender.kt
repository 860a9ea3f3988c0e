package app.compose.lambda

/**
 * The colours of a network row: its content colour and its colour while disabled, as packed colour values (0 keeps
 * the theme's).
 */
open class WifiSender(@JvmField val contentColor: Long = 0L, @JvmField val disabledContentColor: Long = 0L)
