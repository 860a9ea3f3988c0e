package app.forms

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction

/**
 * A labelled text field: placeholder while empty, errorText under it while isError holds, at most maxLength
 * characters when maxLength is above 0; the keyboard's action key (imeAction, as Compose's ImeAction value: 7 is
 * Done) runs onImeAction; leading and trailing contents beside it.
 */
@Composable
fun AppTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier,
    label: String,
    placeholder: String,
    enabled: Boolean,
    isError: Boolean,
    errorText: String?,
    maxLines: Int,
    minLines: Int,
    imeAction: Int,
    onImeAction: () -> Unit,
    leadingContent: (@Composable () -> Unit)?,
    readOnly: Boolean,
    maxLength: Int,
    trailingContent: (@Composable () -> Unit)?,
) {
    TextField(
        value = value,
        onValueChange = { if (maxLength <= 0 || it.length <= maxLength) onValueChange(it) },
        modifier = modifier,
        enabled = enabled,
        readOnly = readOnly,
        label = { Text(label) },
        placeholder = { Text(placeholder) },
        leadingIcon = leadingContent,
        trailingIcon = trailingContent,
        supportingText = if (isError && errorText != null) ({ Text(errorText) }) else null,
        isError = isError,
        keyboardOptions = KeyboardOptions(imeAction = if (imeAction == 7) ImeAction.Done else ImeAction.Default),
        keyboardActions = KeyboardActions(onDone = { onImeAction() }, onNext = { onImeAction() }, onGo = { onImeAction() }),
        singleLine = maxLines == 1,
        maxLines = maxLines,
        minLines = minLines,
    )
}
