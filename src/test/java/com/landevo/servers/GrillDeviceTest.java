package com.landevo.servers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.landevo.app.network.foundation.FoundationService;
import com.landevo.app.network.foundation.model.SendCommandRequest;

import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.Test;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class GrillDeviceTest {
    @Test
    public void commandBringsBackStatus() throws Exception {
        try (LocalServers servers = LocalServers.start()) {
            String token = Http.call("POST", servers.authUrl() + "tokens", null,
                    Map.of("email", LocalServers.DEMO_EMAIL, "password", LocalServers.DEMO_PASSWORD)).get("idToken").getAsString();
            // the app's IoT API as FoundationApi builds it: the signed URL is the broker
            FoundationService iot = new Retrofit.Builder().baseUrl(servers.iotUrl())
                    .addConverterFactory(GsonConverterFactory.create()).build().create(FoundationService.class);
            String broker = iot.getSignedUrl(token).execute().body().getSignedUrl();
            BlockingQueue<JsonObject> status = new ArrayBlockingQueue<>(100);
            MqttAsyncClient app = new MqttAsyncClient(broker, MqttClient.generateClientId(), new MemoryPersistence());
            app.connect().waitForCompletion(5000);
            app.subscribe("prod/thing/update/" + LocalServers.DEMO_GRILL, 1, (t, m) ->
                    status.add(JsonParser.parseString(new String(m.getPayload())).getAsJsonObject().getAsJsonObject("status"))).waitForCompletion(5000);

            assertEquals(200, iot.sendCommand(token, LocalServers.DEMO_GRILL, new SendCommandRequest("11,225")).execute().code());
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
