package android.support.v4.media.session

import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.activity.compose.BackHandler
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.NavHost
import app.grill.pairing.PairingViewModel
import app.zendatra.pairing.DispatchLambda

/**
 * Small static helpers under one shrunk name.
 */
object b_2 {

    /** Compose material icons' Rounded.Check, built once by the first caller and kept here (merged static). */
    @JvmField var b: androidx.compose.ui.graphics.vector.ImageVector? = null

    /** Compose material icons' Icons.Filled.Check getter (merged here). */
    @JvmStatic
    fun o(): androidx.compose.ui.graphics.vector.ImageVector = androidx.compose.material.icons.Icons.Filled.Check

    /** Guava's DoubleUtils.isFinite (merged here): neither infinite nor NaN. */
    @JvmStatic
    fun u(d: Double): Boolean = Math.getExponent(d) <= java.lang.Double.MAX_EXPONENT

    /** Guava's DoubleUtils.getSignificand (merged here): the significand bits of a finite value, with the implicit bit. */
    @JvmStatic
    fun q(d: Double): Long {
        val exponent = Math.getExponent(d)
        val bits = java.lang.Double.doubleToRawLongBits(d) and 0xfffffffffffffL
        return if (exponent == java.lang.Double.MIN_EXPONENT - 1) bits shl 1 else bits or 0x10000000000000L
    }


    /** Opens this app's notification settings screen. */
    @JvmStatic
    fun r(context: Context) {
        val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /**
     * BackHandler(enabled, onBack) in compiled form: the changed flags, the defaults (bit 0: enabled
     * defaults to true), the composer, onBack and enabled.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(changed: Int, defaults: Int, composer: Any?, onBack: () -> Any?, enabled: Boolean) {
        val isEnabled = enabled || (defaults and 1) != 0
        val handler: @Composable () -> Unit = { BackHandler(isEnabled) { onBack() } }
        (handler as (Composer, Int) -> Unit).invoke(composer as Composer, 0)
    }

    /**
     * A Wi-Fi network's row in compiled form (network, onClick, onInfo, composer, changed): NetworkListItem; the row
     * itself is the click target, so onInfo is not used.
     */
    @JvmStatic
    fun d(network: app.pairing4.WifiNetworkUiModel, onClick: () -> Unit, onInfo: () -> Unit, composer: Any?, changed: Int) =
        app.pairing4.NetworkListItem(network, onClick, null, composer, changed)

    /**
     * The pairing flow's navigation host in compiled form (view model, onPairingComplete, onCancel,
     * composer, changed): a remembered nav controller and the pairing graph (DispatchLambda 4), which
     * starts at choosing the controller. The view model is the activity's, which the screens take
     * themselves.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun d(viewModel: PairingViewModel, onPairingComplete: () -> Any?, onCancel: () -> Any?, composer: Any?, changed: Int) {
        val host: @Composable () -> Unit = {
            val navController = yd.a_2.K(emptyArray(), currentComposer)
            NavHost(navController, "select_controller",
                builder = DispatchLambda(navController, onCancel, onPairingComplete, 4) as NavGraphBuilder.() -> Unit)
        }
        (host as (Composer, Int) -> Unit).invoke(composer as Composer, 0)
    }

    /** Returns [value], or throws IllegalArgumentException with [message] when it is null. */
    @JvmStatic
    fun <T> x(value: T?, message: String): T = value ?: throw IllegalArgumentException(message)
}
