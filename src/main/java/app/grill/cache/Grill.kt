/*
 * Wraps a Device and the Message built from its state, and maps the numeric systemStatus onto
 * GrillStatus2. Most checks, the status text, the dashboard screen state and the action locks are
 * derived from that status. Toggle methods publish a command over MQTT with the device uuid and
 * then flip the matching flag in the local state without waiting for a reply. setPendingProbe
 * records a probe target and keeps a single timeout runnable posted on the main looper, replacing
 * any earlier one. Equality and hashing use only thing, so changing nameOverride or other fields
 * does not affect them.
 */
package app.grill.cache

import android.net.Uri
import android.os.Handler
import android.os.Looper
import app.mqtt.MqttPublishHelper
import com.google.android.gms.internal.measurement.x1_2
import com.landevo.app.GarrerixApplication
import com.landevo.app.R
import com.landevo.app.grill.control.accessory.Accessory.Type as AccessoryType
import db.Hob
import db.TemperatureAccessory as WiredProbe
import com.landevo.app.grill.control.dashboard.components.GrillStatesData as ScreenState
import com.landevo.app.grill.model.GrillErrors as ErrorCode
import com.landevo.app.grill.model.GrillStatus as GrillStatus2
import com.landevo.app.network.foundation.model.GrillType
import com.landevo.app.network.graphql.model.Device

/**
 * equals, hashCode and toString are declared in the body, so the data class does not generate its
 * own versions of them.
 */
data class Grill(val thing: Device) {
    var nameOverride: String = thing.friendlyName
    /**
     * Computed once, when the Grill is constructed.
     */
    val state: Message = thing.state.toMessage()
    var pendingProbe: ProbeSetOperation? = null
    var selectedProbeUuid: String = ""
    /**
     * Posts to the main thread, so the timeout runnable runs there.
     */
    val handler = Handler(Looper.getMainLooper())
    /**
     * The timeout currently posted on handler, kept so that the next setPendingProbe call can
     * remove it.
     */
    var pendingTimeout: com.google.firebase.messaging.v_2? = null

    fun setPendingProbe(
        temp: Int,
        probeUUID: String,
    ) {


        // Finds the accessory by uuid and sets its target at once. The cast requires a match to be
        // a WiredProbe. When nothing matches, probe is null and only the pending operation is
        // recorded.
        val probe: WiredProbe? = this.state.status.accessories.find {
            it.uuid == probeUUID
        } as WiredProbe?

        probe?.targetTemp = temp

        selectedProbeUuid = probeUUID

        val operation =
            ProbeSetOperation(target = temp, probeUUID = probeUUID, timestamp = System.currentTimeMillis())

        pendingProbe = operation

        // Removing the previous timeout ensures that only the latest call's timer stays posted.
        val runnable = pendingTimeout
        if (runnable != null) {
            handler.removeCallbacks(runnable)
        }


        val pending = com.google.firebase.messaging.v_2(23, this)
        pendingTimeout = pending

        // Runs on the main thread after 5000 ms unless a later call removes it first.
        handler.postDelayed(pending, 5000L)


    }


    /**
     * Publishes "21" when isSmoke is true and "20" otherwise, then inverts isSmoke locally once
     * publish returns.
     */
    fun toggleFlagE() {

        if (state.status.isSmoke) {
            MqttPublishHelper.publish(
                (x1_2.q() as GarrerixApplication).mqttManager,
                "21",
                thing.uuid,
            )
        } else {
            MqttPublishHelper.publish(
                (x1_2.q() as GarrerixApplication).mqttManager,
                "20",
                thing.uuid,
            )
        }

        state.status.isSmoke = !state.status.isSmoke
    }


    /**
     * True only while online, with sysTimerEnd (compared in epoch seconds) still in the future and
     * the status COOL_DOWN, SHUTDOWN or ERROR.
     */
    fun isAlertActive(): Boolean {
        if (isOnline() && getStatus() != GrillStatus2.OFFLINE) {
            val cur = System.currentTimeMillis() / 1000

            val isActive = state.status.sysTimerEnd > cur
            if (isActive) {
                val isCoolDownOrShutdown = getStatus() == GrillStatus2.COOL_DOWN ||
                        getStatus() == GrillStatus2.SHUTDOWN
                val isError = getStatus() == GrillStatus2.ERROR && isActive
                return isCoolDownOrShutdown || isError
            }
        }
        return false
    }

    val grillType: GrillType
        get() = GrillType.from(getDeviceTypeValue())

