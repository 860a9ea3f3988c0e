package app.pairing2

/**
 * Only title is required; by default an item has no value text, no icon and no click handler, and
 * is enabled.
 */
data class SettingsItem(
    val title: String,
    val value: String = "",
    val iconResId: Int? = null,
    val onClick: (() -> Unit)? = null,
    val enabled: Boolean = true
)
