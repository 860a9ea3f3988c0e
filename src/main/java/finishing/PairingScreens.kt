package finishing

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The finishing steps of pairing. */
object PairingScreens {
    /** A step's header in compiled form (changed, title, subtitle, modifier, composer, flags): the title over the subtitle. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun StepHeader(changed: Int, title: String, subtitle: String, modifier: Any?, composer: Any?, flags: Int) {
        val content: @Composable () -> Unit = {
            Column(modifier = (modifier as? Modifier) ?: Modifier) {
                Text(title)
                Text(subtitle)
            }
        }
        (content as Function2<Any?, Any?, Any?>).invoke(composer, 0)
    }
}
