/*
 * Groups the view and presenter interfaces for the grill-connection step of pairing. View holds
 * the navigation and error callbacks shared by two sub-views: one that also updates status text
 * and writes Bluetooth GATT characteristics, and one with grill UUID, password and cancel error
 * hooks. Callbacks with empty default bodies need overriding only where they are handled.
 */
package com.landevo.app.grill.pairing.c_grill_to_internet.connect_to_grill

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic

interface ConnectToGrillContract {

    interface View {
        fun moveOn (step: Int = 1)
        fun exit ()

        fun onUnableToPair (showDialog: Boolean = false)

        fun onCloudError () {}
        fun onUnableToConnectToWifi () {}

        fun onWrongHomeWifiPassword()
    }

    interface Presenter {
        fun getPairingToken ()
        fun connectToGrill ()
        fun onWrongPassword ()
    }

    interface ConnectToGrillView: View {
        fun updateUi (text: String, refocusAccessibility: Boolean = false)

        fun writeCharacteristic (gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, value: ByteArray)
        fun onUnableToConnect () {}
    }

    interface AttemptAppConnectionView: View {
        fun onGrillUUIDError () {}
        fun onGrillPasswordError () {}

        fun onGrillPairCancel() {}
    }

    /**
     * Does not extend Presenter, but declares connectToGrill and getPairingToken with the same
     * signatures, so a class implementing both satisfies both with one method each.
     */
    interface WifiPresenter {
        fun initiatePairing()
        fun checkGrillConnectionStatus ()
        fun resetClient ()
        fun connectToGrill ()
        fun getPairingToken ()
    }
}
