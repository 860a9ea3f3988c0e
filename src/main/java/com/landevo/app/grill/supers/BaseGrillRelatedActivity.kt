/*
 * Provides a base activity for grill screens and, in its companion object, static helpers for
 * network lookup, grill capability tables, error decoding and product catalog queries. Instance
 * members shape what subclasses draw: a fixed font scale, probe ordinals, a layered progress
 * drawable and temperature text. getGrillWebServerClient relies on getWifiNetwork twice: once when
 * the client is built, to pick the socket factory, and again on every DNS lookup.
 * getGrillProductName and getGrillProductDrawable both run on getGrillProducts, so their map
 * lambdas run on the main thread after the query finishes on the io scheduler. getErrors turns a
 * device error bitmask into display strings using the private flag constants.
 */
package com.landevo.app.grill.supers

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ScaleDrawable
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkInfo
import android.net.wifi.ScanResult
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.ColorUtils
import androidx.core.view.isGone
import androidx.fragment.app.FragmentActivity

import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.ResultCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResult
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.landevo.app.R
import com.landevo.app.adapter.BaseItemViewHolder
import com.landevo.app.api.graphql.repository.GraphQlRepository
import com.landevo.app.api.graphql.repository.GrillRepository
import com.landevo.app.GarrerixApplication
import com.landevo.app.burger.supers.BaseActivity
import com.landevo.app.grill.control.GrillControlActivity
import com.landevo.app.grill.control.NonWifireGrillControlActivity
import com.landevo.app.grill.provisioning.wifi.ProvisioningFragment
import com.landevo.app.model.FlexGrillModule
import com.landevo.app.model.GrillSuggestion
import com.landevo.app.model.device.aws.AWSThing
import com.landevo.app.model.dto.AddGrillProductDTO
import com.landevo.app.model.dto.AddGrillProductGroupDTO
import com.landevo.app.util.FirebaseLogger

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.net.Inet4Address
import java.net.InetAddress
import java.net.NetworkInterface
import java.net.Proxy
import java.net.UnknownHostException
import java.util.Locale
import java.util.Optional
import java.util.concurrent.TimeUnit
import java.util.stream.Collectors

import javax.net.SocketFactory

import kotlin.jvm.JvmStatic
import kotlin.math.roundToInt

import okhttp3.Dns
import okhttp3.OkHttpClient

import timber.log.Timber

/**
 * Abstract base for grill-related screens; subclasses inherit its display helpers, and its
 * companion functions are called statically from Kotlin and Java.
 */
abstract class BaseGrillRelatedActivity: BaseActivity() {
    /**
     * Forces fontScale to 1.0 so text laid out by these screens ignores the system font-size
     * setting; other configuration fields are copied unchanged from the incoming context.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
        val res = newBase.resources
        val config = res.configuration
        // A copy is edited so the configuration object owned by newBase's resources is not
        // mutated.
        val newConfig = Configuration(config)
        newConfig.fontScale = 1.0f
        // Must run here, before any resources are read: ContextThemeWrapper rejects
        // applyOverrideConfiguration once resources have been created.
        applyOverrideConfiguration(newConfig)
    }

    /**
     * Shows a probe's ordinal in item_ordinal, preferring the digits found in the channel string
     * (shown one-based) and falling back to the raw probe number.
     */
    protected open fun setProbeOrdinal(holder: BaseItemViewHolder<FlexGrillModule>, module: FlexGrillModule) {
        val number = module.getValue("arg.probe.number", -1)
        val view = holder.findViewById<TextView>(R.id.item_ordinal)
        val channel = module.getValue("arg.probe.channel", "")
        // Visibility depends only on the probe number: a module without arg.probe.number is hidden
        // even when its channel holds digits.
        view.isGone = number == -1
        // Channel "probe_0" yields 0 and is shown as "1"; an empty or digit-free channel yields
        // -1, so the raw number is shown instead.
        var extractedNumber = extractIndexFromChannel(channel)
        // A channel index of 0 is valid, so only -1 means no index was found.
        if (extractedNumber != -1) {
            extractedNumber++
            view.text = extractedNumber.toString()
        } else {
            view.text = number.toString()
        }
    }

    /**
     * Keeps every digit in the string and concatenates them, so "a1b2" parses as 12; returns -1
     * when nothing parses.
     */
    private fun extractIndexFromChannel(channel: String): Int {
        val digitsOnly = channel.filter { it.isDigit() }
        // An empty digit string, or more digits than fit in an Int, throws NumberFormatException,
        // which is turned into -1.
        return try {
            Integer.parseInt(digitsOnly)
        } catch (e: NumberFormatException) {
            Timber.w("string cannot be parsed to integer")
            -1
        }
    }

