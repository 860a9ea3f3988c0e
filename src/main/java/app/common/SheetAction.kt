package app.common

/**
 * A sheet's constant action, by role. Role 21 is the probe guide sheet's dismiss request (app.cook's
 * ProbeGuideSheetContent): it does nothing, as the sheet closes only through its own buttons, which call hide.
 */
class SheetAction(@JvmField val role: Int) : () -> Unit {
    override fun invoke() {
        when (role) {
            21 -> Unit
            else -> throw IllegalStateException("SheetAction role $role")
        }
    }
}
