package app.grill.ui

import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import com.landevo.app.grill.control.dashboard.Temp

object ArticleModuleSelections {
    /**
     * A grill's status item (compiled form: the 19 arguments, then the composer and two changed flags): the
     * name, the status, the grill temperature and its set point ("—" while a placeholder), the probe temperature
     * when there is one, then the alerts and tips; the cook's minutes left when cooking. It is marked selected
     * when highlighted, and a tap (when enabled) hands the grill's id to action.
     */
    @JvmStatic
    fun GrillStatusItem(
        temp: Temp, id: String, alerts: List<*>?, probeTemp: Float?, probeAlertIndex: Int?, isPlaceholder: Boolean,
        isCooking: Boolean, isHighlighted: Boolean, isFeatured: Boolean, isEnabled: Boolean, currentTime: Long,
        endTime: Long, imageUrl: Uri?, name: String?, status: String?, tempStyle: T1.a_2?, tips: List<*>?,
        crossfadeContent: Boolean, action: wd.c_2?, composer: Any?, changed: Int, changed1: Int,
    ) {
        val content: @Composable () -> Unit = {
            val base = Modifier.semantics { this.selected = isHighlighted }
            Column(if (isEnabled && action != null) base.clickable { action.invoke(id) } else base) {
                Text(name.orEmpty())
                if (!status.isNullOrEmpty()) Text(status)
                Text(if (isPlaceholder) "—°" else "${temp.temp}°")
                if (!isPlaceholder && temp.set > 0) Text("${temp.set}°")
                probeTemp?.let { Text("${it.toInt()}°") }
                if (isCooking && endTime > currentTime) Text("${(endTime - currentTime) / 60_000} min")
                alerts.orEmpty().forEachIndexed { index, alert ->
                    Text(alert.toString(), Modifier.semantics { this.selected = index == probeAlertIndex })
                }
                tips.orEmpty().forEach { Text(it.toString()) }
            }
        }
        @Suppress("UNCHECKED_CAST")
        (content as Function2<Any?, Any?, Any?>).invoke(composer, 0)
    }

    /** What a grill status row's animated "LO" shows after it: nothing more (the number carries it). */
    @JvmField val lowTempContent: @Composable () -> Unit = {}

    /** What a grill status row's animated temperature shows after its degree sign: nothing more. */
    @JvmField val tempContent: @Composable () -> Unit = {}
}
