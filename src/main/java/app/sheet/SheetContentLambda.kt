package app.sheet

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Z

/**
 * The content of app.landing.RecipeDetailsLambda's sheet (kind 2, role 5): in its scope, the values of its five
 * states (main, items, view model, event, callbacks), each shown as text while set.
 */
class SheetContentLambda(
    @JvmField val scope: Any?, @JvmField val state: Z<Any?>, @JvmField val items: Z<Any?>, @JvmField val viewModel: Z<Any?>,
    @JvmField val event: Z<Any?>, @JvmField val callbacks: Z<Any?>, @JvmField val role: Int,
) : (Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val body: @Composable () -> Unit = {
            Column {
                for (value in listOf(state.value, items.value, viewModel.value, event.value, callbacks.value)) {
                    if (value != null) Text(value.toString())
                }
            }
        }
        (body as Function2<Any?, Any?, Any?>).invoke(composer, 0)
        return Unit
    }
}
