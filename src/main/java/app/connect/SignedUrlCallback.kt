package app.connect

import app.mqtt.DeferredAction
import app.mqtt.MqttManager
import com.landevo.app.network.foundation.model.SignedUrl
import timber.log.Timber

/**
 * Receives the signed MQTT URL (kind 11): keeps its expiry time on the manager and creates and
 * connects the client on the manager's executor.
 */
class SignedUrlCallback(val manager: MqttManager, val onSuccess: wd.a_2, val onError: wd.c_2, val kind: Int) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        val url = input as SignedUrl
        Timber.a.a("[MQTT] Signed URL retrieved successfully")
        // Without a reported expiry, 840 s is assumed.
        val ttlMillis = url.expirationSeconds?.let { it * 1000L } ?: 840000L
        manager.timestamp = System.currentTimeMillis() + ttlMillis
        try {
            manager.executor.execute(DeferredAction(url, manager, onSuccess, onError, 0))
        } catch (e: Exception) {
            Timber.a.e(e)
            manager.reconnecting.set(false)
            onError.invoke(e)
        }
        return Unit
    }
}
