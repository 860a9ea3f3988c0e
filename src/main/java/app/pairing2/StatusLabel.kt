package app.pairing2

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.m_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.markdown.AppColors

/**
 * A status label in compiled form: a dot, in the success colour while [active], and the status [text] beside it
 * (none when left out; bit 0 of the defaults mask leaves out active, bit 1 the text, bit 2 the modifier).
 */
fun StatusLabel(active: Boolean, text: String?, modifier: Modifier?, composer: m_2?, changed: Int, defaults: Int) {
    val label: @Composable () -> Unit = {
        Row(modifier = if ((defaults and 4) != 0) Modifier else modifier ?: Modifier) {
            val on = (defaults and 1) == 0 && active
            Text("\u25CF", color = if (on) AppColors.success else AppColors.textMuted)
            if ((defaults and 2) == 0 && text != null) Text(text, modifier = Modifier.padding(start = 8.dp), color = AppColors.textPrimary)
        }
    }
    (label as (Composer, Int) -> Unit).invoke(composer as Composer, 0)
}