    /**
     * Builds a drawable for a ProgressBar: the track and the fill are each a solid color with an
     * 8dp strip of a second color at the right edge.
     */
    protected fun createComplexProgressBackground(progressColor: Int): Drawable {
        // Derived colors

        val progressAlpha = ColorUtils.setAlphaComponent(progressColor, 80)

        // Size of the right-edge strip; at density 3.0 it is (8 * 3.0 + 0.5).toInt() = 24 px.
        val insetSize = dpToPx(8)

        // Progress: full progress color with a dark gray layer inset from the right
        val progressDrawable = LayerDrawable(
            arrayOf<Drawable>(
                GradientDrawable().apply { setColor(ColorStateList.valueOf(progressColor)) },
                GradientDrawable().apply { setColor(ColorStateList.valueOf(getColorCompat(R.color.dark_gray))) }
            )
        ).apply {
            // Layer 1 (dark gray) stops insetSize short of the right, so an 8dp band of the
            // progress color stays visible at the fill's leading edge.
            setLayerInsetRight(1, insetSize)
        }

        // Background: translucent progress color with a primary-colored layer inset from the right
        val backgroundDrawable = LayerDrawable(
            arrayOf<Drawable>(
                GradientDrawable().apply { setColor(ColorStateList.valueOf(progressAlpha)) },
                GradientDrawable().apply { setColor(ColorStateList.valueOf(getColorCompat(R.color.colorPrimary))) }
            )
        ).apply {
            // Same inset on the track, leaving an 8dp band of the translucent progress color at
            // the far right behind the primary-colored layer.
            setLayerInsetRight(1, insetSize)
        }

        // Composition; the progress layer is scaled horizontally by the progress level
        return LayerDrawable(
            arrayOf<Drawable>(
                backgroundDrawable,
                ScaleDrawable(progressDrawable, Gravity.START, 1.0f, -1.0f)
            )
        ).apply {
            // ProgressBar finds its track and fill layers by these ids, so the ids must stay in
            // place for the bar to draw correctly.
            setId(0, android.R.id.background)
            // The ProgressBar sets the level of the layer with this id; the ScaleDrawable then
            // shows that fraction of the width (scaleWidth 1.0). Its scaleHeight of -1 leaves the
            // height unscaled.
            setId(1, android.R.id.progress)
        }
    }

    /**
     * Resolves a color resource against this activity's context, so theme-dependent colors follow
     * the activity's theme.
     */
    protected fun getColorCompat(@ColorRes id: Int): Int {
        return ContextCompat.getColor(this, id)
    }

    /**
     * Converts density-independent pixels to pixels, rounding half up; for example 8dp at density
     * 2.0 is 16.5, which gives 16.
     */
    protected fun dpToPx(dp: Int): Int {
        // Uses system display metrics, not this activity's resources, so the override
        // configuration set in attachBaseContext does not affect the result.
        val density = Resources.getSystem().displayMetrics.density
        return (dp * density + 0.5f).toInt()
    }

    /**
     * Formats a temperature as an integer followed by a degree sign and the unit. toInt truncates,
     * so 225.7 with unit "F" becomes "225°F".
     */
    protected open fun getTempString(number: Number, unit: String): String {
        // Locale.ENGLISH keeps ASCII digits whatever the device locale is.
        return String.format(Locale.ENGLISH, "%d°%s", number.toInt(), unit)
    }

