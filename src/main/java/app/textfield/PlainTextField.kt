@file:JvmName("PlainTextFieldKt")

package app.textfield

import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * A text field (compiled form: value, value change, modifier, placeholder, single line, enabled, supporting text,
 * max lines, trailing action, six colours, then the composer, changed flags and defaults mask): the value, with
 * the placeholder while empty and the supporting text under it; the trailing action is a clear button.
 */
fun textField(
    value: String?, onValueChange: Any?, modifier: Any?, placeholder: String?, singleLine: Boolean, enabled: Boolean,
    supportingText: String?, maxLines: Int, trailingAction: Any?, colorA: Long, colorB: Long, colorC: Long,
    colorD: Long, colorE: Long, colorF: Long, composer: Any?, changed: Int, defaults: Int,
) {
    @Suppress("UNCHECKED_CAST")
    val content: @Composable () -> Unit = {
        TextField(
            value = value.orEmpty(),
            onValueChange = { (onValueChange as? (Any?) -> Any?)?.invoke(it) },
            modifier = modifier as? Modifier ?: Modifier,
            enabled = enabled,
            placeholder = placeholder?.let { text -> { Text(text) } },
            trailingIcon = (trailingAction as? () -> Any?)?.let { action -> { IconButton(onClick = { action() }) { Text("✕") } } },
            supportingText = supportingText?.let { text -> { Text(text) } },
            singleLine = singleLine,
            maxLines = if (singleLine) 1 else maxLines.coerceAtLeast(1),
        )
    }
    @Suppress("UNCHECKED_CAST")
    (content as Function2<Any?, Any?, Any?>).invoke(composer, 0)
}
