/*
 * Holds one log entry and renders it as time, bracketed priority and message, with the throwable
 * text on a second line when present.
 */
package com.landevo.app.grill.provisioning.ble

import java.util.Locale

data class RemoteLog(
    var priority: String,
    var tag: String?,
    var message: String,
    var throwable: String?,
    val time: String
) {
    fun createLogString(): String {
        return if (throwable != null) {
            String.format(Locale.getDefault(), "%s [%s] %s\n%s", time, priority, message, throwable)
        } else {
            String.format(Locale.getDefault(), "%s [%s] %s", time, priority, message)
        }
    }
}
