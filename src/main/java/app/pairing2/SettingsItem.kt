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
) {
    /** The compiled default-arguments form: defaults' bit 16 leaves enabled at true. */
    constructor(title: String, value: String, iconResId: Int?, onClick: (() -> Unit)?, defaults: Int) :
        this(title, value, iconResId, onClick)
}
