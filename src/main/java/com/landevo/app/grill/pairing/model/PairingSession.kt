/*
 * Holds the state of one grill pairing attempt in a single process-wide object whose mutable
 * fields every step reads and writes directly. These fields cover the controller kind, the grill
 * and home Wi-Fi credentials, the BLE device and GATT handle, the server session values, and the
 * failure counters and flags. updateControllerType derives the controller kind from deviceType, so
 * deviceType must be set first. The clear* methods reset subsets of fields between steps, and
 * clearAllData resets most of them.
 */
package com.landevo.app.grill.pairing.model

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import com.landevo.app.grill.model.WifiSecurityType
import com.landevo.app.grill.pairing.b_phone_to_grill.GrillNetwork
import com.landevo.app.grill.pairing.model.GrillNetwork as PairingGrillNetwork
import com.landevo.app.grill.pairing.b_phone_to_grill.bluetooth.removeBond

object PairingSession {
    const val MAX_WIFI_PAIRING_RETRIES = 4
    const val FIRST_PART_OF_NAME = "Garrerix-"
    const val FIRST_PART_OF_PASSWORD = "wifire"

    /**
     * Stays NONE until updateControllerType runs; that method never overwrites LINK_AC_SAMUS.
     */
    var controllerType: ControllerType = ControllerType.NONE

    var securityType: WifiSecurityType? = null

    // Single-byte security code sent to the grill: WPA/WPA2 -> 2, WEP -> 1, otherwise 0
    val securityTypeBytes: ByteArray
        get() =
            when (securityType) {
                WifiSecurityType.WPA2 -> {
                    byteArrayOf(2)
                }
                WifiSecurityType.WPA -> {
                    byteArrayOf(2)
                }
                WifiSecurityType.WEP -> {
                    byteArrayOf(1)
                }
                else -> {
                    // Reached when securityType is null, as after clearAllData or
                    // clearCheckpointData, and for any type not matched above.
                    byteArrayOf(0)
                }
            }

    var deviceType: String = ""

    var grillWifiSsid: String = ""
    var grillWifiPassword: String = ""
    var grillWifiStrength: Int? = null
    var grillUUID: String = ""
    var homeWifiSsid: String = ""
    var homeWifiPassword: String = ""
    var pairingTokenForNewPairing: String = ""

    var wifiPairingFailsCount: Int = 0
    var badHomeSSIDPassword: Boolean = false
    /** Whether the grill's name and code came from its QR code or were typed in (manual entry). */
    var isScanned: Boolean = false
    var isManualEntry: Boolean = false
    var bleDevice: BluetoothDevice? = null
        set(value) {
            // A non-null device is just stored; for null, the device held before, if any, has its
            // bond removed before the field is cleared, so assigning null twice removes the bond
            // only once.
            value?.let {
                field = value
            } ?: run {
                field?.let {
                    it.removeBond()
                }
            }
            field = value
        }
    var bleGatt: BluetoothGatt? = null

    var numberOfSearchForGrillTimeouts = 0

    // BLE pairing of the newer flow: the session the server gave for the device, and what is
    // written to the grill.
    /** The grill's device id (its thing name) as the grill reads it out: grillUUID. */
    var deviceId: String
        get() = grillUUID
        set(value) { grillUUID = value }
    var sessionId: String = ""
    var pairingToken: String = ""
    var deviceCertificate: String = ""
    var durableEndpoint: String = ""
    var caCertificate: String = ""
    var endpointUrl: String = ""
    var grillId: String = ""
    var grillDeviceTypeId: String = ""
    /** The serial number read from the grill's barcode, filled into the serial number screen. */
    var serialNumber: String = ""
    var networks: Array<PairingGrillNetwork?> = arrayOf()
    var retries: Int = 0
    var pairingRetryCount: Int = 0
    var homeNetworkCredentialsFailed: Boolean = false
    var isWifiRetry: Boolean = false
    /** Which of its two actions the connection screen runs for the last connection state. */
    @JvmField var isPrimaryPreferred: Boolean = false

    // The device chosen in the companion dialog is bleDevice.
    fun getController(): BluetoothDevice? = bleDevice

