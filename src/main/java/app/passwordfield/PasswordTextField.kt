package app.passwordfield

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import app.account.KeyboardActionsHandler
import app.markdown.AppColors
import app.markdown.BodyText
import app.ui.PasswordFieldDecorator

/**
 * A password field: the text masked until the decorator's eye (PasswordFieldDecorator, "Show password" / "Hide
 * password") shows it, the label as its placeholder, a password keyboard whose Next moves the focus down
 * (KeyboardActionsHandler), and errorText under it while isError holds.
 */
@Composable
fun PasswordTextField(
    value: String,
    onValueChange: (String) -> Unit,
    label: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    isError: Boolean = false,
    errorText: String? = null,
    imeAction: ImeAction = ImeAction.Done,
    onImeAction: () -> Unit = {},
) {
    val passwordVisible = remember { mutableStateOf(false) }
    val decorator = PasswordFieldDecorator(
        passwordVisible, AppColors.textPrimary.a, label, value.isEmpty(), AppColors.placeholder.a, AppColors.textSecondary.a,
        remember { mutableStateOf(16f) }, remember { mutableStateOf(0.dp) },
    )
    Column(modifier = modifier) {
        BasicTextField(
            value = value,
            onValueChange = onValueChange,
            enabled = enabled,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = imeAction),
            keyboardActions = KeyboardActions(onDone = { onImeAction() }, onNext = KeyboardActionsHandler(LocalFocusManager.current, 1), onGo = { onImeAction() }),
            singleLine = true,
            visualTransformation = if (passwordVisible.value) VisualTransformation.None else PasswordVisualTransformation(),
            // Called as the class's own member: its compiled form takes (innerTextField, composer, changed).
            decorationBox = { innerTextField -> decorator.invoke(innerTextField) },
        )
        if (isError && errorText != null) BodyText(errorText, color = AppColors.error)
    }
}
