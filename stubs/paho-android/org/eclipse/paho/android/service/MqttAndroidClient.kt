// Stand-in for the Eclipse Paho Android service client: the served Paho MQTT v3 async client under the Android name
// (no bound service; the client connects from the app's process).
package org.eclipse.paho.android.service

import android.content.Context
import org.eclipse.paho.client.mqttv3.MqttAsyncClient
import org.eclipse.paho.client.mqttv3.MqttClientPersistence
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence

open class MqttAndroidClient @JvmOverloads constructor(
    val context: Context,
    serverURI: String,
    clientId: String,
    persistence: MqttClientPersistence? = MemoryPersistence()
) : MqttAsyncClient(serverURI, clientId, persistence ?: MemoryPersistence()) {

    /** Nothing is registered with the platform, so there is nothing to release. */
    fun unregisterResources() {}

    fun registerResources(context: Context) {}
}
