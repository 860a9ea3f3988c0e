/*
 * Extension helpers that undo a grill pairing. disassociate closes the shared GATT connection,
 * drops every companion-device association and then calls removeBond. removeBond invokes
 * BluetoothDevice's removeBond method by reflection and logs its boolean result. Failures are
 * logged and never thrown.
 */
package com.landevo.app.grill.pairing.b_phone_to_grill.bluetooth

import android.bluetooth.BluetoothDevice
import android.companion.CompanionDeviceManager
import com.landevo.app.grill.pairing.model.PairingSession
import timber.log.Timber

@SuppressWarnings("MissingPermission")
fun BluetoothDevice.removeBond() {

    runCatching {
        // A missing method, a failed invoke or a non-Boolean result all land in onFailure instead
        // of crashing.
        javaClass.getMethod("removeBond").invoke(this).let {
            if (it as Boolean) Timber.d("Successfully removed a bond")
            else Timber.d("Failed to remove a bond")
        }

    }.onFailure { Timber.d(it, "Could not remove a bond") }
}

@SuppressWarnings("MissingPermission")
fun BluetoothDevice.disassociate(deviceManager: CompanionDeviceManager) {
    runCatching {
        // Kept in its own runCatching so a failing close still lets the disassociation and bond
        // removal run.
        PairingSession.bleGatt?.close()
    }.onFailure { Timber.d(it, "Could not close the gatt") }

    // disassociate all the companion devices
    deviceManager.associations.forEach { deviceManager.disassociate(it) }
    removeBond()
}
