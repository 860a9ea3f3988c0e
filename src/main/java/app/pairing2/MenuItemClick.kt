package app.pairing2

/**
 * The click of a menu item by role (1 the first item, 2 the second): it closes the menu (onDismiss), then runs the
 * item's action.
 */
class MenuItemClick(
    @JvmField val onDismiss: () -> Unit,
    @JvmField val action: () -> Unit,
    @JvmField val role: Int,
) : () -> Unit {
    override fun invoke() {
        onDismiss()
        action()
    }
}
