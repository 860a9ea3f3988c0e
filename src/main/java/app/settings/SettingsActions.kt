package app.settings

/**
 * The grill settings screen's actions; onDismiss closes the dialog that is open (the rename
 * dialog runs it before the new name is sent).
 */
class SettingsActions(@JvmField val onDismiss: () -> Unit)
