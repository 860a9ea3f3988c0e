/*
 * Lists the states an MQTT connection can report, with UNKNOWN as a fallback.
 */
package com.landevo.app.network.mqtt

enum class MqttConnectionStatus {
    CONNECTING,
    CONNECTION_LOST,
    ERROR,
    CONNECTED,
    UNKNOWN,
}
