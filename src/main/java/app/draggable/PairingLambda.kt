package app.draggable

import android.app.Activity
import androidx.activity.result.ActivityResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * One function type shared by many call sites. kind picks the branch and decides what capturedA,
 * capturedB and arg must hold, so a mismatched set fails at the first cast with
 * ClassCastException.
 */
class PairingLambda(
    val kind: Int,
    val capturedA: Any?,
    val capturedB: Any?,
) : (Any?) -> Any? {
    // Roles 1-5 and 7-22 are left out: nothing constructs them. Roles 1-3, 5, 9-21 are library internals (Compose
    // anchored-drag, gesture velocity and transition code, OkHttp's DiskLruCache, Braze user steps, DataStore,
    // scrolling) that the served libraries and stand-ins run themselves; roles 4, 7, 8 and 22 need app classes that exist
    // nowhere (ControllerType, PairingSetup, WifiNetwork, BarcodeResultHandler, the application's event stream).

    override fun invoke(
        arg: Any?,
    ): Any? = when (kind) {
        // The offset is applied inside a coroutine launched on capturedA because
        // SheetOffsetAnimation suspends. This branch returns Unit at once, before the offset has
        // been applied.
        0 -> {
            val newValue = arg as Float
            val sheetState = capturedB as AnchorState
            (capturedA as CoroutineScope).launch {
                sheetState.SheetOffsetAnimation(newValue)
            }
            Unit
        }

        6 -> {
            val result = arg as ActivityResult
            // Every result code other than RESULT_OK, including a cancelled result, runs
            // capturedB.
            if (result.resultCode == Activity.RESULT_OK) {
                (capturedA as () -> Unit).invoke()
            } else {
                (capturedB as () -> Unit).invoke()
            }
            Unit
        }

        else -> throw IllegalArgumentException("kind $kind")
    }
}
