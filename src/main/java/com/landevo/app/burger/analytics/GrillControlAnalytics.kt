/*
 * Each public method turns one grill control change into an action and a label and hands them to
 * sendAnalyticsEvent. sendAnalyticsEvent first passes the category to trackScreenView, then sends
 * the event to the application's default tracker. The on/off events label themselves with their
 * action name, the one-off events reuse the action as the label, and the duration event formats
 * its seconds. Sending is skipped when the tracker is null.
 */
package com.landevo.app.burger.analytics

import com.google.android.gms.analytics.HitBuilders
import com.landevo.app.GarrerixApplication

/**
 * Grill control Google Analytics for the grills that are not Yosemite: one event per control the
 * user changes, all under the grill-control category.
 */
object GrillControlAnalytics : GarrerixAnalytics() {
    private const val CATEGORY_GRILL_CONTROLS = "Grill Control"
    private const val EVENT_ACTION_DURATION = "Grill Control Duration"
    /**
     * The long seconds fill %d, so 95 gives "Seconds: 95".
     */
    private const val EVENT_LABEL_DURATION = "Seconds: %d"
    private const val EVENT_ACTION_KEEP_WARM = "Keep Warm"
    private const val EVENT_ACTION_SUPER_SMOKE = "Super Smoke"
    private const val EVENT_ACTION_GRILL_TIMER = "Grill Timer"
    private const val EVENT_ACTION_DELETE_GRILL = "Delete Grill"
    private const val EVENT_ACTION_RENAME_GRILL = "Rename Grill"
    private const val EVENT_ACTION_SET_PROBE_ALARM = "Set Probe Alarm"
    private const val EVENT_ACTION_SET_TEMPERATURE = "Set Temperature"
    private const val EVENT_ACTION_SHUT_DOWN = "Shut Down"
    /**
     * Filled with the action name and On or Off, so a keep-warm switch gives "Keep Warm: On".
     */
    private const val EVENT_LABEL_ON_OFF = "%s: %s"

    @JvmStatic
    fun sendGrillControlDurationEvent(seconds: Long) {
        sendAnalyticsEvent(EVENT_ACTION_DURATION, String.format(EVENT_LABEL_DURATION, seconds))
    }

    @JvmStatic
    fun sendKeepWarmEvent(keepWarm: Boolean) {
        sendAnalyticsEvent(EVENT_ACTION_KEEP_WARM, String.format(EVENT_LABEL_ON_OFF, EVENT_ACTION_KEEP_WARM, if (keepWarm) "On" else "Off"))
    }

    @JvmStatic
    fun sendSuperSmokeEvent(superSmoke: Boolean) {
        sendAnalyticsEvent(EVENT_ACTION_SUPER_SMOKE, String.format(EVENT_LABEL_ON_OFF, EVENT_ACTION_SUPER_SMOKE, if (superSmoke) "On" else "Off"))
    }

    @JvmStatic
    fun sendGrillTimerEvent(on: Boolean) {
        sendAnalyticsEvent(EVENT_ACTION_GRILL_TIMER, String.format(EVENT_LABEL_ON_OFF, EVENT_ACTION_GRILL_TIMER, if (on) "On" else "Off"))
    }

    @JvmStatic
    fun sendDeleteGrillEvent() {
        sendAnalyticsEvent(EVENT_ACTION_DELETE_GRILL, EVENT_ACTION_DELETE_GRILL)
    }

    @JvmStatic
    fun sendRenameGrillEvent() {
        sendAnalyticsEvent(EVENT_ACTION_RENAME_GRILL, EVENT_ACTION_RENAME_GRILL)
    }

    @JvmStatic
    fun sendSetProbeAlarmEvent() {
        sendAnalyticsEvent(EVENT_ACTION_SET_PROBE_ALARM, EVENT_ACTION_SET_PROBE_ALARM)
    }

    @JvmStatic
    fun sendSetTemperatureEvent() {
        sendAnalyticsEvent(EVENT_ACTION_SET_TEMPERATURE, EVENT_ACTION_SET_TEMPERATURE)
    }

    @JvmStatic
    fun sendShutdownEvent() {
        sendAnalyticsEvent(EVENT_ACTION_SHUT_DOWN, EVENT_ACTION_SHUT_DOWN)
    }

    private fun sendAnalyticsEvent(action: String, label: String) {
        // Runs before every event, so each control change makes a screen-view call as well as the
        // event send.
        trackScreenView(CATEGORY_GRILL_CONTROLS)
        GarrerixApplication.instance.defaultTracker?.send(
            HitBuilders.EventBuilder()
                .setCategory(CATEGORY_GRILL_CONTROLS)
                .setAction(action)
                .setLabel(label)
                .build()
        )
    }
}
