// Stand-in for Jetpack Compose material3's DropdownMenuItem in compiled form under the made-up name
// app.compose.lambda.c_2.b (text, onClick, modifier, leadingIcon, trailingIcon, enabled, colors, contentPadding,
// then the composer, changed flags and defaults mask); text and the icons are composable lambdas.
package app.compose.lambda

import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

object c_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun b(
        text: Any?, onClick: () -> Unit, modifier: Any?, leadingIcon: Any?, trailingIcon: Any?, enabled: Boolean, colors: Any?,
        contentPadding: Any?, composer: Any?, changed: Int, defaults: Int,
    ) {
        val body: @Composable () -> Unit = {
            val c = currentComposer
            DropdownMenuItem(
                text = { (text as Function2<Any?, Any?, Any?>).invoke(c, 0) },
                onClick = onClick,
                modifier = modifier as? Modifier ?: Modifier,
                leadingIcon = (leadingIcon as Function2<Any?, Any?, Any?>?)?.let { icon -> { icon.invoke(c, 0) } },
            )
        }
        (body as Function2<Any?, Any?, Any?>).invoke(composer, 0)
    }
}
