package app.models

/** What the probe sheet opens with: its title (null shows the grill's name) and whether the grill is connected. */
data class ProbeSheetArgs(val title: String? = null, val isConnected: Boolean = true)
