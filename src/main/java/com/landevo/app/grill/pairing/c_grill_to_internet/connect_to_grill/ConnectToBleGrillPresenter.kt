/*
 * Provisions a grill onto the home Wi-Fi over Bluetooth LE. connectToGrill subscribes to
 * pairing-status notifications and starts a chain of characteristic writes. onBleWrite advances
 * that chain as each write completes: SSID, password, security type, pairing token and finally the
 * attempt-connection write. Four write flags hold the progress, so a repeated or reset step
 * resumes at the first unwritten one. onBleRead interprets status bytes and plain-text error
 * details, and then polls again, fetches a token or acknowledges success once.
 * performPairingAction is the one place that finds a characteristic on the primary service and
 * writes or reads it, often after a main-looper delay.
 */
package com.landevo.app.grill.pairing.c_grill_to_internet.connect_to_grill

import com.landevo.app.grill.pairing.bluetoothGatt
import com.landevo.app.grill.pairing.blePrimaryService
import com.landevo.app.grill.pairing.setCharacteristicNotification
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.os.Handler
import android.os.Looper
import com.landevo.app.R
import com.landevo.app.GarrerixApplication
import com.landevo.app.grill.pairing.BluetoothLeService
import com.landevo.app.grill.pairing.PairingConnectionStatus
import com.landevo.app.grill.pairing.model.ControllerType
import com.landevo.app.grill.pairing.model.PairingSession
import com.landevo.app.grill.pairing.model.YosBleCharKeys
import java.nio.charset.StandardCharsets
import java.util.NoSuchElementException
import java.util.UUID
import timber.log.Timber

