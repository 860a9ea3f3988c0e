package app.helpers

import android.content.Context
import android.net.wifi.WifiManager
import app.analytics.AnalyticsTracker
import app.analytics.GrillFlowSubtype
import com.landevo.app.GarrerixApplication
import com.landevo.app.grill.pairing.model.PairingSession

/**
 * Pairing analytics shared by the pairing screens.
 */
object PairingHelpers {

    /**
     * Sends "Grill Pairing Error" for the finish-up step. The grill id, device type and both
     * Wi-Fi strengths are added only when known.
     */
    @JvmStatic
    fun trackPairingError(subtype: GrillFlowSubtype, errorMessage: String?) {
        val properties = hashMapOf<String, Any>(
            "flow_type" to "grill_pairing",
            "flow_subtype" to subtype.value,
            "step_id" to "pairing_step_finishup",
            "step_name" to "Pairing Finish Up Started",
        )
        errorMessage?.let { properties["error_name"] = it }
        if (PairingSession.grillId.isNotEmpty()) properties["grill_id"] = PairingSession.grillId
        if (PairingSession.grillDeviceTypeId.isNotEmpty()) properties["grill_device_type_id"] = PairingSession.grillDeviceTypeId
        PairingSession.grillWifiStrength?.let { properties["grill_wifi_strength"] = it }
        val wifiManager = GarrerixApplication.instance.getSystemService(Context.WIFI_SERVICE) as? WifiManager
        wifiManager?.connectionInfo?.rssi?.let { properties["home_wifi_strength"] = it }
        AnalyticsTracker.trackEvent("Grill Pairing Error", properties)
    }

    /**
     * Sends "Grill Pairing Completed" for the finish-up step, with the same optional grill and
     * Wi-Fi fields as the error event.
     */
    @JvmStatic
    fun trackPairingCompleted(subtype: GrillFlowSubtype) {
        val properties = hashMapOf<String, Any>(
            "flow_type" to "grill_pairing",
            "flow_subtype" to subtype.value,
            "step_id" to "pairing_step_finishup",
            "step_name" to "Pairing Finish Up Started",
        )
        if (PairingSession.grillId.isNotEmpty()) properties["grill_id"] = PairingSession.grillId
        if (PairingSession.grillDeviceTypeId.isNotEmpty()) properties["grill_device_type_id"] = PairingSession.grillDeviceTypeId
        PairingSession.grillWifiStrength?.let { properties["grill_wifi_strength"] = it }
        val wifiManager = GarrerixApplication.instance.getSystemService(Context.WIFI_SERVICE) as? WifiManager
        wifiManager?.connectionInfo?.rssi?.let { properties["home_wifi_strength"] = it }
        AnalyticsTracker.trackEvent("Grill Pairing Completed", properties)
    }
}
