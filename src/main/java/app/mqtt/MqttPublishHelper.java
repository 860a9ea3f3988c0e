package app.mqtt;

import callbacks.MultiCallback;

/** Static helper for publishing MQTT commands. */
public interface MqttPublishHelper {

    static void publish(MqttManager manager, String topic, String payload) {
        // A new callback object is created for every publish call.
        manager.sendCommand(topic, payload, new MultiCallback(21));
    }
}
