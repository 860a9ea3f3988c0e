package app.mqtt.listeners

import app.mqtt.MqttManager
import kotlin.concurrent.withLock
import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttToken
import timber.log.Timber

/**
 * Result of one topic unsubscribe (kind 24): once the broker confirms, the topic leaves the
 * subscribed set and [callback] runs; a failure is only logged.
 */
class MqttActionListener(
    val manager: MqttManager,
    val callback: () -> Unit,
    val topic: String,
    val kind: Int,
) : IMqttActionListener {
    override fun onSuccess(asyncActionToken: IMqttToken?) {
        Timber.a.a("[MQTT] Unsubscribed from: %s", topic)
        manager.subscriptionLock.withLock {
            manager.subscribedTopics.remove(topic)
        }
        callback()
    }

    override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
        Timber.a.f(exception, "[MQTT] Failed to unsubscribe from: $topic")
    }
}
