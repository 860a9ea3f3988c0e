package app.connectivity

import android.net.ConnectivityManager
import android.net.Network
import app.mqtt.ArticleModuleSelections

/** Network callback of the MQTT connection: a network that becomes available triggers a reconnect. */
class ConnectivityCallback(val kind: Int, val connection: ArticleModuleSelections) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        connection.handleReconnect()
    }
}
