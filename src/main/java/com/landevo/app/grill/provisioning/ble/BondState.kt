/*
 * Maps Android's integer Bluetooth bond states, plus one extra code, to enum entries with display
 * titles; fromState looks an integer up among them.
 */
package com.landevo.app.grill.provisioning.ble

import android.bluetooth.BluetoothDevice

enum class BondState(val state: Int, val title: String) {
    NONE(BluetoothDevice.BOND_NONE, "Unbonded"),
    BONDING(BluetoothDevice.BOND_BONDING, "Bonding"),
    BONDED(BluetoothDevice.BOND_BONDED,  "Bonded"),
    PIN_SET(20, "Pin Set");

    companion object {
        /**
         * Throws AssertionError instead of returning null when no entry's state equals the given
         * integer.
         */
        @JvmStatic
        fun fromState(state: Int): BondState =
            BondState.values().firstOrNull { it.state == state } ?: throw AssertionError()
    }
}
