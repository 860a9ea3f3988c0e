package splash

import app.splash.ObserveCommandFlow
import app.splash.ObserveStatusFlow
import com.landevo.app.splash.SplashScreenActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The coroutine started by SplashScreenActivity.startSplashFlow in the activity's lifecycle
 * scope: it follows the phase and the status message of the splash state side by side until the
 * scope ends.
 */
class SplashFlow(
    private val activity: SplashScreenActivity,
    private val completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        scope.launch { ObserveCommandFlow(activity) }
        scope.launch { ObserveStatusFlow(activity) }
    }
}
