package app.pairing.flow

import K3.I_2
import K3.O_2
import K3.U_2
import K3.i
import android.net.wifi.WifiManager
import androidx.compose.runtime.DisposableEffectScope
import app.analytics.AnalyticsTracker
import app.analytics.GrillFlowSubtype
import app.model.codes.PairingSession
import app.pairing.ui2.PairingNavHost
import app.ui.EffectDisposer
import com.google.android.gms.internal.measurement.x1_2
import pc.BottomSheetDialog
import r0.k
import r0.m_2
import r0.u_2
import u5.ArgumentNode
import app.animation.transition.C0_2
import app.animation.transition.h0_2
import app.animation.transition.o_2
import java.io.File

/**
 * One invoke serves every kind. Each branch casts p to the type it expects, so passing the wrong
 * argument for a kind throws ClassCastException.
 */
class ActionLambda(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? = when (kind) {
        // Kinds 0–7 only set the flag, and 4 is the only one that clears it.
        0 -> { p as U_2; p.a = true }
        1 -> { p as U_2; p.a = true }
        2 -> { p as U_2; p.a = true }
        3 -> { p as U_2; p.a = true }
        4 -> { p as U_2; p.a = false }
        5 -> { p as U_2; p.a = true }
        6 -> { p as U_2; p.a = true }
        7 -> { p as U_2; p.a = true }
        8 -> { p as i; val argument = p.a; argument.b = O_2.a; argument.c = 0; argument.a = true }
        // Kinds 9–15 register a route name with its destination builder. Both 10 and 13 use
        // "select_controller", each with a different builder.
        9 -> { p as I_2; p.a("grill_internet_checkpoint", ActionLambda(3)); Unit }
        10 -> { p as I_2; p.a("select_controller", PairingNavHost(25)); Unit }
        11 -> { p as I_2; p.a("choose_wifi", PairingNavHost(23)); Unit }
        12 -> { p as I_2; p.a("user_denied_location", PairingNavHost(29)); Unit }
        13 -> { p as I_2; p.a("select_controller", PairingNavHost(27)); Unit }
        14 -> { p as I_2; p.a("connect_to_grill", PairingNavHost(17)); Unit }
        15 -> { p as I_2; p.a("enter_serial_number", ActionLambda(5)); Unit }
        16 -> { p as BottomSheetDialog; Unit }
        17 -> { val map = p as Map<*, *>; q0.d_2(map) }
        18 -> p
        19 -> {
            // Passes the value to every registered callback while holding the lock
            synchronized(m_2.c) {
                val callbacks = m_2.i as List<*>
                for (index in 0 until callbacks.size) {
                    (callbacks[index] as (Any?) -> Any?).invoke(p)
                }
            }
            Unit
        }
        20 -> { p as k; Unit }
        21 -> com.braze.triggers.managers.a_2.a(p as File)
        22 -> {
            p as DisposableEffectScope
            // Reports the start of the grill's Wi-Fi connection step
            val flowSubtype = when (PairingSession.controllerType.ordinal) {
                0 -> GrillFlowSubtype.WESTWOOD
                1 -> GrillFlowSubtype.GOOEY
                2 -> GrillFlowSubtype.LINK_AC_SAMUS
                3 -> GrillFlowSubtype.MAJORA
                else -> null
            }
            flowSubtype?.let { subtype ->
                val eventData = HashMap<String, Any>()
                eventData["flow_type"] = "grill_pairing"
                eventData["flow_subtype"] = subtype.key
                eventData["step_id"] = "pairing_step_connecting"
                eventData["step_name"] = "Wifi Connecting Started"
                eventData["step_type"] = "Grill to Wifi Connection"
                // Empty ids and a null grill strength are left out of the payload instead of being
                // sent blank.
                if (PairingSession.grillId.isNotEmpty()) eventData["grill_id"] = PairingSession.grillId
                if (PairingSession.deviceTypeId.isNotEmpty()) eventData["grill_device_type_id"] = PairingSession.deviceTypeId
                PairingSession.grillWifiStrength?.let { rssi -> eventData["grill_wifi_strength"] = rssi.toInt() }
                val wifiManager = x1_2.q().getSystemService("wifi") as? WifiManager
                // Any null link in this chain, such as a missing WifiManager or connection info,
                // leaves home_wifi_strength out.
                val homeWifiRssi = wifiManager?.connectionInfo?.rssi
                if (homeWifiRssi != null) eventData["home_wifi_strength"] = homeWifiRssi
                AnalyticsTracker.trackEvent("Grill Pairing Step Completed", eventData)
            }
            // Returned as the effect's dispose handler. The event itself fires once, on entry.
            EffectDisposer(3)
        }
        23 -> { p as ArgumentNode; true }
        24 -> { p as v.l; Unit }
        25 -> {
            val state = p as h0_2
            val oldTime = state.g
            val observer = (C0_2.b as Lazy<*>).value as u_2
            observer.d(state, C0_2.a, state.h)
            val newTime = state.g
            // Nothing below runs unless the observed read changed state.g.
            if (oldTime != newTime) {
                val animation = state.o
                if (animation != null) {
                    if (animation.a > newTime) state.X() else {
                        animation.g = newTime
                        // With b null, h is computed as (1 - e.a(0)) * g; for example, e.a(0)=0.25
                        // and g=400 pass 300 to P.
                        if (animation.b == null) animation.h = yd.a_2.P((1.0 - animation.e.a(0)) * state.g)
                    }
                } else if (newTime != 0L) state.b0()
            }
            Unit
        }
        26 -> { (p as () -> Any?).invoke(); Unit }
        27 -> { val f = p as Float; o_2(f) }
        28 -> { val value = (p as Int).toFloat(); o_2(value) }
        else -> { (p as o_2).a.toInt() }
    }
}
