// Starts every server the app talks to on this machine's loopback: GraphQL content API, auth API, IoT API, mosquitto (MQTT cloud), a grill
// and the grill nearby's server on its own access point.
package com.landevo.servers;

import com.landevo.servers.auth.AuthServer;
import com.landevo.servers.graphql.GraphQlServer;
import com.landevo.servers.grill.GrillDevice;
import com.landevo.servers.iot.IotServer;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

public final class LocalServers implements AutoCloseable {
    /** The demo account, its grill and that grill's serial number (the same grill the GraphQL data lists). */
    public static final String DEMO_EMAIL = "demo@example.com", DEMO_PASSWORD = "password123";
    public static final String DEMO_GRILL = "demo-grill-0001", DEMO_SERIAL = "SN0001";
    /** The demo account's second grill. */
    public static final String DEMO_GRILL_2 = "demo-grill-0002";
    /**
     * The demo account's third grill: a 23xx model (2301), new and due a clean, so its dashboard shows the reminders; its
     * controller drops the shut-down, so a shut-down from its dashboard goes unanswered.
     */
    public static final String DEMO_GRILL_3 = "demo-grill-0003";
    /** The new grill nearby (grilldevice.PlainGrill's device id), made but paired to nobody yet. */
    public static final String NEW_GRILL = System.getProperty("grill.device.id", "plaingrill0001"), NEW_SERIAL = "SN0002";

    public final AuthServer auth;
    public final GraphQlServer graphql;
    public final IotServer iot;
    public final GrillDevice grill;
    /** The third grill (DEMO_GRILL_3). */
    public final GrillDevice lodge;
    /** The grill nearby's server on its own access point (the phone reaches it on the grill's Wi-Fi). */
    public final JsonHttp grillAccessPoint;
    private final List<GrillDevice> grills = new CopyOnWriteArrayList<>();
    private final Process mosquitto;
    private final Path mosquittoDir;
    public final int mqttPort;

    private LocalServers() throws Exception {
        mqttPort = freePort();
        mosquittoDir = Files.createTempDirectory("mosquitto");
        Path conf = mosquittoDir.resolve("mosquitto.conf");
        Files.writeString(conf, "listener " + mqttPort + " 127.0.0.1\nallow_anonymous true\npersistence false\n");
        mosquitto = new ProcessBuilder(mosquittoBinary(), "-c", conf.toString())
                .redirectErrorStream(true).redirectOutput(mosquittoDir.resolve("mosquitto.log").toFile()).start();
        Thread stopBroker = new Thread(mosquitto::destroy);
        Runtime.getRuntime().addShutdownHook(stopBroker);
        try {
            waitForPort(mqttPort);
            auth = new AuthServer();
            auth.addAccount(DEMO_EMAIL, DEMO_PASSWORD, "Demo", "Griller");
            graphql = new GraphQlServer(GraphQlServer.defaultData(), token -> {
                AuthServer.Account a = auth.accountFor(token);
                return a == null ? null : a.attributes;
            });
            iot = new IotServer(mqttUrl(), token -> {
                AuthServer.Account a = auth.accountFor(token);
                return a == null ? null : a.attributes;
            });
            iot.tokens = auth::tokens;
            graphql.things = email -> iot.thingsOf(email).stream().map(t -> Map.<String, Object>of("uuid", t.thingName,
                    "friendlyName", t.friendlyName, "deviceTypeId", t.deviceTypeId)).collect(Collectors.toList());
            grill = addGrill(DEMO_GRILL, DEMO_SERIAL, "Backyard Grill");
            addGrill(DEMO_GRILL_2, "SN0003", "Cabin Grill");
            lodge = addGrill(DEMO_GRILL_3, "SN0005", "Lodge Grill");
            iot.things.get(DEMO_GRILL_3).deviceTypeId = "2301";
            lodge.seasoned = 0;
            lodge.cleanCountdown = 0;
            lodge.dropsShutdown = true;
            iot.addThing(NEW_GRILL, NEW_SERIAL, "Grill", null).unpaired = true;
            // The plain grill nearby, once deleted from its account, is back to unprovisioned and can be paired again.
            iot.onRemoved = thingName -> {
                if (thingName.equals(NEW_GRILL)) grilldevice.PlainGrill.INSTANCE.reset();
            };
            grillAccessPoint = grilldevice.PlainGrill.INSTANCE.accessPoint();
        } catch (Exception | Error e) {
            mosquitto.destroy();
            throw e;
        }
    }

