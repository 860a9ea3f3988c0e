package app.subscriptions

import app.mqtt.MqttManager
import kotlin.concurrent.withLock
import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttToken
import timber.log.Timber

/**
 * Result of one topic subscription (kind 24): the topic leaves the pending set and becomes
 * subscribed, or on failure is quarantined so reconnect cycles do not retry it.
 */
class SubscribeCallback(val kind: Int, val manager: MqttManager, val topic: String) : IMqttActionListener {
    override fun onSuccess(asyncActionToken: IMqttToken?) {
        Timber.a.a("[MQTT] Subscribed to: %s", topic)
        manager.subscriptionLock.withLock {
            manager.pendingSubscriptions.remove(topic)
            manager.subscribedTopics.add(topic)
        }
    }

    override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
        Timber.a.f(exception, "[MQTT] Failed to subscribe to: $topic")
        manager.subscriptionLock.withLock {
            manager.pendingSubscriptions.remove(topic)
        }
        manager.quarantinedTopics.add(topic)
    }
}
