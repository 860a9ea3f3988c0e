package app.pairing

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics

/**
 * Composable content lambdas by role. Role 2 is a grill status row's status line (the content of its animated text):
 * the status text, marked selected in probe mode while a probe alert is set.
 */
class PairingScreenLambda(
    @JvmField val isProbeMode: Boolean,
    @JvmField val probeAlertIndex: Int?,
    @JvmField val text: String,
    @JvmField val role: Int,
) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val body: @Composable () -> Unit = when (role) {
            2 -> { { Text(text, Modifier.semantics { this.selected = isProbeMode && probeAlertIndex != null }) } }
            else -> throw IllegalStateException("PairingScreenLambda role $role")
        }
        (body as (Composer, Int) -> Unit).invoke(composer as Composer, 0)
        return Unit
    }
}
