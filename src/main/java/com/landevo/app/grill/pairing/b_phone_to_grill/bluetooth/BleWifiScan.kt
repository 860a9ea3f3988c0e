/*
 * An activity base that reads a grill's identity and its list of nearby Wi-Fi networks over a BLE
 * GATT connection and stores them in PairingSession. Reads run as a chain, one characteristic at a
 * time: startBleWifiScan requests the grill UUID, and each read result must then be handed to
 * bleWifiScan with its characteristic UUID and value. bleWifiScan stores the value and asks
 * readCharacteristic for the next read, until the DONE step calls onComplete. blePrimaryService
 * must be set before any read or rescan. Shared error dialogs and a bonded-device check send the
 * user back to controller selection when pairing cannot go on.
 */
package com.landevo.app.grill.pairing.b_phone_to_grill.bluetooth

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import android.content.Intent
import com.landevo.app.grill.pairing.BluetoothLeService
import com.landevo.app.grill.pairing.ErrorDialog
import com.landevo.app.grill.pairing.a_pre_pairing.SelectControllerActivity
import com.landevo.app.grill.pairing.model.BleGrillIdentifiedNetwork
import com.landevo.app.grill.pairing.model.PairingSession
import com.landevo.app.grill.pairing.model.YosBleCharKeys
import timber.log.Timber
import java.nio.charset.StandardCharsets
import java.util.UUID

/**
 * The lint check is suppressed for the whole class; the GATT reads in readCharacteristic and the
 * device lookup in checkConnection are issued from inside the permission-check callback.
 */
@SuppressLint("MissingPermission")
open class BleWifiScan : BluetoothPairingActivity() {

    /**
     * The order of these constants is part of the logic: nextReadBasedOnValidNetworks steps by
     * ordinal, so VALID_NETWORK_0 through VALID_NETWORK_19 must stay contiguous and be followed
     * directly by DONE. With the first three entries ahead of them, VALID_NETWORK_0 has ordinal 3
     * and DONE has ordinal 23.
     */
    enum class BleRead {
        UUID,
        DEVICE_TYPE,
        VALID_NETWORK_COUNT,
        VALID_NETWORK_0,
        VALID_NETWORK_1,
        VALID_NETWORK_2,
        VALID_NETWORK_3,
        VALID_NETWORK_4,
        VALID_NETWORK_5,
        VALID_NETWORK_6,
        VALID_NETWORK_7,
        VALID_NETWORK_8,
        VALID_NETWORK_9,
        VALID_NETWORK_10,
        VALID_NETWORK_11,
        VALID_NETWORK_12,
        VALID_NETWORK_13,
        VALID_NETWORK_14,
        VALID_NETWORK_15,
        VALID_NETWORK_16,
        VALID_NETWORK_17,
        VALID_NETWORK_18,
        VALID_NETWORK_19,
        /**
         * Terminal step. It is reached when the reported count is zero or the network slots run
         * out, and it is also the fallback for any step that is not a network slot.
         */
        DONE
    }

    /**
     * A single dialog helper shared by both error dialogs. It is built at construction time from
     * this activity's fragment manager.
     */
    private val errorDialog = ErrorDialog(supportFragmentManager, this)
    /**
     * Set from outside before the scan starts. While it is null, every characteristic lookup
     * returns null, so no read or write is issued. No result then comes back to bleWifiScan, the
     * chain stops, and onComplete is never called.
     */
    var blePrimaryService: BluetoothGattService? = null

    /**
     * Writes a single byte with value 1 to the rescan characteristic. If the service is unset or
     * lacks that characteristic, the method returns without writing and reports nothing.
     */
    fun sendRescan(gatt: BluetoothGatt) {
        val rescanCharacteristic =
            blePrimaryService?.characteristics?.firstOrNull { it.uuid == YosBleCharKeys.writeRescanNetworks }
        if (rescanCharacteristic != null) {
            writeCharacteristic(gatt, rescanCharacteristic, byteArrayOf(1))
        }
    }

    /**
     * Only the first read is requested here. Every later step is driven by bleWifiScan as results
     * arrive. The same onComplete is passed along each step and invoked only when DONE is reached.
     */
    fun startBleWifiScan(gatt: BluetoothGatt, onComplete: () -> Unit) {
        Timber.i("Start reading from grill BLe")
        readCharacteristic(BleRead.UUID, gatt, onComplete)
    }

