package com.landevo.servers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.Test;

public class GrillDeviceTest {
    @Test
    public void commandBringsBackStatus() throws Exception {
        try (LocalServers servers = LocalServers.start()) {
            String token = Http.call("POST", servers.authUrl() + "tokens", null,
                    Map.of("email", LocalServers.DEMO_EMAIL, "password", LocalServers.DEMO_PASSWORD)).get("idToken").getAsString();
            // as MqttManager does: the signed URL is the broker, then the grill's update topic
            String broker = Http.call("POST", servers.iotUrl() + "mqtt-connections", token, null).get("signedUrl").getAsString();
            BlockingQueue<JsonObject> status = new ArrayBlockingQueue<>(100);
            MqttAsyncClient app = new MqttAsyncClient(broker, MqttClient.generateClientId(), new MemoryPersistence());
            app.connect().waitForCompletion(5000);
            app.subscribe("prod/thing/update/" + LocalServers.DEMO_GRILL, 1, (t, m) ->
                    status.add(JsonParser.parseString(new String(m.getPayload())).getAsJsonObject().getAsJsonObject("status"))).waitForCompletion(5000);

            Http.call("POST", servers.iotUrl() + "things/" + LocalServers.DEMO_GRILL + "/commands", token, Map.of("command", "11,225"));
            assertEquals(200, Http.status);
            JsonObject s;
            do {
                s = status.poll(10, TimeUnit.SECONDS);
            } while (s != null && s.get("set").getAsInt() != 225);
            assertTrue("no status with the new set temperature", s != null);
            assertEquals(225, s.get("set").getAsInt());
            assertTrue(s.get("system_status").getAsInt() >= 4); // igniting or heating
            app.disconnect().waitForCompletion(5000);
            app.close();
        }
    }
}
