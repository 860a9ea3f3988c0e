package com.landevo.app.grill.provisioning.ble

import java.util.UUID

object YosBleCharKeys {
    //UUID format: "a82200XX-d94e-4a55-9510-a022d3206b8e" where "XX" is numerically incremented from 00 to 20
    //We provide the pre and post fix to point out that the UUIDs differ only by the two
    //hex digits following the common prefix
    private const val UuidCommonPrefix = "a82200"
    private const val UuidCommonSuffix = "-d94e-4a55-9510-a022d3206b8e"

    private fun uuidFor(value: String): UUID {
        return UUID.fromString("$UuidCommonPrefix$value$UuidCommonSuffix")
    }

    /**
     * The service uses 00, and the characteristics below take 01 through 20 with no gaps.
     */
    @JvmStatic
    val primaryService: UUID = uuidFor("00")

    @JvmStatic
    val deviceUuid: UUID = uuidFor("01")
    @JvmStatic
    val deviceType: UUID = uuidFor("02")
    @JvmStatic
    val status: UUID = uuidFor("03")
    @JvmStatic
    val details: UUID = uuidFor("04")
    @JvmStatic
    val validNetworkCount: UUID = uuidFor("05")
    /**
     * These are twenty keys in order. The char range yields 06 to 09, and the list adds 0a through
     * 19.
     */
    @JvmStatic
    val ssidKeys: List<UUID> =
        ('6'..'9').toList().map { uuidFor("0${it}") } +
        listOf(
            "0a",
            "0b",
            "0c",
            "0d",
            "0e",
            "0f",
            "10",
            "11",
            "12",
            "13",
            "14",
            "15",
            "16",
            "17",
            "18",
            "19"
        ).map { uuidFor(it) }

    @JvmStatic
    val rescanNetworks: UUID = uuidFor("1a")
    @JvmStatic
    val acknowledgeProvisioned: UUID = uuidFor("1b")
    @JvmStatic
    val ssid: UUID = uuidFor("1c")
    @JvmStatic
    val passPhrase: UUID = uuidFor("1d")
    @JvmStatic
    val securityType: UUID = uuidFor("1e")
    @JvmStatic
    val pairingToken: UUID = uuidFor("1f")
    @JvmStatic
    val attemptConnection: UUID = uuidFor("20")
}
