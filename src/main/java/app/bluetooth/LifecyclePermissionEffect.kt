package app.bluetooth

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation

/**
 * Launched with the lifecycle owner on the "permissions refused" step: each time the screen resumes
 * (back from the settings page) with the permissions granted, it goes on by the adapter state.
 * completion is the decompiled lambda's continuation slot and is not used.
 */
class LifecyclePermissionEffect(
    private val owner: LifecycleOwner,
    private val context: Context,
    private val onPermissionsGranted: () -> Unit,
    private val onBluetoothOff: () -> Unit,
    @Suppress("UNUSED_PARAMETER") completion: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) BluetoothPermissionCheck(context, onPermissionsGranted, onBluetoothOff, null).invoke(scope, null)
        }
        owner.lifecycle.addObserver(observer)
        try {
            awaitCancellation()
        } finally {
            owner.lifecycle.removeObserver(observer)
        }
    }
}
