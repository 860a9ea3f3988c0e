/*
 * Keeps a Bluetooth LE GATT connection for grill pairing alive in a bound, sticky service that
 * promotes itself to the foreground with a low-importance ongoing notification. Clients reach it
 * through the binder from onBind, and GATT events go to a callback object built around this
 * service. Results leave as broadcasts limited to this app's package. The isForeground flag keeps
 * onStartCommand from re-promoting and keeps stopForegroundService from acting when not promoted.
 * Shutdown leaves the foreground, closes and clears the GATT client, empties the notified UUIDs
 * and disassociates any session device.
 */
package com.landevo.app.grill.pairing

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothProfile
import android.companion.CompanionDeviceManager
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder

import androidx.core.app.NotificationCompat

import app.pairing.callbacks.BluetoothGattEvents
import app.pairing.callbacks.BluetoothLeBinder

import com.google.android.gms.internal.measurement.z1_2

import com.landevo.app.R

import com.landevo.app.grill.pairing.model.PairingSession
import com.landevo.app.grill.pairing.b_phone_to_grill.bluetooth.disassociate

import timber.log.Timber

/**
 * Background service that holds the BLE GATT connection during grill pairing
 * and runs in the foreground with a notification.
 */
class BluetoothLeService : Service() {

    var bluetoothAdapter: BluetoothAdapter? = null
        internal set

    var gatt: BluetoothGatt? = null
        internal set

    var gattService: BluetoothGattService? = null
        internal set

    /**
     * Characteristics whose notifications are on for the current GATT connection.
     */
    var notifiedCharacteristicUuids: Set<String> = emptySet()
    
    var lock: Any = emptyList<Any>()
    /**
     * Starts as disconnected and can be changed only from inside the module.
     */
    var pairingState: Int = BluetoothProfile.STATE_DISCONNECTED
        internal set

    /**
     * Both the binder and the GATT callback hold this service instance, so they read and write its
     * fields directly.
     */
    val binder = BluetoothLeBinder(this)
    var isForeground: Boolean = false
        internal set

    // Lazy system services
    val notificationManager by lazy {
        getSystemService(NOTIFICATION_SERVICE) as NotificationManager
    }

    val companionDeviceManager by lazy {
        getSystemService(COMPANION_DEVICE_SERVICE) as CompanionDeviceManager
    }

    val gattCallback = BluetoothGattEvents(this)

    companion object {
        // Notification id used by startForeground, which rejects an id of zero.
        private const val FOREGROUND_SERVICE_ID = 1001
    }

    /**
     * setPackage confines delivery to receivers in this app, and each extra is added only when
     * non-null, so a receiver sees an absent extra rather than a null one.
     */
    fun broadcastAction(action: String, tag: String? = null, data: ByteArray? = null) {
        sendBroadcast(
            Intent(action).apply {
                setPackage(packageName)
                if (tag != null) putExtra("tag", tag)
                if (data != null) putExtra("data", data)
            }
        )
    }

    override fun onCreate() {
        super.onCreate()
        // The adapter the grill's GATT connection is opened on.
        initialize()
    }

    override fun onBind(intent: Intent): IBinder = binder

    /**
     * stopForegroundService runs here and again inside shutdownService; once the flag is cleared,
     * the second call does nothing.
     */
    override fun onDestroy() {
        stopForegroundService()
        shutdownService()
        super.onDestroy()
    }

    fun shutdownService() {
        Timber.g("Shutting down bluetooth service")
        stopForegroundService()
        // Closing releases the client, and clearing the field afterwards keeps later callers from
        // using the closed connection.
        gatt?.apply {
            close()
            gatt = null
        }
        notifiedCharacteristicUuids = emptySet()
        // Runs only while the pairing session still has a device.
        PairingSession.bleDevice?.let { pairing ->
            pairing.disassociate(companionDeviceManager)
        }
    }

    fun stopForegroundService() {
        // The flag is cleared only after stopForeground returns, so a failed stop leaves it true
        // and a later call tries again.
        if (isForeground) {
            try {
                stopForeground(STOP_FOREGROUND_REMOVE)
                isForeground = false
                Timber.a("BLE pairing service stopped foreground")
            } catch (e: Exception) {
                Timber.f(e, "Failed to stop foreground service")
            }
        }
    }

    private fun createNotificationChannel() {
        // The channel id must match the one passed to the notification builder in onStartCommand.
        notificationManager.createNotificationChannel(
            NotificationChannel(
                "grill_pairing_channel",
                getString(R.string.bt_connect_grill_notification_name),
                NotificationManager.IMPORTANCE_LOW
            ).apply {
                description = getString(R.string.bt_connect_grill_notification_desc)
                setShowBadge(false)
            }
        )
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A repeated start while promoted skips rebuilding the notification.
        if (isForeground) return START_STICKY

        createNotificationChannel()
        val notification = NotificationCompat.Builder(this, "grill_pairing_channel")
            .setContentTitle(getString(R.string.bt_connect_grill_notification_title))
            .setContentText(getString(R.string.bt_connect_grill_ble_title))
            .setSmallIcon(R.drawable.ic_bluetooth)
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .setOngoing(true)
            .setAutoCancel(false)
            .build()

        try {
            // From API 34 the foreground service type must be given, here the connected-device
            // type.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                startForeground(FOREGROUND_SERVICE_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_CONNECTED_DEVICE)
            } else {
                startForeground(FOREGROUND_SERVICE_ID, notification)
            }
            // Set only on success, so after an exception the next start command retries the
            // promotion.
            isForeground = true
            Timber.a("BLE pairing service started as foreground service")
        } catch (e: SecurityException) {
            Timber.f(e, "SecurityException starting foreground service - check manifest permissions")
        } catch (e: Exception) {
            Timber.f(e, "Failed to start foreground service")
        }

        // The system recreates a sticky service after killing it and may pass a null intent, which
        // this method never reads.
        return START_STICKY
    }
}