    /**
     * When the dialog's action fires, the user goes back to controller selection and this screen
     * is finished, so it is not left on the back stack.
     */
    fun showGrillHasDisappearedDialog() {
        errorDialog.showGrillHasDisappearedDialog {
            startActivity(
                Intent(
                    this,
                    SelectControllerActivity::class.java
                )
            )
            finish()
        }
    }

    /**
     * The session is cleared before onClick runs, so the callback already sees empty
     * PairingSession data. It runs before navigation back to controller selection and finish.
     */
    fun showSomethingWentWrongDialog(onClick: (() -> Unit)?) {
        errorDialog.showSomethingWentWrong {
            PairingSession.clearAllData()
            onClick?.invoke()
            startActivity(
                Intent(
                    this,
                    SelectControllerActivity::class.java
                )
            )
            finish()
        }
    }

    /**
     * Runs doThis only when a bonded device has the same name as the session's BLE device.
     * Matching is by name alone, so two bonded devices with the same name resolve to whichever the
     * adapter lists first. If the session has no device, the comparison is against null, so only a
     * bonded device with a null name could match.
     */
    fun checkConnection(doThis: (device: BluetoothDevice) -> Unit) {
        // On denial this path opens the denied-Bluetooth screen set up for the choose-access-point
        // flow, while readCharacteristic uses the search-for-grill variant.
        checkBluetoothAndLocationPermissionsAndThen(
            doThis = {
                val bluetoothManager = this.getSystemService(BluetoothManager::class.java)
                val validBluetoothDevice =
                    bluetoothManager?.adapter?.bondedDevices?.firstOrNull { it.name == PairingSession.bleDevice?.name }
                if (validBluetoothDevice != null) {
                    // Only bonded devices are searched, so a grill that is connected but not
                    // bonded ends up in the disappeared dialog.
                    doThis(validBluetoothDevice)
                } else {
                    showGrillHasDisappearedDialog()
                }
            },
            onPermissionDenial = {
                startActivity(
                    UserDeniedBluetoothActivity.fromChooseBleGrillAccessPoint(
                        this
                    )
                )
                finish()
            }
        )
    }

    /**
     * Merges one network record into the session list, keeping one entry per name. When a name
     * repeats, the entry with the higher rssi wins. For example, an existing -70 replaced by a new
     * -60 is swapped in place, so list order is kept. A new -80 is dropped, and so is an equal
     * value, because the comparison is strict.
     */
    private fun addNetwork(value: ByteArray) {
        val network = BleGrillIdentifiedNetwork(value)
        Timber.i("Adding wifi network: " + network.name)
        val existingNetworkIndex = PairingSession.validBleGrillNetworks.indexOfFirst { it.name == network.name }
        // indexOfFirst returns -1 when no entry has this name, which selects the append branch.
        if (existingNetworkIndex > -1) {
            val existingNetwork = PairingSession.validBleGrillNetworks[existingNetworkIndex]
            if (existingNetwork.rssi < network.rssi) {
                PairingSession.validBleGrillNetworks[existingNetworkIndex] = network
            }
        } else {
            PairingSession.validBleGrillNetworks.add(network)
        }
    }