class ConnectToBleGrillPresenter(view: ConnectToGrillContract.View) :
   ConnectToGrillPresenter(view) {
   var currentPairingStatus: PairingStatus = PairingStatus.NONE

   /**
    * Maps a fragment of the grill's plain-text error message (find) to a user-facing message
    * (display). Every entry except the first and NO_ERROR reads its display text from application
    * resources when the enum class is first loaded, so the application instance has to exist by
    * then.
    */
   enum class PairingError(val find: String, val display: String) {
      GRILL_COULD_NOT_FIND_HOME_WIFI(
         "find the network",
         "Grill cannot find home wifi network"
      ),
      COULD_NOT_DOWNLOAD_CERTIFICATE(
         "certificate",
         GarrerixApplication.Companion.instance
            .getString(R.string.ble_certificate_error)
      ),
      HOME_WIFI_PASSWORD_WAS_WRONG(
         "password",
         GarrerixApplication.Companion.instance
            .getString(R.string.ble_password_error)
      ),
      GRILL_COULD_NOT_GET_TIME_FROM_INTERNET(
         "time from the internet",
         GarrerixApplication.Companion.instance
            .getString(R.string.ble_ntp_error)
      ),
      GRILL_TIMED_OUT(
         "time",
         GarrerixApplication.Companion.instance
            .getString(R.string.ble_time_error)
      ),
      GRILL_COULD_NOT_GET_IP_FROM_HOME_WIFI(
         "ip",
         GarrerixApplication.Companion.instance
            .getString(R.string.ble_ip_error)
      ),
      GRILL_COULD_NOT_CONNECT_TO_INTERNET(
         "couldn't connect to the network",
         GarrerixApplication.Companion.instance
            .getString(R.string.ble_password_error)
      ),
      NO_ERROR("", "");

      companion object {
         fun fromGrillBytes(bytes: ByteArray): PairingError {
            // Zero bytes are dropped before UTF-8 decoding, so "password" followed by zero padding
            // decodes to "password" alone.
            val string = String(bytes.filter { it != 0.toByte() }.toByteArray(), StandardCharsets.UTF_8)
            Timber.Forest.d("PairingError: $string")

            try {
               // Takes the first entry, in declaration order, whose find text occurs anywhere in
               // the case-sensitive message, so order settles overlaps. For example, "could not
               // get time from the internet" matches GRILL_COULD_NOT_GET_TIME_FROM_INTERNET before
               // reaching GRILL_TIMED_OUT's broader "time".
               return entries.first { string.contains(it.find) }
            } catch (e: NoSuchElementException) {
               return NO_ERROR
            }
         }
      }
   }

   /**
    * Provisioning state that the grill reports in byte 0 of the pairing-status characteristic.
    */
   enum class PairingStatus(val value: Int) {
      NONE(0x00),
      FAILED(0x01),
      PROVISIONED_SUCCESS(0x02),
      NEED_TOKEN(0x03),
      PROVISIONED_SEASONING_NEEDED(0x04),
      PROVISIONED_OTA_REBOOT_NEEDED(0x05),
      PROVISIONED_SEASONING_AND_OTA_REBOOT_NEEDED(0x06),
      UNKNOWN(0x07);

      companion object {
         /**
          * Any value without a matching entry becomes UNKNOWN instead of throwing. For example,
          * 0x09 gives UNKNOWN, and bytes above 0x7F do too, because toInt sign-extends them to
          * negative numbers.
          */
         fun from(value: Int) = PairingStatus.entries.firstOrNull { it.value == value } ?: UNKNOWN
      }
   }

   /**
    * Steps that performPairingAction can run. The first four are credential writes; the rest start
    * pairing, read a characteristic or acknowledge success.
    */
   enum class PairingAction {
      WRITE_HOME_WIFI_SSID,
      WRITE_HOME_WIFI_PASSWORD,
      WRITE_HOME_WIFI_SECURITY_TYPE,
      WRITE_PAIRING_TOKEN,
      PAIRING_START,
      CHECK_PAIRING_STATUS,
      ASK_FOR_ERROR_DETAILS,
      ACKNOWLEDGE_THAT_WE_ARE_PAIRED
   }

   /**
    * Set through setBleService. While it is null, every performPairingAction call returns without
    * doing anything, and connectToGrill subscribes to nothing.
    */
   private var bleService: BluetoothLeService? = null
   /**
    * Progress flags for the four credential writes, set in onBleWrite when each write completes.
    * performNextAction resumes at the first flag that is still false.
    */
   private var isHomeWifiSsidWritten = false
   private var isHomeWifiPasswordWritten = false
   private var isHomeWifiSecurityTypeWritten = false
   private var isPairingTokenWritten = false

   fun setBleService(service: BluetoothLeService) {
      this.bleService = service
   }

   /**
    * Clearing the password flag makes the next completed password write count as new, so the chain
    * advances to the security type again instead of jumping ahead.
    */
   override fun onWrongPassword() {
      view.onWrongHomeWifiPassword()
      isHomeWifiPasswordWritten = false
   }

   private fun updateUI(inString: String) {
      (view as ConnectToGrillContract.ConnectToGrillView).updateUi(inString, true)
   }

   /**
    * Handles a read result for a characteristic. A status value needs at least two bytes: byte 0
    * is the PairingStatus and byte 1 is the PairingConnectionStatus. Any UUID other than the
    * status and error-detail characteristics ends pairing through onUnableToPair.
    */
   fun onBleRead(gatt: BluetoothGatt, uuid: UUID, value: ByteArray) {
      if (uuid == YosBleCharKeys.readPairingStatus) {
         val provisionStatus = PairingStatus.from(value[0].toInt())
         val processStatus = PairingConnectionStatus.from(value[1].toInt())

         Timber.Forest.i("\n\nProvision Status: ${provisionStatus.name}\nProcess Status: ${processStatus.name}\n\n")

         // IDLE with any status other than FAILED shows the "halfway" message. Otherwise the
         // process description is shown only when it is non-empty, so an empty description leaves
         // the UI text unchanged.
         if (processStatus == PairingConnectionStatus.IDLE && provisionStatus != PairingStatus.FAILED) {
            // Message the user that this can take a couple of minutes
            val message =
               GarrerixApplication.Companion.instance.getString(R.string.halfway_there_this_can_take_up_to_a_couple_minutes)
            updateUI(message)
         } else if (processStatus.description != "") {
            updateUI(processStatus.description)
         }

         when (provisionStatus) {
            PairingStatus.FAILED -> {
               Timber.Forest.i("Pairing failed!")
               performPairingAction(PairingAction.ASK_FOR_ERROR_DETAILS, gatt)
            }

            PairingStatus.PROVISIONED_SUCCESS,
            PairingStatus.PROVISIONED_SEASONING_NEEDED,
            PairingStatus.PROVISIONED_OTA_REBOOT_NEEDED,
            PairingStatus.PROVISIONED_SEASONING_AND_OTA_REBOOT_NEEDED -> {
               Timber.Forest.i("Pairing succeeded!")
               // The acknowledgement is posted after 3 s, and performPairingAction waits another 5
               // s before writing, so the write goes out about 8 s after the success status.
               // Repeated success reports cannot write twice because of hasAcknowledgedProvision.
               Handler(Looper.getMainLooper()).postDelayed({
                  performPairingAction(
                     PairingAction.ACKNOWLEDGE_THAT_WE_ARE_PAIRED,
                     gatt
                  )
               }, 3000)
            }

            PairingStatus.NEED_TOKEN -> {
               Timber.Forest.i("Getting Pairing Token")
               getPairingToken()
            }

            else -> {
               // NONE and UNKNOWN end up here. For MAJORA controllers, each status read schedules
               // another read 500 ms later, and its result comes back through onBleRead, so
               // polling continues until a different status arrives. Other controller types
               // schedule nothing here.
               Timber.Forest.i("Pairing status: ${provisionStatus.name}")

               // Majora controllers are polled for their pairing status
               if (PairingSession.controllerType == ControllerType.MAJORA) {
                  Handler.createAsync(Looper.getMainLooper()).postDelayed({
                     performPairingAction(
                        PairingAction.CHECK_PAIRING_STATUS,
                        gatt
                     )
                  }, 500)
               }
            }
         }
      } else if (uuid == YosBleCharKeys.readErrorDetails) {
         // We got an error message; they're plain text strings
         if (pairingFailureCount < 3) {
            // The count is checked before it is incremented, so at most three error reports are
            // handled and the fourth ends in onUnableToPair. NO_ERROR replies count too: three
            // unmatched replies, each retried after 1 s, and the next reply gives up.
            pairingFailureCount += 1
            val errorType = PairingError.fromGrillBytes(value)
            Timber.Forest.e("Pairing Error: ${errorType.display} -- code: ${errorType.name}")

            when (errorType) {
               PairingError.GRILL_COULD_NOT_FIND_HOME_WIFI,
               PairingError.GRILL_COULD_NOT_CONNECT_TO_INTERNET -> {
                  view.asConnectToGrillView.onUnableToConnect()
               }

               PairingError.HOME_WIFI_PASSWORD_WAS_WRONG -> {
                  onWrongPassword()
               }

               PairingError.COULD_NOT_DOWNLOAD_CERTIFICATE,
               PairingError.GRILL_COULD_NOT_GET_TIME_FROM_INTERNET,
               PairingError.GRILL_TIMED_OUT,
               PairingError.GRILL_COULD_NOT_GET_IP_FROM_HOME_WIFI -> {
                  view.asConnectToGrillView.onCloudError()
               }

               PairingError.NO_ERROR -> {
                  // No recognisable error yet; ask again shortly
                  Handler.createAsync(Looper.getMainLooper()).postDelayed({
                     performPairingAction(
                        PairingAction.ASK_FOR_ERROR_DETAILS, gatt
                     )
                  }, 1000)
               }
            }
         } else {
            view.onUnableToPair()
         }
      } else {
         view.onUnableToPair()
         return
      }
   }

   /**
    * Picks the first credential step not yet written, in the fixed order SSID, password, security
    * type, token; once all four flags are set it starts pairing. onBleWrite calls it when a write
    * completes for a step already marked written.
    */
   private fun performNextAction(gatt: BluetoothGatt) {
      if (!isHomeWifiSsidWritten) {
         performPairingAction(PairingAction.WRITE_HOME_WIFI_SSID, gatt)
      } else if (!isHomeWifiPasswordWritten) {
         performPairingAction(PairingAction.WRITE_HOME_WIFI_PASSWORD, gatt)
      } else if (!isHomeWifiSecurityTypeWritten) {
         performPairingAction(PairingAction.WRITE_HOME_WIFI_SECURITY_TYPE, gatt)
      } else if (!isPairingTokenWritten) {
         performPairingAction(PairingAction.WRITE_PAIRING_TOKEN, gatt)
      } else {
         performPairingAction(PairingAction.PAIRING_START, gatt)
      }
   }

   /**
    * Write-completion callback that drives the credential chain one write at a time. Each branch
    * either marks its step done and writes the next one, or, for a step already done, defers to
    * performNextAction. For example, after onWrongPassword a later password write sets its flag
    * and writes the security type. That completion finds its flag already set, so
    * performNextAction goes straight to PAIRING_START.
    */
   fun onBleWrite(gatt: BluetoothGatt, uuid: UUID) {
      if (uuid == YosBleCharKeys.writeHomeWifiSsid) {
         // The "attempting to connect" message appears on every completed SSID write, repeats
         // included.
         val msg = GarrerixApplication.Companion.instance
            .getString(R.string.attempting_to_connect, PairingSession.homeWifiSsid)
         updateUI(msg)

         if (!isHomeWifiSsidWritten) {
            isHomeWifiSsidWritten = true
            performPairingAction(PairingAction.WRITE_HOME_WIFI_PASSWORD, gatt)
         } else {
            performNextAction(gatt)
         }
      } else if (uuid == YosBleCharKeys.writeHomeWifiPassword) {
         if (!isHomeWifiPasswordWritten) {
            isHomeWifiPasswordWritten = true
            performPairingAction(PairingAction.WRITE_HOME_WIFI_SECURITY_TYPE, gatt)
         } else {
            performNextAction(gatt)
         }
      } else if (uuid == YosBleCharKeys.writeHomeWifiSecurityType) {
         if (!isHomeWifiSecurityTypeWritten) {
            isHomeWifiSecurityTypeWritten = true
            performPairingAction(PairingAction.WRITE_PAIRING_TOKEN, gatt)
         } else {
            performNextAction(gatt)
         }
      } else if (uuid == YosBleCharKeys.writePairingToken) {
         if (!isPairingTokenWritten) {
            isPairingTokenWritten = true
            performPairingAction(PairingAction.PAIRING_START, gatt)
         } else {
            performNextAction(gatt)
         }
      } else if (uuid == YosBleCharKeys.writeAttemptConnection) {
         if (PairingSession.controllerType == ControllerType.MAJORA) {
            Handler.createAsync(Looper.getMainLooper()).postDelayed({
               performPairingAction(
                  PairingAction.CHECK_PAIRING_STATUS,
                  gatt
               )
            }, 2000)
         }
      } else if (uuid == YosBleCharKeys.writeAcknowledgeProvisioned) {
         // A completed acknowledgement write ends provisioning, so the view moves on.
         view.moveOn()
      }
   }

   /**
    * Enables notifications on the pairing-status characteristic first, then writes the SSID 1 s
    * later, which starts the chain in onBleWrite. If the service or the characteristic is missing,
    * the subscription is skipped without any error.
    */
   override fun connectToGrill() {
      // Subscribe to pairing status updates from the grill
      bleService?.blePrimaryService?.characteristics?.firstOrNull { it.uuid == YosBleCharKeys.readPairingStatus }
         ?.let { bleService?.setCharacteristicNotification(it, true) }

      Handler.createAsync(Looper.getMainLooper()).postDelayed({
         this.performPairingAction(
            PairingAction.WRITE_HOME_WIFI_SSID,
            bleService?.bluetoothGatt
         )
      }, 1000)
   }

   /**
    * Handles every BLE step. Without a primary service or GATT it returns at once, so a step
    * requested too early is dropped, not retried. The four credential writes only set the log
    * message, matcher and payload in the when block and share the write at the end. Every other
    * action returns from its own branch, which is why the lateinit locals are read only after
    * being assigned.
    */
   private fun performPairingAction(bleAction: PairingAction, bleGatt: BluetoothGatt?) {
      val blePrimaryService = bleService?.blePrimaryService
      if (blePrimaryService == null || bleGatt == null) {
         return
      }

      lateinit var s: String
      lateinit var b: ByteArray
      lateinit var f: (BluetoothGattCharacteristic?) -> Boolean
      val navView = view as ConnectToGrillContract.ConnectToGrillView
      when (bleAction) {

         PairingAction.WRITE_HOME_WIFI_SSID -> {
            s = "Writing home wifi ssid"
            f = { it?.uuid == YosBleCharKeys.writeHomeWifiSsid }
            b = PairingSession.homeWifiSsid.toByteArray()
         }

         PairingAction.WRITE_HOME_WIFI_PASSWORD -> {
            s = "Writing home wifi password"
            f = { it?.uuid == YosBleCharKeys.writeHomeWifiPassword }
            b = PairingSession.homeWifiPassword.toByteArray()
         }

         PairingAction.WRITE_HOME_WIFI_SECURITY_TYPE -> {
            s = "Writing home wifi security type"
            f = { it?.uuid == YosBleCharKeys.writeHomeWifiSecurityType }
            b = PairingSession.securityTypeBytes
         }

         PairingAction.WRITE_PAIRING_TOKEN -> {
            s = "Writing pairing token"
            f = { it?.uuid == YosBleCharKeys.writePairingToken }
            b = PairingSession.pairingTokenForNewPairing.toByteArray()
         }

         PairingAction.PAIRING_START -> {
            // The start flag is the single byte 1, written 2 s after the token write completes. If
            // the characteristic is absent, nothing is written and no later step in the chain
            // runs.
            Handler.createAsync(Looper.getMainLooper()).postDelayed({
               blePrimaryService.characteristics?.firstOrNull { it.uuid == YosBleCharKeys.writeAttemptConnection }
                  ?.let {
                     Timber.Forest.i("Writing attempt connection")
                     navView.writeCharacteristic(bleGatt, it, byteArrayOf(1))
                  }
            }, 2000)
            return
         }

         PairingAction.CHECK_PAIRING_STATUS -> {
            blePrimaryService.characteristics?.firstOrNull { it.uuid == YosBleCharKeys.readPairingStatus }
               ?.let {
                  Timber.Forest.i("Checking pairing status")
                  bleGatt.readCharacteristic(it)
               }
            return
         }

         PairingAction.ASK_FOR_ERROR_DETAILS -> {
            blePrimaryService.characteristics?.firstOrNull { it.uuid == YosBleCharKeys.readErrorDetails }
               ?.let {
                  Timber.Forest.i("Asking for error details")
                  bleGatt.readCharacteristic(it)
               }
            return
         }

         PairingAction.ACKNOWLEDGE_THAT_WE_ARE_PAIRED -> {
            // Only acknowledge once
            if (hasAcknowledgedProvision) {
               return
            } else {
               hasAcknowledgedProvision = true
            }
            Handler(Looper.getMainLooper()).postDelayed({
               blePrimaryService.characteristics?.firstOrNull { it.uuid == YosBleCharKeys.writeAcknowledgeProvisioned }
                  ?.let {
                     Timber.Forest.i("Writing acknowledge provisioned")
                     navView.writeCharacteristic(bleGatt, it, byteArrayOf(1))
                  }
            }, 5000)
            return
         }
      }

      // Find the characteristic for this action and write to it, if present
      blePrimaryService.characteristics?.firstOrNull { f(it) }?.let {
         // If no characteristic on the primary service matches, nothing is logged or written and
         // the chain stops at this step, because onBleWrite only advances after a completed write.
         Timber.Forest.i(s)
         navView.writeCharacteristic(bleGatt, it, b)
      }
   }

   /**
    * Set once in performPairingAction and never cleared in this class, so each presenter schedules
    * at most one acknowledgement.
    */
   private var hasAcknowledgedProvision: Boolean = false
}
