/*
 * Runs the pairing step in which the phone joins the grill's Wi-Fi network and then hands off to a
 * presenter to pair. On create it starts and binds WifiService. Once the service is bound, it
 * builds the presenter and checks location permission, and only then asks the presenter for a
 * pairing token. While the activity is resumed, a broadcast receiver listens for actions from the
 * service: a connection calls initiatePairing, and an issue is routed through handleWifiIssue to
 * onUnableToPair. Each outcome the presenter reports through the view contract starts a later or
 * earlier pairing screen and finishes this one, with PairingSession flags carrying state between
 * screens.
 */
package com.landevo.app.grill.pairing.b_phone_to_grill.wifi

import com.landevo.app.grill.pairing.reconnectHomeWifi
import com.landevo.app.grill.pairing.scanResults
import app.pairing.callbacks.WifiBinder
import android.Manifest
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.view.View
import android.widget.ImageButton

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.landevo.app.burger.startup.MainActivity
import com.landevo.app.R
import com.landevo.app.GarrerixApplication
import com.landevo.app.grill.pairing.ErrorDialog
import com.landevo.app.grill.pairing.WifiService
import com.landevo.app.grill.pairing.b_phone_to_grill.wifi.automatic.ScanQRCodeActivity
import com.landevo.app.grill.pairing.b_phone_to_grill.wifi.manual.ManualEntryValidationActivity
import com.landevo.app.grill.pairing.b_phone_to_grill.wifi.manual.PairingInfoError
import com.landevo.app.grill.pairing.a_pre_pairing.SelectControllerActivity
import com.landevo.app.grill.pairing.c_grill_to_internet.CheckpointActivity
import com.landevo.app.grill.pairing.c_grill_to_internet.connect_to_grill.ConnectToGrillActivity
import com.landevo.app.grill.pairing.c_grill_to_internet.connect_to_grill.ConnectToGrillContract
import com.landevo.app.grill.pairing.c_grill_to_internet.connect_to_grill.ConnectToWifiGrillPresenter
import com.landevo.app.grill.pairing.d_finishing_up.GrillConnectionCompleteActivity
import com.landevo.app.grill.pairing.model.PairingSession
import com.landevo.app.grill.pairing.unable_to_pair.UnableToConnectWifiActivity
import com.landevo.app.burger.supers.BaseActivity

import timber.log.Timber

/**
 * Class that attempts to connect the app to the grill Wi-Fi SSID
 */
class AttemptAppConnectionActivity : BaseActivity(), ConnectToGrillContract.AttemptAppConnectionView {

    /**
     * Null until onServiceConnected. Every call goes through ?., so callbacks or broadcasts that
     * arrive before binding completes do nothing.
     */
    private var presenter: ConnectToGrillContract.WifiPresenter? = null
    private var paired = false
    /**
     * Set from the binder in onServiceConnected and cleared in onServiceDisconnected.
     */
    var wifiService: WifiService? = null

    private val errorDialog = ErrorDialog(supportFragmentManager, this)
    private var isConnected = false
    private var backButton: ImageButton? = null

    /**
     * Counts calls to locationPermissionsCheck. It goes 0→1, 1→2, 2→3 on the first three calls,
     * and the fourth call sees 3 and opens the denied-location screen instead of asking again.
     */
    private var permissionFailureAttempts = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Starting the service before binding keeps it alive after unbindService in onDestroy,
        // because a started service is not destroyed when its last client unbinds.
        val intent = Intent(this, WifiService::class.java)
        startService(intent)
        // Binding is asynchronous, so wifiService and presenter are still null when onCreate
        // returns; the pairing flow only starts in onServiceConnected.
        bindService(intent, serviceConnection, Context.BIND_IMPORTANT)
        setContentView(R.layout.activity_attempt_app_connection)
        backButton = findViewById(R.id.back_button_attempt_connection)

