/*
 * Runs a bound and started Android service that talks to one BLE device, chosen by the MAC address
 * in the start intent. Requests arrive as BleEventRequest posts on the default EventBus, and
 * results come back as BleEventBroadcast posts. onStartCommand first calls onHandshake, which
 * registers for events, watches the connection and posts EVENT_SERVICE_STARTED, and then checks
 * hardware and permissions. A BASE_CHARACTERISTICS request finds the primary service and reads the
 * device uuid, type and network count, which HOME_WIFI and PROVISION then rely on through
 * primaryService, bleDevice and characteristicsBundle. Every Rx subscription goes into
 * compositeDisposable, and terminate disposes them all and clears the shared state.
 */
package com.landevo.app.grill.provisioning.ble

import android.Manifest
import android.app.Service
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.os.Binder
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import androidx.core.app.ActivityCompat
import androidx.core.location.LocationManagerCompat
import com.polidea.rxandroidble2.RxBleConnection
import com.polidea.rxandroidble2.RxBleDevice
import com.landevo.app.model.event.BleEventBroadcast
import com.landevo.app.model.event.BleEventRequest
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.nio.charset.StandardCharsets
import java.util.UUID
import java.util.concurrent.TimeUnit
import java.util.function.Function
import java.util.function.Supplier
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import timber.log.Timber

/**
 * Clients in the same process can bind and call methods directly through LocalBinder, or they can
 * use the EventBus request and broadcast protocol.
 */
class BleDeviceService : Service() {

    /**
     * Holds the first service that discovery returns. Every characteristic lookup goes through it,
     * so while it is null the read and write helpers return empty observables.
     */
    var primaryService: BLEService? = null
    /**
     * Set in validatePreconditions, while rxBleDevice is set in onHandshake, and both come from
     * getDevice(targetDeviceAddress). Characteristic reads and writes use this field; service
     * discovery and connection-state watching use rxBleDevice.
     */
    var bleDevice: RxBleDevice? = null
    var bleHelper: BLEHelper? = null
    /**
     * Reset on every start and set once the primary service is found. In this file it is only
     * logged.
     */
    var isPrimaryServiceRetrieved = false

    private val binder: IBinder = LocalBinder()
    /**
     * After terminate disposes this CompositeDisposable, RxJava disposes any later add() at once,
     * so subscriptions made after teardown do not run.
     */
    private val compositeDisposable = CompositeDisposable()
    private var eventBus: EventBus? = null
    private var rxBleDevice: RxBleDevice? = null
    /**
     * Keeps onHandshake to a single pass, so repeated start commands do not register this
     * subscriber on EventBus a second time.
     */
    private var startedEventDispatched = false
    /**
     * Caches the base-characteristic results and the found home SSID entry across requests.
     * validatePreconditions creates it lazily, and terminate clears it and sets it to null.
     */
    private var characteristicsBundle: Bundle? = null
    private var targetDeviceAddress = ""
    /**
     * Shared by the home-network subscription and the 30 s CountDownTimer, which both check it to
     * decide whether to post a not-found result.
     */
    private var isHomeWifiDiscovered = false
    /**
     * Kept apart from compositeDisposable so that acknowledging provisioning can stop status
     * notifications while other subscriptions keep running.
     */
    private var statusNotificationDisposable: Disposable? = null
    /**
     * A new instance is made on each startProvisioning call and closed by dispose().
     */
    private var nordicHelper: NordicProvisionHelper? = null
    private var timeoutCounter: CountDownTimer? = null
    var acknowledgeFired = false
    /**
     * Makes only the first error of a home-network search become a not-found event; later errors
     * go to dispatchFailure.
     */
    private var isWifiNetworkEventSentOnTimeoutException = false
    private var activity: BleNavProvisioningActivity? = null