    /**
     * Handles one read result by matching its characteristic UUID, storing the value, and
     * requesting the next read. The order is grill UUID, device type, network count, network
     * slots, then DONE. A UUID that matches no branch is ignored, which also ends the chain
     * without onComplete. Each network branch must pass its own slot to
     * nextReadBasedOnValidNetworks, or slots are skipped or repeated.
     */
    fun bleWifiScan(gatt: BluetoothGatt, uuid: UUID, value: ByteArray, onComplete: () -> Unit) {
        when (uuid) {
            YosBleCharKeys.readGrillUuid -> {
                // toReadableString removes zero bytes before decoding, so null padding from the
                // characteristic does not end up in the stored string.
                PairingSession.grillUUID = toReadableString(value)
                Timber.i("Grill UUID: ${PairingSession.grillUUID}")
                readCharacteristic(BleRead.DEVICE_TYPE, gatt, onComplete)
            }

            YosBleCharKeys.readDeviceType -> {
                PairingSession.deviceType = toReadableString(value)
                // Called only after deviceType has been assigned on the line above.
                PairingSession.updateControllerType()
                Timber.i("Device Type: ${PairingSession.deviceType}")
                readCharacteristic(BleRead.VALID_NETWORK_COUNT, gatt, onComplete)
            }

            YosBleCharKeys.readValidNetworkCount -> {
                // Only the first byte is used, and Kotlin's Byte is signed. A byte above 127
                // converts to a negative count and leads straight to DONE. An empty value makes
                // first() throw NoSuchElementException.
                PairingSession.validNetworkCount = value.first().toInt()
                Timber.i("Valid network count ${PairingSession.validNetworkCount}")
                // With a count of zero, no slot is read and the chain goes straight to DONE, so
                // the network list gains nothing from this scan.
                if (PairingSession.validNetworkCount > 0) {
                    readCharacteristic(BleRead.VALID_NETWORK_0, gatt, onComplete)
                } else {
                    readCharacteristic(BleRead.DONE, gatt, onComplete)
                }
            }

            // Each slot branch below follows the same pattern: merge the record, then let the
            // stored count decide between the next slot and DONE.
            YosBleCharKeys.readValidNetwork0 -> {
                addNetwork(value)
                readCharacteristic(nextReadBasedOnValidNetworks(BleRead.VALID_NETWORK_0), gatt, onComplete)
            }

            YosBleCharKeys.readValidNetwork1 -> {
                addNetwork(value)
                readCharacteristic(nextReadBasedOnValidNetworks(BleRead.VALID_NETWORK_1), gatt, onComplete)
            }

            YosBleCharKeys.readValidNetwork2 -> {
                addNetwork(value)
                readCharacteristic(nextReadBasedOnValidNetworks(BleRead.VALID_NETWORK_2), gatt, onComplete)
            }

            YosBleCharKeys.readValidNetwork3 -> {
                addNetwork(value)
                readCharacteristic(nextReadBasedOnValidNetworks(BleRead.VALID_NETWORK_3), gatt, onComplete)
            }

            YosBleCharKeys.readValidNetwork4 -> {
                addNetwork(value)
                readCharacteristic(nextReadBasedOnValidNetworks(BleRead.VALID_NETWORK_4), gatt, onComplete)
            }

            YosBleCharKeys.readValidNetwork5 -> {
                addNetwork(value)
                readCharacteristic(nextReadBasedOnValidNetworks(BleRead.VALID_NETWORK_5), gatt, onComplete)
            }

            YosBleCharKeys.readValidNetwork6 -> {
                addNetwork(value)
                readCharacteristic(nextReadBasedOnValidNetworks(BleRead.VALID_NETWORK_6), gatt, onComplete)
            }

            YosBleCharKeys.readValidNetwork7 -> {
                addNetwork(value)
                readCharacteristic(nextReadBasedOnValidNetworks(BleRead.VALID_NETWORK_7), gatt, onComplete)
            }

            YosBleCharKeys.readValidNetwork8 -> {
                addNetwork(value)
                readCharacteristic(nextReadBasedOnValidNetworks(BleRead.VALID_NETWORK_8), gatt, onComplete)
            }

            YosBleCharKeys.readValidNetwork9 -> {
                addNetwork(value)
                readCharacteristic(nextReadBasedOnValidNetworks(BleRead.VALID_NETWORK_9), gatt, onComplete)
            }

            YosBleCharKeys.readValidNetwork10 -> {
                addNetwork(value)
                readCharacteristic(nextReadBasedOnValidNetworks(BleRead.VALID_NETWORK_10), gatt, onComplete)
            }

            YosBleCharKeys.readValidNetwork11 -> {
                addNetwork(value)
                readCharacteristic(nextReadBasedOnValidNetworks(BleRead.VALID_NETWORK_11), gatt, onComplete)
            }

            YosBleCharKeys.readValidNetwork12 -> {
                addNetwork(value)
                readCharacteristic(nextReadBasedOnValidNetworks(BleRead.VALID_NETWORK_12), gatt, onComplete)
            }

            YosBleCharKeys.readValidNetwork13 -> {
                addNetwork(value)
                readCharacteristic(nextReadBasedOnValidNetworks(BleRead.VALID_NETWORK_13), gatt, onComplete)
            }

            YosBleCharKeys.readValidNetwork14 -> {
                addNetwork(value)
                readCharacteristic(nextReadBasedOnValidNetworks(BleRead.VALID_NETWORK_14), gatt, onComplete)
            }

            YosBleCharKeys.readValidNetwork15 -> {
                addNetwork(value)
                readCharacteristic(nextReadBasedOnValidNetworks(BleRead.VALID_NETWORK_15), gatt, onComplete)
            }

            YosBleCharKeys.readValidNetwork16 -> {
                addNetwork(value)
                readCharacteristic(nextReadBasedOnValidNetworks(BleRead.VALID_NETWORK_16), gatt, onComplete)
            }

            YosBleCharKeys.readValidNetwork17 -> {
                addNetwork(value)
                readCharacteristic(nextReadBasedOnValidNetworks(BleRead.VALID_NETWORK_17), gatt, onComplete)
            }

            YosBleCharKeys.readValidNetwork18 -> {
                addNetwork(value)
                readCharacteristic(nextReadBasedOnValidNetworks(BleRead.VALID_NETWORK_18), gatt, onComplete)
            }

            // The last slot. Its successor by ordinal is DONE, so at most 20 networks are read
            // even when the count is higher.
            YosBleCharKeys.readValidNetwork19 -> {
                addNetwork(value)
                readCharacteristic(nextReadBasedOnValidNetworks(BleRead.VALID_NETWORK_19), gatt, onComplete)
            }
        }
    }

