/*
 * Handles pairing and bond-state broadcasts for a single RxBleDevice and ignores intents whose
 * EXTRA_DEVICE is any other device. On a PIN pairing request, it sets the stored passphrase as the
 * PIN and reports PIN_SET. On a bond state change, it reports the new state. Every report goes to
 * the consumer as the BondState returned by BondState.fromState.
 */
package com.landevo.app.grill.provisioning.ble

import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.polidea.rxandroidble2.RxBleDevice
import java.util.function.BiConsumer

class BluetoothPairReceiver(
    val device: RxBleDevice,
    private val mPassphrase: ByteArray,
    private val mStateConsumer: BiConsumer<RxBleDevice, BondState>
) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {

        // BluetoothDevice equality compares addresses. An intent without the extra yields null,
        // which never matches, so that broadcast is dropped.
        if (device.bluetoothDevice != intent.getParcelableExtra<BluetoothDevice?>(
                BluetoothDevice.EXTRA_DEVICE
            )
        ) {
            return
        }

        when (intent.action) {
            BluetoothDevice.ACTION_PAIRING_REQUEST -> {
                // Variants other than PIN, and a missing variant read as -1, cause no action and
                // no report.
                val type = intent.getIntExtra(BluetoothDevice.EXTRA_PAIRING_VARIANT, -1)
                when (type) {
                    BluetoothDevice.PAIRING_VARIANT_PIN -> {
                        device.bluetoothDevice.setPin(mPassphrase)
                        notifyConsumer(BondState.PIN_SET.state)
                    }
                }
            }

            BluetoothDevice.ACTION_BOND_STATE_CHANGED -> {
                // A missing EXTRA_BOND_STATE is passed on as -1, and BondState.fromState decides
                // what that maps to.
                notifyConsumer(
                    intent.getIntExtra(
                        BluetoothDevice.EXTRA_BOND_STATE,
                        -1
                    )
                )
            }
        }
    }

    private fun notifyConsumer(flag: Int) {
        mStateConsumer.accept(device, BondState.fromState(flag))
    }
}
