/*
 * Connection states sent to observers of MqttConnection's connection-status stream.
 */
package com.landevo.app.grill.mqtt;

public enum MqttConnectionStatus {

    CONNECTING,
    RECONNECTING,
    CONNECTION_LOST,
    ERROR,
    CONNECTED;
}
