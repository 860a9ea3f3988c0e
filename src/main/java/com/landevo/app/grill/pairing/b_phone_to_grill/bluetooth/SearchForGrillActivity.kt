/*
 * Runs the phone-to-grill Bluetooth step of pairing. It starts and binds a BLE service, asks the
 * system companion device manager to find a grill by advertised name, connects to the chosen
 * device, then runs a Wi-Fi network scan over GATT before opening the next checkpoint screen.
 * Control passes from onCreate's permission check to a how-to dialog whose dismissal calls
 * beginBondingProcess, then through the association callback and onActivityResult to the service's
 * connect, and finally through broadcasts handled by gattUpdateReceiver. State is shared through
 * PairingSession (chosen device, found networks, timeout count) and the connected flag, which
 * decides whether the scan starts.
 */
package com.landevo.app.grill.pairing.b_phone_to_grill.bluetooth

import com.landevo.app.grill.pairing.bluetoothGatt
import com.landevo.app.grill.pairing.blePrimaryService
import com.landevo.app.grill.pairing.initialize
import com.landevo.app.grill.pairing.connect
import com.landevo.app.grill.pairing.close
import app.pairing.callbacks.BluetoothLeBinder
import android.bluetooth.le.ScanResult
import android.companion.AssociationInfo
import android.companion.AssociationRequest
import android.companion.BluetoothLeDeviceFilter
import android.companion.CompanionDeviceManager
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.IntentSender
import android.content.ServiceConnection
import android.os.Build.VERSION.SDK_INT
import android.os.Bundle
import android.os.IBinder
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.landevo.app.R
import com.landevo.app.grill.pairing.BluetoothLeService
import com.landevo.app.grill.pairing.ErrorDialog
import com.landevo.app.grill.pairing.a_pre_pairing.SelectControllerActivity
import com.landevo.app.grill.pairing.b_phone_to_grill.PrePairingCheckPointActivity
import com.landevo.app.grill.pairing.b_phone_to_grill.bluetooth.how_to_pair_grill.HowToPairGrillDialog
import com.landevo.app.grill.pairing.c_grill_to_internet.CheckpointActivity
import com.landevo.app.grill.pairing.model.ControllerType
import com.landevo.app.grill.pairing.model.PairingSession
import com.landevo.app.segment.GrillPairSegment
import com.landevo.app.segment.GrillPairSegment.GrillPairingSubtype
import com.landevo.app.view.new_dialog.DialogBullet
import com.landevo.app.view.new_dialog.GarrerixDialog
import java.util.UUID
import java.util.regex.Pattern
import timber.log.Timber

class SearchForGrillActivity : BleWifiScan() {
    private lateinit var body: TextView
    /**
     * Looked up lazily, on first use inside a callback, so getSystemService runs only after the
     * activity has a context. disassociateBleDevice and beginBondingProcess share this one
     * instance.
     */
    private val deviceManager: CompanionDeviceManager by lazy { getSystemService(Context.COMPANION_DEVICE_SERVICE) as CompanionDeviceManager }
    /**
     * Set true on the connected broadcast and false on disconnect or bond issue. The running
     * broadcast only starts the Wi-Fi scan while this is true.
     */
    private var connected = false
    /**
     * Set when onDenial throws while handling a canceled association. onResume then clears it and
     * restarts bonding once. onCreate resets it for each new instance.
     */
    internal var canceledRequest: Boolean = false
    private var loadingContainer: ConstraintLayout? = null
    /**
     * Null until the binding completes and again after the service disconnects. Calls made with ?.
     * are skipped while it is null.
     */
    private var bluetoothService: BluetoothLeService? = null

    private var howToPairGrillDialog: HowToPairGrillDialog? = null

    /**
     * Shared by onDenial for the cancel prompt. It is built once with this activity's fragment
     * manager.
     */
    private val errorDialog = ErrorDialog(
        supportFragmentManager,
        this
    )

