@file:JvmMultifileClass
@file:JvmName("ComponentsKt")

package app.pairing2

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.m_2
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * The progress status of a pairing step in compiled form: a spinner, with the label under it when one is given;
 * compact is kept for the callers' flag. Then the composer, changed flags and defaults mask.
 */
fun StatusLabel(compact: Boolean, label: String?, modifier: Any?, composer: m_2?, changed: Int, defaults: Int) {
    val content: @Composable () -> Unit = {
        Column(modifier as? Modifier ?: Modifier, horizontalAlignment = Alignment.CenterHorizontally) {
            CircularProgressIndicator()
            if (label != null) Text(label)
        }
    }
    (content as (Composer, Int) -> Unit).invoke(composer as Composer, 0)
}
