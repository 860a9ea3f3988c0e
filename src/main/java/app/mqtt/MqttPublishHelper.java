package app.mqtt;

import callbacks.NoOpAction;

/** Static helper for publishing MQTT commands. */
public interface MqttPublishHelper {

    static void publish(MqttManager manager, String topic, String payload) {
        // A new callback object is created for every publish call; it does nothing on success.
        manager.sendCommand(topic, payload, new NoOpAction(21)::invoke);
    }
}
