// Stand-in for a pellet grill's Bluetooth side (a device): the provisioning GATT service with its characteristics,
// Wi-Fi networks it "sees", the provisioning state that follows the writes, and once provisioned the grill on MQTT; and the
// server on the grill's own access point (accessPoint), which lists those networks and its provisioning status over HTTP,
// takes the home network and pairing token (then provisions as over Bluetooth), the error details and the confirmation. Settings: system properties
// grill.ble.address, grill.ble.name, grill.device.id, grill.device.type, grill.ble.networks ("ssid:rssi,...").
package grilldevice

import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattService
import com.google.gson.JsonElement
import com.landevo.servers.JsonHttp
import com.landevo.servers.grill.GrillDevice
import com.landevo.servers.iot.IotServer
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.util.UUID

object PlainGrill {
    val address: String = System.getProperty("grill.ble.address", "D4:8A:FC:00:00:01")
    val name: String = System.getProperty("grill.ble.name", "Yosemite-0001")
    val deviceId: String = System.getProperty("grill.device.id", "plaingrill0001")
    val deviceType: String = System.getProperty("grill.device.type", "2")

    // Provisioning status codes: 0 none, 1 failed, 2 provisioned, 3 a pairing token is needed.
    private const val NONE = 0
    private const val FAILED = 1
    private const val PROVISIONED = 2
    private const val NEED_TOKEN = 3

    fun uuid(index: Int): UUID = UUID.fromString(String.format("a82200%02x-d94e-4a55-9510-a022d3206b8e", index))

    val primaryService: UUID = uuid(0x00)
    private val STATUS = uuid(0x03)
    private val DETAILS = uuid(0x04)
    private val NETWORK_COUNT = uuid(0x05)
    private val RESCAN = uuid(0x1a)
    private val ACKNOWLEDGE = uuid(0x1b)
    private val SSID = uuid(0x1c)
    private val PASSPHRASE = uuid(0x1d)
    private val SECURITY = uuid(0x1e)
    private val TOKEN = uuid(0x1f)
    private val ATTEMPT = uuid(0x20)

    /** The networks the grill can see: (security type, RSSI, SSID). */
    private val networks: List<Triple<Int, Int, String>> =
        (System.getProperty("grill.ble.networks") ?: "HomeNetwork:-58,Neighbour:-80")
            .split(',').filter { it.isNotBlank() }.map {
                val parts = it.split(':')
                Triple(2, parts.getOrNull(1)?.trim()?.toIntOrNull() ?: -60, parts[0].trim())
            }

    private val written = HashMap<UUID, ByteArray>()
    private var provisioning = NONE
    private var processing = 0
    private var acknowledged = false
    private val notifications = HashMap<UUID, PublishSubject<ByteArray>>()

    @Volatile var connected = false

    /** The grill's GATT services, as a phone sees them after discovery. */
    fun services(): List<BluetoothGattService> {
        val service = BluetoothGattService(primaryService, BluetoothGattService.SERVICE_TYPE_PRIMARY)
        for (i in 0x01..0x20) {
            val props = when (i) {
                in 0x01..0x19 -> BluetoothGattCharacteristic.PROPERTY_READ or
                    (if (i == 0x03) BluetoothGattCharacteristic.PROPERTY_NOTIFY else 0)
                else -> BluetoothGattCharacteristic.PROPERTY_WRITE or BluetoothGattCharacteristic.PROPERTY_READ
            }
            service.addCharacteristic(
                BluetoothGattCharacteristic(uuid(i), props,
                    BluetoothGattCharacteristic.PERMISSION_READ or BluetoothGattCharacteristic.PERMISSION_WRITE)
            )
        }
        return listOf(service)
    }

    @Synchronized
    fun read(characteristic: UUID): ByteArray {
        val index = (characteristic.mostSignificantBits ushr 32).toInt() and 0xff
        return when {
            characteristic == uuid(0x01) -> deviceId.toByteArray()
            characteristic == uuid(0x02) -> deviceType.toByteArray()
            characteristic == STATUS -> byteArrayOf(provisioning.toByte(), processing.toByte(), 0)
            characteristic == DETAILS -> (if (provisioning == FAILED) "Could not join the network" else "").toByteArray()
            characteristic == NETWORK_COUNT -> byteArrayOf(networks.size.toByte())
            index in 0x06..0x19 -> networks.getOrNull(index - 0x06)?.let { (sec, rssi, ssid) ->
                byteArrayOf(sec.toByte(), rssi.toByte()) + ssid.toByteArray()
            } ?: ByteArray(0)
            else -> written[characteristic] ?: ByteArray(0)
        }
    }