    companion object {
        /**
         * Keys of the Bundle carried inside BleEventBroadcast events and of the start intent.
         */
        const val EXTRA_MAC_ADDRESS = "EXTRA_MAC_ADDRESS"
        const val EXTRA_DEVICE_UUID = "EXTRA_DEVICE_UUID"
        const val EXTRA_DEVICE_TYPE = "EXTRA_DEVICE_TYPE"
        const val EXTRA_DEVICE_NETWORK_COUNT = "EXTRA_DEVICE_NETWORK_COUNT"
        const val EXTRA_DEVICE_NETWORK_HOME_SSID = "EXTRA_DEVICE_NETWORK_HOME_SSID"
        const val EXTRA_SSID_ENTRY = "EXTRA_SSID_ENTRY"
        const val EXTRA_PROVISIONING_STATUS = "EXTRA_PROVISIONING_STATUS"
        const val EXTRA_PROVISIONING_DETAILS = "EXTRA_PROVISIONING_DETAILS"
        const val EXTRA_THROWABLE_CAUSE = "EXTRA_THROWABLE_CAUSE"

        /**
         * Keys of the BleEventBroadcast events this service posts: results, progress, errors and
         * its own lifecycle.
         */
        const val EVENT_RESULT_BASE_CHARACTERISTICS = "ble.event.base.characteristics"
        const val EVENT_RESULT_HOME_WIFI = "ble.event.home.wifi"
        const val EVENT_RESULT_PROVISIONING_DETAILS = "ble.event.provision.details"
        const val EVENT_RESULT_PROVISIONING_STATUS = "ble.event.provision.status"
        const val EVENT_SSID_ENTRY_DISCOVERED = "ble.event.ssid.discovered"
        const val EVENT_BLE_CONNECTED = "ble.event.connected"
        const val EVENT_PROVISION_STARTED = "ble.event.provision.started"
        const val EVENT_PROVISION_ACKNOWLEDGED = "ble.event.provision.acknowledged"
        const val EVENT_EXCEPTION_CAUGHT = "ble.exception.caught"
        const val EVENT_SERVICE_STARTED = "ble.interaction.self.started"
        const val EVENT_SERVICE_DESTROYED = "ble.interaction.self.destroyed"

        /**
         * This is a convenience method that packages the kind of intent that needs to be passed to the started BleDeviceService when it
         * caught once onStartCommand() is called.
         *
         * @param context    The current application context
         * @param macAddress The address of the YOS device that we want to connect to
         * @return An intent that can be used to start this service with the appropriate target.
         */
        @JvmStatic
        fun create(context: Context, macAddress: String): Intent {
            val returnIntent = Intent(context, BleDeviceService::class.java)
            returnIntent.putExtra(EXTRA_MAC_ADDRESS, macAddress)
            return returnIntent
        }
    }

    /**
     * Reads the details characteristic and decodes it with toString. orElseThrow runs during this
     * call, so a missing characteristic throws here and is not sent as onError. Without a primary
     * service or bleDevice the call returns an empty observable.
     */
    fun getProvisioningDetails(): Observable<String> {
        primaryService?.findCharacteristicByUUID(YosBleCharKeys.details)
            ?.orElseThrow { BleCharacteristicResolveException() }?.let { characteristic ->
                bleDevice?.let { device ->
                    return bleHelper?.readCharacteristic(device, characteristic, Function<ByteArray, String> { toString(it) })
                        ?: Observable.empty()
                }
            }

        return Observable.empty()
    }

    // Public methods

    override fun onDestroy() {
        // Passes false because the service is already being destroyed, so stopSelf is not needed.
        terminate(false)
        Timber.d("BLE Scanner Service destroyed.")
    }

    override fun onBind(intent: Intent): IBinder {
        return binder
    }

    override fun onCreate() {
        // onCreate runs before onStartCommand, so the helper is in place when onHandshake asks it
        // for the device.
        bleHelper = BLEHelper.getInstance(this)
    }

