/*
 * Provisions a device over Bluetooth LE. It gets a pairing token from a backend, adding the last
 * known location when permission allows, then writes Wi-Fi credentials, the token and, when the
 * device exposes the certificate characteristic, a certificate and API endpoint to GATT
 * characteristics. Progress is kept in boolean flags and in PairingSession. connectToGrill2 and
 * nextPairingStep each perform the first step in a fixed order whose condition still holds. The
 * usual entry is getPairingToken2, then requestPairingSession, then connectToGrill2. Delayed work
 * is posted to a main-looper handler, so the steps run on the main thread.
 */
package pairing2

import android.Manifest
import android.annotation.SuppressLint
import android.app.Application
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.content.pm.PackageManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat
import com.landevo.app.grill.pairing.model.PairingSession
import app.model.codes.UuidConstants
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.TaskExecutors
import com.landevo.app.grill.pairing.BluetoothLeService
import com.landevo.app.network.foundation.model.PairingSessionsRequest
import app.network.foundation.FoundationApi
import scanning.BleScanner
import timber.log.Timber
import transfer.ChunkQueue

class BlePairingHelper(
    val application: Application,
    var callbacks: BleScanner?,
) {
    /**
     * Every characteristic lookup goes through this service's gattService. While it is null,
     * hasCertificateCharacteristic returns false and performPairingAction2 logs an error and
     * returns without writing.
     */
    var bleService: BluetoothLeService? = null
    /**
     * Within this class the count is only printed in the PAIRING_FAILURE log line.
     */
    var pairingFailureCount = 0
    /**
     * These step flags steer nextPairingStep and connectToGrill2. This class only resets
     * isPairingTokenWritten (to false, after a new token arrives) and sets isCertificateSent once
     * END is written; the other written-flags are never set true here.
     */
    var isHomeWifiPasswordWritten = false
    var isHomeWifiSecurityTypeWritten = false
    var isHomeWifiSsidWritten = false
    var isPairingTokenWritten = false
    var isCertificateSent = false
    var isApiEndpointWritten = false
    /**
     * Once-only guards: each stays true after its first use and nothing here resets it, so
     * PAIRING_FAILURE_RETRY_CLEAR_CERT and ACKNOWLEDGE_PROVISIONED each schedule work at most once
     * per helper instance.
     */
    var isCertificateRetryScheduled = false
    var hasAcknowledgedProvision = false

    /**
     * Only read here, for the status-check log lines.
     */
    var pairingStatus: BleState = BleState.NONE

    val handler = Handler(Looper.getMainLooper())

    /**
     * Holds the certificate bytes, the 64-byte chunks still to send, the chunk being sent and the
     * chunks already sent. It is refilled from scratch on every CLEAR.
     */
    val certificateChunks = ChunkQueue()
    /**
     * The location client is created on first access only, so the no-permission path never builds
     * it.
     */
    val clientLazy = lazy { LocationServices.getFusedLocationProviderClient(application) }

    /**
     * Returns false, not an error, when the service, its gattService or its characteristic list is
     * null. This gates the certificate and endpoint steps.
     */
    fun hasCertificateCharacteristic(): Boolean {
        return bleService?.gattService
            ?.characteristics
            ?.any { it.uuid == UuidConstants.uuid23 } == true
    }

    fun connectToGrill2() {
        Timber.d("BLE Helper: connectToGrill() called")
        Timber.d("  - service: $bleService")
        Timber.d("  - blePrimaryService: ${bleService?.gattService}")
        Timber.d("  - bluetoothGatt: ${bleService?.gatt}")

        // Looks up the status characteristic, which PAIRING_START and PAIRING_STATUS later read.
        // If it is missing, notifications are skipped but the delayed step below still runs.
        val ch = bleService?.gattService?.characteristics?.firstOrNull { it.uuid == UuidConstants.uuid03 }
        ch?.let { characteristic ->
            val service = bleService
            if (service != null) {
                if (service.bluetoothAdapter != null && service.gatt != null) {
                    // Enable notifications only once per characteristic
                    if (!service.notifiedCharacteristicUuids.contains(characteristic.uuid.toString())) {
                        service.gatt!!.setCharacteristicNotification(characteristic, true)
                        // The set is replaced by a new one rather than changed in place, so a
                        // later connect sees the UUID and does not enable notifications twice.
                        service.notifiedCharacteristicUuids =
                            service.notifiedCharacteristicUuids + characteristic.uuid.toString()
                    }
                } else {
                    Timber.i("BluetoothAdapter not initialized")
                }
            }
        }

        // Waits 1000 ms after enabling notifications and then picks the step with the same rules,
        // in the same order, as nextPairingStep. The gatt is read when the lambda runs, not when
        // it is posted.
        handler.postDelayed({
            if (hasCertificateCharacteristic() && PairingSession.deviceCertificate.isNotEmpty() && !isCertificateSent) {
                performPairingAction2(PairingAction.CLEAR_CERTIFICATE, bleService?.gatt)
            } else if (hasCertificateCharacteristic() && PairingSession.durableEndpoint.isNotEmpty() && !isApiEndpointWritten) {
                performPairingAction2(PairingAction.WRITE_API_ENDPOINT, bleService?.gatt)
            } else if (!isHomeWifiSsidWritten) {
                performPairingAction2(PairingAction.WRITE_HOME_WIFI_SSID, bleService?.gatt)
            } else if (!isHomeWifiPasswordWritten) {
                performPairingAction2(PairingAction.WRITE_HOME_WIFI_PASSWORD, bleService?.gatt)
            } else if (!isHomeWifiSecurityTypeWritten) {
                performPairingAction2(PairingAction.WRITE_HOME_WIFI_SECURITY_TYPE, bleService?.gatt)
            } else if (!isPairingTokenWritten) {
                performPairingAction2(PairingAction.WRITE_PAIRING_TOKEN, bleService?.gatt)
            } else {
                performPairingAction2(PairingAction.PAIRING_START, bleService?.gatt)
            }
        }, 1000)
    }

    fun getPairingToken2() {
        Timber.d("BLE Helper: getPairingToken() called")
        Timber.d("  - service: $bleService")
        Timber.d("  - blePrimaryService: ${bleService?.gattService}")
        Timber.d("  - bluetoothGatt: ${bleService?.gatt}")
        val context = application
        // Either location permission is enough to ask for the last location. With neither, the
        // session is requested without coordinates.
        val hasFineLoc = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
        val hasCoarseLoc = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED

        if (!hasFineLoc && !hasCoarseLoc) {
            requestPairingSession(latitude = null, longitude = null)
            return
        }

        val locationClient = clientLazy.value

        // lastLocation can succeed with a null location, for example when none is cached. Both
        // that case and a failure fall back to null coordinates, so a session request is made on
        // every path. Listeners run on the main thread.
        locationClient.lastLocation
            .addOnSuccessListener(TaskExecutors.MAIN_THREAD) { location ->
                val lat = location?.latitude
                val lon = location?.longitude
                requestPairingSession(latitude = lat, longitude = lon)
            }
            .addOnFailureListener(TaskExecutors.MAIN_THREAD) { _ ->
                requestPairingSession(latitude = null, longitude = null)
            }
    }

    /**
     * Priority order: certificate, endpoint, SSID, password, security type, token, then
     * PAIRING_START. For example, with an empty deviceCertificate and a non-empty durableEndpoint
     * not yet written, it writes the endpoint even if no Wi-Fi field is written yet.
     */
    fun nextPairingStep(gatt: BluetoothGatt?) {
        when {
            hasCertificateCharacteristic() && PairingSession.deviceCertificate.isNotEmpty() && !isCertificateSent -> performPairingAction2(PairingAction.CLEAR_CERTIFICATE, gatt)
            hasCertificateCharacteristic() && PairingSession.durableEndpoint.isNotEmpty() && !isApiEndpointWritten -> performPairingAction2(PairingAction.WRITE_API_ENDPOINT, gatt)
            !isHomeWifiSsidWritten -> performPairingAction2(PairingAction.WRITE_HOME_WIFI_SSID, gatt)
            !isHomeWifiPasswordWritten -> performPairingAction2(PairingAction.WRITE_HOME_WIFI_PASSWORD, gatt)
            !isHomeWifiSecurityTypeWritten -> performPairingAction2(PairingAction.WRITE_HOME_WIFI_SECURITY_TYPE, gatt)
            !isPairingTokenWritten -> performPairingAction2(PairingAction.WRITE_PAIRING_TOKEN, gatt)
            else -> performPairingAction2(PairingAction.PAIRING_START, gatt)
        }
    }

    @SuppressLint("MissingPermission")
    fun performPairingAction2(action: PairingAction, gatt: BluetoothGatt?) {
        // Both guards log and return, so a missing service or gatt drops the action silently for
        // the caller. A missing characteristic in any branch below also writes nothing.
        val primaryService = bleService?.gattService
        if (primaryService == null) {
            Timber.e("BLE Helper: performPairingAction($action) FAILED - blePrimaryService is null, service=$bleService")
            return
        }
        if (gatt == null) {
            Timber.e("BLE Helper: performPairingAction($action) FAILED - bleGatt is null")
            return
        }

        Timber.d("BLE Helper: performPairingAction($action) executing")

        when (action) {
            PairingAction.WRITE_HOME_WIFI_SSID -> {
                val ch = primaryService.characteristics?.find { it.uuid == UuidConstants.uuid1c }
                ch?.let { characteristic ->
                    Timber.i("Writing home wifi ssid: ${PairingSession.homeWifiSsid}, isHomeWifiSsidWritten: $isHomeWifiSsidWritten")
                    writeCharacteristic(gatt, characteristic, PairingSession.homeWifiSsid.toByteArray())
                }
            }
            PairingAction.WRITE_HOME_WIFI_PASSWORD -> {
                val ch = primaryService.characteristics?.find { it.uuid == UuidConstants.uuid1d }
                ch?.let { characteristic ->
                    Timber.i("Writing home wifi password (length: ${PairingSession.homeWifiPassword.length}), isHomeWifiPasswordWritten: $isHomeWifiPasswordWritten")
                    writeCharacteristic(gatt, characteristic, PairingSession.homeWifiPassword.toByteArray())
                }
            }
            PairingAction.WRITE_HOME_WIFI_SECURITY_TYPE -> {
                val ch = primaryService.characteristics?.find { it.uuid == UuidConstants.uuid1e }
                ch?.let { characteristic ->
                    // The security type is always written as 2, whatever value is configured
                    val securityTypeToWrite = byteArrayOf(0x02)
                    Timber.i("Writing hardcoded home wifi security type: ${securityTypeToWrite.contentToString()} (was: ${PairingSession.securityTypeBytes.contentToString()}), isHomeWifiSecurityTypeWritten: $isHomeWifiSecurityTypeWritten")
                    writeCharacteristic(gatt, characteristic, securityTypeToWrite)
                }
            }
            PairingAction.WRITE_PAIRING_TOKEN -> {
                val ch = primaryService.characteristics?.find { it.uuid == UuidConstants.uuid1f }
                ch?.let { characteristic ->
                    Timber.i("Writing pairing token (length: ${PairingSession.pairingToken.length}), isPairingTokenWritten: $isPairingTokenWritten")
                    writeCharacteristic(gatt, characteristic, PairingSession.pairingToken.toByteArray())
                }
            }
            PairingAction.CLEAR_CERTIFICATE -> {
                val ch = primaryService.characteristics?.find { it.uuid == UuidConstants.uuid23 }
                ch?.let { characteristic ->
                    Timber.i("Clearing device certificate - Certificate size: ${PairingSession.deviceCertificate.length} bytes")
                    Timber.i("Certificate preview: ${PairingSession.deviceCertificate.take(100)}...")
                    // Only CLEAR is written here. The chunks built below are queued but not sent;
                    // PREPARE_CERTIFICATE writes them one at a time.
                    writeCharacteristic(gatt, characteristic, "CLEAR".toByteArray())
                    
                    val certBytes = PairingSession.deviceCertificate.toByteArray()
                    certificateChunks.data = certBytes
                    certificateChunks.currentChunk = null
                    certificateChunks.pendingChunks.clear()
                    certificateChunks.sentChunks.clear()
                    
                    val data = certificateChunks.data ?: return
                    // Splits into 64-byte pieces, with a shorter last piece. For example, 150
                    // bytes gives ceil(150/64) = 3 chunks: bytes 0–64, 64–128 and 128–150, the
                    // last holding 22 bytes. An empty certificate gives 0 chunks.
                    val totalChunks = Math.ceil(data.size.toDouble() / 64).toInt()
                    var start = 0
                    for (i in 0 until totalChunks) {
                        val end = Math.min(start + 64, data.size)
                        certificateChunks.pendingChunks += data.copyOfRange(start, end)
                        start = end
                    }
                }
            }
            PairingAction.PREPARE_CERTIFICATE -> {
                // Takes the next chunk only when none is in flight. Nothing here moves
                // currentChunk to sentChunks or sets it back to null, so calling again while it is
                // set writes the same chunk again.
                if (certificateChunks.currentChunk == null && certificateChunks.pendingChunks.isNotEmpty()) {
                    certificateChunks.currentChunk = certificateChunks.pendingChunks.removeAt(0)
                }

                certificateChunks.currentChunk?.let { chunk ->
                    val ch = primaryService.characteristics?.find { it.uuid == UuidConstants.uuid23 }
                    ch?.let { characteristic ->
                        Timber.i("Sending certificate chunk #${certificateChunks.sentChunks.size + 1}. Size: ${chunk.size} bytes, Sent: ${certificateChunks.sentChunks.size}, Remaining: ${certificateChunks.pendingChunks.size}")
                        writeCharacteristic(gatt, characteristic, chunk)
                    }
                }
            }
            PairingAction.SEND_CERTIFICATE_COMPLETE -> {
                val ch = primaryService.characteristics?.find { it.uuid == UuidConstants.uuid23 }
                ch?.let { characteristic ->
                    Timber.i("Sending certificate complete - Total chunks sent: ${certificateChunks.sentChunks.size}")
                    writeCharacteristic(gatt, characteristic, "END".toByteArray())
                    // Set right after the write call, whatever the write's outcome. It stops
                    // nextPairingStep from choosing the certificate step again.
                    isCertificateSent = true
                }
            }
            PairingAction.WRITE_API_ENDPOINT -> {
                val ch = primaryService.characteristics?.find { it.uuid == UuidConstants.uuid24 }
                ch?.let { characteristic ->
                    val durableHost = PairingSession.durableEndpoint
                    val hostBytes = durableHost.toByteArray()
                    
                    Timber.i("Sending durable endpoint: $durableHost")
                    // The ATT header takes 3 bytes of the MTU. A 30-byte endpoint needs an MTU of
                    // at least 33 and also triggers the warning below, since 30 > 20.
                    Timber.i("Endpoint length: ${hostBytes.size} bytes (needs MTU >= ${hostBytes.size + 3})")
                    
                    if (hostBytes.size > 20) {  // Default MTU payload size
                        Timber.w("API endpoint (${hostBytes.size} bytes) may be truncated if MTU negotiation failed!")
                    }
                    
                    writeCharacteristic(gatt, characteristic, hostBytes)
                }
            }
            PairingAction.PAIRING_START -> {
                // PAIRING_START writes the attempt-connection byte and reads the status after 2000 ms,
                // while PAIRING_STATUS reads it at once.
                handler.post(GattWriteTask(primaryService, this, gatt, 0))
                // The 2000 ms delay is measured from the post time, so the status read is
                // scheduled independently of when the write task finishes.
                handler.postDelayed({
                    val ch = primaryService.characteristics?.find { it.uuid == UuidConstants.uuid03 }
                    ch?.let {
                        Timber.i("Checking pairing status - currentPairingStatus: ${pairingStatus.name}")
                        gatt.readCharacteristic(it)
                    }
                }, 2000)
            }
            PairingAction.PAIRING_STATUS -> {
                val ch = primaryService.characteristics?.find { it.uuid == UuidConstants.uuid03 }
                ch?.let { characteristic ->
                    Timber.i("Checking pairing status - currentPairingStatus: ${pairingStatus.name}")
                    gatt.readCharacteristic(characteristic)
                }
            }
            PairingAction.PAIRING_FAILURE -> {
                val ch = primaryService.characteristics?.find { it.uuid == UuidConstants.uuid04 }
                ch?.let { characteristic ->
                    Timber.i("Asking for error details - pairingFailureCount: $pairingFailureCount")
                    // Reads the error-details characteristic. The value arrives through the GATT
                    // read callback, not from this call.
                    gatt.readCharacteristic(characteristic)
                }
            }
            PairingAction.ACKNOWLEDGE_PROVISIONED -> {
                // Only once: the flag (hasAcknowledgedProvision) is set when the write is scheduled.
                if (hasAcknowledgedProvision) return
                hasAcknowledgedProvision = true
                // Posted 5000 ms later with argument 1. PAIRING_START posts the same task type
                // with 0.
                handler.postDelayed(GattWriteTask(primaryService, this, gatt, 1), 5000)
            }
            PairingAction.PAIRING_FAILURE_RETRY_CLEAR_CERT -> {
                // Guarded like ACKNOWLEDGE_PROVISIONED, so repeated failures schedule at most one
                // retry for this instance.
                if (isCertificateRetryScheduled) return
                isCertificateRetryScheduled = true
                
                // After 5000 ms it redoes the CLEAR_CERTIFICATE work: write CLEAR, then rebuild
                // the 64-byte chunk queue. Unlike that branch, it then sends the first chunk 1000
                // ms later itself.
                handler.postDelayed({
                    val ch = primaryService.characteristics?.find { it.uuid == UuidConstants.uuid23 }
                    ch?.let { characteristic ->
                        Timber.i("Retrying certificate clear after failure - Certificate size: ${PairingSession.deviceCertificate.length} bytes")
                        Timber.i("Certificate preview: ${PairingSession.deviceCertificate.take(100)}...")
                        
                        writeCharacteristic(gatt, characteristic, "CLEAR".toByteArray())
                        
                        val certBytes = PairingSession.deviceCertificate.toByteArray()
                        certificateChunks.data = certBytes
                        certificateChunks.currentChunk = null
                        certificateChunks.pendingChunks.clear()
                        certificateChunks.sentChunks.clear()
                        
                        val data = certificateChunks.data ?: return@postDelayed
                        val totalChunks = Math.ceil(data.size.toDouble() / 64).toInt()
                        var start = 0
                        for (i in 0 until totalChunks) {
                            val end = Math.min(start + 64, data.size)
                            certificateChunks.pendingChunks += data.copyOfRange(start, end)
                            start = end
                        }
                        
                        // Starts chunk sending 1000 ms after CLEAR. Only the first chunk is sent
                        // by this call.
                        handler.postDelayed({ performPairingAction2(PairingAction.PREPARE_CERTIFICATE, gatt) }, 1000)
                    }
                }, 5000)
            }
        }
    }

    fun requestPairingSession(latitude: Double?, longitude: Double?) {
        // An existing token skips the network call entirely and goes straight to the GATT steps
        // with whatever certificate and endpoint PairingSession already holds.
        if (PairingSession.pairingToken.isNotEmpty()) {
            connectToGrill2()
            return
        }

        val request = PairingSessionsRequest(PairingSession.deviceId, latitude, longitude)

        FoundationApi.requestPairing(
            request,
            { },
            { response ->
                PairingSession.pairingToken = response
                // Copying these fills deviceCertificate and durableEndpoint. If they are non-empty
                // and the certificate characteristic exists, the certificate and endpoint steps
                // now come first in the step order.
                PairingSession.deviceCertificate = PairingSession.caCertificate
                PairingSession.durableEndpoint = PairingSession.endpointUrl
                // The token written before it came was empty: the new one is written next.
                isPairingTokenWritten = false

                connectToGrill2()
            },
            { error ->
                callbacks?.onPairingSessionFailed(error?.message)
            },
            // A serial number challenge: its session id goes to the serial number step.
            PairingCallback(this, 1)
        )
    }

    @SuppressLint("MissingPermission")
    fun writeCharacteristic(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, value: ByteArray) {
        // API 33 added the overload that takes the value directly. Older versions need the write
        // type and value set on the characteristic object before the single-argument call. The
        // return value is not checked, and the log line is written either way.
        if (Build.VERSION.SDK_INT >= 33) {
            gatt.writeCharacteristic(characteristic, value, BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT)
        } else {
            characteristic.writeType = BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT
            characteristic.value = value
            gatt.writeCharacteristic(characteristic)
        }
        Timber.d("BLE characteristic write: ${characteristic.uuid}")
    }
}