    override fun onResume() {
        super.onResume()
        // On API 33 and later the not-exported flag keeps broadcasts from other apps out of this
        // receiver. Older releases use the overload without flags.
        if (SDK_INT >= 33) {
            registerReceiver(gattUpdateReceiver, makeGattUpdateIntentFilter(), Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(gattUpdateReceiver, makeGattUpdateIntentFilter())
        }
        // A canceled association whose cancel dialog could not be shown is retried here, once the
        // activity is in the foreground again.
        if (canceledRequest) {
            canceledRequest = false
            beginBondingProcess()
        }
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the registration in onResume. GATT broadcasts sent while the activity is
        // paused are therefore not handled.
        unregisterReceiver(gattUpdateReceiver)
    }

    /**
     * When the binder arrives, the service is unwrapped and initialized. If initialize returns
     * false, the activity closes, because no later step can reach the grill without it.
     */
    private val serviceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(componentName: ComponentName, service: IBinder) {
            bluetoothService = (service as BluetoothLeBinder).service
            bluetoothService?.let { bluetooth ->
                if (!bluetooth.initialize()) {
                    Timber.e("Unable to initialize Bluetooth Service")
                    finish()
                }
            }
        }

        override fun onServiceDisconnected(componentName: ComponentName) {
            bluetoothService = null
        }
    }

    /**
     * Drives the post-connection sequence. Connected triggers service discovery. Running, if still
     * connected, starts the Wi-Fi scan. Each read result is fed back into bleWifiScan. Both scan
     * paths call onScanComplete when they finish.
     */
    private val gattUpdateReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "com.garrerix.bluetooth.le.ACTION_GATT_CONNECTED" -> {
                    this@SearchForGrillActivity.connected = true
                    // Without a GATT handle nothing can be discovered, so the event is dropped
                    // silently.
                    val bluetoothGatt = bluetoothService!!.bluetoothGatt ?: return
                    if (!bluetoothGatt.discoverServices()) {
                        Timber.e("discoverServices failed to start")
                        return
                    }
                }

                "com.garrerix.bluetooth.le.ACTION_GATT_RUNNING" -> {
                    Timber.i("BLE Gatt server running")
                    if (this@SearchForGrillActivity.connected) {
                        val bluetoothGatt = bluetoothService!!.bluetoothGatt ?: return
                        // The service's primary service is copied onto this activity before
                        // scanning, so the scan reads the current one.
                        this@SearchForGrillActivity.blePrimaryService = bluetoothService!!.blePrimaryService
                        this@SearchForGrillActivity.startBleWifiScan(bluetoothGatt) { this@SearchForGrillActivity.onScanComplete() }
                    }
                }

                "com.garrerix.bluetooth.le.ACTION_GATT_READ" -> {
                    val bluetoothGatt = bluetoothService!!.bluetoothGatt ?: return
                    // The tag extra is parsed as a UUID and the data extra must be present. Each
                    // read continues the same scan and shares its completion callback.
                    this@SearchForGrillActivity.bleWifiScan(
                        bluetoothGatt,
                        UUID.fromString(intent.getStringExtra("tag")),
                        intent.getByteArrayExtra("data")!!
                    ) { this@SearchForGrillActivity.onScanComplete() }
                }

