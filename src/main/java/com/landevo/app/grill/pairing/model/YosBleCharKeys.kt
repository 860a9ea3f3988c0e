/*
 * Builds the Bluetooth LE UUIDs for one primary service and its characteristics by placing a
 * two-hex-digit code between a shared prefix and suffix. The read characteristics come first, then
 * the writes from code 1a, then two more at 21 and 22. Twenty valid-network read characteristics
 * use the consecutive codes 06 through 19 hex. The two functions at the end convert between one of
 * those UUIDs and its zero-based slot index.
 */
package com.landevo.app.grill.pairing.model

import java.util.UUID

object YosBleCharKeys {

    private const val UuidCommonPrefix = "a82200"
    private const val UuidCommonSuffix = "-d94e-4a55-9510-a022d3206b8e"
    /**
     * The six-digit prefix plus the two-digit value form the eight-hex-digit first group, so
     * uuidFor("0a") gives a822000a-d94e-4a55-9510-a022d3206b8e. A non-hex value makes
     * UUID.fromString throw IllegalArgumentException.
     */
    private fun uuidFor(value: String): UUID =
        UUID.fromString("$UuidCommonPrefix$value$UuidCommonSuffix")

    val garrerixPrimaryBleService: UUID = uuidFor("00")
    val readGrillUuid: UUID = uuidFor("01")
    val readDeviceType: UUID = uuidFor("02")
    val readPairingStatus: UUID = uuidFor("03")
    val readErrorDetails: UUID = uuidFor("04")
    val readValidNetworkCount: UUID = uuidFor("05")
    /**
     * Each slot index is its hex code minus 6, so code 0a is slot 4 and code 10 hex (16) is slot
     * 10.
     */
    val readValidNetwork0: UUID = uuidFor("06")
    val readValidNetwork1: UUID = uuidFor("07")
    val readValidNetwork2: UUID = uuidFor("08")
    val readValidNetwork3: UUID = uuidFor("09")
    val readValidNetwork4: UUID = uuidFor("0a")
    val readValidNetwork5: UUID = uuidFor("0b")
    val readValidNetwork6: UUID = uuidFor("0c")
    val readValidNetwork7: UUID = uuidFor("0d")
    val readValidNetwork8: UUID = uuidFor("0e")
    val readValidNetwork9: UUID = uuidFor("0f")
    val readValidNetwork10: UUID = uuidFor("10")
    val readValidNetwork11: UUID = uuidFor("11")
    val readValidNetwork12: UUID = uuidFor("12")
    val readValidNetwork13: UUID = uuidFor("13")
    val readValidNetwork14: UUID = uuidFor("14")
    val readValidNetwork15: UUID = uuidFor("15")
    val readValidNetwork16: UUID = uuidFor("16")
    val readValidNetwork17: UUID = uuidFor("17")
    val readValidNetwork18: UUID = uuidFor("18")
    val readValidNetwork19: UUID = uuidFor("19")

    /**
     * The characteristics from here on are writes, and their codes continue straight on after the
     * last valid-network slot.
     */
    val writeRescanNetworks: UUID = uuidFor("1a")
    val writeAcknowledgeProvisioned: UUID = uuidFor("1b")
    val writeHomeWifiSsid: UUID = uuidFor("1c")
    val writeHomeWifiPassword: UUID = uuidFor("1d")
    val writeHomeWifiSecurityType: UUID = uuidFor("1e")
    val writePairingToken: UUID = uuidFor("1f")
    val writeAttemptConnection: UUID = uuidFor("20")

    val unknownCharacteristic: UUID = uuidFor("21")
    val unknownCharacteristic2: UUID = uuidFor("22")

    /**
     * Maps a valid-network characteristic UUID to its slot index, or -1 if it is not one.
     */
    fun validNetworkIndexFor(uuid: UUID?): Int = when (uuid) {
        // The when compares UUIDs by value, so a UUID parsed elsewhere from the same text still
        // matches. A null or unlisted UUID falls through to -1.
        readValidNetwork0 -> 0
        readValidNetwork1 -> 1
        readValidNetwork2 -> 2
        readValidNetwork3 -> 3
        readValidNetwork4 -> 4
        readValidNetwork5 -> 5
        readValidNetwork6 -> 6
        readValidNetwork7 -> 7
        readValidNetwork8 -> 8
        readValidNetwork9 -> 9
        readValidNetwork10 -> 10
        readValidNetwork11 -> 11
        readValidNetwork12 -> 12
        readValidNetwork13 -> 13
        readValidNetwork14 -> 14
        readValidNetwork15 -> 15
        readValidNetwork16 -> 16
        readValidNetwork17 -> 17
        readValidNetwork18 -> 18
        readValidNetwork19 -> 19
        else -> -1
    }

    /**
     * This is the inverse of validNetworkIndexFor for 0 through 19. Any other index, including the
     * -1 that validNetworkIndexFor returns, gives null.
     */
    fun validNetworkAtIndex(index: Int): UUID? = when (index) {
        0 -> readValidNetwork0
        1 -> readValidNetwork1
        2 -> readValidNetwork2
        3 -> readValidNetwork3
        4 -> readValidNetwork4
        5 -> readValidNetwork5
        6 -> readValidNetwork6
        7 -> readValidNetwork7
        8 -> readValidNetwork8
        9 -> readValidNetwork9
        10 -> readValidNetwork10
        11 -> readValidNetwork11
        12 -> readValidNetwork12
        13 -> readValidNetwork13
        14 -> readValidNetwork14
        15 -> readValidNetwork15
        16 -> readValidNetwork16
        17 -> readValidNetwork17
        18 -> readValidNetwork18
        19 -> readValidNetwork19
        else -> null
    }
}
