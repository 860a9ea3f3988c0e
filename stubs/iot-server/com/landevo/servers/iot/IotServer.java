// Stand-in for the grill-commanding IoT REST API (FoundationService's paths): relays commands to the grills over MQTT.
package com.landevo.servers.iot;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.landevo.servers.JsonHttp;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

public class IotServer extends JsonHttp {
    /** Topic a grill takes its commands from; the grill answers on prod/thing/update/{thingName}. */
    public static String commandTopic(String thingName) {
        return "prod/thing/command/" + thingName;
    }

    /** A grill the cloud knows: its serial number, name and owner (email, or null before pairing). */
    public static final class Thing {
        public final String thingName;
        public final String serialNumber;
        public volatile String friendlyName;
        public volatile String owner;
        public volatile String lastCommand;
        public volatile String deviceTypeId = "2107";
        /** Deleted from the account; pairing brings it back. */
        public volatile boolean removed;
        /** Made but paired to nobody yet: listed for no one; the first pairing session registers it to its user. */
        public volatile boolean unpaired;

        public Thing(String thingName, String serialNumber, String friendlyName, String owner) {
            this.thingName = thingName;
            this.serialNumber = serialNumber;
            this.friendlyName = friendlyName;
            this.owner = owner;
        }
    }

    private final String brokerUrl;
    private final Function<String, Map<String, String>> accountOfToken;
    /** Told the thing name of a grill deleted from its account (the grill is then reset, to be paired again). */
    public volatile java.util.function.Consumer<String> onRemoved;
    /** The legacy OST client also signs in at this base ("tokens"); set to the auth API's handler. */
    public volatile Function<JsonElement, Reply> tokens;
    private final MqttClient mqtt;
    public final Map<String, Thing> things = new ConcurrentHashMap<>();
    /** user email -> Firebase token last sent */
    public final Map<String, String> firebaseTokens = new ConcurrentHashMap<>();
    /** pairing session -> thing name */
    private final Map<String, String> pairingSessions = new ConcurrentHashMap<>();

    /**
     * @param brokerUrl   the MQTT broker, e.g. tcp://127.0.0.1:1883; handed to the app as its signed URL
     * @param accountOfToken id token -> the account's attributes (email, given_name, family_name), or null when not valid
     */
    public IotServer(String brokerUrl, Function<String, Map<String, String>> accountOfToken) throws IOException, MqttException {
        super();
        this.brokerUrl = brokerUrl;
        this.accountOfToken = accountOfToken;
        mqtt = new MqttClient(brokerUrl, "iot-api-" + UUID.randomUUID(), new MemoryPersistence());
        MqttConnectOptions options = new MqttConnectOptions();
        options.setAutomaticReconnect(true);
        mqtt.connect(options);
    }

    public Thing addThing(String thingName, String serialNumber, String friendlyName, String owner) {
        Thing t = new Thing(thingName, serialNumber, friendlyName, owner);
        things.put(thingName, t);
        return t;
    }

