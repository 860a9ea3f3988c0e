/*
 * Turns GATT callbacks into broadcasts through [BluetoothLeService] and keeps its pairingState and
 * gattService current. Reads and notifications broadcast the characteristic UUID with its bytes,
 * while writes broadcast just the UUID. Service discovery stores the uuid00 service and requests
 * an MTU, and the MTU result sets pairingState 3 and broadcasts running. Disconnects and status 19
 * reset pairingState to 0.
 */
package app.pairing.callbacks

import android.annotation.SuppressLint
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.os.Build

import com.landevo.app.grill.pairing.BluetoothLeService

import timber.log.Timber

import app.model.codes.UuidConstants

/**
 * Listens to native GATT events and fans them out through [BluetoothLeService].
 */
@SuppressLint("MissingPermission")
class BluetoothGattEvents(val bleService: BluetoothLeService) : BluetoothGattCallback() {

    override fun onCharacteristicChanged(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, value: ByteArray) {
        // The framework default for this overload calls the deprecated two-argument one, whose SDK
        // guard keeps it silent on API 33 and up, so each change is broadcast once.
        super.onCharacteristicChanged(gatt, characteristic, value)
        bleService.broadcastAction("com.garrerix.bluetooth.le.ACTION_GATT_READ", characteristic.uuid.toString(), value)
    }

    override fun onCharacteristicRead(gatt: BluetoothGatt?, characteristic: BluetoothGattCharacteristic?, status: Int) {
        @Suppress("DEPRECATION")
        super.onCharacteristicRead(gatt, characteristic, status)
        // Below API 33 this overload carries the read, and the bytes come from
        // characteristic.value. Status 0 means success; any other status broadcasts nothing.
        if (Build.VERSION.SDK_INT < 33 && status == 0) {
            val bArr = characteristic?.value
            if (gatt != null && bArr != null) {
                bleService.broadcastAction("com.garrerix.bluetooth.le.ACTION_GATT_READ", characteristic.uuid.toString(), bArr)
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onCharacteristicChanged(gatt: BluetoothGatt?, characteristic: BluetoothGattCharacteristic?) {
        super.onCharacteristicChanged(gatt, characteristic)
        if (Build.VERSION.SDK_INT < 33) {
            val bArr = characteristic?.value
            if (gatt != null && bArr != null) {
                bleService.broadcastAction("com.garrerix.bluetooth.le.ACTION_GATT_READ", characteristic.uuid.toString(), bArr)
            }
        }
    }

    override fun onCharacteristicRead(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, value: ByteArray, status: Int) {
        if (status == 0) {
            bleService.broadcastAction("com.garrerix.bluetooth.le.ACTION_GATT_READ", characteristic.uuid.toString(), value)
        }
    }

    override fun onCharacteristicWrite(gatt: BluetoothGatt?, characteristic: BluetoothGattCharacteristic?, status: Int) {
        if (status == 0 && characteristic != null) {
            bleService.broadcastAction("com.garrerix.bluetooth.le.ACTION_GATT_WRITE", characteristic.uuid.toString())
        }
    }

    override fun onConnectionStateChange(gatt: BluetoothGatt?, status: Int, newState: Int) {
        val statusMessage = "Bluetooth status: $status\t New state: $newState"
        Timber.i(statusMessage)

        // Status 19 is handled before newState is looked at: it resets pairingState, broadcasts
        // the bond issue and shuts the service down.
        when (status) {
            19 -> {
                bleService.pairingState = 0
                bleService.broadcastAction("com.garrerix.bluetooth.le.ACTION_GATT_BOND_ISSUE")
                bleService.shutdownService()
                return
            }
        }

        // newState 2 and 0 are BluetoothProfile's connected and disconnected. A disconnect stops
        // the service only when it is not in the foreground, and other states change nothing.
        if (newState == 2) {
            bleService.pairingState = 2
            bleService.broadcastAction("com.garrerix.bluetooth.le.ACTION_GATT_CONNECTED")
        } else if (newState == 0) {
            bleService.pairingState = 0
            bleService.broadcastAction("com.garrerix.bluetooth.le.ACTION_GATT_DISCONNECTED")
            if (!bleService.isForeground) {
                bleService.shutdownService()
            }
        }
    }

    override fun onMtuChanged(gatt: BluetoothGatt?, mtu: Int, status: Int) {
        if (status == BluetoothGatt.GATT_SUCCESS) {
            Timber.i("MTU changed successfully to $mtu bytes (usable payload: ${mtu - 3} bytes)")
        } else {
            Timber.w("MTU change failed with status $status, proceeding with default MTU")
        }
        // This runs whether or not the MTU request succeeded, so on failure the flow still moves
        // on with the default MTU.
        bleService.pairingState = 3
        bleService.broadcastAction("com.garrerix.bluetooth.le.ACTION_GATT_RUNNING")
    }

    override fun onServicesDiscovered(gatt: BluetoothGatt?, status: Int) {
        // Status 129 tears the link down and reports a disconnect; any other status goes on to
        // look for the service.
        if (status == 129) {
            Timber.d("Bluetooth Service discovery failed")
            gatt?.disconnect()
            bleService.pairingState = 0
            bleService.broadcastAction("com.garrerix.bluetooth.le.ACTION_GATT_DISCONNECTED")
            return
        }

        Timber.i("Bluetooth GATT server connected & running!:")
        // Without a uuid00 service nothing is stored and no MTU request is made, so running is
        // never broadcast. A granted MTU of 185 leaves 182 payload bytes, by the mtu - 3 that
        // onMtuChanged logs.
        gatt?.services?.find { candidate -> candidate?.uuid == UuidConstants.uuid00 }?.let { grillService ->
            bleService.gattService = grillService
            gatt?.requestMtu(185)
        }
    }
}