    fun setController(device: BluetoothDevice?) {
        // Goes through the bleDevice setter, so passing null removes the current device's bond.
        bleDevice = device
    }

    var numOfUnableToConnectDialogs = 0

    /**
     * clearAllData and clearSearchForGrillData assign a new empty list rather than emptying this
     * one, so a reference a caller kept still holds the old entries.
     */
    var validBleGrillNetworks: ArrayList<BleGrillIdentifiedNetwork> = arrayListOf()
    var validNetworks: Array<GrillNetwork> = arrayOf()

    var badGrillNetworkSSID: Boolean = false
    var badGrillNetworkPassword: Boolean = false
    var badGrillUUID: Boolean = false
    var fromManualEntry: Boolean = false
    var validNetworkCount: Int = 0
    var wifiPairingStepIndex: Int = 0

    fun updateControllerType() {
        if (controllerType != ControllerType.LINK_AC_SAMUS) {
            // Example: deviceType "2302" gives MAJORA, while "" or "1234" gives GOOEY, so NONE
            // becomes GOOEY whenever deviceType does not match.
            controllerType = if (isMajoraType()) ControllerType.MAJORA else ControllerType.GOOEY
        }
    }

    fun isMajoraType(): Boolean {
        // Only an exact match of "2301", "2302" or "2303" counts; added spaces, leading zeros or
        // any other code return false.
        return when (deviceType) {
            "2301" -> true
            "2302" -> true
            "2303" -> true
            else -> false
        }
    }

    /**
     * Leaves isScanned, isManualEntry, bleGatt and isPrimaryPreferred as they are.
     */
    fun clearAllData() {
        securityType = null
        controllerType = ControllerType.NONE
        deviceType = ""
        grillWifiSsid = ""
        grillWifiPassword = ""
        grillUUID = ""
        homeWifiSsid = ""
        homeWifiPassword = ""
        pairingTokenForNewPairing = ""
        validNetworkCount = 0
        wifiPairingFailsCount = 0
        badHomeSSIDPassword = false
        bleDevice = null
        numberOfSearchForGrillTimeouts = 0
        numOfUnableToConnectDialogs = 0
        validBleGrillNetworks = arrayListOf()
        validNetworks = arrayOf()
        grillWifiStrength = null
        fromManualEntry = false
        badGrillNetworkSSID = false
        badGrillNetworkPassword = false
        badGrillUUID = false
        wifiPairingStepIndex = 0
        // deviceId writes grillUUID, so this repeats the reset made above.
        deviceId = ""
        sessionId = ""
        pairingToken = ""
        deviceCertificate = ""
        durableEndpoint = ""
        caCertificate = ""
        endpointUrl = ""
        grillId = ""
        grillDeviceTypeId = ""
        serialNumber = ""
        networks = arrayOf()
        retries = 0
        pairingRetryCount = 0
        homeNetworkCredentialsFailed = false
        isWifiRetry = false
    }

    fun clearBadGrillNetwork() {
        badGrillNetworkSSID = false
        badGrillNetworkPassword = false
        badGrillUUID = false
    }

    /**
     * Touches no flags or counters; clearBadGrillNetwork resets the bad* flags separately.
     */
    fun clearManualEntryData() {
        grillUUID = ""
        grillWifiSsid = ""
        grillWifiPassword = ""
    }

    fun clearSearchForGrillData() {
        grillUUID = ""
        deviceType = ""
        validNetworkCount = 0
        validBleGrillNetworks = arrayListOf()
        numberOfSearchForGrillTimeouts = 0
        // Through the bleDevice setter, this also removes the current device's bond.
        bleDevice = null
    }

    fun clearCheckpointData() {
        homeWifiSsid = ""
        grillWifiStrength = null
        securityType = null
    }

    fun clearChooseBleGrillWifiData() {
        homeWifiSsid = ""
        grillWifiStrength = null
    }

    fun clearConnectToGrillData() {
        badHomeSSIDPassword = false
        homeWifiPassword = ""
        numOfUnableToConnectDialogs = 0
    }

}
