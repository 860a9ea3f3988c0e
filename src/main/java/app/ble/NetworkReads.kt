package app.ble

import android.annotation.SuppressLint
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattService
import com.landevo.app.grill.pairing.model.BleGrillIdentifiedNetwork
import com.landevo.app.grill.pairing.model.PairingSession
import com.landevo.app.grill.pairing.model.YosBleCharKeys
import java.nio.charset.StandardCharsets
import java.util.UUID
import timber.log.Timber

/** The network slots in read order: slot n is read only while n is below the valid network count. */
private val networkSlots = listOf(
    YosBleCharKeys.readValidNetwork0, YosBleCharKeys.readValidNetwork1, YosBleCharKeys.readValidNetwork2,
    YosBleCharKeys.readValidNetwork3, YosBleCharKeys.readValidNetwork4, YosBleCharKeys.readValidNetwork5,
    YosBleCharKeys.readValidNetwork6, YosBleCharKeys.readValidNetwork7, YosBleCharKeys.readValidNetwork8,
    YosBleCharKeys.readValidNetwork9, YosBleCharKeys.readValidNetwork10, YosBleCharKeys.readValidNetwork11,
    YosBleCharKeys.readValidNetwork12, YosBleCharKeys.readValidNetwork13, YosBleCharKeys.readValidNetwork14,
    YosBleCharKeys.readValidNetwork15, YosBleCharKeys.readValidNetwork16, YosBleCharKeys.readValidNetwork17,
    YosBleCharKeys.readValidNetwork18, YosBleCharKeys.readValidNetwork19
)

/**
 * Issues one GATT read of the characteristic [uuid] of [gattService] and does not wait: the value
 * comes back as a read broadcast. A missing service or characteristic issues nothing.
 */
@SuppressLint("MissingPermission")
fun readCharacteristic(uuid: UUID, gatt: BluetoothGatt, gattService: BluetoothGattService?) {
    val characteristic = gattService?.getCharacteristic(uuid) ?: return
    Timber.i("Reading characteristic $uuid")
    gatt.readCharacteristic(characteristic)
}

/**
 * Handles one read of the grill's network scan and issues the next read: grill UUID, device type,
 * network count, then each network slot up to the count. Returns true once the last network (or a
 * count of zero) has been read; a UUID outside the scan returns false and reads nothing.
 */
fun BluetoothGatt.handleNetworksRead(gattService: BluetoothGattService?, uuid: UUID, data: ByteArray): Boolean {
    val text = String(data.filter { it != 0.toByte() }.toByteArray(), StandardCharsets.UTF_8)
    when (uuid) {
        YosBleCharKeys.readGrillUuid -> {
            PairingSession.grillUUID = text
            Timber.i("Grill UUID: ${PairingSession.grillUUID}")
            readCharacteristic(YosBleCharKeys.readDeviceType, this, gattService)
        }
        YosBleCharKeys.readDeviceType -> {
            PairingSession.deviceType = text
            PairingSession.updateControllerType()
            Timber.i("Device Type: ${PairingSession.deviceType}")
            readCharacteristic(YosBleCharKeys.readValidNetworkCount, this, gattService)
        }
        YosBleCharKeys.readValidNetworkCount -> {
            // The count is the first byte; an empty value counts as no networks.
            PairingSession.validNetworkCount = data.firstOrNull()?.toInt() ?: 0
            Timber.i("Valid network count ${PairingSession.validNetworkCount}")
            if (PairingSession.validNetworkCount <= 0) return true
            readCharacteristic(networkSlots[0], this, gattService)
        }
        in networkSlots -> {
            addNetwork(data)
            val next = networkSlots.indexOf(uuid) + 1
            if (next >= PairingSession.validNetworkCount || next >= networkSlots.size) return true
            readCharacteristic(networkSlots[next], this, gattService)
        }
    }
    return false
}

/**
 * Networks are kept once per name: a repeated name replaces the stored entry only when its signal
 * is stronger.
 */
private fun addNetwork(value: ByteArray) {
    val network = BleGrillIdentifiedNetwork(value)
    Timber.i("Adding wifi network: " + network.name)
    val existingIndex = PairingSession.validBleGrillNetworks.indexOfFirst { it.name == network.name }
    if (existingIndex > -1) {
        if (PairingSession.validBleGrillNetworks[existingIndex].rssi < network.rssi) {
            PairingSession.validBleGrillNetworks[existingIndex] = network
        }
    } else {
        PairingSession.validBleGrillNetworks.add(network)
    }
}
