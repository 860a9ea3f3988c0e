package app.messages

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The landing content's messages in compiled form (app.landing.RecipeDetailsLambda, kind 0): from the index the
 * state holds on, each message above the bottom offset; a tap hands the message to onClick.
 */
object MessageList {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun Content(messages: List<String>, state: MutableState<Int>, offset: Int, modifier: Any?, onClick: wd.c_2, composer: Any?, changed: Int) {
        val body: @Composable () -> Unit = {
            Column((modifier as? Modifier ?: Modifier).padding(bottom = offset.dp)) {
                for (message in messages.drop(state.value)) {
                    Text(message, Modifier.clickable { onClick.invoke(message) })
                }
            }
        }
        (body as Function2<Any?, Any?, Any?>).invoke(composer, 0)
    }
}