    /**
     * Runs its checks in order and stops at the first failure. Each failure is fatal: it posts
     * EVENT_EXCEPTION_CAUGHT and then terminate(true) stops the service.
     */
    private fun validateFeaturesAndPermissions() {
        if (!this.packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            dispatchFailure(Supplier { UnsupportedOperationException("Bluetooth LE is not supported") }, true)
            return
        }
        val bluetoothManager = this.getSystemService(BLUETOOTH_SERVICE) as BluetoothManager
        val adapter = bluetoothManager.adapter
        // A null adapter does not fail this check; only an adapter that exists and is off does.
        if (adapter != null && !adapter.isEnabled) {
            dispatchFailure(Supplier { IllegalStateException("Bluetooth is disabled") }, true)
            return
        }
        val permissions = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
        // Both fine and coarse location must be granted; the first one missing fails the check.
        for (permission in permissions) {
            if (ActivityCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                dispatchFailure(Supplier { SecurityException("Location permission missing or location disabled") }, true)
                return
            }
        }

        val locationManager =
            getSystemService(LOCATION_SERVICE) as LocationManager

        // Check if location is enabled
        if (!LocationManagerCompat.isLocationEnabled(locationManager)) {
            dispatchFailure(Supplier { SecurityException("Location permission missing or location disabled") }, true)
        }
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        val extra = intent.getStringExtra(EXTRA_MAC_ADDRESS)
        // A missing extra leaves the address empty rather than null.
        targetDeviceAddress = extra ?: ""
        isPrimaryServiceRetrieved = false

        // The handshake comes first so the bus is registered and EVENT_SERVICE_STARTED is posted
        // before any check fails. A fatal failure event can then still be posted, because
        // terminate unregisters only afterwards.
        this.onHandshake()
        this.validateFeaturesAndPermissions()
        // START_NOT_STICKY keeps the system from recreating the service after it is killed.
        return START_NOT_STICKY
    }

    fun registerClient(activity: BleNavProvisioningActivity) {
        this.activity = activity
    }

    /**
     * Errors and empty results become false. If startProvisioning has not run, or dispose cleared
     * the helper, the result is empty and subscribers receive nothing.
     */
    fun setProvisionAcknowledged(): Observable<Boolean> {
        return nordicHelper?.let {
            it.doAcknowledgeProvisioning().onErrorReturn { false }.defaultIfEmpty(false)
        } ?: Observable.empty()
    }

    /**
     * Closes any earlier provisioning helper, then builds a new one on bleDevice. Errors or no
     * result give false, and without a bleDevice the result is empty.
     */
    fun startProvisioning(ssidEntry: BLESSIDEntry, password: CharSequence, token: CharSequence): Observable<Boolean> {
        bleDevice?.let {
            dispose()
            nordicHelper = NordicProvisionHelper(
                applicationContext,
                it
            )
            return nordicHelper?.writeProvisioningCharacteristics(ssidEntry, password, token)?.onErrorReturn { false }?.defaultIfEmpty(false)
                ?: Observable.empty()
        }

        return Observable.empty()
    }

    fun dispose() {
        if (nordicHelper != null) {
            nordicHelper?.close()
            nordicHelper = null
        }
    }

    /**
     * EventBus calls this handler for each BleEventRequest and sends each request type to its
     * discovery or provisioning step.
     */
    @Subscribe
    fun onBleEventRequested(event: BleEventRequest) {
        Timber.d(event.toString())

        when (event.requestType) {
            BleEventRequest.RequestType.BASE_CHARACTERISTICS -> onDiscoverPrimaryService()
            // The SSID entry's name is the network to look for among the device's stored entries.
            BleEventRequest.RequestType.HOME_WIFI -> onDiscoverHomeNetwork(
                event.bleSsidEntry.name
            )

            // An invalid provisioning request is reported but is not fatal, so the service keeps
            // running.
            BleEventRequest.RequestType.PROVISION -> if (event.isValid()) {
                onProvisionStart(event)
            } else {
                dispatchFailure(Supplier { IllegalArgumentException("Invalid provisioning request") }, false)
            }

            BleEventRequest.RequestType.ALTERNATE_NETWORKS -> onDiscoverAllNetworks()
            else -> {}
        }
    }

    /**
     * Strings that are empty after the cut at the first zero byte are dropped. "no-value" is
     * emitted only if nothing non-empty was emitted: a read of [0x00, 0x41] gives "" and then
     * "no-value".
     */
    fun readStringCharacteristic(uuid: UUID): Observable<String> {
        val characteristic = primaryService?.findCharacteristicByUUID(uuid)?.orElseThrow { BleCharacteristicResolveException() }
        val device = bleDevice
        if (device == null || characteristic == null) {
            return Observable.empty()
        }
        return bleHelper?.readCharacteristic(device, characteristic, Function<ByteArray, String> { toString(it) })
            ?.filter { it.isNotEmpty() }
            ?.defaultIfEmpty("no-value")
            ?: Observable.empty()
    }

