/*
 * Runs the pairing step that gives a grill the home wifi credentials, for either a Bluetooth LE
 * controller or a wifi controller, chosen by PairingSession.controllerType. onCreate binds
 * BluetoothLeService or WifiService and creates the matching presenter. The presenter then reports
 * back through the ConnectToGrillView callbacks such as updateUi, moveOn, onWrongHomeWifiPassword
 * and the error handlers. While the screen is resumed, a broadcast receiver for the active pairing
 * kind either forwards GATT reads and writes to the BLE presenter or watches wifi disconnect and
 * home-reconnect events. PairingSession carries the SSID, the password and the failure counters
 * that decide which error path runs.
 */
package com.landevo.app.grill.pairing.c_grill_to_internet.connect_to_grill

import com.landevo.app.grill.pairing.isRunning
import com.landevo.app.grill.pairing.isConnected
import com.landevo.app.grill.pairing.reconnectionError
import com.landevo.app.grill.pairing.bluetoothGatt
import com.landevo.app.grill.pairing.blePrimaryService
import com.landevo.app.grill.pairing.reconnectHomeWifi
import app.pairing.callbacks.WifiBinder
import app.pairing.callbacks.BluetoothLeBinder
import android.bluetooth.BluetoothManager
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.view.KeyEvent
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.landevo.app.burger.startup.MainActivity
import com.landevo.app.R
import com.landevo.app.GarrerixApplication
import com.landevo.app.grill.pairing.BluetoothLeService
import com.landevo.app.grill.pairing.ErrorDialog
import com.landevo.app.grill.pairing.WifiService
import com.landevo.app.grill.pairing.a_pre_pairing.SelectControllerActivity
import com.landevo.app.grill.pairing.b_phone_to_grill.bluetooth.BleWifiScan
import com.landevo.app.grill.pairing.b_phone_to_grill.bluetooth.UserDeniedBluetoothActivity
import com.landevo.app.grill.pairing.c_grill_to_internet.choose_wifi.ChooseBleGrillWifiActivity
import com.landevo.app.grill.pairing.c_grill_to_internet.choose_wifi.ChooseHomeWifiFromListActivity
import com.landevo.app.grill.pairing.d_finishing_up.GrillConnectionCompleteActivity
import com.landevo.app.grill.pairing.model.ControllerType
import com.landevo.app.grill.pairing.model.PairingSession
import com.landevo.app.grill.pairing.unable_to_pair.UnableToConnectWifiActivity
import com.landevo.app.util.KeyboardUtils
import com.landevo.app.util.gotoWifiSettings
import com.landevo.app.view.new_dialog.GarrerixDialog

import java.util.UUID

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * Delay in milliseconds before the could-not-reconnect dialog appears after wifi drops on a paired
 * wifi grill: 65_000 is 65 seconds. A home-reconnect broadcast or onPause inside that window
 * cancels it.
 */
private const val RECONNECT_TIMEOUT = 65_000L

class ConnectToGrillActivity : BleWifiScan(), ConnectToGrillContract.ConnectToGrillView {

    private var loadingProgressBar: ProgressBar? = null
    private var loadingText: TextView? = null
    private var backButton: ImageButton? = null
    private var connectionTitle: TextView? = null
    private var connectionInfo: TextView? = null
    private var passwordTitle: TextView? = null
    private var currentWifi: TextView? = null
    private var errorTextView: TextView? = null

    private var passwordEditText: EditText? = null
    private var showHideButton: Button? = null
    private var enterButton: Button? = null
    private var passwordContainer: ConstraintLayout? = null

    private var bluetoothService: BluetoothLeService? = null
    private var presenter: ConnectToGrillContract.Presenter? = null

    /**
     * Shared helper for the cloud-error and unable-to-connect dialogs shown by the view callbacks
     * below.
     */
    private val errorDialog = ErrorDialog(supportFragmentManager, this)
    /**
     * Set by the first soft failure in onUnableToPair, so a second failure goes straight to the
     * something-went-wrong dialog. onResume clears it, so each return to the screen gets one soft
     * failure again.
     */
    private var doOnce = false
    /**
     * Mirrors whether the password field is masked. It is changed only through setPasswordHidden,
     * so the flag, the transformation and the button label stay in step.
     */
    private var isPasswordHidden = false
    /**
     * Decides which connection onDestroy unbinds and which receiver onResume and onPause register
     * and unregister. It is set in onCreate before either of those runs.
     */
    private var isBlePairing = false
    /**
     * Guards the wifi unbind in onDestroy, because controller types outside the handled ones
     * finish without binding any service.
     */
    private var isWifiServiceBound = false