    @Synchronized
    fun write(characteristic: UUID, value: ByteArray): ByteArray {
        written[characteristic] = value.copyOf()
        when (characteristic) {
            ATTEMPT -> {
                val ssid = written[SSID]?.let { String(it) }
                provisioning = when {
                    ssid == null || networks.none { it.third == ssid } -> FAILED
                    written[TOKEN]?.isNotEmpty() != true -> NEED_TOKEN
                    else -> PROVISIONED
                }
                if (provisioning == PROVISIONED) joinCloud()
                notify(STATUS, read(STATUS))
            }
            TOKEN -> if (provisioning == NEED_TOKEN && value.isNotEmpty()) {
                provisioning = PROVISIONED
                joinCloud()
                notify(STATUS, read(STATUS))
            }
            ACKNOWLEDGE -> acknowledged = true
            RESCAN -> processing = 0
        }
        return value
    }

    /** The grill on the MQTT cloud once it is provisioned (broker: system property landevo.mqtt.url). */
    @Volatile var cloud: GrillDevice? = null

    /** Once joined, the grill reports its status (connected) on its topic, as a grill coming online does. */
    private fun joinCloud() {
        val broker = System.getProperty("landevo.mqtt.url") ?: return
        if (cloud == null) cloud = GrillDevice(broker, deviceId, IotServer.commandTopic(deviceId), 1500).also { it.command("112,060") }
    }

    /** The grill's server on its own access point: GET connect.html lists the networks the grill sees. */
    fun accessPoint(): JsonHttp = object : JsonHttp() {
        override fun handle(method: String, path: String, authorization: String?, body: JsonElement?): Reply =
            if (method == "GET" && path == "connect.html") {
                Reply(200, mapOf("device_type" to deviceType.toInt(), "uuid" to deviceId, "valid_networks" to networks.size,
                    "provisioning_status" to provisioning,
                    "networks" to networks.map { (sec, rssi, ssid) -> mapOf("ssid" to ssid, "sec_type" to sec, "rssi" to rssi) }))
            } else if (method == "POST" && path == "nothing" && body!!.asJsonObject.has("__SL_P_URS")) {
                write(RESCAN, byteArrayOf(1)) // the older client's rescan of the networks
                Reply(200, mapOf<String, Any>())
            } else if (method == "POST" && path == "pairingtoken.html") {
                // The older client's pairing token, in two halves.
                val form = body!!.asJsonObject
                write(TOKEN, (form.get("__SL_P_UN1").asString + form.get("__SL_P_UN2").asString).toByteArray())
                Reply(200, mapOf<String, Any>())
            } else if (method == "POST" && path == "main.html") {
                write(ACKNOWLEDGE, byteArrayOf(1)) // the phone confirms the connection
                Reply(200, mapOf<String, Any>())
            } else if (method == "GET" && path == "details.html") {
                Reply(200, String(read(DETAILS)))
            } else if (method == "POST" && path == "nothing") {
                // The home network and the pairing token, as the phone sends them: the grill tries to join, as over Bluetooth.
                val form = body!!.asJsonObject
                write(SSID, form.get("__SL_P_USD").asString.toByteArray())
                write(PASSPHRASE, form.get("__SL_P_USF").asString.toByteArray())
                write(TOKEN, (authorization ?: "").toByteArray())
                write(ATTEMPT, byteArrayOf(1))
                Reply(if (provisioning == PROVISIONED) 200 else 400, mapOf("provisioning_status" to provisioning))
            } else {
                throw Failure(404, "NotFound", path)
            }
    }

    /** What the phone wrote last, by characteristic. */
    @Synchronized
    fun lastWritten(characteristic: UUID): ByteArray? = written[characteristic]?.copyOf()

    @Synchronized
    fun isAcknowledged(): Boolean = acknowledged

    @Synchronized
    fun notifications(characteristic: UUID): Observable<ByteArray> =
        notifications.getOrPut(characteristic) { PublishSubject.create() }.hide()

    private fun notify(characteristic: UUID, value: ByteArray) {
        notifications[characteristic]?.onNext(value)
    }

    /** Back to the unprovisioned state. */
    @Synchronized
    fun reset() {
        cloud?.close()
        cloud = null
        written.clear()
        provisioning = NONE
        processing = 0
        acknowledged = false
    }
}
