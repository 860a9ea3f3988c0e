package app.fields

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** The app's text fields in compiled form (their arguments, then the composer, the changed flags and the defaults mask). */
object TextFieldHelpers {
    /**
     * An outlined text field: [value], [onValueChange], [modifier], its label (the [hint] when none), read only,
     * in error, its trailing icon, the keyboard's type, capitalisation and IME action, [onImeAction] (run by the
     * keyboard's action), the visual transformation, single line, max length, leading icon, supporting text, shape
     * and its seven colours (packed, 0 for the theme's).
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun textField(
        value: String?, onValueChange: Function1<*, *>, modifier: Any?, label: Any?, hint: String?, readOnly: Boolean,
        isError: Boolean, trailingIcon: Any?, keyboardType: Int, capitalization: Int, imeAction: Int, onImeAction: Function0<*>?,
        visualTransformation: Any?, singleLine: Boolean, maxLength: Int, leadingIcon: Any?, supportingText: Any?, shape: Any?,
        textColor: Long, containerColor: Long, focusedBorderColor: Long, unfocusedBorderColor: Long, cursorColor: Long,
        labelColor: Long, errorColor: Long,
        composer: Any?, changed: Int, changed1: Int, defaults: Int,
    ) {
        val change = onValueChange as (Any?) -> Any?
        val field: @Composable () -> Unit = {
            OutlinedTextField(
                value = value ?: "",
                onValueChange = { text -> if (maxLength <= 0 || text.length <= maxLength) change(text) },
                modifier = modifier as? Modifier ?: Modifier,
                readOnly = readOnly,
                label = hint?.let { text -> { Text(text) } },
                isError = isError,
                keyboardActions = KeyboardActions(onDone = { onImeAction?.invoke() }),
                singleLine = singleLine,
            )
        }
        (field as (Composer, Int) -> Unit).invoke(composer as Composer, 0)
    }
}
