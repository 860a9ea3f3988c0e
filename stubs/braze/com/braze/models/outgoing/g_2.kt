// Stand-in for Braze's device-data builder under its short name g_2: a() is the log message for a device key left out.
package com.braze.models.outgoing

import com.braze.enums.DeviceKey

object g_2 {
    @JvmStatic
    fun a(key: DeviceKey): String = "Not adding device key <${key.key}> to export due to allowlist restrictions."
}