    /**
     * Copies the first N bytes, where N is the count of bytes before the first zero byte. With
     * trailing zero padding this strips the padding: [0x41, 0x42, 0x00, 0x00] gives N = 2 and the
     * result "AB".
     */
    internal fun toString(value: ByteArray): String {
        var length = 0
        for (b in value) {
            if (b.toInt() == 0) break
            length++
        }

        val bytes = ByteArray(length)
        for (x in bytes.indices) {
            bytes[x] = value[x]
        }

        // With no zero byte the whole array is decoded; an empty array or a leading zero gives "".
        return String(bytes, StandardCharsets.UTF_8)
    }

    /**
     * Reads a little-endian integer of (format and 0xF) bytes starting at offset. FORMAT_UINT16 is
     * 0x12, so two bytes are read, and [0x34, 0x12] at offset 0 gives 0x1234 = 4660. Four bytes
     * with the top bit set come out negative as an Int.
     */
    fun readIntCharacteristic(uuid: UUID, format: Int, offset: Int): Observable<Int> {
        val characteristic = primaryService?.findCharacteristicByUUID(uuid)?.orElseThrow { BleCharacteristicResolveException() }
        val device = bleDevice
        if (device == null || characteristic == null) {
            return Observable.empty()
        }

        return bleHelper?.readCharacteristic(device, characteristic, Function<ByteArray, Int> { bytes ->
            // Unsigned little-endian value; the low nibble of the format is its size in bytes
            var value = 0
            for (i in 0 until (format and 0xF)) {
                value = value or ((bytes[offset + i].toInt() and 0xFF) shl (8 * i))
            }
            value
        })
            ?.filter { it != null }
            ?.defaultIfEmpty(0)
            ?: Observable.empty()
    }

    /**
     * Reads the SSID characteristics for indices 0 until networkCount; a count of 3 reads
     * ssidKeys[0..2]. A count of zero or less yields one INVALID_ENTRY. A count larger than
     * ssidKeys.size ends in an index error inside flatMap.
     */
    fun getSSIDEntries(networkCount: Int): Observable<BLESSIDEntry> {
        return if (networkCount <= 0) {
            Observable.just(BLESSIDEntry.INVALID_ENTRY)
        } else {
            // flatMap subscribes to every read without waiting, so entries can arrive out of index
            // order.
            Observable.range(0, networkCount)
                .flatMap { index: Int ->
                    val characteristic = primaryService?.findCharacteristicByUUID(YosBleCharKeys.ssidKeys[index])
                        ?.orElseThrow { BleCharacteristicResolveException() }
                    val device = bleDevice
                    val helper = bleHelper
                    // A missing device or helper gives INVALID_ENTRY for that index only; a
                    // missing characteristic throws and ends the stream with an error.
                    if (device == null || characteristic == null || helper == null) {
                        Observable.just(BLESSIDEntry.INVALID_ENTRY)
                    } else {
                        helper.readCharacteristic(device, characteristic, Function<ByteArray, BLESSIDEntry> { BLESSIDEntry.parse(characteristic, it) })
                    }
                }
        }
    }

    /**
     * Writes one byte, 1, to the attempt-connection characteristic. No device or characteristic
     * gives an empty result, and no helper gives false.
     */
    fun attemptConnection(): Observable<Boolean> {

        val device = bleDevice ?: return Observable.empty()

        val characteristic = primaryService?.findCharacteristicByUUID(YosBleCharKeys.attemptConnection)
            ?.orElseThrow { BleCharacteristicResolveException() } ?: return Observable.empty()

        return bleHelper?.let { helper ->
            helper.writeCharacteristic(device, characteristic, true, Function<Boolean, ByteArray> { byteArrayOf(if (it) 1 else 0) })
        } ?: Observable.just(false)
    }

    /**
     * Wraps a key and an optional bundle into a broadcast.
     */
    internal fun publishEvent(key: String, args: Bundle?) {
        publishEvent(BleEventBroadcast(key, args))
    }

    private fun publishEvent(event: BleEventBroadcast) {
        val sticky = false
        Timber.d("Publishing event %s (sticky: %b)", event, sticky)

        // Before the handshake, or after terminate sets eventBus to null, events are dropped
        // without any error.
        eventBus?.post(event)
    }

