package com.landevo.app.segment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Context for an event posted when grill pairing is completed.
 *
 * @param deviceUUID Unique identifier of the device to be added to the account.
 * @param firmwareVersion Firmware version of the device to be added to the account.
 * @param flowSubtype Subtype of the setup flow used to add the device.
 * @param flowType Type of setup flow used to add the device.
 * @param grillControllerModel Controller model of the device being added to the account.
 * @param grillDeviceFriendlyName Name to identify the grill/device to be added to the account.
 * @param grillDeviceTypeID Type of device to be added to the account.
 * @param grillModel Model number of the grill device.
 * @param grillSku Product SKU of the grill device used.
 * @param grillWifiStrength Wi-Fi signal strength of the grill.
 * @param homeWifiStrength Wi-Fi signal strength of the home network.
 * @param stepID Identifier for the step used during the grill pairing process.
 */
@Serializable
public data class GrillPairingCompleted(
    @SerialName("device_uuid") public val deviceUUID: String? = null,
    @SerialName("firmware_version") public val firmwareVersion: String? = null,
    @SerialName("flow_subtype") public val flowSubtype: String? = null,
    @SerialName("flow_type") public val flowType: String? = null,
    @SerialName("grill_controller_model") public val grillControllerModel: String? = null,
    @SerialName("grill_device_friendly_name") public val grillDeviceFriendlyName: String? = null,
    @SerialName("grill_device_type_id") public val grillDeviceTypeID: String? = null,
    @SerialName("grill_model") public val grillModel: String? = null,
    @SerialName("grill_sku") public val grillSku: String? = null,
    @SerialName("grill_wifi_strength") public val grillWifiStrength: Long? = null,
    @SerialName("home_wifi_strength") public val homeWifiStrength: String? = null,
    @SerialName("step_id") public val stepID: String? = null,
)