    //Handler and dialog for handling if the home wifi could not be reconnected
    //after wifi grill was paired
    private var wifiIssuesHandler = Handler(Looper.getMainLooper())
    private var couldNotReconnectDialog: GarrerixDialog? = null
    /**
     * Lets dismissCouldNotShowDialog act only after the runnable has actually shown the dialog.
     */
    private var isHomeWifiIssueDialogShowing = false
    /**
     * Either posted with RECONNECT_TIMEOUT by wifiUpdateReceiver or run at once from onResume.
     * runOnUiThread keeps the fragment transaction on the main thread in both cases.
     */
    private var showCouldNotReconnectDialog = Runnable {
        runOnUiThread {
            couldNotReconnectDialog?.show(supportFragmentManager, null)
            isHomeWifiIssueDialogShowing = true
        }
    }

    /**
     * true masks the text and labels the button with the show string. false shows plain text and
     * labels it with the hide string. onCreate and onWrongHomeWifiPassword both pass false, so the
     * entered password starts out visible.
     */
    private fun setPasswordHidden(hidden: Boolean) {
        isPasswordHidden = hidden
        if (isPasswordHidden) {
            passwordEditText?.transformationMethod = PasswordTransformationMethod.getInstance()
            showHideButton?.text = getString(R.string.underlined_show)
        } else {
            passwordEditText?.transformationMethod = null
            showHideButton?.text = getString(R.string.underlined_hide)
        }
    }

    /**
     * If the bound service reports it is no longer running, the grill is treated as gone.
     * Otherwise its primary service is copied into the shared blePrimaryService. setBleService
     * reaches the presenter only if a ConnectToBleGrillPresenter already exists when the binding
     * completes.
     */
    private val bleServiceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(componentName: ComponentName, service: IBinder) {
            bluetoothService = (service as BluetoothLeBinder).service
            bluetoothService?.let {
                if (!it.isRunning) {
                    Timber.e("ConnectToBleGrillPresenter - Bluetooth was disconnected")
                    showGrillHasDisappearedDialog()
                } else {
                    blePrimaryService = it.blePrimaryService
                    (presenter as? ConnectToBleGrillPresenter)?.setBleService(it)
                }
            }
        }

