/*
 * Pairs a device identifier with phone OS and hardware fields, which default to Build values read
 * at construction, plus fixed app version defaults.
 */
package com.landevo.app.grill.provisioning.ble

import android.os.Build

data class DeviceDetails(
    val deviceId: String,
    val osVersion: String = Build.VERSION.RELEASE,
    val manufacturer: String = Build.MANUFACTURER,
    val brand: String = Build.BRAND,
    val device: String = Build.DEVICE,
    val model: String = Build.MODEL,
    val appVersionName: String = "2.1.4",
    val appVersionCode: Int = 577
)
