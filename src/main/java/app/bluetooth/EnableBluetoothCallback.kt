package app.bluetooth

import android.app.Activity
import androidx.activity.result.ActivityResult

/**
 * The result of the system's "turn Bluetooth on" request (role 6): RESULT_OK runs onEnabled, any
 * other result onDenied.
 */
class EnableBluetoothCallback(
    private val role: Int,
    private val onEnabled: () -> Unit,
    private val onDenied: () -> Unit
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        if ((result as ActivityResult).resultCode == Activity.RESULT_OK) onEnabled() else onDenied()
    }
}
