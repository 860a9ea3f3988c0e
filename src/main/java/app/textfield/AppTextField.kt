/*
 * Wraps a Material 3 TextField as a single-line labelled field whose keyboard options come from
 * the caller's type, capitalisation and IME action. Done and Go both run onImeAction, while Next
 * is handed to KeyboardActionsHandler with the current focus manager. A remembered one-element
 * array tracks whether the field has held focus, so onFocusLost runs only when focus actually
 * leaves it.
 */
package app.textfield

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import app.account.KeyboardActionsHandler

/**
 * A labelled one-line text field. errorText shows under it while isError holds; the keyboard's
 * Done and Go run onImeAction, Next moves the focus down (KeyboardActionsHandler), and onFocusLost runs when the field loses focus after having it.
 */
@Composable
fun AppTextField(
    value: String,
    onValueChange: (String) -> Unit,
    label: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    isError: Boolean = false,
    errorText: String? = null,
    keyboardType: KeyboardType = KeyboardType.Text,
    capitalization: KeyboardCapitalization = KeyboardCapitalization.None,
    imeAction: ImeAction = ImeAction.Next,
    onImeAction: () -> Unit = {},
    onFocusLost: () -> Unit = {},
    autofillTypes: List<Any?> = emptyList(),
    visualTransformation: VisualTransformation = VisualTransformation.None,
) {
    // This is a plain array, not state, so writing it does not trigger recomposition; remember
    // keeps the same array, and so the flag, across recompositions.
    val hadFocus = remember { booleanArrayOf(false) }
    TextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier.onFocusChanged {
            // onFocusChanged also reports the first, unfocused state, and the flag keeps that from
            // counting as a loss. For example, focused then unfocused gives one onFocusLost call,
            // and the flag resets, so the next blur needs a fresh focus first.
            if (it.isFocused) hadFocus[0] = true else if (hadFocus[0]) { hadFocus[0] = false; onFocusLost() }
        },
        enabled = enabled,
        label = { Text(label) },
        supportingText = if (isError && errorText != null) ({ Text(errorText) }) else null,
        isError = isError,
        visualTransformation = visualTransformation,
        keyboardOptions = KeyboardOptions(capitalization = capitalization, keyboardType = keyboardType, imeAction = imeAction),
        keyboardActions = KeyboardActions(onDone = { onImeAction() }, onNext = KeyboardActionsHandler(LocalFocusManager.current, 0), onGo = { onImeAction() }),
        singleLine = true,
    )
}
