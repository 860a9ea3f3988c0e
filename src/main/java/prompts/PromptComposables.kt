/*
 * Renders a prompt as a column of four texts taken from PromptState. The last two are clickable
 * and run onConfirm or onDismiss. prompt passes its content through compose with the caller's
 * composer.
 */
package prompts

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import shared.PromptState

/** A prompt in compiled form: its title and message, its confirm and dismiss buttons. */
@Suppress("UNCHECKED_CAST")
object PromptComposables {
    @JvmStatic fun prompt(onConfirm: () -> Unit, onDismiss: () -> Unit, state: PromptState, composer: Any?, changed: Int) = compose(composer) {
        Column {
            Text(state.title)
            Text(state.message)
            Text(state.confirmText, Modifier.clickable { onConfirm() })
            Text(state.dismissText, Modifier.clickable { onDismiss() })
        }
    }

    /**
     * Casts the content lambda to a two-argument function and calls it with the composer and 0 as
     * its changed value.
     */
    private fun compose(composer: Any?, content: @Composable () -> Unit) {
        (content as Function2<Any?, Any?, Any?>).invoke(composer, 0)
    }
}
