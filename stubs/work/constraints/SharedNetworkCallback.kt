// Stand-in for WorkManager's shared network callback of its network-request constraint (work-runtime 2.10; the
// served 2.8.1 has none) under the made-up names of package constraints: one registered callback tells every
// listed request whether the network is usable.
package constraints

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import requests.NetworkRequestListener

object SharedNetworkCallback {
    @JvmField val lock = Any()
    @JvmField val requests: MutableList<NetworkRequestListener> = ArrayList()
    @JvmField var currentState: Boolean? = null
    @JvmField var isRegistered = false

    @JvmField val callback = object : ConnectivityManager.NetworkCallback() {
        override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) = update(
            capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        )

        override fun onLost(network: Network) = update(false)
    }

    private fun update(met: Boolean) {
        val listeners = synchronized(lock) {
            currentState = met
            requests.toList()
        }
        for (listener in listeners) listener.onConstraintState(met)
    }
}

object ConstraintsLog {
    const val TAG = "WM-NetworkRequestConstraintController"
}
