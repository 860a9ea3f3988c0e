// Stand-in for a Wi-Fi pellet grill on the MQTT cloud: takes the app's commands, heats and cools, and publishes its status.
// A recipe's grill command is one cook cycle as the grill reports it (slot_num, cycle_name, num_steps, steps with their
// grill_settings); the grill stores it in its slot, and "31,slot" runs it from its first step.
package com.landevo.servers.grill;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.Gson;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class GrillDevice implements AutoCloseable {
    // system_status codes the app reads
    public static final int SLEEP = 2, IDLE = 3, IGNITE = 4, PREHEATING = 5, MANUAL_COOK = 6, CUSTOM_COOK = 7, COOL_DOWN = 8, SHUTDOWN = 9;
    static final int AMBIENT = 70, STEP = 15;

    public final String thingName;
    private final String commandTopic, updateTopic;
    private final MqttClient mqtt;
    private final ScheduledExecutorService clock;

    // the grill's state, in °F and epoch seconds
    int systemStatus = IDLE, grill = AMBIENT, set = 0, probe = AMBIENT, probeSet = 0, probeAlarmFired = 0;
    int smoke = 0, keepWarm = 0, units = 1, currentCycle = 0, currentStep = 0;
    /** Seasoned (1) or new (0), and the cooks left until the grill is due a clean (0: due now; "57" resets it). */
    public int seasoned = 1, cleanCountdown = 20;
    /** A controller that drops the shut-down command ("17"): the grill keeps cooking and the app hears no shut-down. */
    public boolean dropsShutdown = false;
    long timerStart = 0, timerEnd = 0, sysTimerStart = 0, sysTimerEnd = 0; // sys: the shut-down cycle, until it cools
    private final long tickMillis;
    boolean reporting = false, asked = false;
    String lastCommand = "";
    final java.util.TreeMap<Integer, JsonObject> cookCycles = new java.util.TreeMap<>();

    /**
     * Connects to the broker and listens on commandTopic; publishes on prod/thing/update/{thingName}.
     * The grill moves its temperatures and reports its status once every tickMillis (over a second, as a grill does).
     */
    public GrillDevice(String brokerUrl, String thingName, String commandTopic, long tickMillis) throws MqttException {
        this.thingName = thingName;
        this.tickMillis = tickMillis;
        this.commandTopic = commandTopic;
        this.updateTopic = "prod/thing/update/" + thingName;
        mqtt = new MqttClient(brokerUrl, "grill-" + thingName + "-" + UUID.randomUUID(), new MemoryPersistence());
        MqttConnectOptions options = new MqttConnectOptions();
        options.setAutomaticReconnect(true);
        mqtt.connect(options);
        mqtt.subscribe(commandTopic, 1, (topic, message) -> command(new String(message.getPayload(), StandardCharsets.UTF_8)));
        clock = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread t = new Thread(r, "grill-" + thingName);
            t.setDaemon(true);
            return t;
        });
        clock.scheduleWithFixedDelay(this::tick, tickMillis, tickMillis, TimeUnit.MILLISECONDS);
    }

    /** Runs one command as the app's CommandFactory writes it; the new status goes out with the next report. */
    public synchronized void command(String command) {
        lastCommand = command;
        if (command.startsWith("{")) { // a recipe's cook cycle, stored in its slot
            JsonObject cycle = JsonParser.parseString(command).getAsJsonObject();
            cycle.addProperty("populated", 1);
            cookCycles.put(cycle.get("slot_num").getAsInt(), cycle);
            asked = true;
            return;
        }
        String[] a = command.split(",");
        long now = System.currentTimeMillis() / 1000;
        switch (a[0]) {
            case "11" -> { // set temperature
                set = Integer.parseInt(a[1]);
                if (systemStatus == IDLE || systemStatus == SLEEP || systemStatus == SHUTDOWN || systemStatus == COOL_DOWN) systemStatus = IGNITE;
            }
            case "12" -> { timerStart = now; timerEnd = now + Integer.parseInt(a[1]); }
            case "13" -> { timerStart = 0; timerEnd = 0; }
            case "14" -> { probeSet = Integer.parseInt(a[1]); probeAlarmFired = 0; }
            case "120" -> { // an accessory's setting: "120,10,uuid,temp" is a probe's target (the first probe's; the others keep none)
                if (a[1].equals("10") && a[2].equals(thingName + "-p0")) { probeSet = Integer.parseInt(a[3]); probeAlarmFired = 0; }
            }
            case "17" -> {
                if (dropsShutdown) return;
                set = 0; keepWarm = 0; smoke = 0;
                if (systemStatus != IDLE && systemStatus != SLEEP) {
                    systemStatus = COOL_DOWN;
                    sysTimerStart = now; // as long as it takes to cool to ambient, one step a tick
                    sysTimerEnd = now + (Math.max(0, grill - AMBIENT) / STEP + 1) * tickMillis / 1000;
                }
            }
            case "18" -> keepWarm = 1;
            case "19" -> keepWarm = 0;
            case "20" -> smoke = 1;
            case "21" -> smoke = 0;
            case "57" -> cleanCountdown = 20;
            case "31" -> { currentCycle = Integer.parseInt(a[1]); systemStatus = CUSTOM_COOK; runStep(0, now); }
            case "33", "34" -> {
                if (a.length > 1) cookCycles.remove(Integer.parseInt(a[1]));
                currentCycle = 0; currentStep = 0; if (systemStatus == CUSTOM_COOK) systemStatus = MANUAL_COOK; }
            case "112" -> reporting = true;
            case "113" -> reporting = false;
            default -> { } // "90" (status sync) and the rest only ask for a status
        }
        asked = true;
    }

    /** Takes the settings of the running cycle's step: grill and probe temperatures, smoke, keep warm, timer. */
    boolean runStep(int step, long now) {
        JsonObject cycle = cookCycles.get(currentCycle);
        if (cycle == null || step >= cycle.getAsJsonArray("steps").size()) return false;
        currentStep = step;
        JsonObject s = cycle.getAsJsonArray("steps").get(step).getAsJsonObject().getAsJsonObject("grill_settings");
        set = s.get("grill_degrees").getAsInt();
        probeSet = s.has("probe_set_temp") ? s.get("probe_set_temp").getAsInt() : 0;
        smoke = s.has("super_smoke") ? s.get("super_smoke").getAsInt() : 0;
        keepWarm = s.has("keep_warm") ? s.get("keep_warm").getAsInt() : 0;
        if (s.has("use_timer") && s.get("use_timer").getAsInt() == 1) { timerStart = now; timerEnd = now + s.get("timer").getAsInt(); }
        return true;
    }

    /** One step of heating or cooling toward the set temperature. */
    synchronized void tick() {
        int target = (systemStatus == COOL_DOWN || set == 0) ? AMBIENT : set;
        grill += Math.max(-STEP, Math.min(STEP, target - grill));
        if (systemStatus == IGNITE) systemStatus = PREHEATING;
        else if (systemStatus == PREHEATING && grill >= set) systemStatus = MANUAL_COOK;
        else if (systemStatus == COOL_DOWN && grill <= AMBIENT + 30) systemStatus = SHUTDOWN;
        else if (systemStatus == SHUTDOWN && grill <= AMBIENT) { systemStatus = IDLE; sysTimerStart = 0; sysTimerEnd = 0; }
        if (grill > probe + 20) probe += 2; else if (probe > grill) probe -= 2;
        if (probeSet > 0 && probe >= probeSet) probeAlarmFired = 1;
        // A recipe's step ends when the probe reaches its target; the next step follows.
        if (systemStatus == CUSTOM_COOK && probeAlarmFired == 1 && runStep(currentStep + 1, System.currentTimeMillis() / 1000)) probeAlarmFired = 0;
        if (reporting || systemStatus != IDLE || asked) { asked = false; publish(); }
    }

    /** The status message the app parses: status, features, limits, settings, usage, custom_cook. */
    public synchronized JsonObject message() {
        long now = System.currentTimeMillis() / 1000;
        JsonArray cycles = new JsonArray();
        cookCycles.values().forEach(cycles::add);
        JsonObject status = obj("connected", true, "time", now, "system_status", systemStatus,
                "grill", grill, "set", set, "probe", probe, "probe_set", probeSet,
                "probe_con", 1, "probe_alarm_fired", probeAlarmFired, "ambient", AMBIENT,
                "smoke", smoke, "keepwarm", keepWarm, "units", units, "real_time", 1,
                "pellet_level", 80, "errors", 0, "in_custom", systemStatus == CUSTOM_COOK ? 1 : 0,
                "current_cycle", currentCycle, "current_step", currentStep, "seasoned", seasoned,
                "cook_timer_start", timerStart, "cook_timer_end", timerEnd,
                "cook_timer_complete", timerEnd > 0 && now >= timerEnd ? 1 : 0,
                "sys_timer_start", sysTimerStart, "sys_timer_end", sysTimerEnd, "sys_timer_complete", sysTimerEnd > 0 && now >= sysTimerEnd ? 1 : 0,
                "server_status", 1, "cook_id", "", "acc", accessories());
        return obj("status", status,
                "features", obj("pellet_sensor", 1, "pellet_sensor_enabled", 1, "pellet_sensor_connected", 1, "super_smoke_enabled", 1,
                        "grill_mode_enabled", 0, "cold_smoke_enabled", 0, "open_loop_mode_enabled", 0),
                "limits", obj("max_grill_temp", 500),
                "settings", obj("units", units, "rssi", -48, "ssid", "home-wifi",
                        "fw_version", "1.0.0", "config_version", "1", "speaker", 1, "language", 0),
                "usage", obj("runtime", 3600, "grill_clean_countdown", cleanCountdown, "cook_cycles", 3),
                "custom_cook", obj("cook_cycles", cycles));
    }

    /**
     * The grill's probes, each under its type's key: the first probe (probe, probe_set), a second one plugged in with no
     * target (it reads the grill's ambient), and an empty socket.
     */
    JsonArray accessories() {
        JsonArray acc = new JsonArray();
        acc.add(probe("p0", 1, probe, probeSet, probeAlarmFired));
        acc.add(probe("p1", 1, AMBIENT, 0, 0));
        acc.add(probe("p2", 0, 0, 0, 0));
        return acc;
    }

    private JsonObject probe(String channel, int con, int temp, int target, int alarm) {
        return obj("type", "probe", "probe", obj("uuid", thingName + "-" + channel, "channel", channel, "con", con,
                "get_temp", temp, "set_temp", target, "ambient_temp", AMBIENT, "alarm_fired", alarm, "fw", "1.0.0"));
    }

    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    private static final Gson GSON = new Gson();

    void publish() {
        try {
            mqtt.publish(updateTopic, message().toString().getBytes(StandardCharsets.UTF_8), 1, true); // kept by the broker for a late subscriber, as a device shadow
        } catch (MqttException e) {
            System.err.println("[grill " + thingName + "] publish failed: " + e);
        }
    }

    public synchronized String lastCommand() {
        return lastCommand;
    }

    @Override
    public void close() {
        clock.shutdownNow();
        try {
            if (mqtt.isConnected()) mqtt.disconnect(1000);
            mqtt.close();
        } catch (MqttException ignored) {
        }
    }
}