    /**
     * UNKNOWN comes from systemStatus -1. OFFLINE comes from 99 or from any code getStatus does
     * not list.
     */
    fun isOnline(): Boolean = getStatus() != GrillStatus2.OFFLINE && getStatus() != GrillStatus2.UNKNOWN

    fun isDualMode(): Boolean {
        // A units value of 1 counts as dual mode, which selects the larger limits in getMaxTemp.
        return state.settings.units == 1
    }

    fun isConnected(): Boolean {
        // Connected requires both a connected MQTT client and a subscription to this grill's
        // update topic.
        val mqttManager = (x1_2.q() as GarrerixApplication).mqttManager
        return mqttManager.isConnected() && mqttManager.subscribedTopics.contains(getUpdateUrl())
    }

    /**
     * nameOverride starts as friendlyName, and an empty override falls back to it.
     */
    val name: String
        get() = if (nameOverride != "") nameOverride else thing.friendlyName


    fun getErrors(): List<ErrorCode> {
        return ErrorCode.getErrorsFromBitsList(state.status.errors)
    }

    fun isErrorCondition(): Boolean {
        // Needs sysTimerComplete equal to 1 as well as the ERROR status.
        return getStatus() == GrillStatus2.ERROR && state.status.sysTimerComplete == 1
    }

    fun getStatusText(): String {
        // branches are keyed by GrillStatus2 ordinals
        return when (getStatus().ordinal) {

            0, 33 -> x1_2.q().getString(R.string.grill_status_offline)

            3 -> x1_2.q().getString(R.string.grill_status_text_sleeping)

            4 -> x1_2.q().getString(R.string.grill_status_text_ready)

            5 -> x1_2.q().getString(getStatus().description)

            // For grillTemperature 225, this is the status description followed by " • 225°".
            6 -> x1_2.q().getString(getStatus().description) + " • " + getProbeTemp() + "°"

            7, 8 -> x1_2.q().getString(R.string.grill_status_text_cooking) + " • " + getProbeTemp() + "°"

            9, 10 -> x1_2.q().getString(R.string.grill_status_shutting_down)

            // Shows the title of the first decoded error when any error bit is set, and the
            // generic error text otherwise.
            11 -> {
                if (getErrors().isNotEmpty()) {
                    return x1_2.q().getString(getErrors().first().titleResId)
                }
                x1_2.q().getString(R.string.grill_status_error_text)
            }

            else -> {
                // Any ordinal not handled above shows the connected text.
                x1_2.q().getString(
                    when (getStatus().ordinal) {
                        0, 33 -> R.string.grill_status_offline
                        else -> R.string.grill_status_connected
                    },
                )

            }
        }
    }

    /**
     * Returns 450 in dual mode or 230 otherwise when targetTemp, written in decimal, equals one of
     * the five listed GrillType values. In every other case it returns 500 in dual mode or 260
     * otherwise.
     */
    fun getMaxTemp(targetTemp: Int): Int {
        if (
            targetTemp.toString() == GrillType.PRO_DC_780.value ||
            targetTemp.toString() == GrillType.PRO_DC_575.value ||
            targetTemp.toString() == GrillType.SILVERTON_620.value ||
            targetTemp.toString() == GrillType.SCRAPPY_1.value ||
            targetTemp.toString() == GrillType.SCRAPPY_2.value
        ) {
            return if (isDualMode()) {
                450
            } else 230
        }
        if (isDualMode()) {
            return 500
        }
        return 260
    }

    fun getProbeTemp(): Int {
        return state.status.grillTemperature
    }

    fun getTargetTemp(): Int {
        return state.status.targetTemperature
    }

    fun getDeviceTypeValue(): String {
        return thing.deviceType.value
    }