    companion object {

        /**
         * Maps an RSSI in dBm to a 0–4 bar count. The first bound is strict, so -50 gives 3 and
         * -49 gives 4, while -79 gives 1 and -80 gives 0.
         */
        @JvmStatic
        fun translateRssiToSignalStrengthLevel(rssi: Int): Int {
            return when {
                rssi > -50 -> 4
                rssi >= -59 -> 3
                rssi >= -69 -> 2
                rssi >= -79 -> 1
                else -> 0
            }
        }

        /**
         * Returns true only for the grill type codes listed; any other code, including unknown
         * future ones, gives false.
         */
        @JvmStatic
        fun isSuperSmokeEnabled(grillType: Int): Boolean {
            return when (grillType) {
                1, 2001, 2002,
                2101, 2102, 2105, 2106,
                2107, 2108, 2109, 2110 -> true
                else -> false
            }
        }

        /**
         * Returns true only for the five listed grill type codes, none of which is a code where
         * isSuperSmokeEnabled is false except 2111.
         */
        @JvmStatic
        fun isPelletSensorEnabled(grillType: Int): Boolean {
            return when (grillType) {
                2107, 2108, 2109, 2110, 2111 -> true
                else -> false
            }
        }

        // error codes
        private const val ERRORS_HIGHTEMP = 1
        private const val ERRORS_LOWTEMP = 2
        private const val ERRORS_LOW_AMBIENT = 4
        private const val ERRORS_PROBE_FALLOUT = 8
        private const val ERRORS_PROBE_BAD = 16
        private const val ERRORS_THERMO_DISCON = 32
        private const val ERRORS_IGNITE_FAILURE = 64
        private const val ERRORS_PROBE_FALLOUT_CC_STEP = 128
        /**
         * Holds the same bit as ERRORS_PROBE_FALLOUT_CC_STEP; getErrors tests the two together and
         * adds a single message.
         */
        private const val ERRORS_CC_PROBE_DISCONNECTED = 128



        // SAMUS related errors
        private const val ERRORS_HIGHTEMP_SAMUS = 1
        /**
         * Bits 1, 2, 16, 32 and 64 are also used by the first block; getErrors ORs each pair, so a
         * set bit produces one message, not two.
         */
        private const val ERRORS_LOWTEMP_SAMUS = 2
        private const val ERRORS_PROBE_BAD_SAMUS = 16
        private const val ERRORS_THERMO_DISCON_SAMUS = 32
        private const val ERRORS_IGNITE_FAILURE_SAMUS = 64
        private const val ERRORS_FAN_DISCON_SAMUS = 256
        private const val ERRORS_IGNITER_DISCON_SAMUS = 512
        private const val ERRORS_BOX_SHIELD_OPEN_SAMUS = 1024
        private const val ERRORS_SLED_NOT_OPEN_SAMUS = 2048
        private const val ERRORS_AUGER_DISCON_SAMUS = 4096
        private const val ERRORS_AUGER_OVERCURRENT_SAMUS = 8192
        private const val ERRORS_SELF_TEST_SAMUS = 16384

        /**
         * Each hex constant is the next single bit after 16384, from 0x8000 up to 0x20000000.
         */
        private const val ERRORS_FLAME_OUT = 0x8000;
        private const val ERRORS_IGNITION_WARNING = 0x10000;
        private const val ERRORS_GREASE_LEVEL_HIGH = 0x20000;
        private const val ERRORS_GREASE_LEVEL_CRITICAL_HIGH = 0x40000;
        private const val ERRORS_PIZZA_OVEN_DISCONNECTED = 0x80000;
        private const val ERRORS_PIZZA_OVEN_TIMEOUT_OCCURED = 0x100000;
        private const val ERRORS_GRILL_LID_OPEN = 0x200000;
        private const val ERRORS_GRILL_LID_SENSOR_FAILURE  = 0x400000;
        private const val ERRORS_FLAME_SENSOR_FAILURE = 0x800000;
        private const val ERRORS_GRILL_LID_SENSOR_DISCONNECTED = 0x1000000;
        private const val ERRORS_GREASE_SENSOR_DISCONNECTED = 0x2000000;
        private const val ERRORS_GREASE_SENSOR_NOT_CALIBRATED = 0x4000000;
        private const val ERRORS_PELLET_SENSOR_DISCONNECTED = 0x8000000;
        private const val ERRORS_PELLET_LEVEL_LOW = 0x10000000;
        private const val ERRORS_PELLET_LEVEL_CRITICALLY_LOW = 0x20000000;

        /**
         * Log tag passed to FirebaseLogger by the DNS lookup in getGrillWebServerClient.
         */
        private const val TAG = "BaseGrillControlActivity"

        /**
         * Gets the Wi-Fi service from the application context, so callers need no Context of their
         * own and no activity is retained.
         */
        @JvmStatic
        fun getWifiManager(): WifiManager {
            return GarrerixApplication.instance.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        }

        /**
         * Returns true only when all nine permissions are granted; one denied permission makes the
         * whole check false.
         */
        @JvmStatic
        fun areProvisioningPermissionsGranted(context: Context): Boolean {
            val locationPermissionGranted = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION ) == PackageManager.PERMISSION_GRANTED
            val coarseLocationPermissionGranted = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION ) == PackageManager.PERMISSION_GRANTED
            val wifiStatePermissionGranted = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_WIFI_STATE) == PackageManager.PERMISSION_GRANTED
            val networkStatePermissionGranted = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_NETWORK_STATE ) == PackageManager.PERMISSION_GRANTED
            val changeWifiStatePermissionGranted = ContextCompat.checkSelfPermission(context, Manifest.permission.CHANGE_WIFI_STATE  ) == PackageManager.PERMISSION_GRANTED
            val changeNetworkStatePermissionGranted = ContextCompat.checkSelfPermission(context, Manifest.permission.CHANGE_NETWORK_STATE ) == PackageManager.PERMISSION_GRANTED
            val cameraPermissionGranted = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
            val readExternalStorage = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
            val writeExternalStorage = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED

            // Each check has already run; the && chain only combines the nine results.
            return locationPermissionGranted && coarseLocationPermissionGranted && wifiStatePermissionGranted && networkStatePermissionGranted && changeWifiStatePermissionGranted && changeNetworkStatePermissionGranted && cameraPermissionGranted && readExternalStorage && writeExternalStorage
        }

        /**
         * Logs the grant state of the six network and location permissions; camera and storage are
         * not logged even though areProvisioningPermissionsGranted requires them.
         */
        @JvmStatic
        fun debugPermissions(context: Context) {
            Timber.d("ACCESS_FINE_LOCATION permission: %b", ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
            Timber.d("ACCESS_COARSE_LOCATION permission: %b", ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)
            Timber.d("ACCESS_WIFI_STATE permission: %b", ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_WIFI_STATE) == PackageManager.PERMISSION_GRANTED)
            Timber.d("ACCESS_NETWORK_CHANGE permission: %b", ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_NETWORK_STATE) == PackageManager.PERMISSION_GRANTED)
            Timber.d("CHANGE_WIFI_STATE permission: %b", ContextCompat.checkSelfPermission(context, Manifest.permission.CHANGE_WIFI_STATE) == PackageManager.PERMISSION_GRANTED)
            Timber.d("CHANGE_NETWORK_STATE permission: %b", ContextCompat.checkSelfPermission(context, Manifest.permission.CHANGE_NETWORK_STATE) == PackageManager.PERMISSION_GRANTED)
        }

        /**
         * Asks Play services to check high-accuracy location settings and, when they are unmet,
         * shows the system resolution dialog. The outcome arrives asynchronously, and the Boolean
         * returned is false on every path.
         */
        @JvmStatic
        fun enableGPS(activity: FragmentActivity?, context: Context?, connectionCallbacks: GoogleApiClient.ConnectionCallbacks?, connectionFailedListener: GoogleApiClient.OnConnectionFailedListener?): Boolean {
            // If any argument is null, nothing is requested and false is returned.
            if (context != null && activity != null && connectionCallbacks != null && connectionFailedListener != null) {
                try {
                    // enableAutoManage with client id 0 ties the client's connect and disconnect
                    // to the activity's lifecycle and sends unresolved connection failures to
                    // connectionFailedListener.
                    val client: GoogleApiClient = GoogleApiClient.Builder(context)
                        .enableAutoManage(activity, 0, connectionFailedListener)
                        .addConnectionCallbacks(connectionCallbacks)
                        .addOnConnectionFailedListener(connectionFailedListener)
                        .addApi(LocationServices.API).build()
                    client.connect()

                    // The 3000 ms intervals only describe the request being checked; this method
                    // never subscribes to location updates.
                    val locationRequest = LocationRequest()
                    locationRequest.interval = 3000
                    locationRequest.fastestInterval = 3000
                    locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
                    val builder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest)
                    // setAlwaysShow(true) asks for the dialog to be shown rather than giving the
                    // user a "never" option.
                    builder.setAlwaysShow(true)

                    LocationServices.SettingsApi
                        .checkLocationSettings(client, builder.build())
                        .setResultCallback(object : ResultCallback<LocationSettingsResult> {
                            // Runs when the settings check completes. Only SUCCESS and
                            // SETTINGS_CHANGE_UNAVAILABLE are logged; any other status code is
                            // ignored.
                            override fun onResult(locationSettingsResult: LocationSettingsResult) {
                                val status = locationSettingsResult.status

                                @Suppress("DEPRECATION")
                                when (status.statusCode) {
                                    LocationSettingsStatusCodes.SUCCESS -> Timber.e("Successful location request")
                                    LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE -> Timber.e("Settings change unavailable")
                                    // The dialog's result comes back to the activity with request
                                    // code 1, which its onActivityResult must handle.
                                    LocationSettingsStatusCodes.RESOLUTION_REQUIRED ->                                             // Location settings are not satisfied, but this can be fixed
                                        // by showing the user a dialog.
                                        try {
                                            // Show the dialog by calling startResolutionForResult(),
                                            // and check the result in onActivityResult().
                                            status.startResolutionForResult(
                                                activity,
                                                1
                                            )
                                        } catch (e: IntentSender.SendIntentException) {
                                            Timber.e(e)
                                        }
                                }
                            }
                        })
                } catch (e: Exception) {
                    // Any failure while building the client or starting the check is logged, and
                    // the method still returns false.
                    Timber.e(e)
                }
            }
            return false
        }

        @JvmStatic
        fun filteredDalvetro(allThings: List<AWSThing>): List<AWSThing> {
            // Only dalvetro with status "CONFIRMED" are kept. They are sorted by friendly name with
            // case-sensitive String.compareTo, into a new list; the input is not modified.
            return allThings.stream().filter { awsThing: AWSThing -> awsThing.getPairedStatus() == "CONFIRMED" }.sorted { o1: AWSThing, o2: AWSThing -> o1.getFriendlyName().compareTo(o2.getFriendlyName()) }.collect(Collectors.toList())
        }

        /**
         * Shorthand for the two-argument form with newDesign false, which omits seconds once an
         * hour or more remains.
         */
        @JvmStatic
        fun convertRemainingMillisToTimerValue(remainingDuration: Long): String {
            return convertRemainingMillisToTimerValue(remainingDuration, false)
        }

        /**
         * Formats a remaining duration as a clock string. For 3725, minutes is 62, hours is 1 and
         * realSeconds is 5, giving "01:02:05" with newDesign and "01:02" without; 125 gives
         * "02:05".
         */
        @JvmStatic
        fun convertRemainingMillisToTimerValue(remainingDuration: Long, newDesign: Boolean): String {
            // Zero returns early, before the debug logging below.
            if (remainingDuration == 0L) return "00:00"
            // The remaining duration is taken as seconds
            val seconds = remainingDuration.toInt()
            // Convert seconds to minutes
            val minutes = seconds / 60
            // Convert minutes to hours
            val hours = minutes / 60

            Timber.e("Seconds: %d", seconds)
            Timber.e("Minutes: %d", minutes)
            Timber.e("Hours:   %d", hours)

            // Subtracting whole minutes leaves 0–59 for non-negative input, so the value is the
            // seconds within the current minute.
            val realSeconds = (seconds - minutes * 60).let { if (it == 60) 0 else it }

            // minutes % 60 gives the minutes within the hour, because minutes counts the full
            // total.
            return if (hours > 0) {
                if (newDesign) {
                    String.format(Locale.ENGLISH, "%02d:%02d:%02d", hours, minutes % 60, realSeconds)
                } else String.format(Locale.ENGLISH, "%02d:%02d", hours, minutes % 60)
            } else {
                String.format(Locale.ENGLISH, "%02d:%02d", minutes, realSeconds)
            }
        }

        /**
         * Finds an IPv4 address for this device: first the Wi-Fi address when Wi-Fi is connected,
         * then the first non-loopback IPv4 interface address, then the loopback address. The
         * result is never null or empty.
         */
        @JvmStatic
        fun getDeviceIpAddress(context: Context): String? {
            var ip: String? = null

            val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // getNetworkInfo(TYPE_WIFI) returns null when the device has no Wi-Fi network, which
            // skips the Wi-Fi step.
            val network = connectivity.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
            if (network != null && network.isConnected) {
                ip = wifiIp
            }

            // The interface scan runs when the Wi-Fi step was skipped or gave nothing.
            if (TextUtils.isEmpty(ip)) {
                ip = networkInterfaceIpAddress
            }

            return if (TextUtils.isEmpty(ip)) {
                "127.0.0.1"
            } else ip
        }

        /**
         * Dotted-quad form of the Wi-Fi IPv4 address, or null when Wi-Fi is disabled.
         */
        private val wifiIp: String?
            get() {
                val manager = getWifiManager()
                if (manager.isWifiEnabled) {
                    val info = manager.connectionInfo
                    val api = info.ipAddress
                    return (api and 0xFF).toString() + "." + (api shr 8 and 0xFF) + "." + (api shr 16 and 0xFF) + "." + (api shr 24 and 0xFF)
                }
                return null
            }

        /**
         * Walks every interface and returns the first non-loopback IPv4 address that has text, in
         * enumeration order; null when none is found or the enumeration throws.
         */
        private val networkInterfaceIpAddress: String?
            get() {
                try {
                    val interfaces = NetworkInterface.getNetworkInterfaces()
                    while (interfaces.hasMoreElements()) {
                        val addresses = interfaces.nextElement().inetAddresses
                        while (addresses.hasMoreElements()) {
                            val address = addresses.nextElement()
                            // IPv6 addresses are skipped so the result has the same form as
                            // wifiIp.
                            if (!address.isLoopbackAddress && address is Inet4Address) {
                                val ip = address.getHostAddress()
                                if (!TextUtils.isEmpty(ip)) {
                                    return ip
                                }
                            }
                        }
                    }
                } catch (ex: Exception) {
                    Timber.e(ex, "getLocalIpAddress")
                }
                return null
            }

        /**
         * Returns the current SSID passed through ProvisioningFragment.stripWifiName, or null when
         * Wi-Fi is disabled.
         */
        @JvmStatic
        fun getWifiSSID(): String? {
            val manager: WifiManager = getWifiManager()
            var wifiName: String? = null
            if (manager.isWifiEnabled) {
                val info: WifiInfo = manager.getConnectionInfo()
                val ssid: String = info.getSSID()
                wifiName = ProvisioningFragment.stripWifiName(ssid)
            }

            return wifiName
        }

        // 3 = WPA2, 2 = WPA, 1 = WEP, 0 = open or not found
        @JvmStatic
        fun getWifiSecurityType(ssid: String, wifiManager: WifiManager): Int {
            // Reads the last scan results as they are and starts no new scan, so a network missing
            // from them reports 0. The first result whose SSID matches decides.
            for (result: ScanResult in wifiManager.scanResults) {
                if (result.SSID == ssid) {
                    Timber.d("Result SSID: %s, Capabilities: %s", result.SSID, result.capabilities)
                    val capabilities = result.capabilities
                    return when {
                        // WPA2 must be tested before WPA because any capabilities string
                        // containing "WPA2" also contains "WPA"; for example
                        // "[WPA2-PSK-CCMP][ESS]" gives 3.
                        capabilities.contains("WPA2") -> 3
                        capabilities.contains("WPA") -> 2
                        capabilities.contains("WEP") -> 1
                        else -> 0
                    }
                }
            }
            return 0
        }

        /**
         * Returns the first connected network of TYPE_WIFI or type 13, falling back to the active
         * network under the same test. Returns null when none qualifies or when any step throws.
         */
        @JvmStatic
        fun getWifiNetwork(context: Context): Network? {
            var network: Network? = null
            try {
                // A missing connectivity service throws here and is caught below, so the method
                // returns null.
                val cm = (context.getSystemService(Context.CONNECTIVITY_SERVICE)
                        ?: throw NullPointerException("null cannot be cast to non-null type android.net.ConnectivityManager")) as ConnectivityManager
                var networkInfo: NetworkInfo? = null
                val networks: Array<Network> = cm.allNetworks

                // first debug all the networks
                Timber.e("Networks length: %d", networks.size)

                // This pass only logs; selection happens in the next loop.
                for (net in networks) {
                    networkInfo = cm.getNetworkInfo(net)
                    Timber.e("Network: %s", networkInfo.toString())
                }

                // then check if they are the network we search for (type 13 is Wi-Fi P2P)
                for (net in networks) {
                    // networkInfo keeps the value from the last network checked, and the fallback
                    // below depends on it.
                    networkInfo = cm.getNetworkInfo(net)
                    Timber.e("Network: %s", networkInfo.toString())
                    Timber.e("Network capabilities: %d", networkInfo?.type)

                    // Only a CONNECTED state counts, so a Wi-Fi network that is still connecting
                    // is passed over.
                    if (networkInfo != null && networkInfo.state == NetworkInfo.State.CONNECTED && (networkInfo.type == ConnectivityManager.TYPE_WIFI || networkInfo.type == 13)) {
                        network = net
                        break
                    }
                }
                // just get the active
                if (networkInfo == null) {
                    // Reached only when there are no networks or the last one had no info. When
                    // networks exist but none matched and the last had info, the method returns
                    // null without checking the active network.
                    network = cm.activeNetwork
                    networkInfo = cm.getNetworkInfo(network)
                    Timber.e("Network: %s", networkInfo.toString())

                    Timber.e("Network capabilities: %d", networkInfo?.type)

                    // The active network is kept only if it is connected and is TYPE_WIFI or type
                    // 13; otherwise null is returned.
                    if (networkInfo == null || networkInfo.state != NetworkInfo.State.CONNECTED || networkInfo.type != ConnectivityManager.TYPE_WIFI && networkInfo.type != 13) {
                        network = null
                    }
                }
            } catch (ex: Exception) {
                Timber.e(ex)
            }
            if (network == null) {
                Timber.e("Returning null network")
            }
            return network
        }

        /**
         * Builds an HTTP client whose name lookups and sockets go through the Wi-Fi network, with
         * no proxy and a 60-second connect timeout.
         */
        @JvmStatic
        fun getGrillWebServerClient(): OkHttpClient {
            val builder = OkHttpClient.Builder()
                .connectTimeout(60L, TimeUnit.SECONDS).dns(object : Dns {
                    // Resolves hostnames on the Wi-Fi network found at lookup time; when there is
                    // none, it returns an empty list.
                    @Throws(UnknownHostException::class)
                    override fun lookup(hostname: String): List<InetAddress> {
                        Timber.w("DNS lookup")
                        FirebaseLogger.getInstance().addLog(TAG, "DNS lookup")
                        var ipList: List<InetAddress>
                        // Looked up again on each call, so DNS follows the current Wi-Fi network,
                        // while the socket factory stays bound to the network found at build time.
                        val wifi = getWifiNetwork(GarrerixApplication.instance)
                        Timber.w("Connected to: %s", (wifi?.toString() ?: "NULL"))
                        FirebaseLogger.getInstance().addLog(TAG, "Connected to: " + (wifi?.toString() ?: "NULL"))
                        ipList = ArrayList<InetAddress>()
                        if (wifi != null) {
                            try {
                                Timber.w("Trying to get ip for: %s", hostname);
                                FirebaseLogger.getInstance().addLog(TAG, "Trying to get ip for: $hostname");
                                // Network.getAllByName resolves through that network's own DNS,
                                // not the default network's.
                                ipList = listOf<InetAddress>(*wifi.getAllByName(hostname))
                                Timber.w("IP list size: %d", ipList.size);
                                FirebaseLogger.getInstance().addLog(TAG, "IP list size: ${ipList.size}");
                            } catch (ex: UnknownHostException) {
                                // When the hostname does not resolve, the first fixed address
                                // literal is used in its place.
                                try {
                                    Timber.e(ex)
                                    Timber.w("Trying to get ip for: %s", "192.168.4.1");
                                    FirebaseLogger.getInstance().addLog(TAG, "Trying to get ip for: 192.168.4.1");
                                    // A numeric literal is parsed rather than looked up, so this
                                    // call does not query DNS.
                                    ipList =
                                        listOf<InetAddress>(*InetAddress.getAllByName("192.168.4.1"))
                                    Timber.w(
                                        "IP list size: %d",
                                        ipList.size
                                    );

                                    FirebaseLogger.getInstance().addLog(TAG, "IP list size: ${ipList.size}");
                                } catch (ie: UnknownHostException) {
                                    FirebaseLogger.getInstance()
                                        .addLog(TAG, Log.getStackTraceString(ie))
                                    Timber.e(ie)
                                    Timber.w("Trying to get ip for: %s", "192.168.1.1");
                                    FirebaseLogger.getInstance().addLog(TAG, "Trying to get ip for: 192.168.1.1");
                                    // Second fallback literal; if this also throws, the
                                    // UnknownHostException propagates out of lookup, as declared.
                                    ipList =
                                        listOf<InetAddress>(*InetAddress.getAllByName("192.168.1.1"))
                                    Timber.w(
                                        "IP list size: %d",
                                        ipList.size
                                    );
                                    FirebaseLogger.getInstance().addLog(TAG, "IP list size: ${ipList.size}");
                                }
                            }
                        } else {
                            // ipList is still the empty list set above, so an empty list is
                            // returned, not null.
                            Timber.w("wifi is NULL, returning null ipList");
                            FirebaseLogger.getInstance().addLog(TAG, "wifi is NULL, returning null ipList");
                        }
                        return ipList
                    }
                }).proxy(Proxy.NO_PROXY)

            // Sockets bind to the Wi-Fi network found now; without one, the default factory uses
            // whatever network the system routes to.
            val wifi = getWifiNetwork(GarrerixApplication.instance)
            if (wifi != null) {
                builder.socketFactory(wifi.socketFactory)
            } else {
                builder.socketFactory(SocketFactory.getDefault())
            }
            return builder.build()
        }

        /**
         * Maps progress to a 0–100 percentage of the range minProgress..maxProgress, clamped at
         * both ends. For 300 in 150..500, (150 / 350) * 100 = 42.86, which rounds to 43.
         */
        @JvmStatic
        fun getTempProgress(progress: Int, minProgress: Int, maxProgress: Int): Int {
            // Values below minProgress clamp to 0 and values above maxProgress clamp to 100.
            // maxProgress must exceed minProgress: equal bounds give 0/0 = NaN, and roundToInt
            // throws on NaN.
            val percentage =
                Math.max(Math.min(progress, maxProgress) - minProgress, 0).toFloat() / (maxProgress - minProgress) * 100

            Timber.d("Percentage %s", percentage.toString())
            return percentage.roundToInt().toInt()
        }

        /**
         * Only the three codes in the middle branch get 450; the listed codes in the first branch
         * and every other code get 500.
         */
        @JvmStatic
        fun getMaxTemp(grillType: Int): Int {
            return when (grillType) {
                1, 2001, 2002 -> 500
                2103, 2104, 2110 -> 450
                else -> 500
            }
        }

        @JvmStatic
        fun getGrillProductName(deviceTypeId: Int): Observable<String?> {
            // Only the first group named exactly "Wifire-Enabled Dalvetro" is searched, and the
            // first product with a matching device type id wins. Unlike the drawable variant,
            // errors are passed through to the subscriber.
            return getGrillProducts().map { groups: Optional<List<AddGrillProductGroupDTO>> ->
                var products: List<AddGrillProductDTO>? = null
                // An empty Optional leaves products null, so the map emits an empty name.
                if (groups.isPresent) {
                    for (group in groups.get()) {
                        if (group.getName() == "Wifire-Enabled Dalvetro") {
                            products = group.getProducts()
                            break
                        }
                    }
                }
                if (products != null) {
                    for (product in products) {
                        if (product.getDetails().getDevice_type_id() == deviceTypeId) {
                            return@map product.getDetails().getProduct_name()
                        }
                    }
                }
                // RxJava rejects a null from map, so an unknown device type gives an empty name.
                ""
            }
        }

        /**
         * Queries the product group list on the io scheduler and delivers it on the main thread.
         * Each call returns a new Observable, so nothing is cached between callers.
         */
        @JvmStatic
        fun getGrillProducts(): Observable<Optional<List<AddGrillProductGroupDTO>>> {
            return GraphQlRepository.create(GrillRepository::class.java).listPairingDalvetro()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        }

        /**
         * Emits the drawable named by the matching product's image name. When the type is not
         * found, or the lookup or the query fails, it emits the timberline_850 drawable instead.
         */
        @JvmStatic
        fun getGrillProductDrawable(context: Context, deviceTypeId: Int): Observable<Drawable?> {
            // Runs on the main thread because getGrillProducts observes there, so resource lookups
            // here happen on the UI thread.
            return getGrillProducts().map { groups: Optional<List<AddGrillProductGroupDTO>> ->
                var products: List<AddGrillProductDTO>? = null
                if (groups.isPresent) {
                    for (group in groups.get()) {
                        if (group.getName() == "Wifire-Enabled Dalvetro") {
                            products = group.getProducts()
                            break
                        }
                    }
                    if (products != null) {
                        for (product in products) {
                            if (product.getDetails().getDevice_type_id() == deviceTypeId) {
                                val resources: Resources = context.getResources()
                                // getIdentifier returns 0 when no drawable has that name.
                                // getDrawable then throws, and onErrorReturn below replaces the
                                // result with the default image.
                                val productDrawable = resources.getIdentifier(
                                    product.getDetails().getImage_name(), "drawable",
                                    context.getPackageName()
                                )
                                // Only the first product with a matching device type id is used.
                                return@map ResourcesCompat.getDrawable(
                                    context.getResources(),
                                    productDrawable,
                                    null
                                )
                            }
                        }
                    }
                }
                // if we get here the deviceTypeId is not in the product data array.
                // set a default image
                ResourcesCompat.getDrawable(
                    context.getResources(),
                    R.drawable.timberline_850,
                    null
                )
            }.onErrorReturn {
                // Return a default
                ResourcesCompat.getDrawable(context.getResources(), R.drawable.timberline_850, null)
            }
        }

        /**
         * Converts an error bitmask into one message per recognized bit. Messages are added in the
         * order of the checks below, not in bit order, so 64 | 256 gives the ignition message
         * followed by the fan message.
         */
        @JvmStatic
        fun getErrors(context: Context, errorFlags: Int): List<String> {
            // Messages from string resources follow the context's locale; the later grease, pizza
            // oven, lid, flame and pellet messages are fixed English literals.
            val getParam: (id: Int) -> String = { id -> context.getString(id) }
            val listErrors: MutableList<String> = ArrayList()
            // The two constants are the same bit, so either test alone gives the same result; 3 (1
            // | 2) yields the high- and low-temp messages.
            if (flagIsSet(errorFlags, ERRORS_HIGHTEMP) || flagIsSet(errorFlags, ERRORS_HIGHTEMP_SAMUS)) {
                listErrors.add(getParam(R.string.grill_error_high_temp))
            }
            if (flagIsSet(errorFlags, ERRORS_LOWTEMP) || flagIsSet(errorFlags, ERRORS_LOWTEMP_SAMUS)) {
                listErrors.add(getParam(R.string.grill_error_low_temp))
            }
            if (flagIsSet(errorFlags, ERRORS_LOW_AMBIENT)) {
                listErrors.add(getParam(R.string.grill_error_low_ambient))
            }
            if (flagIsSet(errorFlags, ERRORS_PROBE_FALLOUT)) {
                listErrors.add(getParam(R.string.grill_error_probe_out))
            }
            if (flagIsSet(errorFlags, ERRORS_PROBE_BAD) || flagIsSet(errorFlags, ERRORS_PROBE_BAD_SAMUS)) {
                listErrors.add(getParam(R.string.grill_error_bad_probe))
            }
            if (flagIsSet(errorFlags, ERRORS_THERMO_DISCON) || flagIsSet(errorFlags, ERRORS_THERMO_DISCON_SAMUS)) {
                listErrors.add(getParam(R.string.grill_error_temp_sensor))
            }
            if (flagIsSet(errorFlags, ERRORS_IGNITE_FAILURE) || flagIsSet(errorFlags, ERRORS_IGNITE_FAILURE_SAMUS)) {
                listErrors.add(getParam(R.string.grill_error_ignition))
            }
            if (flagIsSet(errorFlags, ERRORS_PROBE_FALLOUT_CC_STEP) || flagIsSet(errorFlags, ERRORS_CC_PROBE_DISCONNECTED)) {
                listErrors.add(getParam(R.string.grill_error_insert_probe))
            }
            // The fan (256), auger (4096), igniter (512) and overcurrent (8192) checks are
            // interleaved out of bit order, which decides where these messages fall in the list.
            if (flagIsSet(errorFlags, ERRORS_FAN_DISCON_SAMUS)) {
                listErrors.add(getParam(R.string.grill_error_fan_disconnected))
            }
            if (flagIsSet(errorFlags, ERRORS_AUGER_DISCON_SAMUS)) {
                listErrors.add(getParam(R.string.grill_error_auger_disconnected))
            }
            if (flagIsSet(errorFlags, ERRORS_IGNITER_DISCON_SAMUS)) {
                listErrors.add(getParam(R.string.grill_error_igniter_disconnected))
            }
            if (flagIsSet(errorFlags, ERRORS_AUGER_OVERCURRENT_SAMUS)) {
                listErrors.add(getParam(R.string.grill_error_auger_overcurrent))
            }
            if (flagIsSet(errorFlags, ERRORS_BOX_SHIELD_OPEN_SAMUS)) {
                listErrors.add(getParam(R.string.grill_error_box_open_shield))
            }
            if (flagIsSet(errorFlags, ERRORS_SLED_NOT_OPEN_SAMUS)) {
                listErrors.add(getParam(R.string.grill_error_sled_not_open))
            }
            if (flagIsSet(errorFlags, ERRORS_SELF_TEST_SAMUS)) {
                listErrors.add(getParam(R.string.grill_error_self_test))
            }
            if (flagIsSet(errorFlags, ERRORS_FLAME_OUT)) {
                listErrors.add(getParam(R.string.grill_error_flame_out))
            }
            if (flagIsSet(errorFlags, ERRORS_IGNITION_WARNING)) {
                listErrors.add(getParam(R.string.grill_error_ignition_warning))
            }
            if (flagIsSet(errorFlags, ERRORS_GREASE_LEVEL_HIGH)) {
                listErrors.add("Grease Level High")  //TODO add string resources
            }
            if (flagIsSet(errorFlags, ERRORS_GREASE_LEVEL_CRITICAL_HIGH)) {
                listErrors.add("Grease Level Critical High")  //TODO add string resources
            }
            if (flagIsSet(errorFlags, ERRORS_PIZZA_OVEN_DISCONNECTED)) {
                listErrors.add("Pizza Oven Disconnected")  //TODO add string resources
            }
            if (flagIsSet(errorFlags, ERRORS_PIZZA_OVEN_TIMEOUT_OCCURED)) {
                listErrors.add("Pizza Oven Timeout Occurred")  //TODO add string resources
            }
            if (flagIsSet(errorFlags, ERRORS_GRILL_LID_OPEN)) {
                listErrors.add("Grill Lid Open")  //TODO add string resources
            }
            if (flagIsSet(errorFlags, ERRORS_GRILL_LID_SENSOR_FAILURE)) {
                listErrors.add("Grill Lid Sensor Failure")  //TODO add string resources
            }
            if (flagIsSet(errorFlags, ERRORS_FLAME_SENSOR_FAILURE)) {
                listErrors.add("Flame Sensor Failure")  //TODO add string resources
            }
            if (flagIsSet(errorFlags, ERRORS_GRILL_LID_SENSOR_DISCONNECTED)) {
                listErrors.add("Grill Lid Sensor Disconnected")  //TODO add string resources
            }
            if (flagIsSet(errorFlags, ERRORS_GREASE_SENSOR_DISCONNECTED)) {
                listErrors.add("Grease Sensor Disconnected")  //TODO add string resources
            }
            if (flagIsSet(errorFlags, ERRORS_GREASE_SENSOR_NOT_CALIBRATED)) {
                listErrors.add("Grease Sensor Not Calibrated")  //TODO add string resources
            }
            if (flagIsSet(errorFlags, ERRORS_PELLET_SENSOR_DISCONNECTED)) {
                listErrors.add("Pellet Sensor Disconnected")  //TODO add string resources
            }
            if (flagIsSet(errorFlags, ERRORS_PELLET_LEVEL_LOW)) {
                listErrors.add("Pellet Level Low")  //TODO add string resources
            }
            if (flagIsSet(errorFlags, ERRORS_PELLET_LEVEL_CRITICALLY_LOW)) {
                listErrors.add("Pellet Level Critically Low")  //TODO add string resources
            }

            // A negative mask has bit 31 set, which no constant covers, so the unknown message is
            // appended after any others. Other bits with no constant add nothing, and 0 returns an
            // empty list.
            if (errorFlags < 0) {
                listErrors.add(getParam(R.string.grill_error_unknown))
            }
            return listErrors
        }

        /**
         * Parses as (byteValue and testFlag) == testFlag, so it is true only when every bit of
         * testFlag is set in byteValue.
         */
        private fun flagIsSet(byteValue: Int, testFlag: Int): Boolean {
            return byteValue and testFlag == testFlag
        }

        /**
         * Chooses the control screen class only; the caller adds any extras and starts the
         * activity.
         */
        @JvmStatic
        fun createGrillControlIntent(context: Context, nonWiFire: Boolean): Intent {
            return if (nonWiFire) {
                Intent(context, NonWifireGrillControlActivity::class.java)
            } else {
                Intent(context, GrillControlActivity::class.java)
            }
        }

        /**
         * Returns a new list of eight fixed name suggestions in the same order on each call.
         */
        @JvmStatic
        fun generateSuggestions(): List<GrillSuggestion> {
            return listOf(
                GrillSuggestion("Sir-Ribs-A-Lot"),
                GrillSuggestion("Stoked on Smoke"),
                GrillSuggestion("Baby Got Brisket"),
                GrillSuggestion("Brisket Misfit"),
                GrillSuggestion("Meat Cave"),
                GrillSuggestion("Bacon Not Stirred"),
                GrillSuggestion("Lord of the Smoke Ring"),
                GrillSuggestion("Chamber of BBQ Secrets")
            )
        }
    }

}
