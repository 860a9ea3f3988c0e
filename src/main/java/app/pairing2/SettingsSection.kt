/*
 * Pairs a section title with its SettingsItem rows as one value.
 */
package app.pairing2

data class SettingsSection(
    val title: String,
    val items: List<SettingsItem>
)