    /**
     * Issues the GATT read for one step, or finishes the chain at DONE. Each step repeats the
     * permission check, so a permission revoked mid-scan sends the user to the denied screen. A
     * characteristic missing from blePrimaryService is skipped without logging, so no result
     * arrives and the chain stops there.
     */
    private fun readCharacteristic(
        bleRead: BleRead,
        gatt: BluetoothGatt,
        onComplete: () -> Unit
    ) {
        checkBluetoothAndLocationPermissionsAndThen(
            doThis = {
                when (bleRead) {
                    // The three fixed steps below differ from the slot steps only in which
                    // characteristic UUID they look up and what they log.
                    BleRead.UUID -> {
                        val readGrillUuidCharacteristic =
                            blePrimaryService?.characteristics?.firstOrNull { it.uuid == YosBleCharKeys.readGrillUuid }
                        if (readGrillUuidCharacteristic != null) {
                            Timber.i("Reading grill UUID")
                            gatt.readCharacteristic(readGrillUuidCharacteristic)
                        }
                    }

                    BleRead.DEVICE_TYPE -> {
                        val readDeviceTypeCharacteristic =
                            blePrimaryService?.characteristics?.firstOrNull { it.uuid == YosBleCharKeys.readDeviceType }
                        if (readDeviceTypeCharacteristic != null) {
                            Timber.i("Reading device type")
                            gatt.readCharacteristic(readDeviceTypeCharacteristic)
                        }
                    }

                    BleRead.VALID_NETWORK_COUNT -> {
                        val readValidNetworkCountCharacteristic =
                            blePrimaryService?.characteristics?.firstOrNull { it.uuid == YosBleCharKeys.readValidNetworkCount }
                        if (readValidNetworkCountCharacteristic != null) {
                            Timber.i("Reading valid network count")
                            gatt.readCharacteristic(readValidNetworkCountCharacteristic)
                        }
                    }

                    // Slot steps pair each VALID_NETWORK_n with the matching readValidNetworkN
                    // key. A mismatch would store one slot's data under another step and throw the
                    // ordinal stepping off.
                    BleRead.VALID_NETWORK_0 -> {
                        val characteristic =
                            blePrimaryService?.characteristics?.firstOrNull { it.uuid == YosBleCharKeys.readValidNetwork0 }
                        if (characteristic != null) {
                            Timber.i("Reading valid network 0")
                            gatt.readCharacteristic(characteristic)
                        }
                    }

                    BleRead.VALID_NETWORK_1 -> {
                        val characteristic =
                            blePrimaryService?.characteristics?.firstOrNull { it.uuid == YosBleCharKeys.readValidNetwork1 }
                        if (characteristic != null) {
                            Timber.i("Reading valid network 1")
                            gatt.readCharacteristic(characteristic)
                        }
                    }

                    BleRead.VALID_NETWORK_2 -> {
                        val characteristic =
                            blePrimaryService?.characteristics?.firstOrNull { it.uuid == YosBleCharKeys.readValidNetwork2 }
                        if (characteristic != null) {
                            Timber.i("Reading valid network 2")
                            gatt.readCharacteristic(characteristic)
                        }
                    }

                    BleRead.VALID_NETWORK_3 -> {
                        val characteristic =
                            blePrimaryService?.characteristics?.firstOrNull { it.uuid == YosBleCharKeys.readValidNetwork3 }
                        if (characteristic != null) {
                            Timber.i("Reading valid network 3")
                            gatt.readCharacteristic(characteristic)
                        }
                    }

                    BleRead.VALID_NETWORK_4 -> {
                        val characteristic =
                            blePrimaryService?.characteristics?.firstOrNull { it.uuid == YosBleCharKeys.readValidNetwork4 }
                        if (characteristic != null) {
                            Timber.i("Reading valid network 4")
                            gatt.readCharacteristic(characteristic)
                        }
                    }

                    BleRead.VALID_NETWORK_5 -> {
                        val characteristic =
                            blePrimaryService?.characteristics?.firstOrNull { it.uuid == YosBleCharKeys.readValidNetwork5 }
                        if (characteristic != null) {
                            Timber.i("Reading valid network 5")
                            gatt.readCharacteristic(characteristic)
                        }
                    }

                    BleRead.VALID_NETWORK_6 -> {
                        val characteristic =
                            blePrimaryService?.characteristics?.firstOrNull { it.uuid == YosBleCharKeys.readValidNetwork6 }
                        if (characteristic != null) {
                            Timber.i("Reading valid network 6")
                            gatt.readCharacteristic(characteristic)
                        }
                    }

                    BleRead.VALID_NETWORK_7 -> {
                        val characteristic =
                            blePrimaryService?.characteristics?.firstOrNull { it.uuid == YosBleCharKeys.readValidNetwork7 }
                        if (characteristic != null) {
                            Timber.i("Reading valid network 7")
                            gatt.readCharacteristic(characteristic)
                        }
                    }

                    BleRead.VALID_NETWORK_8 -> {
                        val characteristic =
                            blePrimaryService?.characteristics?.firstOrNull { it.uuid == YosBleCharKeys.readValidNetwork8 }
                        if (characteristic != null) {
                            Timber.i("Reading valid network 8")
                            gatt.readCharacteristic(characteristic)
                        }
                    }

                    BleRead.VALID_NETWORK_9 -> {
                        val characteristic =
                            blePrimaryService?.characteristics?.firstOrNull { it.uuid == YosBleCharKeys.readValidNetwork9 }
                        if (characteristic != null) {
                            Timber.i("Reading valid network 9")
                            gatt.readCharacteristic(characteristic)
                        }
                    }

                    BleRead.VALID_NETWORK_10 -> {
                        val characteristic =
                            blePrimaryService?.characteristics?.firstOrNull { it.uuid == YosBleCharKeys.readValidNetwork10 }
                        if (characteristic != null) {
                            Timber.i("Reading valid network 10")
                            gatt.readCharacteristic(characteristic)
                        }
                    }

                    BleRead.VALID_NETWORK_11 -> {
                        val characteristic =
                            blePrimaryService?.characteristics?.firstOrNull { it.uuid == YosBleCharKeys.readValidNetwork11 }
                        if (characteristic != null) {
                            Timber.i("Reading valid network 11")
                            gatt.readCharacteristic(characteristic)
                        }
                    }

                    BleRead.VALID_NETWORK_12 -> {
                        val characteristic =
                            blePrimaryService?.characteristics?.firstOrNull { it.uuid == YosBleCharKeys.readValidNetwork12 }
                        if (characteristic != null) {
                            Timber.i("Reading valid network 12")
                            gatt.readCharacteristic(characteristic)
                        }
                    }

                    BleRead.VALID_NETWORK_13 -> {
                        val characteristic =
                            blePrimaryService?.characteristics?.firstOrNull { it.uuid == YosBleCharKeys.readValidNetwork13 }
                        if (characteristic != null) {
                            Timber.i("Reading valid network 13")
                            gatt.readCharacteristic(characteristic)
                        }
                    }

                    BleRead.VALID_NETWORK_14 -> {
                        val characteristic =
                            blePrimaryService?.characteristics?.firstOrNull { it.uuid == YosBleCharKeys.readValidNetwork14 }
                        if (characteristic != null) {
                            Timber.i("Reading valid network 14")
                            gatt.readCharacteristic(characteristic)
                        }
                    }

                    BleRead.VALID_NETWORK_15 -> {
                        val characteristic =
                            blePrimaryService?.characteristics?.firstOrNull { it.uuid == YosBleCharKeys.readValidNetwork15 }
                        if (characteristic != null) {
                            Timber.i("Reading valid network 15")
                            gatt.readCharacteristic(characteristic)
                        }
                    }

                    BleRead.VALID_NETWORK_16 -> {
                        val characteristic =
                            blePrimaryService?.characteristics?.firstOrNull { it.uuid == YosBleCharKeys.readValidNetwork16 }
                        if (characteristic != null) {
                            Timber.i("Reading valid network 16")
                            gatt.readCharacteristic(characteristic)
                        }
                    }

                    BleRead.VALID_NETWORK_17 -> {
                        val characteristic =
                            blePrimaryService?.characteristics?.firstOrNull { it.uuid == YosBleCharKeys.readValidNetwork17 }
                        if (characteristic != null) {
                            Timber.i("Reading valid network 17")
                            gatt.readCharacteristic(characteristic)
                        }
                    }

                    BleRead.VALID_NETWORK_18 -> {
                        val characteristic =
                            blePrimaryService?.characteristics?.firstOrNull { it.uuid == YosBleCharKeys.readValidNetwork18 }
                        if (characteristic != null) {
                            Timber.i("Reading valid network 18")
                            gatt.readCharacteristic(characteristic)
                        }
                    }

                    BleRead.VALID_NETWORK_19 -> {
                        val characteristic =
                            blePrimaryService?.characteristics?.firstOrNull { it.uuid == YosBleCharKeys.readValidNetwork19 }
                        if (characteristic != null) {
                            Timber.i("Reading valid network 19")
                            gatt.readCharacteristic(characteristic)
                        }
                    }

                    // This is the only place onComplete is invoked, and it runs inside the
                    // permission-check callback.
                    BleRead.DONE -> {
                        Timber.i("Done reading wifi from grill BLE")
                        // Called synchronously with no GATT read in between, so when the count is
                        // zero onComplete runs during the handling of the count result.
                        onComplete()
                    }
                }
            },
            onPermissionDenial = {
                Timber.i("Bluetooth permission has not been accepted")
                startActivity(
                    UserDeniedBluetoothActivity.fromSearchForGrillIntent(
                        this
                    )
                )
                finish()
            }
        )
    }

