/*
 * Holds the mutable state shared by the splash callbacks. It keeps the completion and error
 * callbacks, the progress flags, the message and phase flows, and a main-looper handler with at
 * most one reconnect timeout task stored at a time.
 */
package app.splash

import android.os.Handler
import android.os.Looper
import com.google.firebase.messaging.v_2
import kotlinx.coroutines.flow.MutableStateFlow

class SplashState(
    val onComplete: () -> Unit,
    val onError: (SplashError) -> Unit,
    disposable: () -> Unit
) {
    var timedOut = false
    var authenticated = false
    var recipeId: String? = null
    var setupComplete = false

    // State flows
    val messageFlow = MutableStateFlow("")

    val phaseFlow = MutableStateFlow(PairingSession.NONE)

    /**
     * Bound to the main looper, so tasks posted here run on the UI thread.
     */
    val handler = Handler(Looper.getMainLooper())
    var reconnectTimeoutTask: v_2? = null
}
