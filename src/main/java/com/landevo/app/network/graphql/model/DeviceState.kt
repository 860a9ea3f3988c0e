package com.landevo.app.network.graphql.model

import android.os.Parcel
import android.os.Parcelable
import app.grill.cache.BatteryInfo
import app.grill.cache.FeatureFlags
import app.grill.cache.GrillMessage
import app.grill.cache.GrillStatus2
import app.grill.cache.GrillStatus3
import app.grill.cache.Limits
import app.grill.cache.Settings2
import app.grill.cache.Usage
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
        override fun createFromParcel(parcel: Parcel) =
            DeviceState(
                deviceProfile = DeviceProfile.CREATOR.createFromParcel(parcel),
                deviceLatestTelemetry = DeviceLatestTelemetry.CREATOR.createFromParcel(parcel),
                deviceUsage = DeviceUsage.CREATOR.createFromParcel(parcel),
            )

        override fun newArray(size: Int) = arrayOfNulls<DeviceState>(size)
    }

    override fun describeContents() = 0

    /**
     * The three parts go back to back in the same order Creator reads them, each writing its own
     * nested layout.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        deviceProfile.writeToParcel(dest,flags)
        deviceLatestTelemetry.writeToParcel(dest,flags)
        deviceUsage.writeToParcel(dest,flags)
    }

    /**
     * Flattens profile, latest telemetry and usage into one GrillMessage; Boolean flags become 1
     * or 0 ints where the target takes numbers.
     */
    fun toMessage(): GrillMessage {
        var realTime = GrillStatus3(
         halfTime = (if(deviceLatestTelemetry.realTimeEnabled) 1 else 0),
         status = (GrillStatus2.fromDeviceStatus(deviceLatestTelemetry.systemStatus).ordinal - 1),
         currentTemperature = deviceLatestTelemetry.sampledTemperature,
         desiredTemperature = deviceLatestTelemetry.goalTemperature,
         smokeOnly = (deviceLatestTelemetry.mode == CookMode.SMOKE),
         keepWarm = (deviceLatestTelemetry.mode == CookMode.KEEP_WARM),
         feedPercentage = deviceLatestTelemetry.pelletSensor.reportedPercentage,
         aTimerEnd = (deviceLatestTelemetry.timers.find { timer -> timer.timerFamily == TimerFamily.COOK }?.timerEnd ?: 0L),
         aTimerNotify = (deviceLatestTelemetry.timers.find { timer -> timer.timerFamily == TimerFamily.COOK }?.let { if (it.timerComplete) 1 else 0 } ?: 0),
         bTimerEnd = (deviceLatestTelemetry.timers.find { timer -> timer.timerFamily == TimerFamily.SYSTEM }?.timerEnd ?: 0L),
         bTimerStart = (deviceLatestTelemetry.timers.find { timer -> timer.timerFamily == TimerFamily.SYSTEM }?.timerStart ?: 0L),
         bTimerNotify = (deviceLatestTelemetry.timers.find { timer -> timer.timerFamily == TimerFamily.SYSTEM }?.let { if (it.timerComplete) 1 else 0 } ?: 0),
         currentSmokeStep = deviceLatestTelemetry.currentStep,
         currentSmokeCycle = deviceLatestTelemetry.currentCycle,
         accessories = deviceLatestTelemetry.accessories.mapNotNull { accessory ->
             accessory.profile?.accessoryType?.let { advertisedAccessoryType ->
                 accessory.status?.let { advertisedStatusType ->
                     when (advertisedAccessoryType)  {
                         schema.AccessoryType.HOB_GENERATION_1 -> {
                             advertisedStatusType.state?.let { state ->
                                 db.Hob(
                                     uuid = accessory.uuid,
                                     channel = accessory.channel,
                                     state = db.HobStatus.from(state),
                                     level = advertisedStatusType.powerLevel
                                 )
                            }
                        }
                         schema.AccessoryType.BT_THERMOMETER_D_10X -> {
                             db.BluetoothProbe(
                                 uuid = accessory.uuid,
                                 channel = accessory.channel,
                                 sampledTemperature = advertisedStatusType.sampledTemperature,
                                 goalTemperature = advertisedStatusType.goalTemperature,
                                 batteryInfo = BatteryInfo(batteryLevel = advertisedStatusType.batteryLevel)
                             )
                         }
                         // Thermometers of this series are always mapped as WIRED with droppings
                         // set, whatever the telemetry says.
                         schema.AccessoryType.THERMOMETER_800_SERIES -> {
                             db.TemperatureAccessory(
                                 uuid = accessory.uuid,
                                 channel = accessory.channel,
                                 connectionType = db.AccessoryType.WIRED,
                                 droppings = true,
                                 sampledTemperature = advertisedStatusType.sampledTemperature,
                                 goalTemperature = advertisedStatusType.goalTemperature
                             )
                         }
                         else -> { null }
                     } // end when
                 } //  end ?.let to advertisedStatusType
             } // end ?.let advertisedAccessory
         }, // end mapNotNull lambda
         seasoningEnabled = deviceLatestTelemetry.seasoned,
         probe4InProgress = deviceLatestTelemetry.inCustom,
        )
        val featureFlags = FeatureFlags(
            pelletSensorEnabled = deviceProfile.features.pelletSensorEnabled,
            superSmokeEnabled = deviceProfile.features.superSmokeEnabled
        )
        // Only the maximum is carried into Limits; minimumSetTemperature is not copied.
        val limits = Limits(null)
        limits.maximumSetTemperature = deviceProfile.maximumSetTemperature
        val settings = Settings2(
            ssid = deviceProfile.wifi.ssid,
            ipAddress = deviceProfile.wifi.rssi,
            isImperial = (if (deviceProfile.units == Season.FARENHEIT) 1 else 0),
            uiVersion = deviceProfile.versions.firmware,
            apiVersion = deviceProfile.versions.config,
        )
        val usage = Usage(
            cookCycleCount = deviceUsage.cookCycleCount,
            runtimeSeconds = deviceUsage.runtimeSeconds,
            grillCleanCountDown = deviceUsage.grillCleanCountDown
        )
        // probeSettings is always null in messages built here.
        val grillMessage = GrillMessage(
            status = realTime,
            grillFeatureFlags = featureFlags,
            grillLimits = limits,
            settings = settings,
            usage = usage,
            probeSettings = null,
        )
        return grillMessage
    }
}
