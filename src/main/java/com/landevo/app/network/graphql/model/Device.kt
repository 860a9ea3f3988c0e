/*
 * Holds a grill's identity, state and branding, and builds it from a GraphQL device response. Most
 * missing nested values are replaced with fixed defaults, so the resulting objects carry no nulls
 * for absent data. fromGraphQL walks the response's profile and latest telemetry into nested state
 * objects. It maps the accessory, error and timer lists element by element. The Parcelable code
 * writes the four scalar fields and then hands the same parcel to DeviceState and DeviceBranding,
 * and CREATOR must read everything back in that exact order.
 */
package com.landevo.app.network.graphql.model

import android.os.Parcel
import android.os.Parcelable
import com.landevo.app.network.foundation.model.GrillType
import db.HobLevelMapper
import app.graphql2.Device2
import app.graphql.schema.AccessoryType
import app.graphql.schema.ContentStatus
import app.graphql.schema.CookMode
import app.graphql.schema.Difficulty
import app.graphql.schema.GrillState2
import app.graphql.schema.Language
import app.graphql.schema.Language2
import app.graphql.schema.Season
import app.graphql.schema.TimerFamily
import app.graphql.schema.Visibility

/**
 * deviceType defaults to GrillType.UNKNOWN and the strings default to empty, the same fallbacks
 * fromGraphQL applies when the response omits them.
 */
