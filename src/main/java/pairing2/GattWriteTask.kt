/*
 * Writes the single byte 0x01 to one characteristic of a GATT service through
 * BlePairingHelper.writeCharacteristic. Mode 0 targets the characteristic with UUID
 * UuidConstants.uuid20, and any other mode targets UuidConstants.uuid1b. The helper's flags are
 * only read here, for the log line.
 */
package pairing2

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattService
import app.model.codes.UuidConstants
import timber.log.Timber

internal class GattWriteTask(
    private val service: BluetoothGattService,
    private val owner: BlePairingHelper,
    private val gatt: BluetoothGatt,
    private val mode: Int,
) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                // If the service lists no characteristics, or none matches the UUID, nothing is
                // logged or written; find stops at the first match.
                service.characteristics?.find { it.uuid == UuidConstants.uuid20 }?.let {
                    Timber.d(
                        "Writing attempt connection - All flags: ssid=${owner.isHomeWifiSsidWritten}" +
                            ", password=${owner.isHomeWifiPasswordWritten}" +
                            ", security=${owner.isHomeWifiSecurityTypeWritten}" +
                            ", token=${owner.isPairingTokenWritten}" +
                            ", cert=${owner.isCertificateSent}" +
                            ", api=${owner.isApiEndpointWritten}",
                    )
                    owner.writeCharacteristic(gatt, it, byteArrayOf(0x01))
                }
            }

            else -> {
                service.characteristics?.find { it.uuid == UuidConstants.uuid1b }?.let {
                    Timber.d(
                        "Writing acknowledge provisioned - hasAcknowledgedProvision was: ${owner.hasAcknowledgedProvision}, delay: 5000ms",
                    )
                    owner.writeCharacteristic(gatt, it, byteArrayOf(0x01))
                }
            }
        }
    }
}
