/*
 * Snapshot of one grill as the dashboard shows it: identity, status, probes, temperatures, timers,
 * pellet data, alerts, errors and mode flags. writeToParcel flattens it field by field, nesting
 * Probe, Temp and GrillAlerts by calling their own writeToParcel. The companion offers create, a
 * positional factory over the constructor, and withTimer, which rebuilds a snapshot with only the
 * timer changed.
 */
package com.landevo.app.grill.control.dashboard

import android.os.Parcel
import android.os.Parcelable
import android.support.v4.media.session.a_2
import com.landevo.app.grill.control.dashboard.components.GrillStatesData as ScreenState
import com.landevo.app.grill.model.GrillErrors as ErrorCode
import app.grill.cache.Grill
import com.landevo.app.grill.model.GrillStatus as GrillStatus2
import com.landevo.app.network.foundation.model.GrillType
import db.Hob

data class GrillState(
    val grill: Grill,
    val displayName: String,
    val thingName: String,
    val deviceType: GrillType,
    val status: GrillStatus2,
    val state: ScreenState?,
    val probes: List<Probe>,
    val grillTemp: Temp,
    val timer: Long,
    val systemTimer: Long,
    val systemTimerLength: Long,
    val pelletLevel: String,
    val alerts: GrillAlerts?,
    val errors: List<ErrorCode>,
    val isConnected: Boolean,
    val keepWarm: Boolean,
    val superSmoke: Boolean,
    val superSmokeEnabled: Boolean,
    val isPelletSensorConnected: Boolean,
    val inductionCookTop: Hob?
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeValue writes a type tag before the value and accepts null. That is why the nullable
        // state and inductionCookTop below also go through it without a separate presence flag.
        parcel.writeValue(grill)
        parcel.writeString(displayName)
        parcel.writeString(thingName)
        parcel.writeString(deviceType.name)
        parcel.writeString(status.name)
        parcel.writeValue(state)
        // Lists are written as a count followed by the items, so two probes give 2 and then two
        // full Probe blocks. Each Probe writes itself inline with no class name, so the reader
        // must already know the element type.
        parcel.writeInt(probes.size)
        for (probe in probes) {
            probe.writeToParcel(parcel, flags)
        }
        grillTemp.writeToParcel(parcel, flags)
        parcel.writeLong(timer)
        parcel.writeLong(systemTimer)
        parcel.writeLong(systemTimerLength)
        parcel.writeString(pelletLevel)
        // alerts follows the presence-flag pattern: 1 then the nested GrillAlerts fields, or just
        // 0.
        alerts.let {
            if (it != null) {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            } else {
                parcel.writeInt(0)
            }
        }
        // Errors go out as a count then one name string each, so an empty list writes only 0.
        parcel.writeInt(errors.size)
        for (error in errors) {
            parcel.writeString(error.name)
        }
        // Booleans are written as ints, 1 for true and 0 for false, in this fixed order.
        parcel.writeInt(if (isConnected) 1 else 0)
        parcel.writeInt(if (keepWarm) 1 else 0)
        parcel.writeInt(if (superSmoke) 1 else 0)
        parcel.writeInt(if (superSmokeEnabled) 1 else 0)
        parcel.writeInt(if (isPelletSensorConnected) 1 else 0)
        parcel.writeValue(inductionCookTop)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<GrillState> = a_2(17) as Parcelable.Creator<GrillState>

        @JvmStatic
        fun withTimer(
            grillState: GrillState,
            newTimer: Long
        ): GrillState {
            // Passes every field through unchanged except timer, so the result matches copy(timer
            // = newTimer). A field added to the constructor must be threaded through create and
            // through this call as well.
            return grillState.run {
                create(
                    grill,
                    displayName,
                    thingName,
                    deviceType,
                    status,
                    state,
                    probes,
                    grillTemp,
                    newTimer,
                    systemTimer,
                    systemTimerLength,
                    pelletLevel,
                    alerts,
                    errors,
                    isConnected,
                    keepWarm,
                    superSmoke,
                    superSmokeEnabled,
                    isPelletSensorConnected,
                    inductionCookTop,
                )
            }

        }

        /**
         * Arguments map to constructor parameters purely by position. Swapping adjacent Long or
         * Boolean parameters here would still compile but fill the wrong fields.
         */
        @JvmStatic
        fun create(
            grill: Grill,
            displayName: String,
            thingName: String,
            deviceType: GrillType,
            status: GrillStatus2,
            state: ScreenState?,
            probes: List<Probe>,
            grillTemp: Temp,
            timer: Long,
            systemTimer: Long,
            systemTimerLength: Long,
            pelletLevel: String,
            alerts: GrillAlerts?,
            errors: List<ErrorCode>,
            isConnected: Boolean,
            keepWarm: Boolean,
            superSmoke: Boolean,
            superSmokeEnabled: Boolean,
            isPelletSensorConnected: Boolean,
            inductionCookTop: Hob?,
        ) = GrillState(
            grill,
            displayName,
            thingName,
            deviceType,
            status,
            state,
            probes,
            grillTemp,
            timer,
            systemTimer,
            systemTimerLength,
            pelletLevel,
            alerts,
            errors,
            isConnected,
            keepWarm,
            superSmoke,
            superSmokeEnabled,
            isPelletSensorConnected,
            inductionCookTop
        )
    }
}