        override fun onServiceDisconnected(arg0: ComponentName) {
            bluetoothService = null
        }
    }

    /**
     * Turns BluetoothLeService broadcasts into presenter calls. The "tag" extra holds a
     * characteristic UUID as a string, and "data" holds the bytes that were read. bleGatt is read
     * once per broadcast, and each branch needs it to be non-null.
     */
    private val gattUpdateReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val bleGatt = bluetoothService?.bluetoothGatt

            with(intent) {
                when (action) {
                    "com.garrerix.bluetooth.le.ACTION_GATT_READ" -> bluetoothService?.let {
                        // A read is forwarded only when the service still has a GATT and the
                        // payload is present. Otherwise the broadcast is dropped without any
                        // feedback.
                        if (it.bluetoothGatt != null) {
                            val tag = getStringExtra("tag")
                            val data = getByteArrayExtra("data")

                            if (data != null) {
                                if (bleGatt != null) {
                                    (presenter as ConnectToBleGrillPresenter).onBleRead(
                                        bleGatt,
                                        UUID.fromString(tag),
                                        data
                                    )
                                }
                            }
                        }
                    }

                    "com.garrerix.bluetooth.le.ACTION_GATT_WRITE" -> {
                        val tag = getStringExtra("tag")
                        // A write needs only the characteristic tag, which is parsed into a UUID
                        // the same way as for reads.
                        if (bleGatt != null) (presenter as ConnectToBleGrillPresenter).onBleWrite(
                            bleGatt,
                            UUID.fromString(tag)
                        )
                    }

                    "com.garrerix.bluetooth.le.ACTION_GATT_DISCONNECTED" -> showGrillHasDisappearedDialog()
                }
            }
        }
    }

    /**
     * Set when the binding completes and cleared on disconnect. Every reconnectHomeWifi call goes
     * through a safe call on it, so those calls do nothing before binding or after disconnect.
     */
    var wifiService: WifiService? = null

    private val wifiServiceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(componentName: ComponentName, service: IBinder) {
            wifiService = (service as WifiBinder).service
            // The wifi presenter is created only here, so presenter stays null until WifiService
            // is bound.
            presenter = ConnectToWifiGrillPresenter(this@ConnectToGrillActivity, wifiService)
            wifiService?.let {
                // If the service is not connected to the grill at bind time, the user is told the
                // grill has disappeared.
                if (!it.isConnected) showGrillHasDisappearedDialog()
            }
        }

        override fun onServiceDisconnected(componentName: ComponentName) {
            wifiService = null
        }
    }

    /**
     * Handles wifi events only for the wifi flow. A drop after pairing starts the reconnect timer,
     * and a home reconnect either completes pairing or reports the grill as lost.
     */
    private val wifiUpdateReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "com.garrerix.wifi.ACTION_WIFI_DISCONNECTED" -> {
                    //Only interested in the disconnection after the grill has been paired
                    if ((presenter as ConnectToWifiGrillPresenter).paired) {
                        // If ACTION_WIFI_RECONNECT_HOME arrives within 65 seconds, it removes this
                        // callback before the dialog shows.
                        wifiIssuesHandler.postDelayed(
                            showCouldNotReconnectDialog,
                            RECONNECT_TIMEOUT
                        )
                    }
                }
                "com.garrerix.wifi.ACTION_WIFI_RECONNECT_HOME" -> {
                    // Passing null removes every pending callback and message on this handler,
                    // including the delayed dialog.
                    wifiIssuesHandler.removeCallbacksAndMessages(null)
                    dismissCouldNotShowDialog()
                    // Getting back onto home wifi before the grill is paired means the grill
                    // connection was lost.
                    if ((presenter as ConnectToWifiGrillPresenter).paired) {
                        moveOn(2)
                    } else {
                        showGrillHasDisappearedDialog()
                    }
                }
            }
        }
    }

    //Close the dialog
    private fun dismissCouldNotShowDialog() {
        if (isHomeWifiIssueDialogShowing) {
            isHomeWifiIssueDialogShowing = false
            couldNotReconnectDialog?.dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_connect_to_grill)

        errorTextView = findViewById(R.id.error_text)
        passwordTitle = findViewById(R.id.password_title)
        passwordContainer = findViewById(R.id.password_container)
        connectionTitle = findViewById(R.id.title)
        connectionInfo = findViewById(R.id.connection_info)

        // keepScreenOn on this view keeps the display awake while the view is visible in the
        // window.
        loadingProgressBar = findViewById<ProgressBar?>(R.id.loading_progress_bar).apply {
            this?.keepScreenOn = true
        }

        loadingText = findViewById(R.id.loading_text)

        backButton = findViewById<ImageButton?>(R.id.back_button).apply {
            this?.setOnClickListener { onBackPressed() }
        }

        // GOOEY and MAJORA use the BLE flow, and LINK_AC_SAMUS uses the wifi flow. Any other type
        // closes the screen.
        when (PairingSession.controllerType) {
            ControllerType.GOOEY, ControllerType.MAJORA -> {
                isBlePairing = true

                bindService(
                    Intent(this, BluetoothLeService::class.java),
                    bleServiceConnection,
                    BIND_IMPORTANT
                )

                // The presenter is created only if a bonded device has the same name as
                // PairingSession.bleDevice. A missing adapter or a missing name match shows the
                // grill-has-disappeared dialog. Denied permissions hand off to
                // UserDeniedBluetoothActivity and close this screen.
                checkBluetoothAndLocationPermissionsAndThen(doThis = {
                    val nflBle = getSystemService(BluetoothManager::class.java)?.adapter?.bondedDevices
                    nflBle?.find { it.name == PairingSession.bleDevice?.name }?.let {
                        presenter = ConnectToBleGrillPresenter(this@ConnectToGrillActivity)
                    } ?: run {
                        showGrillHasDisappearedDialog()
                    }
                }, onPermissionDenial = {
                    startActivity(
                        UserDeniedBluetoothActivity.fromConnectToGrillIntent(this@ConnectToGrillActivity)
                    )
                    finish()
                })
            }

            ControllerType.LINK_AC_SAMUS -> {
                isBlePairing = false
                isWifiServiceBound = true
                bindService(
                    Intent(this, WifiService::class.java),
                    wifiServiceConnection,
                    BIND_IMPORTANT
                )
            }

            else -> finish()
        }

        passwordEditText = findViewById(R.id.calc_txt_Prise)
        showHideButton = findViewById(R.id.show_button)
        findViewById<ImageButton?>(R.id.back_button)?.setOnClickListener { onBackPressed() }
        enterButton = findViewById<Button?>(R.id.enter_button).apply {
            this?.setOnClickListener { onEnterDo() }
        }

        showHideButton?.setOnClickListener {
            setPasswordHidden(!isPasswordHidden)
        }

        // Enter submits on ACTION_DOWN and consumes the event. The matching ACTION_UP and all
        // other keys return false and reach the field as usual.
        passwordEditText?.let { editText ->
            editText.setOnKeyListener { _, keyCode, event ->
                val dpadCenter = (keyCode == KeyEvent.KEYCODE_ENTER)
                if (dpadCenter) {
                    if (event.action == KeyEvent.ACTION_DOWN) {
                        onEnterDo()
                        return@setOnKeyListener true
                    }
                }
                return@setOnKeyListener false
            }

            editText.addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Only the button tint changes here. For example, 7 characters gives
                    // garrerix_black50 and 8 or more gives garrerix_black, and a null length falls
                    // outside the range and also gives garrerix_black50.
                    enterButton?.setBackgroundTintList(editText.resources.getColorStateList(
                        if (passwordEditText?.text?.length in (8..Int.MAX_VALUE)) {
                            R.color.garrerix_black
                        } else {
                            R.color.garrerix_black50
                        }, null
                    ))
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun afterTextChanged(s: Editable?) {}
            })
        }

        currentWifi = findViewById(R.id.current_wifi)

        // Shows the SSID chosen on the earlier screen, and this is the network the password is
        // for.
        currentWifi?.text = PairingSession.homeWifiSsid
        setPasswordHidden(false)

        val iconRes = R.drawable.ic_no_wifi
        val title = getString(R.string.couldnot_reconnect_home_wifi)
        val body = getString(R.string.couldnot_reconnect_home_wifi_body)
        val actionText = getString(R.string.settings)
        // Opens the system wifi settings and closes the dialog. onResume then checks
        // reconnectionError again when the user comes back.
        val leftAction = { dialog: GarrerixDialog ->
            gotoWifiSettings()
            dialog.dismiss()
        }
        val accessibilityText = getString(R.string.no_wifi_alert_image_content_description)
        // Built once here and reused by the delayed runnable, by onResume and by
        // dismissCouldNotShowDialog.
        couldNotReconnectDialog = GarrerixDialog(
            iconRes,
            title,
            body,
            null,
            rightButtonText = actionText,
            rightButtonClick = leftAction,
            imageContentDescription = accessibilityText
        )
    }

    /**
     * Unbinds whichever connection onCreate bound. isBlePairing is checked first, and a wifi
     * unbind happens only when isWifiServiceBound was set.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (isBlePairing) {
            unbindService(bleServiceConnection)
        } else if (isWifiServiceBound) {
            unbindService(wifiServiceConnection)
        }
    }

    /**
     * Runs on every return to the screen. It re-registers the receiver that onPause removed and
     * re-checks the paired wifi case, for example after the user comes back from wifi settings.
     */
    override fun onResume() {
        super.onResume()
        doOnce = false

        /*If the wifi grill is already paired, show the dialog when the home wifi
            could not be reconnected, otherwise move on*/
        if ((presenter as? ConnectToWifiGrillPresenter)?.paired == true) {
            wifiService?.let {
                if (it.reconnectionError) {
                    showCouldNotReconnectDialog.run()
                } else {
                    moveOn(2)
                    enableBackButton()
                    dismissCouldNotShowDialog()
                }
            }
        }

        val receiver = (if (isBlePairing) gattUpdateReceiver else wifiUpdateReceiver)
        val intentFilter =
            if (isBlePairing) makeGattUpdateIntentFilter() else makeWifiUpdateIntentFilter()

        // On TIRAMISU and later the receiver is registered as not exported, so other apps cannot
        // deliver these actions to it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, intentFilter, RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(receiver, intentFilter)
        }
    }

    private fun enableBackButton() {
        backButton?.apply {
            visibility = View.VISIBLE
            isEnabled = true
        }
    }

    /**
     * Unregisters the same receiver that onResume chose. Clearing the handler stops the delayed
     * dialog from firing while the screen is in the background.
     */
    override fun onPause() {
        super.onPause()
        unregisterReceiver(if (isBlePairing) gattUpdateReceiver else wifiUpdateReceiver)
        wifiIssuesHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Goes back to the wifi selection screen that matches the controller type, then closes this
     * screen.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        super.onBackPressed()

        when (PairingSession.controllerType) {
            ControllerType.GOOEY, ControllerType.MAJORA -> startActivity(
                Intent(
                    this, ChooseBleGrillWifiActivity::class.java
                )
            )

            ControllerType.LINK_AC_SAMUS -> startActivity(
                Intent(
                    this, ChooseHomeWifiFromListActivity::class.java
                )
            )

            else -> Unit
        }
        finish()
    }

    /**
     * Confirming the dialog restarts pairing from controller selection.
     */
    override fun onCloudError() {
        errorDialog.showCloudErrorDialog {
            startActivity(Intent(this, SelectControllerActivity::class.java))
            finish()
        }
    }

    /**
     * The counter lives in PairingSession, so it counts across screens. Calls made while it is 0,
     * 1 or 2 increment it and offer a restart. From 3 on, the something-went-wrong path runs and
     * returns the phone to home wifi.
     */
    override fun onUnableToConnect() {
        if (PairingSession.numOfUnableToConnectDialogs < 3) {
            PairingSession.numOfUnableToConnectDialogs++
            errorDialog.showUnableToConnectToWifi {
                startActivity(Intent(this, SelectControllerActivity::class.java))
                finish()
            }
        } else {
            showSomethingWentWrongDialog {
                wifiService?.reconnectHomeWifi()
                stopServices()
            }
        }
    }

    /**
     * The retry target follows the presenter type. A null presenter matches neither branch, so the
     * dialog's action only finishes the screen.
     */
    override fun onUnableToConnectToWifi() {
        errorDialog.showUnableToConnectToWifi {
            when (presenter) {
                is ConnectToWifiGrillPresenter -> startActivity(
                    Intent(
                        this@ConnectToGrillActivity,
                        ChooseHomeWifiFromListActivity::class.java
                    )
                )

                is ConnectToBleGrillPresenter -> startActivity(
                    Intent(
                        this@ConnectToGrillActivity,
                        ChooseBleGrillWifiActivity::class.java
                    )
                )
            }
            finish()
        }
    }

    override fun exit() {
        finish()
    }

    /**
     * The dialog appears right away if a soft failure already happened since the last resume, if
     * wifiPairingFailsCount is exactly 4, or if the caller asks for it. Otherwise the first
     * failure takes a path that depends on the controller type.
     */
    override fun onUnableToPair(showDialog: Boolean) {
        if (doOnce || PairingSession.wifiPairingFailsCount == 4 || showDialog) {
            showSomethingWentWrongDialog {
                wifiService?.reconnectHomeWifi()
                stopServices()
            }
        } else {
            doOnce = true
            when (PairingSession.controllerType) {
                ControllerType.GOOEY, ControllerType.MAJORA -> {
                    showSomethingWentWrongDialog {
                        stopServices()
                    }
                }

                ControllerType.LINK_AC_SAMUS -> {
                    startActivity(Intent(this, UnableToConnectWifiActivity::class.java))
                    finish()
                }

                else -> {
                    startActivity(Intent(this, MainActivity::class.java))
                    finish()
                }
            }
        }

    }

    /**
     * Restores the password form with the previous password shown in plain text, a red field tint
     * and the error text, and re-enables back. runOnUiThread lets presenters call this from any
     * thread.
     */
    override fun onWrongHomeWifiPassword() {
        runOnUiThread {
            connectionTitle?.text = getString(R.string.enter_wifi_password)
            connectionInfo?.visibility = View.GONE
            passwordEditText?.let { editText ->
                editText.setText(PairingSession.homeWifiPassword)
                editText.backgroundTintList = ColorStateList.valueOf(getColor(R.color.error))
            }
            setPasswordHidden(false)
            errorTextView?.visibility = View.VISIBLE
            currentWifi?.visibility = View.VISIBLE
            passwordTitle?.visibility = View.VISIBLE
            passwordContainer?.visibility = View.VISIBLE
            enterButton?.visibility = View.VISIBLE
            loadingProgressBar?.visibility = View.GONE
            loadingText?.visibility = View.GONE
            enableBackButton()
        }
    }

    /**
     * Stops the BLE service and asks the wifi service to rejoin home wifi. Each half has an effect
     * only for the service that was actually started or bound.
     */
    private fun stopServices() {
        stopService(Intent(this@ConnectToGrillActivity, BluetoothLeService::class.java))
        wifiService?.reconnectHomeWifi()
    }

    /**
     * Pairing on this screen is done, so the services are released before opening the completion
     * screen.
     */
    override fun moveOn(step: Int) {
        stopServices()
        startActivity(Intent(this, GrillConnectionCompleteActivity::class.java))
        finish()
    }

    /**
     * Switches the screen to the progress view with the given status text. Optionally it moves
     * accessibility focus to that text so screen readers announce the change.
     */
    override fun updateUi(text: String, refocusAccessibility: Boolean) {
        MainScope().launch {
            // Skipped while badHomeSSIDPassword is set, so later progress updates cannot cover the
            // password form. onEnterDo clears the flag before its own calls.
            if (PairingSession.badHomeSSIDPassword) return@launch
            KeyboardUtils.hideKeyboardAndClearFocus(activity = this@ConnectToGrillActivity)
            hideViews()
            connectionTitle?.text = getString(R.string.grill_progress_status_1)
            connectionInfo?.apply {
                this.text = text
                visibility = View.VISIBLE
                if (refocusAccessibility) sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
            }
            loadingProgressBar?.visibility = View.VISIBLE
            loadingText?.visibility = View.VISIBLE
        }
    }

    /**
     * Hides only the password entry views. The title, info text and progress views are set by the
     * caller.
     */
    private fun hideViews() {
        currentWifi?.visibility = View.GONE
        passwordTitle?.visibility = View.GONE
        passwordContainer?.visibility = View.GONE
        enterButton?.visibility = View.GONE
    }

    /**
     * Stores the typed password in PairingSession and disables back until a result arrives.
     * updateUi("") switches to the progress view at once. The wifi flow then shows an attempting
     * message and checks the grill status, and the BLE flow checks the connection before
     * requesting a pairing token.
     */
    private fun onEnterDo() {
        PairingSession.badHomeSSIDPassword = false
        KeyboardUtils.hideKeyboardAndClearFocus(this)
        PairingSession.homeWifiPassword = passwordEditText?.text?.toString() ?: ""
        backButton?.apply {
            visibility = View.INVISIBLE
            isEnabled = false
        }

        updateUi("")
        when (presenter) {
            is ConnectToWifiGrillPresenter -> {
                updateUi(
                    GarrerixApplication.instance.getString(
                        R.string.attempting_to_connect,
                        PairingSession.homeWifiSsid
                    )
                )
                (presenter as? ConnectToGrillContract.WifiPresenter)?.checkGrillConnectionStatus()
            }

            is ConnectToBleGrillPresenter -> checkConnection {
                presenter?.getPairingToken()
            }
        }
    }

    /**
     * These actions match the branches in gattUpdateReceiver.
     */
    private fun makeGattUpdateIntentFilter(): IntentFilter {
        val intentFilter = IntentFilter()
        intentFilter.addAction("com.garrerix.bluetooth.le.ACTION_GATT_DISCONNECTED")
        intentFilter.addAction("com.garrerix.bluetooth.le.ACTION_GATT_WRITE")
        intentFilter.addAction("com.garrerix.bluetooth.le.ACTION_GATT_READ")
        return intentFilter
    }

    /**
     * These actions match the branches in wifiUpdateReceiver.
     */
    private fun makeWifiUpdateIntentFilter(): IntentFilter {
        val intentFilter = IntentFilter()
        intentFilter.addAction("com.garrerix.wifi.ACTION_WIFI_RECONNECT_HOME")
        intentFilter.addAction("com.garrerix.wifi.ACTION_WIFI_DISCONNECTED")
        return intentFilter
    }
}