    /** A Wi-Fi grill on the MQTT cloud, known to the IoT API and the demo user's until a user pairs it by its serial number. */
    public GrillDevice addGrill(String thingName, String serialNumber, String friendlyName) throws Exception {
        iot.addThing(thingName, serialNumber, friendlyName, DEMO_EMAIL);
        GrillDevice g = new GrillDevice(mqttUrl(), thingName, IotServer.commandTopic(thingName), 1500); // the app redraws the status text only when a message comes over 1 s after the last
        grills.add(g);
        return g;
    }

    /** Starts them all on free loopback ports. */
    public static LocalServers start() {
        try {
            return new LocalServers();
        } catch (Exception e) {
            throw new IllegalStateException("Local servers failed to start: " + e, e);
        }
    }

    /** Runs the servers on their own until stdin closes, printing where they are. */
    public static void main(String[] args) throws Exception {
        try (LocalServers s = start()) {
            System.out.println("graphql " + s.graphqlUrl() + "\nauth " + s.authUrl() + "\niot " + s.iotUrl() + "\nmqtt " + s.mqttUrl()
                    + "\ndemo account " + DEMO_EMAIL + " / " + DEMO_PASSWORD + ", grill " + DEMO_GRILL + " (serial " + DEMO_SERIAL + ")");
            while (System.in.read() >= 0) {
                // keep serving
            }
        }
    }

    /** GraphQL endpoint, e.g. http://127.0.0.1:40001/graphql */
    public String graphqlUrl() {
        return graphql.baseUrl() + "graphql";
    }

    /** Auth API base URL with a trailing slash. */
    public String authUrl() {
        return auth.baseUrl();
    }

    /** IoT REST API base URL with a trailing slash. */
    public String iotUrl() {
        return iot.baseUrl();
    }

    /** The broker as Paho names it, e.g. tcp://127.0.0.1:41883 */
    public String mqttUrl() {
        return "tcp://127.0.0.1:" + mqttPort;
    }

    /**
     * Points the app's settings at these servers: the Java system properties that the app's
     * network code reads for its base URLs.
     */
    public LocalServers exportSystemProperties() {
        System.setProperty("landevo.graphql.url", graphqlUrl());
        System.setProperty("landevo.auth.url", authUrl());
        System.setProperty("landevo.iot.url", iotUrl());
        System.setProperty("landevo.ost.url", iotUrl() + "prod/"); // the legacy OST service, on the same server
        System.setProperty("landevo.mqtt.url", mqttUrl()); // for the grill stand-ins that join the cloud
        System.setProperty("landevo.grill.url", grillAccessPoint.baseUrl()); // the grill's address on its own access point
        System.setProperty("landevo.image.url", graphql.baseUrl()); // the data's image host (defaultHost), served by the GraphQL replacement
        return this;
    }

    @Override
    public void close() {
        for (GrillDevice g : grills) g.close();
        for (AutoCloseable c : new AutoCloseable[]{iot, graphql, auth, grillAccessPoint}) {
            try {
                if (c != null) c.close();
            } catch (Exception ignored) {
            }
        }
        mosquitto.destroy();
        try {
            mosquitto.waitFor();
            File[] files = mosquittoDir.toFile().listFiles();
            if (files != null) for (File f : files) f.delete();
            Files.deleteIfExists(mosquittoDir);
        } catch (InterruptedException | IOException ignored) {
        }
    }

    private static String mosquittoBinary() {
        for (String p : new String[]{"/usr/sbin/mosquitto", "/usr/bin/mosquitto", "/usr/local/sbin/mosquitto"}) {
            if (new File(p).canExecute()) return p;
        }
        return "mosquitto";
    }

    private static int freePort() throws IOException {
        try (ServerSocket s = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            return s.getLocalPort();
        }
    }

    private void waitForPort(int port) throws Exception {
        for (int i = 0; i < 100; i++) {
            try (Socket s = new Socket()) {
                s.connect(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 200);
                return;
            } catch (IOException e) {
                if (!mosquitto.isAlive()) throw new IOException("mosquitto exited: " + Files.readString(mosquittoDir.resolve("mosquitto.log")));
                Thread.sleep(50);
            }
        }
        throw new IOException("mosquitto did not open port " + port);
    }
}
