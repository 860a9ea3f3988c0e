package app.tasks

import app.mqtt.MqttManager
import app.mqtt.MqttReconnectTask
import pairingstate.ConnectionState
import timber.log.Timber

/**
 * Runs on the MQTT manager's executor (kind 7): drops the old client and its topic sets (its
 * connection state with it, as closeConnection does), then fetches a new signed URL, whose callback
 * creates and connects the new client.
 */
class ResetClientTask(val manager: MqttManager, val onSuccess: wd.a_2, val onError: wd.c_2, val kind: Int) : Runnable {
    override fun run() {
        try {
            MqttReconnectTask(manager, 2).run()
            manager.connectionState = ConnectionState.UNKNOWN
            manager.fetchSignedUrl(onSuccess, onError)
        } catch (e: Exception) {
            Timber.a.f(e, "[MQTT] Failed to reset client")
            manager.reconnecting.set(false)
            onError.invoke(e)
        }
    }
}