                "com.garrerix.bluetooth.le.ACTION_GATT_DISCONNECTED" -> {
                    this@SearchForGrillActivity.connected = false
                    // A dropped link ends the search and the user is told the grill is gone.
                    showGrillHasDisappearedDialog()
                }
                "com.garrerix.bluetooth.le.ACTION_GATT_BOND_ISSUE" -> {
                    this@SearchForGrillActivity.connected = false
                    showSomethingWentWrongBonding()
                }
            }
        }
    }

    /**
     * Finalizes the scan results and moves on. It posts to the UI thread because scan callbacks
     * arrive from broadcasts and GATT reads. Example: networks named "", "Home" and "Shop" with
     * rssi values -40, -40 and -70 become Shop(-70), Home(-40), and the count becomes 2.
     */
    internal fun onScanComplete() {
        runOnUiThread {
            loadingContainer?.visibility = View.GONE

            PairingSession.validBleGrillNetworks
                .removeIf { network -> network.name.isEmpty() }

            // Lists with zero or one entry are already in order. Sorting is ascending by
            // rssi.value.
            if (PairingSession.validBleGrillNetworks.size > 1) {
                PairingSession.validBleGrillNetworks
                    .sortBy { network -> network.rssi.value }
            }
            // The count is stored after filtering, so blank-named networks are never counted.
            PairingSession.validNetworkCount = PairingSession.validBleGrillNetworks.size

            startActivity(Intent(this, CheckpointActivity::class.java))
            // Finishing keeps the back button from returning to a search that has already
            // completed.
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bleServiceIntent = Intent(this, BluetoothLeService::class.java)
        // The service is started as well as bound, so it keeps running after unbinding. It runs
        // until stopService is called, either from onBackPressed or when the timeout limit is
        // reached.
        startService(bleServiceIntent)
        bindService(bleServiceIntent, serviceConnection, Context.BIND_IMPORTANT)
        canceledRequest = false
        setContentView(R.layout.activity_search_for_grill)
        body = findViewById(R.id.body)
        // The screen stays on only while the loading container is present in the layout.
        loadingContainer = findViewById<ConstraintLayout?>(R.id.loading_container)?.apply {
            keepScreenOn = true
        }
        findViewById<ImageButton>(R.id.back_button).setOnClickListener { onBackPressed() }
        findViewById<FrameLayout>(R.id.where_is_my_grill).setOnClickListener {
            val dialog = WhereIsMyGrillDialog(this)
            dialog.findViewById<View>(R.id.design_bottom_sheet)?.layoutParams =
                ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            dialog.show()
        }
        // Bonding cannot start until permissions pass and the how-to dialog is dismissed. A denial
        // leaves this screen for the denied-permission screen.
        this.checkBluetoothAndLocationPermissionsAndThen(
            doThis = {
                howToPairGrillDialog = HowToPairGrillDialog(this, PairingSession.controllerType)
                    .apply {
                        setOnDismissListener { beginBondingProcess() }
                        findViewById<View>(R.id.design_bottom_sheet)?.layoutParams =
                            ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    }
                    .also { it.show() }
            },
            onPermissionDenial = {
                startActivity(UserDeniedBluetoothActivity.fromSearchForGrillIntent(this))
                finish()
            }
        )

    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        super.onBackPressed()

        // Search state is cleared before navigating, so a later visit starts fresh. The service is
        // then stopped.
        PairingSession.clearSearchForGrillData()

        stopService(Intent(this, BluetoothLeService::class.java))
        // Goes back to the pre-pairing checkpoint when no BLE permission is denied. Otherwise it
        // returns to the permission screen.
        val nextClass =
            if (BluetoothPairingActivity.getDeniedBlePermissions().isEmpty()) PrePairingCheckPointActivity::class.java else BluetoothPermissionActivity::class.java
        startActivity(Intent(this@SearchForGrillActivity, nextClass))
        finish()
    }

    /**
     * Counts failed searches across the session. Counts 0, 1 and 2 each increase by one and show
     * the can't-find dialog. From 3 onward the generic error shows and stopping the service is
     * passed as its callback. It is invoked directly from onFailure.
     */
    private val timeoutRunnable = Runnable {
        if (PairingSession.numberOfSearchForGrillTimeouts < 3) {
            PairingSession.numberOfSearchForGrillTimeouts++
            showCantFindGrillDialog()
        } else {
            showSomethingWentWrongDialog {
                stopService(Intent(this@SearchForGrillActivity, BluetoothLeService::class.java))
            }
        }
    }

    /**
     * Removes every existing association this app holds before a new request. API 33+ removes by
     * association id, while older releases use the deprecated list of device addresses.
     */
    private fun disassociateBleDevice() {
        if (SDK_INT >= 33) {
           deviceManager.myAssociations.forEach { info ->
               deviceManager.disassociate(info.id)
           }
        } else {
            @Suppress("DEPRECATION")
            deviceManager.associations.forEach {
                deviceManager.disassociate(it)
            }
        }
    }

    /**
     * Both choices close the GATT connection first. Stop leaves for the denied-permission screen.
     * Keep connecting starts a fresh association.
     */
    internal fun onDenial() {
        errorDialog.showUserCanceledDialog( stopCallback = {
            bluetoothService?.close()
            startActivity(UserDeniedBluetoothActivity.fromSearchForGrillIntent(this))
            finish()
        }, keepConnectingCallback = {
            bluetoothService?.close()
            beginBondingProcess()
        })
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Both request codes come from the device chooser: BLE_DEVICE_INTENT from onDeviceFound
        // before API 33, BLE_DEVICE_REQUEST_CODE from onAssociationPending. They are handled the
        // same way.
        if (requestCode == BLE_DEVICE_REQUEST_CODE || requestCode == BLE_DEVICE_INTENT) {
            if (resultCode == RESULT_OK) {
                // With a BLE device filter, the chosen device is delivered as a ScanResult.
                val deviceToPair: ScanResult? = data?.getParcelableExtra(CompanionDeviceManager.EXTRA_DEVICE)
                if (deviceToPair != null) {
                    PairingSession.bleDevice = deviceToPair.device
                    // Permissions are checked again before connecting, since they may have changed
                    // while the chooser was open. A denial shows the cancel prompt.
                    checkBluetoothAndLocationPermissionsAndThen(
                        doThis = {
                            if (PairingSession.bleDevice != null) {
                                bluetoothService?.connect(deviceToPair.device.address)
                            }
                        },
                        onPermissionDenial = { onDenial() })
                }
            } else {
                // Any non-OK result, including a chooser closed without a choice, is only logged
                // here.
                Timber.i("Issue in onActivityResult")
            }

            // Returning here keeps these request codes from reaching the superclass.
            return
        }

        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Maps onFailure's error text to a known case. from returns null for any unmatched string, and
     * that falls into onFailure's else branch.
     */
    enum class DeviceAssociationError(val value: String) {
        CANCELED("canceled"),
        USER_REJECTED("user_rejected");

        companion object {
            fun from(value: String) = values().find { it.value == value }
        }
    }

    /**
     * Builds an association request that matches devices whose names start with one of three
     * prefixes. It clears old associations and then asks the system to search.
     */
    private fun beginBondingProcess() {
        checkBluetoothAndLocationPermissionsAndThen(
            doThis = {
                val deviceFilter = AssociationRequest.Builder()
                    .addDeviceFilter(BluetoothLeDeviceFilter.Builder().setNamePattern(Pattern.compile("Yosemite.*")).build())
                    .addDeviceFilter(BluetoothLeDeviceFilter.Builder().setNamePattern(Pattern.compile("Woodridge.*")).build())
                    .addDeviceFilter(BluetoothLeDeviceFilter.Builder().setNamePattern(Pattern.compile("Westwood.*")).build())

                val deviceRequest: AssociationRequest = if (SDK_INT < 33) {
                    // Single-device mode is set only below API 33, where it is used in place of
                    // the newer pending-association flow.
                    @Suppress("DEPRECATION")
                    deviceFilter.setSingleDevice(true).build()
                } else {
                    deviceFilter.build()
                }

                val deviceCallback = object : CompanionDeviceManager.Callback() {
                    @Deprecated("Deprecated in Java")
                    override fun onDeviceFound(chooserLauncher: IntentSender) {
                        if (SDK_INT >= 33) {
                            // On API 33+ the chooser is launched from onAssociationPending
                        } else {
                            Timber.d("Found a grill!")
                            startIntentSenderForResult(
                                chooserLauncher,
                                BLE_DEVICE_INTENT,
                                null,
                                0,
                                0,
                                0
                            )
                        }
                    }

                    override fun onAssociationPending(chooseLauncher: IntentSender) {
                        startIntentSenderForResult(
                            chooseLauncher,
                            BLE_DEVICE_REQUEST_CODE,
                            null,
                            0,
                            0,
                            0
                        )
                    }

                    // Only logs. Connecting happens once the chooser result arrives in
                    // onActivityResult.
                    override fun onAssociationCreated(associationInfo: AssociationInfo) {
                        Timber.i("Found a grill!")
                    }

                    // Routes association failures: a cancel shows the cancel prompt, a user
                    // rejection is tracked and then prompted, and anything else counts as a failed
                    // search.
                    override fun onFailure(error: CharSequence?) {
                        val deviceAssociationError: DeviceAssociationError? = DeviceAssociationError.from(error.toString())
                        Timber.i("Bluetooth error: $deviceAssociationError")
                        when (deviceAssociationError) {
                            DeviceAssociationError.CANCELED -> {
                                try {
                                    onDenial()
                                } catch (e: Throwable) {
                                    // onDenial threw, for example after the user backed out of the
                                    // system dialog, so the retry is deferred to onResume.
                                    canceledRequest = true
                                    Timber.e(e, "User Indirectly Canceled the Grill Search (ie: clicked device back button)")
                                }
                            }
                            DeviceAssociationError.USER_REJECTED -> {
                                // Only these three controller types are tracked. Any other type
                                // returns before onDenial, so no prompt appears.
                                when (PairingSession.controllerType) {
                                    ControllerType.GOOEY -> {
                                        GrillPairSegment.trackGrillPairingError(
                                            grillPairingSubtype = GrillPairingSubtype.GOOEY,
                                            errorName = "Permission was Denied!",
                                        )
                                    }
                                    ControllerType.LINK_AC_SAMUS -> {
                                        GrillPairSegment.trackGrillPairingError(
                                            grillPairingSubtype = GrillPairingSubtype.LINK_AC_SAMUS,
                                            errorName = "Permission was Denied!",
                                        )
                                    }
                                    ControllerType.MAJORA -> {
                                        GrillPairSegment.trackGrillPairingError(
                                            grillPairingSubtype = GrillPairingSubtype.MAJORA,
                                            errorName = "Permission was Denied!",
                                        )
                                    }
                                    else -> return
                                }
                                onDenial()
                            }
                            else -> {
                                Timber.i(error.toString())
                                // An unrecognized or null error text counts toward the
                                // three-failure limit in timeoutRunnable.
                                timeoutRunnable.run()
                            }
                        }
                    }
                }
                disassociateBleDevice()
                deviceManager.associate(deviceRequest, deviceCallback, null)
            },
            onPermissionDenial = {
                startActivity(UserDeniedBluetoothActivity.fromSearchForGrillIntent(this))
                finish()
            }
        )
    }

    /**
     * Shown on a bond issue broadcast. Retry closes the old connection before bonding again. Exit
     * returns to controller selection.
     */
    fun showSomethingWentWrongBonding() {
        GarrerixDialog(
            title = getString(R.string.something_went_wrong_new_pairing),
            body = getString(R.string.lets_try_again),
            buttonCallback = {
                bluetoothService?.close()
                beginBondingProcess()
                it.dismiss()
            },
            buttonTitle = getString(R.string.dialog_retry),
            secondaryButtonTitle = getString(R.string.exit),
            secondaryButtonCallback = {
                bluetoothService?.close()
                startActivity(Intent(this, SelectControllerActivity::class.java))
                finish()
            },
        ).show(supportFragmentManager, null)
    }

    /**
     * Records the error for the current controller type and then offers a retry. For any type
     * other than the three listed it returns before the dialog is shown.
     */
    private fun showCantFindGrillDialog() {
        when (PairingSession.controllerType) {
            ControllerType.GOOEY -> {
                GrillPairSegment.trackGrillPairingError(
                    grillPairingSubtype = GrillPairingSubtype.GOOEY,
                    errorName = getString(R.string.hmm_we_can_t_find_your_grill),
                )
            }
            ControllerType.LINK_AC_SAMUS -> {
                GrillPairSegment.trackGrillPairingError(
                    grillPairingSubtype = GrillPairingSubtype.LINK_AC_SAMUS,
                    errorName = getString(R.string.hmm_we_can_t_find_your_grill),
                )
            }
            ControllerType.MAJORA -> {
                GrillPairSegment.trackGrillPairingError(
                    grillPairingSubtype = GrillPairingSubtype.MAJORA,
                    errorName = getString(R.string.hmm_we_can_t_find_your_grill),
                )
            }
            else -> return
        }

        GarrerixDialog(
            title = getString(R.string.hmm_we_can_t_find_your_grill),
            bullets = listOf(
                DialogBullet(
                    this,
                    getString(R.string.double_check_you_grill_is_in_pairing_mode),
                    R.drawable.ic_chain_links
                ),
                DialogBullet(
                    this,
                    getString(R.string.stay_near_your_grill_during_pairing),
                    R.drawable.ic_circled_navigation
                )
            ),
            buttonTitle = getString(R.string.dialog_retry),
            buttonCallback = { dialog ->
                beginBondingProcess()
                dialog.dismiss()
            },
            secondaryButtonTitle = getString(R.string.exit),
            secondaryButtonCallback = { dialog ->
                startActivity(Intent(this@SearchForGrillActivity, SelectControllerActivity::class.java))
                finish()
                dialog.dismiss()
            },
        ).show(supportFragmentManager, null)
    }

    /**
     * The actions here must match the cases in gattUpdateReceiver. Any action missing from this
     * filter is never delivered to it.
     */
    private fun makeGattUpdateIntentFilter(): IntentFilter {
        val intentFilter = IntentFilter()
        intentFilter.addAction("com.garrerix.bluetooth.le.ACTION_GATT_CONNECTED")
        intentFilter.addAction("com.garrerix.bluetooth.le.ACTION_GATT_DISCONNECTED")
        intentFilter.addAction("com.garrerix.bluetooth.le.ACTION_GATT_RUNNING")
        intentFilter.addAction("com.garrerix.bluetooth.le.ACTION_GATT_READ")
        intentFilter.addAction("com.garrerix.bluetooth.le.ACTION_GATT_BOND_ISSUE")
        return intentFilter
    }

    companion object {
        /**
         * Separate request codes let onActivityResult recognize chooser results from either API
         * path.
         */
        private const val BLE_DEVICE_REQUEST_CODE = 0
        private const val BLE_DEVICE_INTENT = 6543
    }
}
