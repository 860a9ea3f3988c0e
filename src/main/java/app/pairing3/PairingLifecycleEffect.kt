/*
 * Reruns a block built by CameraPermissionEffect every time the owner's lifecycle reaches RESUMED,
 * and cancels that block whenever the lifecycle drops below RESUMED.
 */
package app.pairing3

import android.content.Context
import androidx.compose.runtime.Z
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

/**
 * This does not return until the lifecycle is destroyed, because repeatOnLifecycle returns only
 * then, so it needs its own coroutine.
 */
suspend fun PairingLifecycleEffect(
    lifecycleOwner: LifecycleOwner,
    context: Context,
    callback: () -> Unit,
    state: Z<*>
) {
    // Context, state and callback reach CameraPermissionEffect; its third argument is always
    // null.
    lifecycleOwner.lifecycle.repeatOnLifecycle(
        Lifecycle.State.RESUMED,
        CameraPermissionEffect(context, state, null, object : wd.a_2 { override fun invoke(): Any? = callback() })
            as suspend kotlinx.coroutines.CoroutineScope.() -> Unit
    )
}
