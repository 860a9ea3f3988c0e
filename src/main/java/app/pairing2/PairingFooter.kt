package app.pairing2

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The bottom of a pairing screen in compiled form: an optional divider and the bottom space. */
object PairingFooter {
    @JvmStatic
    fun footer(modifier: Any?, showDivider: Boolean, composer: Any?, changed: Int, defaults: Int) {
        val body: @Composable () -> Unit = {
            if (showDivider) HorizontalDivider()
            Spacer((modifier as? Modifier ?: Modifier).height(24.dp))
        }
        (body as (Composer, Int) -> Unit).invoke(composer as Composer, 0)
    }
}
