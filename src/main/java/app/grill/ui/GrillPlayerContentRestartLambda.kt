/*
 * Holds every argument of one grillPlayerContent call, nineteen values plus the two changed words,
 * so that invoking it calls grillPlayerContent again with the same values. It is a Function2 that
 * takes the composer and a second value, which invoke ignores.
 */
package app.grill.ui

import android.net.Uri
import androidx.compose.runtime.m_2
import androidx.compose.runtime.t_2
import com.landevo.app.grill.control.dashboard.Temp
import temperature.TemperatureBackgroundViewModel

/**
 * Restarts grillPlayerContent with the values of its last composition and the caller's changed and changed1
 * words, the first marked as forced.
 */
class GrillPlayerContentRestartLambda(
    @JvmField val grillTemp: Temp,
    @JvmField val title: String,
    @JvmField val items: List<*>?,
    @JvmField val level: Float?,
    @JvmField val count: Int?,
    @JvmField val isRunning: Boolean,
    @JvmField val isPaused: Boolean,
    @JvmField val isFinished: Boolean,
    @JvmField val isConnected: Boolean,
    @JvmField val isExpanded: Boolean,
    @JvmField val primaryColor: Long,
    @JvmField val secondaryColor: Long,
    @JvmField val imageUri: Uri?,
    @JvmField val productName: String,
    @JvmField val thingName: String,
    @JvmField val temperatureBackgroundViewModel: TemperatureBackgroundViewModel,
    @JvmField val alerts: List<*>?,
    @JvmField val showError: Boolean,
    @JvmField val onClose: wd.c_2?,
    @JvmField val changed: Int,
    @JvmField val changed1: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, force: Any?): Any? {
        // The composer is cast to m_2, so an argument of any other type throws ClassCastException.
        // changed gets bit 1 set before t_2.L (for example, 6 becomes 7), while changed1 goes to
        // t_2.L unchanged.
        grillPlayerContent(
            grillTemp, title, items, level, count, isRunning, isPaused, isFinished, isConnected, isExpanded,
            primaryColor, secondaryColor, imageUri, productName, thingName, temperatureBackgroundViewModel, alerts,
            showError, onClose, composer as m_2, t_2.L(changed or 1), t_2.L(changed1)
        )
        return Unit
    }
}
