/*
 * Gates BLE pairing screens on runtime permissions and wraps GATT characteristic writes for old
 * and new Android APIs. A subclass calls checkBluetoothAndLocationPermissionsAndThen with a
 * success and a denial callback. If nothing is missing, the success callback runs at once.
 * Otherwise both callbacks are stored in fields, and the screen either redirects to
 * UserDeniedBluetoothActivity or asks the system for the permissions. onRequestPermissionsResult
 * later runs one stored callback and resets it to a no-op.
 */
package com.landevo.app.grill.pairing.b_phone_to_grill.bluetooth

import android.Manifest
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import com.landevo.app.GarrerixApplication
import com.landevo.app.grill.pairing.c_grill_to_internet.connect_to_grill.ConnectToGrillActivity
import com.landevo.app.burger.supers.BaseActivity

abstract class BluetoothPairingActivity : BaseActivity() {

    companion object {
        /**
         * Request code matched in onRequestPermissionsResult; a result with any other code goes to
         * super and then closes the activity.
         */
        private const val BLUETOOTH_PERMISSION = 1234

        private val bleLocationPermissions = listOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )

        /**
         * Chosen once, when the companion is initialized: Android 12 (S) and later need the
         * runtime BLUETOOTH_SCAN and BLUETOOTH_CONNECT grants, while older versions use
         * BLUETOOTH_ADMIN and BLUETOOTH.
         */
        private val blePairingPermissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            listOf(
                Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT
            )
        } else {
            listOf(
                Manifest.permission.BLUETOOTH_ADMIN,
                Manifest.permission.BLUETOOTH
            )
        }

        /**
         * Returns the permissions still needed for BLE pairing, or an empty list if none are.
         * Location permissions only count when both of them are denied.
         */
        fun getDeniedBlePermissions(): List<String> {
            // Checked against the application instance rather than an activity, so this can be
            // called from any screen's companion context.
            val deniedPairingPermissions = blePairingPermissions.filter {
                ContextCompat.checkSelfPermission(
                    GarrerixApplication.instance,
                    it
                ) != PackageManager.PERMISSION_GRANTED
            }

            val deniedLocationPermissions = bleLocationPermissions.filter {
                ContextCompat.checkSelfPermission(
                    GarrerixApplication.instance,
                    it
                ) != PackageManager.PERMISSION_GRANTED
            }

            // Worked cases: all pairing permissions granted and only fine location denied (size 1)
            // returns an empty list. Pairing granted and both location permissions denied falls to
            // the else branch and returns the two location permissions.
            return when {
                deniedPairingPermissions.isEmpty() &&
                        deniedLocationPermissions.size < 2 -> emptyList()

                // Pairing permissions missing with at least one location permission granted: only
                // the pairing permissions are requested.
                deniedPairingPermissions.isNotEmpty() &&
                        deniedLocationPermissions.size < 2 -> deniedPairingPermissions

                else -> deniedPairingPermissions + deniedLocationPermissions

            }
        }
    }

    /**
     * Hold the callbacks from checkBluetoothAndLocationPermissionsAndThen until the permission
     * result arrives.
     */
    private var onBlePermissionsGrantedDo: () -> Unit = {}
    private var onPermissionDenial: () -> Unit = {}

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            BLUETOOTH_PERMISSION -> {
                // One denied entry counts as denial of the whole request. An empty grantResults
                // means the request was interrupted, so it also counts as denial.
                if (grantResults.isEmpty() || grantResults.any { it != PackageManager.PERMISSION_GRANTED }) {
                    onPermissionDenial()
                    // Reset to a no-op so a later result for the same code cannot fire this
                    // callback a second time; the success callback is reset the same way below.
                    onPermissionDenial = {}
                    return
                }

                onBlePermissionsGrantedDo()
                onBlePermissionsGrantedDo = {}
            }

            else -> {
                super.onRequestPermissionsResult(requestCode, permissions, grantResults)
                finish()
            }
        }
    }

    fun checkBluetoothAndLocationPermissionsAndThen(
        doThis: () -> Unit,
        onPermissionDenial: () -> Unit
    ) {
        // The denied list is recomputed on each call here, so every use reflects the current grant
        // state.
        if (getDeniedBlePermissions().isNotEmpty()) {
            onBlePermissionsGrantedDo = doThis
            this.onPermissionDenial = onPermissionDenial
            // If the system would show a rationale for any missing permission, the user is sent to
            // the explanation screen instead of being asked again. The intent is picked by the
            // concrete subclass. For any other activity type, `return` leaves the whole method
            // without starting a screen or requesting anything.
            getDeniedBlePermissions()
                .forEach { permission ->
                    if (shouldShowRequestPermissionRationale(permission)) {
                        startActivity(
                            when (this) {
                                is SearchForGrillActivity -> UserDeniedBluetoothActivity.fromSearchForGrillIntent(
                                    this
                                )
                                is BluetoothPermissionActivity -> UserDeniedBluetoothActivity.fromBluetoothPermissionIntent(
                                    this
                                )
                                is ConnectToGrillActivity -> UserDeniedBluetoothActivity.fromConnectToGrillIntent(
                                    this
                                )
                                else -> return
                            }
                        )
                        finish()
                        return
                    }
                }
            // Reached only when no permission needs a rationale; the result comes back through
            // onRequestPermissionsResult with BLUETOOTH_PERMISSION.
            requestPermissions(getDeniedBlePermissions().toTypedArray(), BLUETOOTH_PERMISSION)
        } else doThis()
    }

    fun writeCharacteristic(
        gatt: BluetoothGatt,
        characteristic: BluetoothGattCharacteristic,
        value: ByteArray
    ) {
        // On Android 13 (TIRAMISU) and later, the value and write type are passed straight to the
        // write call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            gatt.writeCharacteristic(characteristic, value, BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT)
            return
        }
        // Pre-Android 13 API: the value is set on the characteristic before writing
        characteristic.writeType = BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT
        characteristic.setValue(value)
        gatt.writeCharacteristic(characteristic)
    }
}
