package app.bluetooth

import android.content.Context
import androidx.activity.result.ActivityResultLauncher

/**
 * The continue button of the permission step (role 17): already granted, it goes on by the adapter
 * state; otherwise it asks for the permissions through launcher.
 */
class PermissionRequestAction(
    private val context: Context,
    private val launcher: ActivityResultLauncher<Any?>,
    private val onOn: () -> Unit,
    private val onOff: () -> Unit,
    private val role: Int
) : () -> Unit {
    override fun invoke() {
        if (!hasSearchPermissions(context)) {
            launcher.launch(searchPermissions())
        } else if (isAdapterOn(context)) {
            onOn()
        } else {
            onOff()
        }
    }
}