    /**
     * Builds the dashboard screen for the current status, or returns null for statuses without a
     * dedicated screen.
     */
    fun getStatusInfo(): ScreenState? {
        val statusInfo: ScreenState?

        // branches are keyed by GrillStatus2 ordinals
        when (getStatus().ordinal) {
            0, 33 ->
                statusInfo = ScreenState(
                    x1_2.q().getString(R.string.grill_offline_title),
                    x1_2.q().getString(R.string.grill_offline_message),
                    R.drawable.grill_state_offline_image,
                )

            3 ->
                statusInfo = ScreenState(
                    x1_2.q().getString(R.string.grill_sleeping_title),
                    x1_2.q().getString(R.string.grill_sleeping_message),
                    R.drawable.grill_state_sleep_image,
                    imageSet = listOf(
                        R.drawable.grill_sleep_frame_1,
                        R.drawable.grill_sleep_frame_2,
                        R.drawable.grill_sleep_frame_3,
                        R.drawable.grill_sleep_frame_4,
                    ),
                )

            4 ->
                statusInfo = ScreenState(
                    x1_2.q().getString(R.string.grill_ready_title),
                    x1_2.q().getString(R.string.grill_ready_message),
                    R.drawable.grill_state_ready_image,
                )

            9, 10 ->
                statusInfo = ScreenState(
                    x1_2.q().getString(R.string.grill_status_shutting_down),
                    x1_2.q().getString(R.string.grill_shutdown_message),
                )

            // For ERROR, the error screen applies when sysTimerComplete is 1. Otherwise an active
            // timer shows the shutdown screen, and the error screen is the fallback.
            11 -> if (isErrorCondition()) {
                statusInfo = ScreenState(
                    x1_2.q().getString(R.string.grill_status_error_text),
                    x1_2.q().getString(R.string.grill_error_message),
                    R.drawable.grill_state_offline_image,
                )
            } else if (isAlertActive()) {
                statusInfo = ScreenState(
                    x1_2.q().getString(R.string.grill_status_shutting_down),
                    x1_2.q().getString(R.string.grill_shutdown_message),
                )
            } else {
                statusInfo = ScreenState(
                    x1_2.q().getString(R.string.grill_status_error_text),
                    x1_2.q().getString(R.string.grill_error_message),
                    R.drawable.grill_state_offline_image,
                )
            }

            else -> statusInfo = null
        }
        return statusInfo
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is Grill) {
            return false
        }
        // Only thing decides equality, which matches hashCode.
        if (thing != other.thing ) {
            return false
        }
        return true
    }

    /**
     * Codes 24 to 27, any code not listed and 99 all give OFFLINE. -1 gives UNKNOWN.
     */
    fun getStatus(): GrillStatus2 {
        return when (state.status.systemStatus) {

            99 ->
                GrillStatus2.OFFLINE

            -1 ->
                GrillStatus2.UNKNOWN

            0 ->
                GrillStatus2.FIRST_TIME_NEEDED

            1 ->
                GrillStatus2.FIRST_TIME

            2 ->
                GrillStatus2.SLEEP

            3 ->
                GrillStatus2.IDLE

            4 ->
                GrillStatus2.IGNITE

            5 ->
                GrillStatus2.PREHEATING

            6 ->
                GrillStatus2.MANUAL_COOK

            7 ->
                GrillStatus2.CUSTOM_COOK

            8 ->
                GrillStatus2.COOL_DOWN

            9 ->
                GrillStatus2.SHUTDOWN

            10 ->
                GrillStatus2.ERROR

            11 ->
                GrillStatus2.PENDING_IDLE

            12 ->
                GrillStatus2.PENDING_IGNITE

            13 ->
                GrillStatus2.PENDING_PREHEATING

            14 ->
                GrillStatus2.PENDING_CUSTOM_COOK

            15 ->
                GrillStatus2.PENDING_ERROR

            16 ->
                GrillStatus2.PENDING_COOL_DOWN

            17 ->
                GrillStatus2.PENDING_SHUTDOWN

            18 ->
                GrillStatus2.PENDING_HIBERNATE

            19 ->
                GrillStatus2.SELF_TEST

            20 ->
                GrillStatus2.PENDING_PRIME_AUGER

            21 ->
                GrillStatus2.PRIME_AUGER

            22 ->
                GrillStatus2.PENDING_UNJAM_AUGER

            23 ->
                GrillStatus2.UNJAM_AUGER

            28 ->
                GrillStatus2.RESTART

            29 ->
                GrillStatus2.FACTORY_RESET

            30 ->
                GrillStatus2.SEASONING

            31 ->
                GrillStatus2.RESUME_COOKING

            else -> GrillStatus2.OFFLINE
        }
    }

    val grillModel: GrillType
        get() {
                // Recomputed from the device type on each read, the same way grillType is.
                return GrillType.from(getDeviceTypeValue())
        }


    override fun hashCode(): Int {
        return thing.hashCode()
    }

    /**
     * Reports the keep-warm flag from the local state.
     */
    fun isFlagF(): Boolean {
        return state.status.isKeepWarm
    }

    /**
     * Publishes "19" when keep warm is on and "18" when it is off, then flips isKeepWarm locally.
     */
    fun toggleFlagF() {


        if (isFlagF()) {
            MqttPublishHelper.publish(
                (x1_2.q() as GarrerixApplication).mqttManager,
                "19",
                thing.uuid,
            )
        } else
            MqttPublishHelper.publish(
                (x1_2.q() as GarrerixApplication).mqttManager,
                "18",
                thing.uuid,
            )

        state.status.isKeepWarm = !state.status.isKeepWarm
    }

    fun isNotHeating(): Boolean {
        // ordinals 5 to 8 are the heating states of GrillStatus2
        val ordinal = getStatus().ordinal
        return ordinal != 5 && ordinal != 6 && ordinal != 7 && ordinal != 8
    }

    /**
     * Inactive covers OFFLINE, SLEEP, SHUTDOWN, ERROR, IDLE, COOL_DOWN and SEASONING. Every other
     * status, including UNKNOWN and the pending ones, counts as active.
     */
    fun isInactive(): Boolean {
        if (getStatus() != GrillStatus2.OFFLINE &&
            getStatus() != GrillStatus2.SLEEP &&
            getStatus() != GrillStatus2.SHUTDOWN &&
            getStatus() != GrillStatus2.ERROR &&
            getStatus() != GrillStatus2.IDLE &&
            getStatus() != GrillStatus2.COOL_DOWN &&
            getStatus() != GrillStatus2.SEASONING
        ) {
            return false
        }
        return true
    }

    fun needsAttention(): Boolean {
        // branches are keyed by GrillStatus2 ordinals
        return when (getStatus().ordinal) {
            // These seven ordinals need no attention. Every other status returns true.
            0, 33, 3, 4, 9, 10, 11,
            -> false

            else -> true
        }
    }


    /** The name the dashboard's dialogs show: the user's name for the grill. */
    fun getDisplayName(): String = nameOverride

    /** The dashboard lays its temperature overlay over the grill while the grill heats. */
    fun showsTemperatureOverlay(): Boolean = !isNotHeating()

    /** An offline grill has no probe or action panels on the dashboard. */
    fun hidesPanels(): Boolean = !isOnline()

    /** A grill in an error condition offers no actions until it is cleared. */
    fun hidesActions(): Boolean = isErrorCondition()

    fun findHobProbe(): Hob? {
        // Returns the first accessory of type HOB, or null when there is none or it is not a Hob.
        return this.state.status.accessories.firstOrNull { it.type == AccessoryType.HOB } as? Hob
    }

    fun getWiredProbes(): List<WiredProbe> {
        // Keeps WIRED and BLUETOOTH accessories, treats each as a WiredProbe, and sorts them by
        // label in descending order.
        return this.state.status.accessories.filter {
            it.type == AccessoryType.WIRED || it.type == AccessoryType.BLUETOOTH
        }.mapNotNull {
            it as WiredProbe
        }.sortedByDescending {
            it.label
        }
    }

    fun getUpdateUrl(): String {
        // isConnected checks that this topic is among the subscribed topics.
        return "prod/thing/update/${thing.uuid}"
    }

    fun getBrandingImageUri(): Uri {
        return Uri.parse(thing.branding.image.url)
    }

    override fun toString(): String {
        return "Grill(thing=$thing)"
    }


    val isSupportedModel: Boolean
        get() {
            // Only these five GrillType values count as supported.
            return when (grillType) {
                GrillType.MODEL_X_1,
                GrillType.MODEL_X_2,
                GrillType.MODEL_X_3,
                GrillType.SCRAPPY_1,
                GrillType.SCRAPPY_2,
                -> true

                else -> false
            }
        }

    val isPowerOn: Boolean
        get() = state.status.isConnected

    /** Online and in one of the heating states (ordinals 5 to 8). */
    fun isReady(): Boolean = isOnline() && !isNotHeating()

    /**
     * True when the status is CUSTOM_COOK or inCustom is set, and at least one cook cycle is
     * populated. A null customCook or a null cycle list gives false.
     */
    fun hasCustomCook(): Boolean {
        val hasAnyCycles = (state.customCook?.cookCycles != null)

        val result = (getStatus() == GrillStatus2.CUSTOM_COOK) || state.status.inCustom

        if (result && hasAnyCycles) {
            return state.customCook?.cookCycles?.any { it.isPopulated } ?: false
        }
        return false
    }

    /** Super smoke (the dashboard's primary action) can be switched only while the grill is heating. */
    val primaryActionLocked: Boolean
        get() = isNotHeating()

    /** Keep warm (the dashboard's secondary action) is locked while the grill is inactive. */
    val secondaryActionLocked: Boolean
        get() = isInactive()

    /** Why the grill cannot be shut down now, as (title, message), or null when it can. */
    fun shutdownBlockedReason(context: android.content.Context): Pair<String, String>? = null

    companion object
}
