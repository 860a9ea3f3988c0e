/*
 * Handles a super smoke tap. It clicks callbacks, sets isRunning and launches
 * DelayedResetCoroutine to clear it three seconds later. It then either shows an error when the
 * target temperature is too high, or, under GrillCache.lock, toggles the main grill's flag and
 * pushes its update URL.
 */
package app.ui.content2

import android.content.Context
import androidx.compose.runtime.MutableState
import app.grill.cache.Grill
import app.grill.cache.GrillCache
import app.actions.ActionHolder
import com.landevo.app.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

class SuperSmokeToggleAction(
    private val callbacks: ActionHolder,
    private val isRunning: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val device: Grill,
    private val errorTitle: MutableState<String>,
    private val context: Context,
    private val errorMessage: MutableState<String>,
    private val errorVisible: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        callbacks.click()
        isRunning.value = true
        scope.launch { DelayedResetCoroutine(isRunning) }
        // The limit is 225 in dual mode and 105 otherwise, so a dual-mode target of 230 shows the
        // error, while exactly 105 in single mode toggles.
        if (device.getTargetTemp() > (if (device.isDualMode()) 225 else 105)) {
            errorTitle.value = context.getString(R.string.super_smoke_error_title)
            errorMessage.value = context.getString(if (device.isDualMode()) R.string.super_smoke_error_message_dual else R.string.super_smoke_error_message)
            errorVisible.value = true
        } else {
            try {
                val lock = GrillCache.lock
                // The lock is taken before the inner try, so finally releases it even when onNext
                // throws.
                lock.lock()
                try {
                    val grill = GrillCache.mainGrill
                    // With no main grill nothing is toggled or sent, but the lock is still
                    // released.
                    if (grill != null) {
                        grill.toggleFlagE()
                        GrillCache.grillUpdates.onNext(grill.getUpdateUrl())
                    }
                } finally {
                    lock.unlock()
                }
            } catch (e: Exception) {
                // Failures are only logged; no error is shown and nothing is rethrown.
                Timber.a.f(e, "GRILL_CACHE Error toggling super smoke")
            }
        }
    }
}