    @Override
    protected Reply handle(String method, String path, String authorization, JsonElement body) {
        boolean ost = path.startsWith("prod/"); // the legacy OST client's base (landevo.ost.url)
        if (ost) path = path.substring("prod/".length());
        if (path.equals("tokens") && method.equals("POST") && tokens != null) return tokens.apply(body);
        Map<String, String> account = authorization == null ? null : accountOfToken.apply(authorization);
        if (account == null) throw new Failure(401, "NotAuthorizedException", "Unauthorized");
        String user = account.get("email");
        String[] p = path.split("/");
        String route = method + " " + (p.length > 1 && p[0].equals("things") ? "things/*" + (p.length > 2 ? "/" + p[2] : "") : path);
        switch (route) {
            case "POST mqtt-connections": {
                JsonObject out = new JsonObject();
                out.addProperty("signedUrl", brokerUrl);
                out.addProperty("expiresAt", System.currentTimeMillis() + 3_600_000L);
                out.addProperty("expirationSeconds", 3600);
                return new Reply(200, out);
            }
            case "GET users/self": { // the legacy OST client's user and its grills
                List<Map<String, Object>> list = new ArrayList<>();
                for (Thing t : thingsOf(user)) {
                    list.add(Map.of("thingName", t.thingName, "thingNameLower", t.thingName.toLowerCase(), "friendlyName", t.friendlyName,
                            "deviceTypeId", t.deviceTypeId, "userId", user, "status", "CONFIRMED", "productId", t.deviceTypeId));
                }
                String given = account.getOrDefault("given_name", ""), family = account.getOrDefault("family_name", "");
                Map<String, Object> out = new LinkedHashMap<>();
                out.put("userId", user);
                out.put("username", user);
                out.put("email", user);
                out.put("givenName", given);
                out.put("familyName", family);
                out.put("fullName", (given + " " + family).trim());
                out.put("things", list);
                return new Reply(200, out);
            }
            case "DELETE things/*": {
                Thing t = owned(p[1], user);
                t.removed = true;
                if (onRemoved != null) onRemoved.accept(t.thingName);
                return new Reply(200, new JsonObject());
            }
            case "PATCH things/*": {
                Thing t = owned(p[1], user);
                String name = body.getAsJsonObject().has("details") ? str(body.getAsJsonObject().get("details"), "friendlyName") : null;
                if (name == null || name.isBlank()) throw new Failure(400, "InvalidParameterException", "details.friendlyName is required");
                t.friendlyName = name;
                return new Reply(200, new JsonObject());
            }
            case "POST things/*/commands": {
                Thing t = owned(p[1], user);
                String command = str(body, "command");
                if (command == null || command.isEmpty()) throw new Failure(400, "InvalidParameterException", "command is required");
                publish(commandTopic(t.thingName), command);
                t.lastCommand = command;
                JsonObject out = new JsonObject();
                out.addProperty("command", command);
                return new Reply(200, out);
            }
            case "PUT users/self/firebase-tokens": {
                String token = str(body, "token");
                if (token == null) throw new Failure(400, "InvalidParameterException", "token is required");
                firebaseTokens.put(user, token);
                return new Reply(200, new JsonObject());
            }
            case "POST pairing-sessions": {
                Thing t = things.get(String.valueOf(str(body, "thingName")).toLowerCase());
                if (t == null) throw new Failure(404, "ResourceNotFoundException", "Unknown grill");
                if (ost) return new Reply(200, paired(t, user)); // the OST service pairs the grill at once, with no challenge
                // A grill known here is paired by its serial number: the session asks for it.
                String session = UUID.randomUUID().toString();
                pairingSessions.put(session, t.thingName);
                JsonObject out = new JsonObject();
                out.addProperty("challengeName", "SERIAL_NUMBER_REQUIRED");
                out.addProperty("session", session);
                return new Reply(200, out);
            }
            case "POST pairing-sessions/challenge-response": {
                String session = String.valueOf(str(body, "session"));
                String thingName = pairingSessions.get(session); // a wrong serial may be corrected in the same session
                Thing t = thingName == null ? null : things.get(thingName);
                if (t == null) throw new Failure(400, "ExpiredCodeException", "Pairing session expired");
                JsonElement params = body.getAsJsonObject().get("challengeParameters");
                if (!t.serialNumber.equals(str(params, "serialNumber"))) throw new Failure(400, "InvalidParameterException", "Serial number does not match");
                pairingSessions.remove(session);
                return new Reply(200, paired(t, user)); // the right serial registers the grill to this user
            }
            default:
                throw new Failure(404, "ResourceNotFoundException", "No such route: " + method + " " + path);
        }
    }

    /** Registers the grill to this user; its pairing token goes to the grill, with the MQTT endpoint it joins. */
    private JsonObject paired(Thing t, String user) {
        t.owner = user;
        t.unpaired = false;
        t.removed = false;
        JsonObject endpoint = new JsonObject();
        endpoint.addProperty("url", brokerUrl);
        endpoint.addProperty("caCertificate", "");
        JsonObject out = new JsonObject();
        out.addProperty("pairingToken", UUID.randomUUID().toString());
        out.add("durableApiEndpoint", endpoint);
        return out;
    }

    /** The grills a user has: paired to them, or shared (no owner), and not deleted. */
    public List<Thing> thingsOf(String user) {
        List<Thing> out = new ArrayList<>();
        for (Thing t : things.values()) if (!t.removed && !t.unpaired && (t.owner == null || t.owner.equals(user))) out.add(t);
        return out;
    }

    private Thing owned(String thingName, String user) {
        Thing t = things.get(thingName);
        if (t == null || t.removed || (t.owner != null && !t.owner.equals(user))) throw new Failure(404, "ResourceNotFoundException", "Unknown grill " + thingName);
        return t;
    }

    private void publish(String topic, String payload) {
        try {
            mqtt.publish(topic, payload.getBytes(StandardCharsets.UTF_8), 1, false);
        } catch (MqttException e) {
            throw new Failure(502, "InternalServerException", "Grill unreachable: " + e.getMessage());
        }
    }

    @Override
    public void close() {
        super.close();
        try {
            if (mqtt.isConnected()) mqtt.disconnect(1000);
            mqtt.close();
        } catch (MqttException ignored) {
        }
    }
}