    // Private methods
    private fun onHandshake() {
        // Keeps the handshake to a single pass, guarded by startedEventDispatched.
        if (startedEventDispatched) return

        eventBus = EventBus.getDefault()
        eventBus?.register(this)

        Timber.d("BLE Scanner Service started on device with mac address: %s", targetDeviceAddress)

        rxBleDevice = bleHelper?.getDevice(targetDeviceAddress)
        rxBleDevice?.let { device ->
            compositeDisposable.add(device.observeConnectionStateChanges()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { newState -> onConnectionStateChange(newState) })
        }

        startedEventDispatched = true
        // Posted only after registration, so a client that answers this event with a request
        // reaches this service.
        publishEvent(EVENT_SERVICE_STARTED, null)
    }

    /**
     * Reports a failure if discovery has not run, but does not stop the caller. Otherwise it
     * refreshes bleDevice and creates the cache bundle only when it is absent, so cached values
     * survive across requests.
     */
    private fun validatePreconditions() {
        if (primaryService == null) {
            dispatchFailure(Supplier { IllegalStateException("Primary service not retrieved") }, false)
            return
        }

        // Uses the helper singleton from getInstance rather than the bleHelper field.
        bleDevice = BLEHelper.getInstance(applicationContext).getDevice(targetDeviceAddress)
        if (characteristicsBundle == null) {
            characteristicsBundle = Bundle()
        }
    }

    /**
     * Takes only the first service of the discovered list as primaryService and then goes straight
     * on to reading the base characteristics. Without rxBleDevice or a helper nothing happens and
     * no event is posted.
     */
    private fun onDiscoverPrimaryService() {
        rxBleDevice?.let { device ->
            bleHelper?.getServices(device)?.let { serviceSingle ->
                compositeDisposable.add(serviceSingle
                    .doOnSubscribe { Timber.d("Retrieving primary service...") }
                    .flatMap { services -> Observable.fromIterable(services).take(1) }
                    .subscribe({ baseService ->
                        baseService?.let {
                            Timber.d("Primary service retrieved.")
                            primaryService = it
                            isPrimaryServiceRetrieved = true
                            this.onDiscoverBaseCharacteristics()
                        }
                    }) { e -> dispatchFailure(e, false) })
            }
        }
    }

    /**
     * Reads uuid, then type, then network count in order: each flatMap starts the next read only
     * after the previous one emits. The network count is one byte at offset 0.
     */
    private fun onDiscoverBaseCharacteristics() {

        Timber.d("onDiscoverBaseCharacteristics()")

        this.validatePreconditions()

        val disposable = this.readStringCharacteristic(YosBleCharKeys.deviceUuid)
            .flatMap { uuid: String ->
                characteristicsBundle?.putString(EXTRA_DEVICE_UUID, uuid)
                readStringCharacteristic(YosBleCharKeys.deviceType)
            }.flatMap { type: String ->
                characteristicsBundle?.putString(EXTRA_DEVICE_TYPE, type)
                readIntCharacteristic(YosBleCharKeys.validNetworkCount, BluetoothGattCharacteristic.FORMAT_UINT8, 0)
            }.subscribe(
                { count: Int? ->
                    characteristicsBundle?.putInt(EXTRA_DEVICE_NETWORK_COUNT, count ?: 0)
                    // Subscribers get a fresh bundle holding only these three values; the cached
                    // home SSID is not included.
                    val returnBundle = Bundle()
                    returnBundle.putString(EXTRA_DEVICE_UUID, characteristicsBundle?.getString(EXTRA_DEVICE_UUID))
                    returnBundle.putString(EXTRA_DEVICE_TYPE, characteristicsBundle?.getString(EXTRA_DEVICE_TYPE))
                    returnBundle.putInt(EXTRA_DEVICE_NETWORK_COUNT, characteristicsBundle?.getInt(EXTRA_DEVICE_NETWORK_COUNT) ?: 0)
                    publishEvent(BleEventBroadcast(EVENT_RESULT_BASE_CHARACTERISTICS, returnBundle))
                },
                { e -> dispatchFailure(e, false) })

        compositeDisposable.add(disposable)
    }

