/*
 * Builds property maps for grill-pairing analytics events and sends them through
 * GarrerixSegment.analytics, plus simple screen and button events around serial-number entry. The
 * five pairing events read shared state from PairingSession when they are called, so the grill id,
 * device type and grill Wi-Fi strength must already be set there to be reported. Each of them also
 * reads the phone's current Wi-Fi RSSI at that moment. Keys are added only when a value exists, so
 * an empty id or device type and a null strength are never sent.
 */
package com.landevo.app.segment

import android.content.Context
import android.net.wifi.WifiManager

import com.landevo.app.GarrerixApplication
import com.landevo.app.grill.pairing.model.PairingSession
import com.landevo.app.segment.enums.AppSection

object GrillPairSegment {

    /**
     * Returns null when the service is not a WifiManager or connectionInfo is null; otherwise the
     * RSSI of the current connection, read again on every call.
     */
    private fun getHomeWifiSignalStrength(): Int? {
        val wifiManager = GarrerixApplication.instance.getSystemService(Context.WIFI_SERVICE) as? WifiManager
        return wifiManager?.connectionInfo?.rssi
    }

    /**
     * Unlike trackGrillPairingStarted, this event includes grill_id when PairingSession holds a
     * non-empty one.
     */
    fun trackGrillPairingEntry() {
        // The values are typed Any so the map can hold both the string fields and the Int signal
        // strengths added below.
        val props = hashMapOf<String, Any>(
            "flow_type" to AppSection.GRILL_PAIRING.value,
        )
        // An empty grill id is left out of the map instead of being sent as an empty string.
        if (PairingSession.grillUUID.isNotEmpty()) {
            props["grill_id"] = PairingSession.grillUUID
        }
        if (PairingSession.deviceType.isNotEmpty()) {
            props["grill_device_type_id"] = PairingSession.deviceType
        }
        PairingSession.grillWifiStrength?.let { props["grill_wifi_strength"] = it }
        getHomeWifiSignalStrength()?.let { props["home_wifi_strength"] = it }
        GarrerixSegment.analytics.track("Grill Pairing Entry", props)
    }

    /**
     * Never sends grill_id, even when PairingSession has one, only the subtype, device type and
     * the two signal strengths.
     */
    fun trackGrillPairingStarted(grillPairingSubtype: GrillPairingSubtype) {
        val props = hashMapOf<String, Any>(
            "flow_type" to AppSection.GRILL_PAIRING.value,
            "flow_subtype" to grillPairingSubtype.value,
        )
        if (PairingSession.deviceType.isNotEmpty()) {
            props["grill_device_type_id"] = PairingSession.deviceType
        }
        PairingSession.grillWifiStrength?.let { props["grill_wifi_strength"] = it }
        getHomeWifiSignalStrength()?.let { props["home_wifi_strength"] = it }
        GarrerixSegment.analytics.track("Grill Pairing Started", props)
    }

    /**
     * The step fields are fixed, so every call reports the Wi-Fi connecting step whatever point
     * the caller has reached.
     */
    fun trackGrillPairingStepCompleted(grillPairingSubtype: GrillPairingSubtype) {
        val props = hashMapOf<String, Any>(
            "flow_type" to AppSection.GRILL_PAIRING.value,
            "flow_subtype" to grillPairingSubtype.value,
            "step_id" to "pairing_step_connecting",
            "step_name" to "Wifi Connecting Started",
            "step_type" to "Grill to Wifi Connection",
        )
        if (PairingSession.grillUUID.isNotEmpty()) {
            props["grill_id"] = PairingSession.grillUUID
        }
        if (PairingSession.deviceType.isNotEmpty()) {
            props["grill_device_type_id"] = PairingSession.deviceType
        }
        PairingSession.grillWifiStrength?.let { props["grill_wifi_strength"] = it }
        getHomeWifiSignalStrength()?.let { props["home_wifi_strength"] = it }
        GarrerixSegment.analytics.track("Grill Pairing Step Completed", props)
    }

    fun trackGrillPairingCompleted(grillPairingSubtype: GrillPairingSubtype) {
        val props = hashMapOf<String, Any>(
            "flow_type" to AppSection.GRILL_PAIRING.value,
            "flow_subtype" to grillPairingSubtype.value,
            "step_id" to "pairing_step_finishup",
            "step_name" to "Pairing Finish Up Started",
        )
        if (PairingSession.grillUUID.isNotEmpty()) {
            props["grill_id"] = PairingSession.grillUUID
        }
        if (PairingSession.deviceType.isNotEmpty()) {
            props["grill_device_type_id"] = PairingSession.deviceType
        }
        PairingSession.grillWifiStrength?.let { props["grill_wifi_strength"] = it }
        getHomeWifiSignalStrength()?.let { props["home_wifi_strength"] = it }
        GarrerixSegment.analytics.track("Grill Pairing Completed", props)
    }

    /**
     * errorName is sent exactly as given, and the step fields are the same fixed finish-up values
     * that trackGrillPairingCompleted uses.
     */
    fun trackGrillPairingError(grillPairingSubtype: GrillPairingSubtype, errorName: String) {
        val props = hashMapOf<String, Any>(
            "flow_type" to AppSection.GRILL_PAIRING.value,
            "flow_subtype" to grillPairingSubtype.value,
            "error_name" to errorName,
            "step_id" to "pairing_step_finishup",
            "step_name" to "Pairing Finish Up Started",
        )
        if (PairingSession.grillUUID.isNotEmpty()) {
            props["grill_id"] = PairingSession.grillUUID
        }
        if (PairingSession.deviceType.isNotEmpty()) {
            props["grill_device_type_id"] = PairingSession.deviceType
        }
        PairingSession.grillWifiStrength?.let { props["grill_wifi_strength"] = it }
        getHomeWifiSignalStrength()?.let { props["home_wifi_strength"] = it }
        GarrerixSegment.analytics.track("Grill Pairing Error", props)
    }

    fun trackQuestionMarkSelected() {
        GarrerixSegment.analytics.track("'?' Selected")
    }

    fun trackEnterSerialNumberViewed() {
        GarrerixSegment.analytics.track("Enter Serial Number Viewed")
    }

    fun screenEnterSerialNumber() {
        GarrerixSegment.analytics.screen("Enter Serial Number")
    }
    enum class IncorrectSerialButton {
        RETRY,
        HELP
    }

    /**
     * Maps each button to its own event name. Because the when is exhaustive, a new enum entry
     * will not compile until it is given a name here.
     */
    fun trackIncorrectSerialButtonPress(button: IncorrectSerialButton) {
        val eventName = when (button) {
            IncorrectSerialButton.RETRY -> "Retry Selected"
            IncorrectSerialButton.HELP -> "Help Selected"
        }
        GarrerixSegment.analytics.track(eventName)
    }

    fun trackEnterSerialNumberEnterSelected() {
        GarrerixSegment.analytics.track("Enter Serial Number \u2018Enter\u2019")
    }

    fun screenIncorrectSerialNumber() {
        GarrerixSegment.analytics.screen("Incorrect Serial Number Modal")
    }

    /**
     * value is the string that the pairing events send as flow_subtype.
     */
    enum class GrillPairingSubtype(val value: String) {
        GOOEY("pairing_ble_kirby_gooey"),
        MAJORA("pairing_ble_majora"),
        LINK_AC_SAMUS("pairing_wifi_link_ac_samus")
    }
}
