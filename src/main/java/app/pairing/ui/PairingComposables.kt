package app.pairing.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.compose.lambda.PairingData
import app.compose.lambda.PairingOptions

/*
 * Pairing pages in the compiled form their restart lambdas call them in (content lambdas as composable
 * functions, composer and changed flags last).
 */
object PairingComposables {

    /**
     * A pairing page: header on top, then the page's title and description, its options (one row each, the
     * chosen one ticked; a tap selects it) and footer at the bottom.
     */
    @JvmStatic
    fun pairingContent(data: PairingData, header: n0.d_2, options: PairingOptions, footer: n0.d_2, composer: Any?, changed: Int) {
        compose(composer) {
            Column(modifier = Modifier.fillMaxWidth()) {
                header.invoke(currentComposer, 0)
                Text(data.title)
                Text(data.description)
                options.labels.forEachIndexed { index, label ->
                    Row(modifier = Modifier.fillMaxWidth().clickable { options.onSelect(index) }) {
                        RadioButton(selected = index == options.selectedIndex, onClick = { options.onSelect(index) })
                        Text(label)
                    }
                }
                footer.invoke(currentComposer, 0)
            }
        }
    }

    /** Runs composable content with the composer of a compiled-form caller. */
    @Suppress("UNCHECKED_CAST")
    private fun compose(composer: Any?, content: @Composable () -> Unit) {
        (content as Function2<Any?, Any?, Any?>).invoke(composer, 0)
    }
}
