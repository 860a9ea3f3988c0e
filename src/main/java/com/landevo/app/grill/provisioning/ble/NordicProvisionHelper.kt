/*
 * Provisions Wi-Fi credentials to a BLE peripheral through the Nordic BleManager and exposes the
 * results as RxJava Observables. A connect request first checks that the primary service holds
 * seven characteristics, which are cached in nullable fields and cleared on disconnect. The SSID,
 * passphrase, security type and pairing token are then written in one atomic queue. A separate
 * call writes the acknowledgement byte and reuses the cached fields, so it must follow a
 * successful connect.
 */
package com.landevo.app.grill.provisioning.ble

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.content.Context
import android.util.Log
import com.polidea.rxandroidble2.RxBleDevice
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import no.nordicsemi.android.ble.BleManager
import no.nordicsemi.android.ble.observer.BondingObserver
import no.nordicsemi.android.ble.observer.ConnectionObserver
import timber.log.Timber

/**
 * Registers itself as its own connection and bonding observer. mRxBleDevice is used only to supply
 * the BluetoothDevice to connect to.
 */
class NordicProvisionHelper(context: Context, val mRxBleDevice: RxBleDevice) :
    BleManager(context), ConnectionObserver, BondingObserver {

    /**
     * Each handle is null until service discovery finds it and is reset to null on disconnect. The
     * status and details handles are required by the support check but are not written in this
     * class.
     */
    private var ssidCharacteristic: BluetoothGattCharacteristic? = null
    private var passphraseCharacteristic: BluetoothGattCharacteristic? = null
    private var secTypeCharacteristic: BluetoothGattCharacteristic? = null
    private var pairingTokenCharacteristic: BluetoothGattCharacteristic? = null
    private var acknowledgeCharacteristic: BluetoothGattCharacteristic? = null
    private var statusCharacteristic: BluetoothGattCharacteristic? = null
    private var detailsCharacteristic: BluetoothGattCharacteristic? = null

    /**
     * Registration happens in init, so events from the first connect already reach the callbacks
     * below.
     */
    init {
        setConnectionObserver(this)
        setBondingObserver(this)
    }

    override fun getGattCallback(): BleManagerGattCallback {
        return object : BleManagerGattCallback() {
            override fun isRequiredServiceSupported(gatt: BluetoothGatt): Boolean {
                Timber.e("Validating required services and characteristics")
                // If the primary service is missing, the run block is skipped and the fields keep
                // their current values. These are null on first use and after a disconnect, so the
                // check below fails.
                gatt.getService(YosBleCharKeys.primaryService)?.run {
                    ssidCharacteristic = getCharacteristic(YosBleCharKeys.ssid)?.apply {
                        // WRITE_TYPE_DEFAULT requests a write with response, so each write's done
                        // callback waits for the peripheral's acknowledgement.
                        writeType = BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT
                    }
                    passphraseCharacteristic = getCharacteristic(YosBleCharKeys.passPhrase)?.apply {
                        writeType = BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT
                    }
                    secTypeCharacteristic = getCharacteristic(YosBleCharKeys.securityType)?.apply {
                        writeType = BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT
                    }
                    acknowledgeCharacteristic =
                        getCharacteristic(YosBleCharKeys.acknowledgeProvisioned)?.apply {
                            writeType = BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT
                        }
                    statusCharacteristic = getCharacteristic(YosBleCharKeys.status)?.apply {
                        writeType = BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT
                    }
                    detailsCharacteristic = getCharacteristic(YosBleCharKeys.details)?.apply {
                        writeType = BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT
                    }
                    pairingTokenCharacteristic =
                        getCharacteristic(YosBleCharKeys.pairingToken)?.apply {
                            writeType = BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT
                        }
                }

                // Supported only when every characteristic was found
                return listOf(
                    ssidCharacteristic,
                    passphraseCharacteristic,
                    secTypeCharacteristic,
                    pairingTokenCharacteristic,
                    acknowledgeCharacteristic,
                    statusCharacteristic,
                    detailsCharacteristic
                ).none {
                    // Any missing characteristic makes this return false, and the manager then
                    // treats the device as unsupported.
                    it == null
                }
            }

            /**
             * Clearing every handle means a later request cannot target GATT objects left over
             * from a previous connection.
             */
            override fun onDeviceDisconnected() {
                ssidCharacteristic = null
                passphraseCharacteristic = null
                secTypeCharacteristic = null
                pairingTokenCharacteristic = null
                acknowledgeCharacteristic = null
                statusCharacteristic = null
                detailsCharacteristic = null
                Timber.e("Device disconnected.")
            }
        }
    }

    /**
     * Resolves the library's string resource and passes the params to Timber as format arguments.
     */
    override fun log(priority: Int, messageRes: Int, vararg params: Any?) {
        Timber.log(priority, context.getString(messageRes), *params)
    }

    /**
     * The connection and bonding callbacks only log and change no state.
     */
    override fun onDeviceConnecting(device: BluetoothDevice) {
        Timber.i("Nordic - onDeviceConnecting")
    }

    override fun onDeviceConnected(device: BluetoothDevice) {
        Timber.i("Nordic - onDeviceConnected")
    }

    override fun onDeviceFailedToConnect(device: BluetoothDevice, reason: Int) {
        Timber.i("Nordic - onDeviceFailedToConnect")
    }

    override fun onDeviceReady(device: BluetoothDevice) {
        Timber.i("Nordic - onDeviceReady")
    }

    override fun onDeviceDisconnecting(device: BluetoothDevice) {
        Timber.i("Nordic - onDeviceDisconnecting")
    }

    override fun onDeviceDisconnected(device: BluetoothDevice, reason: Int) {
        Timber.i("Nordic - onDeviceDisconnected")
    }

    override fun onBondingRequired(device: BluetoothDevice) {
        Timber.i("Nordic - onBondingRequired")
    }

    override fun onBonded(device: BluetoothDevice) {
        Timber.i("Nordic - onBonded")
    }

    override fun onBondingFailed(device: BluetoothDevice) {
        Timber.i("Nordic - onBondingFailed")
    }

    /**
     * Each subscription enqueues a new connect request. Every attempt times out after 60000 ms,
     * and up to 3 retries follow with a 1000 ms delay between them. On success, the same emitter
     * is passed to the write queue, so the Observable emits true only after all four writes
     * complete. On connect failure it errors with the status instead.
     */
    fun writeProvisioningCharacteristics(
        entry: BLESSIDEntry,
        passphrase: CharSequence,
        token: CharSequence
    ): Observable<Boolean> =
        Observable.create<Boolean> { emitter ->
            connect(mRxBleDevice.bluetoothDevice).timeout(60000L)
                .retry(3, 1000)
                .done {
                    // The CharSequence arguments are converted to String so they can be encoded
                    // with toByteArray.
                    doWriteProvisioningCharacteristics(
                        emitter,
                        entry, passphrase.toString(), token.toString()
                    )
                }
                .fail { device, status ->
                    emitter.onError(IllegalStateException("Failed to connect to device with status: $status"))
                }
                .enqueue()
        }

    /**
     * Writes the single byte 1 to the acknowledge characteristic inside an atomic queue. The
     * method does not connect, so it relies on an earlier writeProvisioningCharacteristics having
     * connected and filled acknowledgeCharacteristic.
     */
    fun doAcknowledgeProvisioning(): Observable<Boolean> = Observable.create { emitter ->
        try {
            beginAtomicRequestQueue()
                .add(
                    writeCharacteristic(
                        acknowledgeCharacteristic,
                        byteArrayOf(1)
                    )
                )
                .invalid {
                    // invalid fires when the manager cannot run the queued request at all. It
                    // errors the Observable instead of leaving it silent.
                    emitter.onError(IllegalStateException("Failed to write characteristic with invalid state"))
                }
                .fail { device: BluetoothDevice?, status: Int ->
                    emitter.onError(IllegalStateException("Failed to write characteristic with status: $status"))
                }
                .done {
                    // Emits exactly one true and then completes, so subscribers can treat the
                    // result like a single value.
                    emitter.onNext(true)
                    emitter.onComplete()
                }
                .enqueue()
        } catch (e: Exception) {
            // Exceptions thrown while building or enqueuing the request go to the emitter instead
            // of the caller.
            emitter.onError(e)
        }

    }

    /**
     * An atomic queue keeps other requests from interleaving, so the writes run in the order SSID,
     * passphrase, security type, token. Each write's own done and fail only log. The queue-level
     * invalid, fail and done below decide the Observable's outcome. The SSID, passphrase and token
     * are encoded with Kotlin's default UTF-8 toByteArray.
     */
    private fun doWriteProvisioningCharacteristics(
        emitter: ObservableEmitter<Boolean>,
        entry: BLESSIDEntry,
        passphrase: String,
        token: String
    ) {
        try {
            beginAtomicRequestQueue()
                .add(writeCharacteristic(ssidCharacteristic, entry.name.toByteArray()).done {
                    log(Log.ERROR, "WiFi SSID sent")
                }.fail { _, _ ->
                    log(Log.ERROR, "Failed to send WiFi SSID")

                })
                .add(
                    writeCharacteristic(
                        passphraseCharacteristic,
                        passphrase.toByteArray()
                    ).done {
                        log(Log.ERROR, "WiFi password sent")
                    }.fail { _, _ ->
                        log(Log.ERROR, "Failed to send WiFi password")
                    }
                )
                .add(writeCharacteristic(secTypeCharacteristic, entry.securityType.bytes).done {
                    log(Log.ERROR, "WiFi Security Type sent")
                }.fail { _, _ ->
                    log(Log.ERROR, "Failed to send entry name")

                })
                .add(
                    writeCharacteristic(
                        pairingTokenCharacteristic,
                        token.toByteArray()
                    ).done {
                        log(Log.ERROR, "Pairing Token sent")
                    }.fail { _, _ ->
                        log(Log.ERROR, "Failed to send entry name")
                    }
                )
                .invalid {
                    // Exactly one of invalid, fail or done ends the emitter for this queue.
                    emitter.onError(IllegalStateException("Failed to write characteristic with invalid state"))
                }
                .fail { device: BluetoothDevice?, status: Int ->
                    emitter.onError(IllegalStateException("Failed to write characteristic with status: $status"))
                }
                .done {
                    // true is emitted only after the last write, the pairing token, has been
                    // acknowledged.
                    emitter.onNext(true)
                    emitter.onComplete()
                }
                .enqueue()
        } catch (e: Exception) {
            emitter.onError(e)
        }
    }

}
