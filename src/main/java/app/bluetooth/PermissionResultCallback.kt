package app.bluetooth

import android.content.Context

/**
 * The result of the Bluetooth permission request (role 14): with every permission granted it goes on
 * by the adapter state (onOn or onOff); one refusal runs onDenied.
 */
class PermissionResultCallback(
    private val context: Context,
    private val onOn: () -> Unit,
    private val onOff: () -> Unit,
    private val onDenied: () -> Unit,
    private val role: Int
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        val granted = (result as Map<*, *>).values.all { it == true }
        when {
            !granted -> onDenied()
            isAdapterOn(context) -> onOn()
            else -> onOff()
        }
    }
}
