package com.landevo.app.grill.control.dashboard

import com.landevo.app.grill.control.accessory.BluetoothProbe
import com.landevo.app.grill.control.accessory.WiredProbe

/**
 * The dashboard's probe row for a grill probe accessory: a Bluetooth probe also carries its
 * battery level. Null in, null out.
 */
fun Probe.Companion.fromAccessory(probe: WiredProbe?): Probe? = probe?.let {
    Probe(it.uuid, it.displayName, it.getTemp, it.setTemp, it is BluetoothProbe, (it as? BluetoothProbe)?.batteryLevel?.value)
}
