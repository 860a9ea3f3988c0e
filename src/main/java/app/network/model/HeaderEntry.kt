package app.network.model

/**
 * One HTTP header: its name and value.
 */
data class HeaderEntry(val name: String, val value: String)