    // Steps to the next network slot while it is within the reported count, otherwise finishes.
    private fun nextReadBasedOnValidNetworks(currentBleRead: BleRead): BleRead {
        // The exclusive upper bound, as an ordinal, for the slots to read. With count 2, lastRead
        // is 3 + 2 = 5. After VALID_NETWORK_0 (ordinal 3), 4 < 5 gives VALID_NETWORK_1. After
        // VALID_NETWORK_1 (ordinal 4), 5 < 5 fails and the result is DONE, so exactly two slots
        // are read.
        val lastRead = BleRead.VALID_NETWORK_0.ordinal + PairingSession.validNetworkCount
        val currentOrdinal = currentBleRead.ordinal
        // The lower bound makes UUID, DEVICE_TYPE and VALID_NETWORK_COUNT map to DONE rather than
        // to the next constant.
        return if (BleRead.VALID_NETWORK_0.ordinal <= currentOrdinal && currentOrdinal + 1 < lastRead) {
            // The fallback to DONE is only defensive, because the ordinal after VALID_NETWORK_19
            // already is DONE. With count 25, lastRead is 28, and after slot 19 (ordinal 22) the
            // next ordinal, 23, is DONE.
            BleRead.entries.firstOrNull { it.ordinal == currentOrdinal + 1 } ?: BleRead.DONE
        } else {
            BleRead.DONE
        }
    }

    /**
     * The BLE service is stopped only when the activity is destroyed without finish having been
     * called, for example when the system tears it down. When the screen finishes through one of
     * the navigation paths above, the service is left running.
     */
    override fun onDestroy() {
        super.onDestroy()
        // isFinishing is true after an explicit finish(), so those paths skip stopService.
        if (!isFinishing) {
            stopService(Intent(this, BluetoothLeService::class.java))
        }
    }

    // Drops zero bytes before decoding as UTF-8.
    private fun toReadableString(bytes: ByteArray): String = String(bytes.filter { it != 0.toByte() }.toByteArray(), StandardCharsets.UTF_8)
}
