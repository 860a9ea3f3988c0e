package app.ui.content2

import android.content.Intent
import androidx.compose.runtime.Composable
import com.landevo.app.grill.control.dashboard.GrillAlerts

/**
 * The grill dashboard's composables in compiled form, as the merged panel lambdas call them (the arguments, then
 * the composer and changed flags).
 */
object GrillDashboardPanels {
    /** The alerts section (visible, alerts, thing name, intent handler, toast): GrillAlertsSection. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun grillAlertsPanel(
        visible: Boolean, alerts: GrillAlerts?, thingName: String?, processIntent: Function1<*, *>?,
        toast: Function1<*, *>?, composer: Any?, changed: Int,
    ) {
        val body: @Composable () -> Unit = {
            GrillAlertsSection(visible, alerts, thingName ?: "", processIntent as (Intent) -> Unit, toast as (app.pairing2.ToastMessage) -> Unit)
        }
        (body as Function2<Any?, Any?, Any?>).invoke(composer, 0)
    }

    /** The content after a probe's temperature and its degree sign: nothing more. */
    @JvmField
    val temperatureStyle: @Composable () -> Unit = {}
}