data class Device(
    var deviceType: GrillType = GrillType.UNKNOWN,
    var friendlyName: String = "",
    var lastConnectedOn: String = "",
    var uuid: String = "",
    var state: DeviceState = DeviceState(),
    var branding: DeviceBranding = DeviceBranding(),
) : Parcelable {

    /**
     * Reports that the parcel holds no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order is a contract with CREATOR.createFromParcel: type name, friendlyName,
     * lastConnectedOn, uuid, then the state block and the branding block. Reordering or adding a
     * field on one side only misaligns every later read. deviceType is stored by enum name, so the
     * name must still resolve through GrillType.valueOf when read back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(deviceType.name)
        parcel.writeString(friendlyName)
        parcel.writeString(lastConnectedOn)
        parcel.writeString(uuid)
        state.writeToParcel(parcel, flags)
        branding.writeToParcel(parcel, flags)
    }

    companion object {
        /**
         * Converts a GraphQL Device2 into a Device, replacing nullable nested fields with
         * defaults: false for flags, 0 for numbers, empty strings for text, and a fixed constant
         * for enums. A null gql.state does not fail; it collapses into a fully defaulted profile
         * and telemetry. For example, state = null yields all features false, language
         * Language.EN, units Season.FARENHEIT, wifi rssi -99, and empty accessory, error and timer
         * lists.
         */
        fun fromGraphQL(gql: Device2): Device {
            // Both locals are null when gql.state is null, and every later access goes through ?.
            // so each field falls back to its default.
            val deviceProfile = gql.state?.profile
            val deviceTelemetry = gql.state?.latestTelemetry
            // A missing branding name becomes an empty string, and the image fragment, which may
            // be null, is passed directly to Asset.fromGqlFragment.
            val branding = DeviceBranding(
                Asset.fromGqlFragment(gql.branding?.image?.assetsFragment),
                gql.branding?.name ?: "",
            )

            // GrillType.UNKNOWN is used only when deviceTypeId is null; otherwise the id goes
            // through GrillType.from. uuid is copied without a fallback, and lastConnectedOn is
            // converted with toString as is. minimumSetTemperature is read from the response's
            // minimumSetTempurature field. Wifi rssi defaults to -99 rather than 0.
            return Device(
                deviceType = gql.deviceTypeId?.let { GrillType.from(it) } ?: GrillType.UNKNOWN,
                friendlyName = gql.friendlyName ?: "",
                lastConnectedOn = gql.lastConnectedOn.toString(),
                uuid = gql.uuid,
                state = DeviceState(
                    deviceProfile = DeviceProfile(
                        features = DeviceFeatures(
                            coldSmokeEnabled = deviceProfile?.features?.coldSmokeEnabled ?: false,
                            coldWeatherLogic = deviceProfile?.features?.coldWeatherLogic ?: false,
                            externalLightEnabled = deviceProfile?.features?.externalLightEnabled ?: false,
                            flameOutLogic = deviceProfile?.features?.flameOutLogic ?: false,
                            flameSensorEnabled = deviceProfile?.features?.flameSensorEnabled ?: false,
                            greaseSensorEnabled = deviceProfile?.features?.greaseSensorEnabled ?: false,
                            grillLightEnabled = deviceProfile?.features?.grillLightEnabled ?: false,
                            grillModeEnabled = deviceProfile?.features?.grillModeEnabled ?: false,
                            hotWeatherLogic = deviceProfile?.features?.hotWeatherLogic ?: false,
                            lidOpenLogic = deviceProfile?.features?.lidOpenLogic ?: false,
                            lidSensorEnabled = deviceProfile?.features?.lidSensorEnabled ?: false,
                            makeNowEnabled = deviceProfile?.features?.makeNowEnabled ?: false,
                            openLoopModeEnabled = deviceProfile?.features?.openLoopModeEnabled ?: false,
                            pelletSensorEnabled = deviceProfile?.features?.pelletSensorEnabled ?: false,
                            pizzaModeEnabled = deviceProfile?.features?.pizzaModeEnabled ?: false,
                            searModeEnabled = deviceProfile?.features?.searModeEnabled ?: false,
                            superSmokeEnabled = deviceProfile?.features?.superSmokeEnabled ?: false,
                        ),
                        language = deviceProfile?.language ?: Language.EN,
                        maximumSetTemperature = deviceProfile?.maximumSetTemperature ?: 0,
                        minimumSetTemperature = deviceProfile?.minimumSetTempurature ?: 0,
                        speakerEnabled = deviceProfile?.speakerEnabled ?: false,
                        units = deviceProfile?.units ?: Season.FARENHEIT,
                        versions = DeviceVersions(
                            config = deviceProfile?.versions?.config ?: "",
                            firmware = deviceProfile?.versions?.firmware ?: "",
                            firmwareBuildNumber = deviceProfile?.versions?.firmwareBuildNumber ?: "",
                            uiFirmware = deviceProfile?.versions?.uiFirmware ?: "",
                        ),
                        wifi = DeviceWifi(
                            rssi = deviceProfile?.wifi?.rssi ?: -99,
                            ssid = deviceProfile?.wifi?.ssid ?: "",
                        ),
                    ),
                    deviceLatestTelemetry = DeviceLatestTelemetry(
                        accessories = deviceTelemetry?.accessories?.map {
                            // Each accessory entry, even a null one, becomes a DeviceAccessory; a
                            // null entry yields an empty uuid and channel and an all-default
                            // status. alarmFired parses as (wired ?: wireless) == 1, so it is true
                            // only when the chosen value is 1. Wired 0 with wireless 1 gives false
                            // because the wired 0 wins, and both missing gives false. Ambient
                            // temperature, battery and firmware come only from the wireless
                            // variant. The cookware, power, runtime, surface and state fields come
                            // only from the hob variant, so they keep their defaults for other
                            // accessory kinds. A new HobLevelMapper is created per accessory to
                            // map powerLevel.
                            DeviceAccessory(
                                uuid = it?.uuid ?: "",
                                channel = it?.channel ?: "",
                                profile = DeviceAccessoryProfile(
                                    accessoryType = it?.profile?.accessoryType ?: AccessoryType.UNKNOWN__,
                                    firmwareVersion = it?.profile?.firmwareVersion ?: "",
                                ),
                                // Wired probe values take precedence, wireless probe values are the fallback.
                                status = DeviceAccessoryStatus(
                                    alarmFired = it?.status?.onDeviceAccessoryWiredProbeStatus?.alarmFired
                                        ?: it?.status?.onDeviceAccessoryWirelessProbeStatus?.alarmFired == 1,
                                    goalTemperature =
                                    it?.status?.onDeviceAccessoryWiredProbeStatus?.goalTemperature ?: it?.status?.onDeviceAccessoryWirelessProbeStatus?.goalTemperature ?: 0,
                                    sampledTemperature =
                                    it?.status?.onDeviceAccessoryWiredProbeStatus?.sampledTemperature ?: it?.status?.onDeviceAccessoryWirelessProbeStatus?.sampledTemperature ?: 0,
                                    ambientTemperature = it?.status?.onDeviceAccessoryWirelessProbeStatus?.ambientTemperature
                                        ?: 0,
                                    batteryLevel = it?.status?.onDeviceAccessoryWirelessProbeStatus?.batteryLevel
                                        ?: 0,
                                    firmwareVersion = it?.status?.onDeviceAccessoryWirelessProbeStatus?.firmwareVersion
                                        ?: "",
                                    cookwarePresent = it?.status?.onDeviceAccessoryHobStatus?.cookwarePresent
                                        ?: false,
                                    detectedPanType = it?.status?.onDeviceAccessoryHobStatus?.detectedPanType ?: ContentStatus.UNKNOWN__,
                                    poweredOn = it?.status?.onDeviceAccessoryHobStatus?.poweredOn ?: false,
                                    powerLevel = HobLevelMapper().from(it?.status?.onDeviceAccessoryHobStatus?.powerLevel),
                                    runtimeSeconds = it?.status?.onDeviceAccessoryHobStatus?.runtimeSeconds
                                        ?: 0,
                                    surfaceTemperature = it?.status?.onDeviceAccessoryHobStatus?.surfaceTemperature
                                        ?: 0,
                                    state = it?.status?.onDeviceAccessoryHobStatus?.state ?: GrillState2.UNKNOWN__,
                                    errors = it?.status?.onDeviceAccessoryHobStatus?.errors ?: emptyList(),
                                ),
                            )
                        } ?: emptyList(),
                        cookId = deviceTelemetry?.cookId ?: "",
                        currentCycle = deviceTelemetry?.currentCycle ?: 0,
                        currentStep = deviceTelemetry?.currentStep ?: 0,
                        errors = deviceTelemetry?.errors?.map {
                            // A null error entry is kept as a DeviceError with
                            // Difficulty.UNSPECIFIED and Visibility.UNKNOWN__ rather than dropped,
                            // so the list length matches the response.
                            DeviceError(
                                errorType = it?.errorType ?: Difficulty.UNSPECIFIED,
                                sourceFamily = it?.sourceFamily ?: Visibility.UNKNOWN__,
                            )
                        } ?: emptyList(),
                        goalTemperature = deviceTelemetry?.goalTemperature ?: 0,
                        greaseTemperature = deviceTelemetry?.greaseTemperature ?: 0,
                        inCustom = deviceTelemetry?.inCustom ?: false,
                        mode = deviceTelemetry?.mode ?: CookMode.UNKNOWN__,
                        pelletSensor = DevicePelletSensor(
                            connected = deviceTelemetry?.pelletSensor?.connected ?: false,
                            reportedPercentage = deviceTelemetry?.pelletSensor?.reportedPercentage
                                ?: 0,
                        ),
                        realTimeEnabled = deviceTelemetry?.realTimeEnabled ?: false,
                        sampledTemperature = deviceTelemetry?.sampledTemperature ?: 0,
                        seasoned = deviceTelemetry?.seasoned ?: false,
                        systemStatus = deviceTelemetry?.systemStatus ?: Language2.UNKNOWN__,
                        time = deviceTelemetry?.time?.toString() ?: "",
                        timers = deviceTelemetry?.timers?.map {
                            // timerStart and timerEnd default to 0 before conversion to Long, so a
                            // timer missing both spans 0 to 0. A null entry becomes an incomplete
                            // timer of family TimerFamily.UNKNOWN__.
                            DeviceTimer(
                                timerComplete = it?.timerComplete ?: false,
                                timerStart = (it?.timerStart ?: 0).toLong(),
                                timerEnd = (it?.timerEnd ?: 0).toLong(),
                                timerFamily = it?.timerFamily ?: TimerFamily.UNKNOWN__,
                            )
                        } ?: emptyList(),
                        units = deviceTelemetry?.units ?: Season.FARENHEIT,
                    ),
                ),
                branding = branding,
            )
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<Device> {
            // Reads fields in exactly the order writeToParcel wrote them. The !! assertions rely
            // on writeToParcel writing only non-null strings. GrillType.valueOf throws
            // IllegalArgumentException if the stored name matches no constant. DeviceState and
            // DeviceBranding then read their own blocks from the current parcel position.
            override fun createFromParcel(source: Parcel): Device = Device(
                GrillType.valueOf(source.readString()!!),
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                DeviceState.CREATOR.createFromParcel(source),
                DeviceBranding.CREATOR.createFromParcel(source),
            )

            // Returns an array of the requested size filled with nulls.
            override fun newArray(size: Int): Array<Device?> = arrayOfNulls(size)
        }
    }
}
