// Stand-in for androidx.activity's Compose helpers (part of the Compose stand-in): the activity in scope, back handling and result launchers.
@file:JvmName("ActivityComposeKt")
package androidx.activity.compose

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext
import androidx.core.app.ActivityOptionsCompat

object LocalActivity {
    val current: Activity?
        @Composable get() {
            var c: Context? = LocalContext.current
            while (c != null) {
                if (c is Activity) return c
                c = if (c is ContextWrapper) c.baseContext else null
            }
            return null
        }
}

@Composable
fun BackHandler(enabled: Boolean = true, onBack: () -> Unit) {
    val current = rememberUpdatedState(onBack)
    val callback = remember { object : OnBackPressedCallback(enabled) { override fun handleOnBackPressed() { current.value() } } }
    callback.isEnabled = enabled
    // Finds the dispatcher only through a ComponentActivity in the context chain and registers
    // nothing when there is none, where the library reads LocalOnBackPressedDispatcherOwner and
    // throws when no owner is provided.
    val activity = LocalActivity.current as? ComponentActivity
    DisposableEffect(activity) {
        activity?.onBackPressedDispatcher?.addCallback(callback)
        onDispose { callback.remove() }
    }
}

class ManagedActivityResultLauncher<I, O>(private val launcher: () -> ActivityResultLauncher<I>?, private val contract: ActivityResultContract<I, O>) :
    launch.Launcher<I>() {
    override fun launch(input: I, options: ActivityOptionsCompat?) { launcher()?.launch(input, options) }
    override fun unregister() { launcher()?.unregister() }
    override fun getContract(): ActivityResultContract<I, *> = contract
}

@Composable
fun <I, O> rememberLauncherForActivityResult(contract: ActivityResultContract<I, O>, onResult: (O) -> Unit): ManagedActivityResultLauncher<I, O> {
    val current = rememberUpdatedState(onResult)
    val activity = LocalActivity.current as? ComponentActivity
    // The key is kept with remember, so a recreated activity gets a new key, where the library
    // uses rememberSaveable.
    val key = remember { java.util.UUID.randomUUID().toString() }
    val holder = remember { arrayOfNulls<ActivityResultLauncher<I>>(1) }
    DisposableEffect(activity, contract) {
        holder[0] = activity?.activityResultRegistry?.register(key, contract) { current.value(it) }
        onDispose { holder[0]?.unregister() }
    }
    return remember(contract) { ManagedActivityResultLauncher({ holder[0] }, contract) }
}
