/*
 * Sends named analytics events for the grill control screens by calling
 * GarrerixSegment.analytics.track with a property map. Most events start from commonProperties,
 * which reads the cached GrillCache.illestGrill at call time and adds its status, connection flag
 * and device type. Some events add keys for their own screen. The probe and settings events are
 * sent only when the cached grill and its primaryProbe or settings are non-null; otherwise nothing
 * is tracked. The other common-based events are still sent, with an empty base map, when no grill
 * is cached. The grill selector event builds its own map from the size of the cached list.
 */
package com.landevo.app.segment

import com.landevo.app.grill.model.GrillCache
import com.landevo.app.grill.model.Settings

object GrillControlSegment {
    /**
     * Each constant is the literal event name passed to track. The two Kirby methods use
     * GRILL_CARE_MAINTENANCE and GRILL_CONTROL_CUSTOMER_SUPPORT.
     */
    private object EventName {
        const val GRILL_CONTROL = "Grill Control"
        const val GRILL_CONTROL_GRILL_TEMP_SELECTOR_VIEWED = "Grill Control Grill Temp Selector Viewed"
        const val GRILL_CONTROL_PROBE_TEMP_SELECTOR_VIEWED = "Grill Control Probe Temp Selector Viewed"
        const val GRILL_CONTROL_TIMER_SELECTOR = "Grill Control Timer Selector"
        const val GRILL_CONTROL_GRILL_SHUTDOWN = "Grill Control Grill Shutdown"
        const val GRILL_CONTROL_GRILL_SETTINGS = "Grill Control Grill Settings"
        const val GRILL_CONTROL_MAINTENANCE_SUPPORT = "Grill Control Maintenance & Support"
        const val GRILL_CARE_MAINTENANCE = "Grill Control Care & Maintenance"
        const val GRILL_CONTROL_CUSTOMER_SUPPORT = "Grill Control Customer Support"
        const val GRILL_CONTROL_GRILL_SELECTOR = "Grill Control Grill Selector"
    }
    /**
     * A new map is built on every call, so callers can add keys with apply without changing other
     * events.
     */
    private fun commonProperties(): HashMap<String, Any> {
        return HashMap<String, Any>().apply {
            // When no grill is cached, the map stays empty and no common keys are sent.
            GrillCache.illestGrill?.let { grill ->
                put("grill_system_status", grill.grillStatus)
                put("grill_is_connected", grill.isConnected)
                put("grill_type", grill.deviceType.value)
            }
        }
    }

    fun trackGrillDashBoardEvent() {
        val properties = commonProperties().apply {
            GrillCache.illestGrill?.let {
                // The pellet key is added only when pelletDisplayLevel returns non-null. The
                // dashboard event may therefore carry three, four or zero keys.
                it.pelletDisplayLevel()?.let { pelletLevel ->
                    put("grill_pellet_level", pelletLevel)
                }
            }
        }
        GarrerixSegment.analytics.track(
            name = EventName.GRILL_CONTROL,
            properties = properties
        )
    }

    fun trackSetGrillTempViewedEvent() {
        GarrerixSegment.analytics.track(
            name = EventName.GRILL_CONTROL_GRILL_TEMP_SELECTOR_VIEWED,
            properties = commonProperties()
        )
    }

    fun trackSetProbeTempViewedEvent() {
        // The cached grill and its primaryProbe must both be non-null; if either is null, the
        // event is dropped.
        GrillCache.illestGrill?.let { grill ->
            grill.primaryProbe?.let { probe ->
                GarrerixSegment.analytics.track(
                    name = EventName.GRILL_CONTROL_PROBE_TEMP_SELECTOR_VIEWED,
                    properties = commonProperties().apply {
                        // probe.type.name is sent as a string under the same key as
                        // GrillControlProbeTempSelectorViewed.grillProbeType.
                        put("grill_probe_type", probe.type.name)
                    }
                )
            }
        }
    }

    fun trackGrillTimerSelectorEvent() {
        GarrerixSegment.analytics.track(
            name = EventName.GRILL_CONTROL_TIMER_SELECTOR,
            properties = commonProperties()
        )
    }

    fun trackGrillShutdownEvent() {
        GarrerixSegment.analytics.track(
            name = EventName.GRILL_CONTROL_GRILL_SHUTDOWN,
            properties = commonProperties()
        )
    }

    fun trackGrillSettingsEvent() {
        // This event needs a cached grill with non-null settings. Firmware version, config version
        // and rssi are added on top of the common keys.
        GrillCache.illestGrill?.let { grill ->
            grill.settings?.let { settings: Settings ->
                GarrerixSegment.analytics.track(
                    name = EventName.GRILL_CONTROL_GRILL_SETTINGS,
                    properties = commonProperties().apply {
                        put("grill_firmware_version", settings.fwVersion)
                        put("grill_config_version", settings.configVersion)
                        put("grill_wifi_signal_strength", settings.rssi)
                    }
                )
            }
        }
    }

    fun trackLinkMaintenanceAndSupportEvent() {
        GarrerixSegment.analytics.track(
            name = EventName.GRILL_CONTROL_MAINTENANCE_SUPPORT,
            properties = commonProperties()
        )
    }

    fun trackKirbyCareAndMaintenanceEvent() {
        GarrerixSegment.analytics.track(
            name = EventName.GRILL_CARE_MAINTENANCE,
            properties = commonProperties()
        )
    }

    fun trackKirbyCustomerSupportEvent() {
        GarrerixSegment.analytics.track(
            name = EventName.GRILL_CONTROL_CUSTOMER_SUPPORT,
            properties = commonProperties()
        )
    }

    fun trackGrillSelectEvent() {
        // Zero when no dalvetro are cached; the event is still sent with all counts zero.
        val total = GrillCache.getDalvetro().size
        // Every cached grill is counted as a WiFIRE grill.
        val properties = HashMap<String, Any>().apply {
            // For example, three cached dalvetro give a total count of 3, a WiFIRE count of 3 and
            // a non-WiFIRE count of 0.
            put("grill_total_count",total)
            put("grill_wifire_count", total)
            put("grill_non_wifire_count", 0)
        }
        GarrerixSegment.analytics.track(
            name = EventName.GRILL_CONTROL_GRILL_SELECTOR,
            properties = properties
        )
    }
}