    /**
     * Reads every key in ssidKeys, whatever the cached network count, and posts each valid entry
     * as its own event. An error becomes INVALID_ENTRY, which is filtered out, so errors post
     * nothing, and no event marks the end.
     */
    private fun onDiscoverAllNetworks() {

        Timber.d("onDiscoverAllNetworks()")

        val disposable = getSSIDEntries(YosBleCharKeys.ssidKeys.size)
            .onErrorReturn { BLESSIDEntry.INVALID_ENTRY }
            .defaultIfEmpty(BLESSIDEntry.INVALID_ENTRY)
            .filter { it != BLESSIDEntry.INVALID_ENTRY }
            .subscribe { entry ->
                val returnBundle = Bundle()
                returnBundle.putParcelable(EXTRA_SSID_ENTRY, entry)
                publishEvent(BleEventBroadcast(EVENT_SSID_ENTRY_DISCOVERED, returnBundle))
            }

        compositeDisposable.add(disposable)
    }

    /**
     * Looks for the entry whose name matches eventWifiSsid, or returns the cached match. The 30 s
     * CountDownTimer and the 60 s Rx timeout can both report not found. With a null SSID no search
     * runs, and only the timer can post.
     */
    private fun onDiscoverHomeNetwork(eventWifiSsid: String?) {
        Timber.d("onDiscoverHomeNetwork()")
        isHomeWifiDiscovered = false
        isWifiNetworkEventSentOnTimeoutException = false

        startCounter()

        this.validatePreconditions()

        if (characteristicsBundle == null || !characteristicsBundle!!.containsKey(EXTRA_DEVICE_NETWORK_HOME_SSID)) {
            val returnBundle = Bundle()
            if (eventWifiSsid != null) {
                // The -1 default marks a network count that was never read, which happens when
                // base characteristics were not discovered first.
                val networkCount = characteristicsBundle?.getInt(EXTRA_DEVICE_NETWORK_COUNT, -1)
                if (networkCount != -1) {
                    compositeDisposable.add(getSSIDEntries(networkCount ?: 0)
                        .doOnSubscribe { Timber.d("Searching for home network %s", eventWifiSsid) }
                        .takeUntil { entry: BLESSIDEntry -> entry.name == eventWifiSsid }
                        .filter { entry: BLESSIDEntry -> entry.name == eventWifiSsid }
                        .timeout(
                            60000L,
                            TimeUnit.MILLISECONDS
                        ).lastElement()
                        .defaultIfEmpty(BLESSIDEntry.INVALID_ENTRY)
                        .subscribe({ result ->
                            if (result.name == eventWifiSsid) {
                                isHomeWifiDiscovered = true
                                // Cancelling the timer keeps it from posting a not-found result
                                // after a match.
                                timeoutCounter?.cancel()
                            }
                            // A failed search is not cached, so the next HOME_WIFI request
                            // searches again.
                            if (result == BLESSIDEntry.INVALID_ENTRY) {
                                returnBundle.putParcelable(EXTRA_DEVICE_NETWORK_HOME_SSID, null)
                            } else {
                                characteristicsBundle?.putParcelable(
                                    EXTRA_DEVICE_NETWORK_HOME_SSID,
                                    result
                                )
                                returnBundle.putParcelable(EXTRA_DEVICE_NETWORK_HOME_SSID, result)
                            }
                            publishEvent(BleEventBroadcast(EVENT_RESULT_HOME_WIFI, returnBundle))
                        }, { e ->
                            if (!isHomeWifiDiscovered && !isWifiNetworkEventSentOnTimeoutException) {
                                publishWifiNotFoundEvent()
                                isWifiNetworkEventSentOnTimeoutException = true
                            } else {
                                dispatchFailure(e, false)
                            }
                        })
                    )
                } else {
                    dispatchFailure(Supplier { IllegalStateException("Network count unavailable") }, false)
                }
            }
        } else {
            // A cached match is posted at once, with no BLE reads.
            val extra =
                characteristicsBundle!!.getParcelable<BLESSIDEntry>(EXTRA_DEVICE_NETWORK_HOME_SSID)
            val returnBundle = Bundle()
            returnBundle.putParcelable(EXTRA_DEVICE_NETWORK_HOME_SSID, extra)
            publishEvent(BleEventBroadcast(EVENT_RESULT_HOME_WIFI, returnBundle))
        }
    }

