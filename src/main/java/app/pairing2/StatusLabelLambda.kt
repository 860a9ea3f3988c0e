package app.pairing2

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.markdown.AppColors

/**
 * The grill status label of app.pairing2.PanelLambda's status panel (role 1), ComposeCards.showText's content
 * (AnimatedContent's content: scope, text, composer, changed): the status text, in the primary colour while
 * highlighted and in the muted one otherwise.
 */
class StatusLabelLambda(@JvmField val highlighted: Boolean, @JvmField val role: Int) : (Any?, Any?, Any?, Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, text: Any?, composer: Any?, changed: Any?): Any? {
        val body: @Composable () -> Unit = {
            Text(text as String, color = if (highlighted) AppColors.primary else AppColors.textMuted)
        }
        (body as Function2<Any?, Any?, Any?>).invoke(composer, 0)
        return Unit
    }
}
