package app.content

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Composables of the home feed's content list. */
object ContentComposables {
    /**
     * The feed's section item under the header: a row whose button sends onEvent the section's
     * request (null: no item chosen, the whole section).
     */
    fun SectionItem(onEvent: Function1<Any?, Any?>, modifier: Modifier?, composer: Any?, changed: Int) {
        val body: @Composable () -> Unit = {
            Row((modifier ?: Modifier).fillMaxWidth().padding(16.dp)) {
                TextButton(onClick = { onEvent.invoke(null) }) { Text("See all") }
            }
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer as Composer, 0)
    }
}
