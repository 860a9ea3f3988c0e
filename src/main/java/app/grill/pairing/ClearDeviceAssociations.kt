/*
 * Removes every companion-device association this app holds, choosing the API-33 or older call by
 * Android version, and catches SecurityException so the caller carries on.
 */
package app.grill.pairing

import android.annotation.SuppressLint
import android.companion.CompanionDeviceManager
import android.os.Build
import timber.log.Timber

@SuppressLint("MissingPermission")
fun clearDeviceAssociations(deviceManager: CompanionDeviceManager) {
    try {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From API 33 each association is removed by its integer id; older releases remove it
            // by the string the deprecated list returns.
            deviceManager.myAssociations.forEach { deviceManager.disassociate(it.id) }
        } else {
            @Suppress("DEPRECATION")
            deviceManager.associations.forEach { deviceManager.disassociate(it) }
        }
    } catch (e: SecurityException) {
        Timber.k(e, "SecurityException clearing CDM associations — continuing")
    }
}
