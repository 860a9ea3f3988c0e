/*
 * Bundles a device's profile, latest telemetry and usage counters, and writes them to a Parcel and
 * reads them back by handing off to each part in a fixed order. toMessage converts the bundle into
 * the grill cache's Message shape. Telemetry becomes a Status that includes timers and
 * accessories, and the profile supplies Features, Limits and Settings. Usage counters become
 * Usage, and the pieces are then combined into one Message. The state object itself is only read
 * during conversion.
 */
package com.landevo.app.network.graphql.model

import android.os.Parcel
import android.os.Parcelable
import app.grill.cache.BatteryInfo
import app.grill.cache.DeviceStatusMapper
import app.grill.cache.Message as GrillMessage
import app.grill.cache.Settings
import app.grill.cache.Status
import app.graphql.schema.AccessoryType
import com.landevo.app.grill.model.Features
import com.landevo.app.grill.model.Limits
import com.landevo.app.grill.model.Usage
import app.graphql.schema.CookMode
import app.graphql.schema.Season
import app.graphql.schema.TimerFamily

data class DeviceState(
    var deviceProfile: DeviceProfile = DeviceProfile(),
    var deviceLatestTelemetry: DeviceLatestTelemetry = DeviceLatestTelemetry(),
    var deviceUsage: DeviceUsage = DeviceUsage(),
):Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeviceState> = Creator()
    }

    class Creator : Parcelable.Creator<DeviceState> {
        /**
         * Parts are read in the order writeToParcel writes them: profile, then telemetry, then
         * usage. Reordering either side would shift every later field.
         */
        override fun createFromParcel(parcel: Parcel) =
            DeviceState(
                deviceProfile = DeviceProfile.CREATOR.createFromParcel(parcel),
                deviceLatestTelemetry = DeviceLatestTelemetry.CREATOR.createFromParcel(parcel),
                deviceUsage = DeviceUsage.CREATOR.createFromParcel(parcel),
            )

        override fun newArray(size: Int) = arrayOfNulls<DeviceState>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        deviceProfile.writeToParcel(dest,flags)
        deviceLatestTelemetry.writeToParcel(dest,flags)
        deviceUsage.writeToParcel(dest,flags)
    }

    /**
     * Builds a new Message on each call from the current field values, so later edits to this
     * state do not reach messages already returned.
     */
    fun toMessage(): GrillMessage {
        // Booleans become 1 or 0 ints. systemStatus is the ordinal of the mapped status minus one,
        // so a status at ordinal 3 is sent as 2. Each timer field takes the first timer of the
        // matching family. With no COOK timer, cookTimerEnd is 0L and cookTimerComplete is 0, and
        // SYSTEM timers follow the same rule. mapNotNull drops any accessory that lacks a profile
        // type or a status, and any type not handled below.
        var realTime = Status(
         realTime = (if(deviceLatestTelemetry.realTimeEnabled) 1 else 0),
         systemStatus = (DeviceStatusMapper().fromDeviceStatus(deviceLatestTelemetry.systemStatus).ordinal - 1),
         grillTemperature = deviceLatestTelemetry.sampledTemperature,
         targetTemperature = deviceLatestTelemetry.goalTemperature,
         isSmoke = (deviceLatestTelemetry.mode == CookMode.SMOKE),
         isKeepWarm = (deviceLatestTelemetry.mode == CookMode.KEEP_WARM),
         pelletLevel = deviceLatestTelemetry.pelletSensor.reportedPercentage,
         cookTimerEnd = (deviceLatestTelemetry.timers.find { timer -> timer.timerFamily == TimerFamily.COOK }?.timerEnd ?: 0L),
         cookTimerComplete = (deviceLatestTelemetry.timers.find { timer -> timer.timerFamily == TimerFamily.COOK }?.let { if (it.timerComplete) 1 else 0 } ?: 0),
         sysTimerEnd = (deviceLatestTelemetry.timers.find { timer -> timer.timerFamily == TimerFamily.SYSTEM }?.timerEnd ?: 0L),
         sysTimerStart = (deviceLatestTelemetry.timers.find { timer -> timer.timerFamily == TimerFamily.SYSTEM }?.timerStart ?: 0L),
         sysTimerComplete = (deviceLatestTelemetry.timers.find { timer -> timer.timerFamily == TimerFamily.SYSTEM }?.let { if (it.timerComplete) 1 else 0 } ?: 0),
         currentStep = deviceLatestTelemetry.currentStep,
         currentCycle = deviceLatestTelemetry.currentCycle,
         accessories = deviceLatestTelemetry.accessories.mapNotNull { accessory ->
             accessory.profile?.accessoryType?.let { advertisedAccessoryType ->
                 accessory.status?.let { advertisedStatusType ->
                     when (advertisedAccessoryType)  {
                         AccessoryType.HOB_GENERATION_1 -> {
                             // A hob with a null state yields null and is dropped from the list
                             // rather than sent with an unknown status.
                             advertisedStatusType.state?.let { state ->
                                 db.Hob(
                                     uuid = accessory.uuid,
                                     channel = accessory.channel,
                                     status = db.HobStatusMapper().from(state),
                                     level = advertisedStatusType.powerLevel
                                 )
                            }
                        }
                         AccessoryType.BT_THERMOMETER_D_10X -> {
                             // The probe's battery level is wrapped in a BatteryInfo, with no
                             // other BatteryInfo fields set.
                             db.BluetoothProbe(
                                 uuid = accessory.uuid,
                                 channel = accessory.channel,
                                 currentTemp = advertisedStatusType.sampledTemperature,
                                 targetTemp = advertisedStatusType.goalTemperature,
                                 batteryLevel = BatteryInfo(batteryLevel = advertisedStatusType.batteryLevel)
                             )
                         }
                         AccessoryType.THERMOMETER_800_SERIES -> {
                             // This accessory type is always reported as WIRED and connected,
                             // whatever the telemetry says about it.
                             db.TemperatureAccessory(
                                 uuid = accessory.uuid,
                                 channel = accessory.channel,
                                 type = com.landevo.app.grill.control.accessory.Accessory.Type.WIRED,
                                 connected = true,
                                 currentTemp = advertisedStatusType.sampledTemperature,
                                 targetTemp = advertisedStatusType.goalTemperature
                             )
                         }
                         else -> { null }
                     } // end when
                 } //  end ?.let to advertisedStatusType
             } // end ?.let advertisedAccessory
         }, // end mapNotNull lambda
         isSeasoned = deviceLatestTelemetry.seasoned,
         inCustom = deviceLatestTelemetry.inCustom,
        )
        // Only the pellet-sensor and super-smoke flags from the profile are carried into Features.
        val featureFlags = Features(
            isPelletSensorConnected = deviceProfile.features.pelletSensorEnabled,
            isSuperSmokeEnabled = deviceProfile.features.superSmokeEnabled
        )
        // Limits starts from null, and only its maximum grill temperature is then set from the
        // profile.
        val limits = Limits(null)
        limits.maxGrillTemp = deviceProfile.maximumSetTemperature
        val settings = Settings(
            ssid = deviceProfile.wifi.ssid,
            rssi = deviceProfile.wifi.rssi,
            units = (if (deviceProfile.units == Season.FARENHEIT) 1 else 0),
            fwVersion = deviceProfile.versions.firmware,
            configVersion = deviceProfile.versions.config,
        )
        // Usage copies the cook-cycle count, runtime in seconds and clean countdown from the
        // device usage.
        val usage = Usage(
            cookCycles = deviceUsage.cookCycleCount,
            runtime = deviceUsage.runtimeSeconds,
            grillCleanCountDown = deviceUsage.grillCleanCountDown
        )
        // customCook is always null in messages built here.
        val grillMessage = GrillMessage(
            status = realTime,
            features = featureFlags,
            limits = limits,
            settings = settings,
            usage = usage,
            customCook = null,
        )
        return grillMessage
    }
}
