/*
 * Fetches a system service from the service cast to Context: selector 0 gives the
 * NotificationManager, and any other value gives the CompanionDeviceManager.
 */
package app.pairing.callbacks

import android.app.NotificationManager
import android.companion.CompanionDeviceManager
import android.content.Context

import com.landevo.app.grill.pairing.BluetoothLeService

/**
 * Looks up the notification (selector 0) or companion-device system service through a [BluetoothLeService].
 */
class SystemServiceProvider(val service: BluetoothLeService, val selector: Int) : () -> Any? {

    override fun invoke(): Any? {
        return when (selector) {
            // The unchecked casts throw rather than return null if the service is not a Context or
            // the lookup yields no matching manager.
            0 -> {
                (service as Context).getSystemService("notification") as NotificationManager
            }
            else -> {
                (service as Context).getSystemService("companiondevice") as CompanionDeviceManager
            }
        }
    }
}