    /**
     * Cancels any running timer so only one is active, then counts 30000 ms, logging every 1000
     * ms. When it finishes without a match it posts a null home SSID.
     */
    private fun startCounter() {
        this.timeoutCounter?.cancel()
        this.timeoutCounter = object : CountDownTimer(30000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                Timber.d(
                    "Waiting 30s to find wifi: T -%d sec",
                    millisUntilFinished / 1000
                )
            }

            override fun onFinish() {
                if (!isHomeWifiDiscovered) {
                    publishWifiNotFoundEvent()
                }
            }
        }.start()
    }

    /**
     * Subscribes to status notifications before writing the credentials, so status changes during
     * provisioning are caught. When the write returns true it triggers the connection attempt.
     * Password and token are masked in the log.
     */
    private fun onProvisionStart(request: BleEventRequest) {
        Timber.d("onProvisionStart() - [%s, \"%s\", \"%s\"]", request.bleSsidEntry, "***", "***")

        statusNotificationDisposable = registerStatusNotification().subscribeOn(Schedulers.newThread())
            .subscribe({ status ->
                val returnBundle = Bundle()
                returnBundle.putString(EXTRA_PROVISIONING_STATUS, status.toString())
                publishEvent(EVENT_RESULT_PROVISIONING_STATUS, returnBundle)
            }, { e -> dispatchFailure(e, false) })
        // Also tracked in the composite so terminate disposes it.
        compositeDisposable.add(statusNotificationDisposable!!)

        val disposable = startProvisioning(request.bleSsidEntry, request.password, request.pairingToken)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { result ->
                if (result) {
                    onAttemptConnection()
                } else {
                    dispatchFailure(Supplier { IllegalStateException("Failed to start provisioning") }, false)
                }
            }

        compositeDisposable.add(disposable)
    }

    /**
     * Drops EMPTY statuses; if the stream completes without a real status, a single EMPTY is
     * emitted.
     */
    private fun registerStatusNotification(): Observable<BLEStatus> {

        val characteristic = primaryService?.findCharacteristicByUUID(YosBleCharKeys.status)
            ?.orElseThrow { BleCharacteristicResolveException() }
        val device = bleDevice

        if (device == null || characteristic == null) {
            return Observable.empty()
        }

        return bleHelper?.registerCharacteristicNotification(device, characteristic, Function<ByteArray, BLEStatus> { BLEStatus.from(it) })
            ?.filter { it != BLEStatus.EMPTY }
            ?.defaultIfEmpty(BLEStatus.EMPTY) ?: Observable.empty()
    }

    /**
     * Runs the runnable on the main thread after the delay, using a new main-looper Handler each
     * call.
     */
    internal fun postDelayed(runnable: Runnable, delayMilliseconds: Long) {
        Handler(Looper.getMainLooper()).postDelayed(runnable, delayMilliseconds)
    }

    /**
     * Any emitted value, true or false, posts EVENT_PROVISION_STARTED; false comes, for example,
     * from a missing helper. An empty result posts nothing.
     */
    private fun onAttemptConnection() {
        val disposable = attemptConnection().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { _ ->
                    publishEvent(EVENT_PROVISION_STARTED, null)
                },
                { e -> dispatchFailure(e, false) })

        compositeDisposable.add(disposable)
    }

    /**
     * Posts the decoded details string on the main thread, or a non-fatal failure.
     */
    internal fun onReadProvisioningDetails() {
        val disposable = getProvisioningDetails()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { details ->
                    val returnBundle = Bundle()
                    returnBundle.putString(EXTRA_PROVISIONING_DETAILS, details)
                    publishEvent(BleEventBroadcast(EVENT_RESULT_PROVISIONING_DETAILS, returnBundle))
                },
                { e -> dispatchFailure(e, false) })

        compositeDisposable.add(disposable)
    }

    /**
     * Only on true does it stop status notifications and post EVENT_PROVISION_ACKNOWLEDGED; false
     * is reported as rejected.
     */
    internal fun onShouldAcknowledgeProvision() {
        val disposable = setProvisionAcknowledged().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({ result ->
            if (result) {
                // Dispose only while the subscription is still active, then drop the reference.
                if (statusNotificationDisposable != null && !statusNotificationDisposable!!.isDisposed) {
                    statusNotificationDisposable?.dispose()
                    statusNotificationDisposable = null
                }
                publishEvent(EVENT_PROVISION_ACKNOWLEDGED, null)
            } else {
                dispatchFailure(Supplier { IllegalStateException("Provisioning acknowledgement rejected") }, false)
            }
        }, { e -> dispatchFailure(e, false) })

        compositeDisposable.add(disposable)
    }

    /**
     * Looks at the first scan result with this exact SSID. "WPA2" is checked before "WPA" because
     * "WPA2" also contains "WPA": "[WPA2-PSK-CCMP][ESS]" gives 3, and a WEP network gives 1. No
     * match or an open network gives 0.
     */
    private fun getWifiSecurityType(ssid: String): Int {
        var result = 0

        val wifiManager =
            applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val scanResults: List<ScanResult> = wifiManager.scanResults

        for (scanResult in scanResults) {
            if (scanResult.SSID == ssid) {
                Timber.d("Result SSID: %s, Capabilities: %s", scanResult.SSID, scanResult.capabilities)
                result = if (scanResult.capabilities.contains("WPA2")) {
                    3
                } else if (scanResult.capabilities.contains("WPA")) {
                    2
                } else if (scanResult.capabilities.contains("WEP")) {
                    1
                } else {
                    0
                }

                break
            }
        }

        return result
    }

    /**
     * The Supplier builds the throwable only when the failure is dispatched.
     */
    private fun dispatchFailure(error: Supplier<out Throwable?>, fatal: Boolean = false) {
        dispatchFailure(error.get(), fatal)
    }

    /**
     * A null error posts no event, but a fatal call still terminates. The throwable travels as a
     * Serializable under EXTRA_THROWABLE_CAUSE.
     */
    private fun dispatchFailure(error: Throwable?, fatal: Boolean = false) {
        if (error != null) {
            val returnBundle = Bundle()
            returnBundle.putSerializable(EXTRA_THROWABLE_CAUSE, error)
            publishEvent(BleEventBroadcast(EVENT_EXCEPTION_CAUGHT, returnBundle))
        }
        if (fatal) {
            Timber.e("A fatal error occurred, terminating service")
            terminate(true)
        }
    }

    /**
     * A null entry under the same key and event as a found network tells subscribers the home
     * network was not found.
     */
    private fun publishWifiNotFoundEvent() {
        val returnBundle = Bundle()
        returnBundle.putParcelable(EXTRA_DEVICE_NETWORK_HOME_SSID, null)
        publishEvent(BleEventBroadcast(EVENT_RESULT_HOME_WIFI, returnBundle))
    }

    /**
     * Only CONNECTED posts an event; other states are only logged.
     */
    private fun onConnectionStateChange(newState: RxBleConnection.RxBleConnectionState) {
        Timber.i("onConnectionStateChange: %s", newState)
        if (newState == RxBleConnection.RxBleConnectionState.CONNECTED) {
            publishEvent(EVENT_BLE_CONNECTED, null)
            Timber.i("isPrimaryService %b", isPrimaryServiceRetrieved)
        }
    }

    /**
     * Cleanup errors are logged and swallowed. The finally block always posts
     * EVENT_SERVICE_DESTROYED, then unregisters and resets state, so later publishEvent calls are
     * dropped.
     */
    private fun terminate(shouldStopSelf: Boolean) {
        try {
            compositeDisposable.dispose()
            dispose()
            characteristicsBundle?.clear()

            rxBleDevice?.let { bleHelper?.removeBond(it) }
            bleHelper?.dispose(this)

        } catch (e: Exception) {
            Timber.e(e)
        } finally {
            // Posted before the bus is unregistered and set to null, so subscribers still receive
            // it.
            publishEvent(EVENT_SERVICE_DESTROYED, null)
            if (shouldStopSelf) stopSelf()
            eventBus?.unregister(this)
            eventBus = null
            characteristicsBundle = null
            bleHelper = null
            rxBleDevice = null
            targetDeviceAddress = ""
            statusNotificationDisposable = null
            primaryService = null
        }
    }

    /**
     * Gives same-process clients the running service instance after binding.
     */
    inner class LocalBinder : Binder() {
        val service: BleDeviceService
            get() = this@BleDeviceService
    }

    /**
     * Raised at once by characteristic lookups when the primary service lacks the requested UUID.
     */
    class BleCharacteristicResolveException : RuntimeException("Failed to retrieve BLE characteristic")
}