        backButton?.let {
            it.setOnClickListener { onBackPressed() }
            // The back button starts hidden and is only made visible when the user chooses to stay
            // in the cancel dialog of onGrillPairCancel.
            it.visibility = View.INVISIBLE
        }
    }

    override fun onPause() {
        super.onPause()
        // Paired with the registration in onResume, so service broadcasts are only handled while
        // this screen is in the foreground.
        unregisterReceiver(wifiUpdateReceiver)
    }

    override fun onResume() {
        super.onResume()
        registerWifiCallback()
        // On the first resume the service is usually not bound yet, so this is skipped. On later
        // resumes, any non-empty issue the service recorded while the screen was paused is handled
        // here.
        wifiService?.let {
            val wifiIssue = it.wifiIssue
            if (wifiIssue != "") {
                handleWifiIssue(wifiIssue)
            }
        }
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Balances the bind in onCreate. The service keeps running because it was also started.
        unbindService(serviceConnection)
    }

    private fun registerWifiCallback() {
        // From API 33 the overload with a flag is used, registering the receiver as not exported
        // so other apps cannot deliver to it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(wifiUpdateReceiver, makeWifiUpdateIntentFilter(), Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(wifiUpdateReceiver, makeWifiUpdateIntentFilter())
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        super.onBackPressed()
        // Returns to whichever screen supplied the grill details: manual entry or QR scanning.
        if (PairingSession.fromManualEntry) {
            val intent = Intent(this, ManualEntryValidationActivity::class.java)
            startActivity(intent)
        } else {
            val intent = Intent(this, ScanQRCodeActivity::class.java)
            startActivity(intent)
        }
        finish()
    }

    /**
     * Cancel the pairing process.
     */
    override fun onGrillPairCancel() {
        errorDialog.showUserCanceledDialog({
            // User chose to leave the page
            val intent = Intent(this@AttemptAppConnectionActivity, MainActivity::class.java)
            startActivity(intent)
            finish()
        }, {
            // User chose to stay and continue the pairing process
            presenter?.connectToGrill()
            // The visibility change is posted to the UI thread because the stay callback may not
            // run on it.
            runOnUiThread {
                backButton?.visibility = View.VISIBLE
            }
        })
    }

    /**
     * The grill UUID was wrong. Flag it and go to manual entry screen.
     */
    override fun onGrillUUIDError() {
        PairingSession.badGrillUUID = true
        val intent = Intent(this, ManualEntryValidationActivity::class.java)
        startActivity(intent)
        finish()
    }

    /**
     * The grill password was wrong. Go to manual entry screen with a password error.
     */
    override fun onGrillPasswordError() {

        val intent = Intent(this, ManualEntryValidationActivity::class.java).apply {
            // The manual entry screen receives the PASSWORD_ERROR position under the
            // "pairing_info_error" extra.
            putExtra("pairing_info_error", PairingInfoError.PASSWORD_ERROR.pos)
        }
        startActivity(intent)
        finish()
    }

    /**
     * Connection to grill was successful. Initiate intent to continue pairing grill.
     */
    override fun moveOn(step: Int) {
        // Step 1 goes to CheckpointActivity. Any other value marks the session paired and goes to
        // the completion screen.
        if (step == 1) {
            val intent = Intent(this@AttemptAppConnectionActivity, CheckpointActivity::class.java)
            startActivity(intent)
        } else {
            paired = true
            val intent = Intent(this@AttemptAppConnectionActivity, GrillConnectionCompleteActivity::class.java)
            startActivity(intent)
        }
        finish()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == CONNECTION_LOCATION_REQUEST) {
            // Only the first result is checked. It is ACCESS_FINE_LOCATION, because
            // requestPermissions sends locationPermissions in list order. A refusal re-runs the
            // check, which counts toward the three-attempt limit.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                presenter?.getPairingToken()
            } else {
                locationPermissionsCheck()
            }
        }
    }

    /**
     * User canceled while waiting. Give them the prompt dialog to verify that they want to exit pairing process.
     */
    private fun onUserCanceled() {
        // Unlike onGrillPairCancel, staying here only retries the connection and leaves the back
        // button as it is.
        errorDialog.showUserCanceledDialog(
            {
                // User chose to leave the page. Go to the main screen
                val intent = Intent(this@AttemptAppConnectionActivity, MainActivity::class.java)
                startActivity(intent)
                finish()
            },
            {
                // User chose to stay and continue the pairing process
                presenter?.connectToGrill()
            }
        )
    }

    /**
     * Returns true whenever the service holds a non-empty scan list, whether or not any flag was
     * set. Example: if the scan shows a "Garrerix…" network but not the expected grill SSID, only
     * badGrillNetworkSSID is set. If the grill SSID is present, badGrillNetworkPassword is set.
     */
    private fun checkForConnectionErrors(): Boolean {
        val scanResults = wifiService?.scanResults
        // Previous flags are cleared first, so each call reflects only the current scan.
        PairingSession.clearBadGrillNetwork()

        scanResults?.let {
            if (scanResults.isNotEmpty()) {

                val garrerixNetwork = it.find { item ->
                    val ssid: String = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        // On API 33+, WifiSsid.toString returns a UTF-8 SSID wrapped in double
                        // quotes. The older branch below adds the quotes by hand so both compare
                        // against the quoted grillWifiSsid.
                        item.wifiSsid.toString()
                    } else {
                        item.SSID
                    }
                    ssid.contains("Garrerix")
                }
                val grillNetwork = it.find { item ->
                    val ssid = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        item.wifiSsid.toString()
                    } else {
                        "\"" + item.SSID + "\""
                    }
                    // For grillWifiSsid Grill-1, both paths compare against "\"Grill-1\"", with
                    // the quotes included.
                    ssid == "\"" + PairingSession.grillWifiSsid + "\""
                }
                if (grillNetwork == null && garrerixNetwork != null) {
                    PairingSession.badGrillNetworkSSID = true
                }
                if (grillNetwork != null) {
                    PairingSession.badGrillNetworkPassword = true
                }

                return true
            }
        }
        return false
    }

    fun handleWifiIssue(tag: String?) {
        // Only "wifi.canceled" from the QR flow asks the user whether to leave. Every other case,
        // including a null tag, calls onUnableToPair(false).
        when (tag) {
            // user canceled the request
            "wifi.canceled" -> {

                if (PairingSession.fromManualEntry) {
                    onUnableToPair(false)
                } else {
                    onUserCanceled()
                }
            }
            // connecting to the grill Wi-Fi timed out
            "wifi.timeout" -> {
                onUnableToPair(false)
            }
            // something else went wrong with connecting to wifi
            else -> {
                onUnableToPair(false)
            }
        }
    }

    private fun goToManualEntry() {
        startActivity(Intent(this, ManualEntryValidationActivity::class.java))
        finish()
    }

    override fun onUnableToPair(showDialog: Boolean) {
        // The phone is switched back to the home network before any branch runs.
        wifiService?.reconnectHomeWifi()

        // A fail count of 4 or more, or an explicit showDialog, ends the attempt: the session is
        // cleared and pairing restarts from controller selection.
        if (PairingSession.wifiPairingFailsCount >= 4 || showDialog) {
            // too many failures: show the error and restart pairing from controller selection
            runOnUiThread {
                errorDialog.showSomethingWentWrong {
                    startActivity(Intent(this, SelectControllerActivity::class.java))
                    wifiService?.reconnectHomeWifi()
                    PairingSession.clearAllData()
                    finish()
                }
            }
        } else if (PairingSession.fromManualEntry) {
            // With scan results available, the flags set by checkForConnectionErrors tell manual
            // entry what to show, so no dialog is needed. Without scan results, a generic Wi-Fi
            // dialog comes first.
            val hasConnectionErrors = checkForConnectionErrors()
            if (hasConnectionErrors) {
                goToManualEntry()
            } else {
                errorDialog.showWifiConnectionIssue {
                    goToManualEntry()
                }
            }
        } else {
            // In the QR flow, failures go to a dedicated unable-to-connect screen instead of
            // manual entry.
            startActivity(Intent(this, UnableToConnectWifiActivity::class.java))
            finish()
        }
    }

    /**
     * Wi-Fi password to home router is wrong
     */
    override fun onWrongHomeWifiPassword() {
        startActivity(Intent(this, ConnectToGrillActivity::class.java))
        finish()
    }

    override fun exit() {
        finish()
    }

    private fun locationPermissionsCheck() {
        if (permissionFailureAttempts >= 3) {
            onUserDeniedLocation()
            return
        }
        permissionFailureAttempts += 1

        val permissionsToRequest = locationPermissions.filter {
            ContextCompat.checkSelfPermission(GarrerixApplication.instance, it) != PackageManager.PERMISSION_GRANTED
        }

        // This proceeds when at least one of fine or coarse location is granted. Example: fine
        // denied and coarse granted leaves one entry, so the pairing token is requested.
        if (permissionsToRequest.size < 2) {
            // Good to go
            presenter?.getPairingToken()
        } else {
            // For first time permission request, shouldShowRequestPermissionRationale will return false.
            // After the user has denied the request, it returns true.
            if (permissionsToRequest.any { shouldShowRequestPermissionRationale(it) }) {
                // We no longer want to bother the user. We are done.
                onUserDeniedLocation()
            } else {
                // Both permissions are requested together. The answer arrives in
                // onRequestPermissionsResult with CONNECTION_LOCATION_REQUEST.
                ActivityCompat.requestPermissions(this, locationPermissions.toTypedArray(), CONNECTION_LOCATION_REQUEST)
            }
        }
    }

    private fun onUserDeniedLocation() {
        startActivity(Intent(this, UserDeniedLocationActivity::class.java))
        finish()
    }

    private val serviceConnection = object : ServiceConnection {

        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            // The cast assumes the binder returned by WifiService is a WifiBinder.
            val binder = service as WifiBinder
            wifiService = binder.service
            presenter = ConnectToWifiGrillPresenter(this@AttemptAppConnectionActivity, wifiService)

            // The permission check starts only here, so the presenter exists before
            // getPairingToken can be called.
            locationPermissionsCheck()
        }

        override fun onServiceDisconnected(className: ComponentName) {
            // Only the field is cleared; the presenter keeps the service reference it was built
            // with.
            wifiService = null
        }
    }

    private val wifiUpdateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "com.garrerix.wifi.ACTION_WIFI_CONNECTED" -> {
                    Timber.i("Grill Wifi connected. Initiate Pairing")
                    presenter?.initiatePairing()
                    isConnected = true
                }
                "com.garrerix.wifi.ACTION_WIFI_ISSUE" -> {
                    Timber.i("Wifi connection issue")

                    // A missing "tag" extra gives null, which handleWifiIssue treats as a generic
                    // failure.
                    val wifiIssue = intent.getStringExtra("tag")
                    isConnected = false
                    handleWifiIssue(wifiIssue)
                }
            }
        }
    }

    private fun makeWifiUpdateIntentFilter(): IntentFilter = IntentFilter().apply {
            addAction("com.garrerix.wifi.ACTION_WIFI_CONNECTED")
            addAction("com.garrerix.wifi.ACTION_WIFI_DISCONNECTED")
            addAction("com.garrerix.wifi.ACTION_WIFI_ISSUE")
        }

    companion object {
        const val MANUAL_ENTRY_INTENT = "manual-entry"
        const val CONNECTION_LOCATION_REQUEST = 55378233
        private val locationPermissions = listOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
    }
}
