/*
 * Turns connectivity callbacks into NetworkChangeTask runs: onAvailable posts action 0 and onLost
 * posts action 1, each as a new task sharing owner.
 */
package app.youtube.network

import android.net.ConnectivityManager
import android.net.Network
import android.os.Handler
import android.os.Looper
import app.locale.ArticleModuleSelections

/**
 * Network state callback that hands availability changes to the main thread.
 */
class NetworkStateCallback(
    private val owner: ArticleModuleSelections
) : ConnectivityManager.NetworkCallback() {

    /**
     * Bound to the main looper, so the tasks run on the main thread whichever thread the callbacks
     * arrive on.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    override fun onAvailable(network: Network) {
        mainHandler.post(NetworkChangeTask(owner, 0))
    }

    override fun onLost(network: Network) {
        mainHandler.post(NetworkChangeTask(owner, 1))
    }
}
