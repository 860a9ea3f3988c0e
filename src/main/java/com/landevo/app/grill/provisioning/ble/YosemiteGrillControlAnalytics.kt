/*
 * Sends Google Analytics events for grill control actions, one public method per control. Each
 * public method turns its argument into a label string and passes it, with the shared "Grill
 * Control" category and a fixed action name, to sendAnalyticsEvent. That helper first logs a
 * screen view under the category name and then sends the event through the application's default
 * tracker. No state is kept here between calls, so the methods can be called in any order.
 */
package com.landevo.app.grill.provisioning.ble

import com.google.android.gms.analytics.HitBuilders
import com.google.android.gms.analytics.Tracker
import com.landevo.app.GarrerixApplication
import com.landevo.app.burger.analytics.GarrerixAnalytics
import com.landevo.app.grill.mqtt.message.InductionCookTop

/**
 * Yosemite specific Google Analytics
 */
object YosemiteGrillControlAnalytics : GarrerixAnalytics() {
    /**
     * Serves as the event category for every public method and as the screen name passed to
     * trackScreenView.
     */
    private const val CATEGORY_YOSEMITE_GRILL_CONTROLS = "Grill Control"
    private const val EVENT_ACTION_SET_TEMPERATURE = "Set Temperature"
    /**
     * For example, value 350 and unit "F" give the label "Temp Set: 350 F".
     */
    private const val EVENT_LABEL_SET_TEMPERATURE = "Temp Set: %d %s"
    private const val EVENT_ACTION_SET_PROBE_ALARM = "Set Probe Alarm"
    private const val EVENT_LABEL_SET_PROBE_ALARM = "Probe Set Temp: %d"
    private const val EVENT_ACTION_SET_TIMER = "Set Timer"
    /**
     * Its %s receives the hh:mm:ss string built in sendTimerEvent, not a minute count.
     */
    private const val EVENT_LABEL_SET_TIMER = "Timer in Minutes: %s"
    private const val EVENT_ACTION_CONNECTED_PROBES = "Connected Probes"
    private const val EVENT_LABEL_CONNECTED_PROBES = "Connected Probes: %s"
    private const val EVENT_ACTION_INDUCTION_COOKTOP = "Induction Cooktop"
    private const val EVENT_LABEL_INDUCTION_COOKTOP = "Power Level Set: %d"
    private const val EVENT_ACTION_KEEP_WARM = "Keep Warm"
    private const val EVENT_LABEL_KEEP_WARM = "Keep Warm: %s"
    private const val EVENT_ACTION_SUPER_SMOKE = "Super Smoke"
    private const val EVENT_LABEL_SUPER_SMOKE = "Super Smoke: %s"
    private const val EVENT_ACTION_SHUT_DOWN = "Shut Down"
    private const val EVENT_LABEL_SHUT_DOWN = "Shut Down: %s"
    private const val EVENT_ACTION_FORGET_WIFI = "Forget Wifi"
    private const val EVENT_LABEL_FORGET_WIFI = "Forget Wifi: %s"

    @JvmStatic
    fun sendSetTempEvent(value: Int, unit: String) {
        sendAnalyticsEvent(CATEGORY_YOSEMITE_GRILL_CONTROLS, EVENT_ACTION_SET_TEMPERATURE, String.format(EVENT_LABEL_SET_TEMPERATURE, value, unit))
    }

    @JvmStatic
    fun sendProbeAlarmEvent(value: Int) {
        sendAnalyticsEvent(CATEGORY_YOSEMITE_GRILL_CONTROLS, EVENT_ACTION_SET_PROBE_ALARM, String.format(EVENT_LABEL_SET_PROBE_ALARM, value))
    }

    @JvmStatic
    fun sendTimerEvent(totalSeconds: Long) {
        // Splits the seconds into hours, minutes and seconds. For example, 3725 gives h = 1, m =
        // 125 / 60 = 2 and s = 5, which formats as "01:02:05". Hours of 100 or more print with
        // more than two digits.
        val h = totalSeconds / 3600;
        val m = (totalSeconds % 3600) / 60;
        val s: Long = totalSeconds % 60
        sendAnalyticsEvent(CATEGORY_YOSEMITE_GRILL_CONTROLS, EVENT_ACTION_SET_TIMER, String.format(EVENT_LABEL_SET_TIMER, String.format("%02d:%02d:%02d", h, m, s)))
    }

    @JvmStatic
    fun sendConnectedProbesEvent(on: Boolean) {
        // True maps to "On" and false to "Off". The keep warm, super smoke, shut down and forget
        // wifi methods below use the same mapping.
        sendAnalyticsEvent(CATEGORY_YOSEMITE_GRILL_CONTROLS, EVENT_ACTION_CONNECTED_PROBES, String.format(EVENT_LABEL_CONNECTED_PROBES, if(on) "On" else "Off"))
    }

    @JvmStatic
    fun sendInductionCooktopEvent(level: InductionCookTop.HobLevel) {
        // %d needs level.value to be an integral type, or String.format throws an
        // IllegalFormatConversionException.
        sendAnalyticsEvent(CATEGORY_YOSEMITE_GRILL_CONTROLS, EVENT_ACTION_INDUCTION_COOKTOP, String.format(EVENT_LABEL_INDUCTION_COOKTOP, level.value))
    }

    @JvmStatic
    fun sendKeepWarmEvent(keepWarm: Boolean) {
        sendAnalyticsEvent(CATEGORY_YOSEMITE_GRILL_CONTROLS, EVENT_ACTION_KEEP_WARM, String.format(EVENT_LABEL_KEEP_WARM, if(keepWarm) "On" else "Off"))
    }

    @JvmStatic
    fun sendSuperSmokeEvent(superSmoke: Boolean) {
        sendAnalyticsEvent(CATEGORY_YOSEMITE_GRILL_CONTROLS, EVENT_ACTION_SUPER_SMOKE, String.format(EVENT_LABEL_SUPER_SMOKE, if(superSmoke) "On" else "Off"))
    }

    @JvmStatic
    fun sendShutDownEvent(shutdown: Boolean) {
        sendAnalyticsEvent(CATEGORY_YOSEMITE_GRILL_CONTROLS, EVENT_ACTION_SHUT_DOWN, String.format(EVENT_LABEL_SHUT_DOWN, if(shutdown) "On" else "Off"))
    }

    @JvmStatic
    fun sendForgetWifiEvent(forget: Boolean) {
        sendAnalyticsEvent(CATEGORY_YOSEMITE_GRILL_CONTROLS, EVENT_ACTION_FORGET_WIFI, String.format(EVENT_LABEL_FORGET_WIFI, if(forget) "On" else "Off"))
    }

    private fun sendAnalyticsEvent(category: String, action: String, label: String) {
        // Runs before the tracker check, so a screen view is requested for each event, even when
        // the event itself is dropped.
        trackScreenView(CATEGORY_YOSEMITE_GRILL_CONTROLS)
        // When the tracker is null, the event is skipped with no error.
        val tracker: Tracker? = GarrerixApplication.instance.defaultTracker
        tracker?.send(
            HitBuilders.EventBuilder()
                .setCategory(category)
                .setAction(action)
                .setLabel(label)
                .build()
        )
    }
}
