/*
 * Builds the Compose screens of the sign-in, sign-up and password-reset flows. Most screens come
 * in pairs: a stateless form that only draws the state and callbacks it is given, and a screen
 * wrapper that collects a view model's uiState flow and passes that view model's methods in as the
 * callbacks. The three sign-up steps get SignUpViewModel with the activity as store owner, so the
 * email, names and password entered on separate screens go into one shared state.
 * ResetPasswordScreen differs: it keeps its fields in local remembered state and calls AuthApi
 * directly with a Retrofit callback. Forms that track a loading status disable their inputs and
 * draw a dimmed overlay on top.
 */
@file:JvmName("AuthScreensKt")
package app.auth.screens

import androidx.activity.ComponentActivity
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.b_2
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.auth.ForgotPasswordViewModel
import app.auth2.AuthApi
import com.landevo.app.R
import com.landevo.app.auth.model.ConfirmPasswordCodeRequest
import com.landevo.app.auth.model.GenericResponse
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.auth.PasswordValidationState
import app.auth.SignInViewModel
import app.auth.SignUpViewModel
import app.auth.state.EmailFormState
import app.auth.state.ErrorStatus
import app.auth.state.LoadingStatus
import app.auth.state.SignUpState
import app.auth.state.SignInState
import app.markdown.AppColors
import app.markdown.AppDimens
import app.markdown.BodyText
import app.markdown.LabelText
import app.markdown.TitleText
import app.pairing2.AppCheckbox
import app.pairing2.BackButton
import app.pairing2.InfoDialog
import app.pairing2.LoadingIndicator
import app.pairing2.PrimaryButton
import app.passwordfield.PasswordTextField
import app.textfield.AppTextField

/**
 * Wraps InfoDialog with the continue-prompt strings and accent colors; the click is passed
 * straight through, so the caller decides what continuing does.
 */
@Composable
fun ContinueButton(onContinueClick: () -> Unit, modifier: Modifier = Modifier) {
    InfoDialog(
        title = stringResource(R.string.auth_continue_title),
        description = stringResource(R.string.auth_continue_description),
        modifier = modifier,
        caption = stringResource(R.string.auth_continue_caption),
        accentColor = AppColors.accent,
        textColor = AppColors.textMuted,
        buttonText = stringResource(R.string.continue_label),
        buttonColor = AppColors.accent,
        buttonTextColor = AppColors.background,
        onButtonClick = onContinueClick,
    )
}

/**
 * Same InfoDialog wrapper for the sign-in prompt, but it sets no caption or colors, so
 * InfoDialog's own defaults for those apply.
 */
@Composable
fun SignInButton(onSignInClick: () -> Unit, modifier: Modifier = Modifier) {
    InfoDialog(
        title = stringResource(R.string.auth_sign_in_title),
        description = stringResource(R.string.auth_sign_in_description),
        modifier = modifier,
        buttonText = stringResource(R.string.sign_in_label),
        onButtonClick = onSignInClick,
    )
}

/**
 * Stateless forgot-password form: it reads everything from EmailFormState and reports edits and
 * clicks through callbacks, leaving validation and sending to the caller. Once
 * state.isResetLinkSent is true, a confirmation dialog takes the form's place and its button calls
 * onSuccessConfirm.
 */
@Composable
fun AccountForm(
    state: EmailFormState,
    onBackClick: () -> Unit,
    onSuccessConfirm: () -> Unit,
    onEmailChanged: (String) -> Unit,
    onSendClick: () -> Unit,
    modifier: Modifier,
) {
    val scrollState = rememberScrollState()
    // Derived once per recomposition and reused for the field, the button and the overlay, so all
    // three switch together when the status changes.
    val isLoading = state.status is LoadingStatus
    Box(modifier = modifier.fillMaxSize().background(AppColors.background)) {
        // The dialog and the form are exclusive branches; the loading overlay further down sits
        // outside this branch and depends only on the status.
        if (state.isResetLinkSent) {
            InfoDialog(
                title = stringResource(R.string.auth_reset_link_sent_title),
                description = stringResource(R.string.auth_reset_link_sent_description),
                buttonText = stringResource(R.string.auth_reset_link_sent_button),
                onButtonClick = onSuccessConfirm,
            )
        } else {
            Column(
                modifier = b_2.w(b_2.s(b_2.G(Modifier.fillMaxSize()).verticalScroll(scrollState)))
                    .padding(top = AppDimens.topPadding, bottom = 40.dp),
            ) {
                BackButton(modifier = Modifier.padding(horizontal = 16.dp), onClick = onBackClick)
                val emailField = state.email
                Column(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = AppDimens.horizontalPadding),
                ) {
                    TitleText(text = stringResource(R.string.auth_forgot_password), color = AppColors.textPrimary)
                    Spacer(modifier = Modifier.height(40.dp))
                    // isError is derived from the error text being non-null, so clearing the error
                    // in the state also clears the error styling. Pressing Done sends only when
                    // the email is valid, the same check the send button uses.
                    AppTextField(
                        value = emailField.value,
                        onValueChange = onEmailChanged,
                        label = stringResource(R.string.auth_email_label),
                        enabled = !isLoading,
                        isError = emailField.error != null,
                        errorText = emailField.error,
                        keyboardType = KeyboardType.Email,
                        imeAction = ImeAction.Done,
                        onImeAction = { if (state.email.isValid) onSendClick() },
                    )
                    val status = state.status
                    // Only ErrorStatus carries a message to show; any other status adds nothing
                    // here.
                    if (status is ErrorStatus) {
                        Spacer(modifier = Modifier.height(16.dp))
                        BodyText(text = status.message, color = AppColors.error)
                    }
                }
                // The weighted spacer takes the column's leftover height, so the spare space sits
                // between the field and the send button.
                Spacer(modifier = Modifier.weight(1f))
                // Enabled only for a valid email with no request running, so the button cannot
                // start a second send while one is loading.
                PrimaryButton(
                    text = stringResource(R.string.auth_send_reset_link),
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                    onClick = onSendClick,
                    enabled = emailField.isValid && !isLoading,
                )
            }
        }
        // Drawn after the content inside the same Box, so it is layered over the form or dialog
        // while the status is LoadingStatus.
        if (isLoading) {
            // Dimmed overlay with a progress indicator while a request is running.
            Box(
                modifier = Modifier.fillMaxSize().background(AppColors.background.copy(alpha = 0.8f)),
                contentAlignment = Alignment.Center,
            ) {
                LoadingIndicator()
            }
        }
    }
}

/**
 * Connects ForgotPasswordViewModel to AccountForm; the email parameter only sets the field's
 * starting text.
 */
@Composable
fun ForgotPasswordScreen(
    email: String = "",
    onBackClick: () -> Unit,
    onResetSuccess: (() -> Unit)? = null,
    modifier: Modifier = Modifier,
    viewModel: ForgotPasswordViewModel = viewModel(),
) {
    // collectAsState turns the uiState flow into Compose state, so the form recomposes on every
    // new value.
    val uiState = viewModel.uiState.collectAsState()
    // Keyed on Unit, the effect runs once when the screen enters composition, so the incoming
    // email seeds the view model a single time; later changes to the email parameter do not re-run
    // it, and user edits go through onEmailChanged instead.
    LaunchedEffect(Unit) {
        viewModel.onEmailChanged(email)
    }
    // With no onResetSuccess given, confirming the link-sent dialog falls back to onBackClick.
    AccountForm(
        state = uiState.value,
        onBackClick = onBackClick,
        onSuccessConfirm = onResetSuccess ?: onBackClick,
        onEmailChanged = viewModel::onEmailChanged,
        onSendClick = viewModel::sendResetLink,
        modifier = modifier,
    )
}

/**
 * One requirement row: the icon, its tint and the label color all switch on isSatisfied. The icon
 * has a null content description because the label next to it already carries the text.
 */
@Composable
fun IconLabel(text: String, isSatisfied: Boolean, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = painterResource(if (isSatisfied) R.drawable.ic_requirement_met else R.drawable.ic_requirement_unmet),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = if (isSatisfied) AppColors.success else AppColors.textMuted,
        )
        LabelText(text = text, color = if (isSatisfied) AppColors.textPrimary else AppColors.textMuted)
    }
}

/**
 * One row per password rule, each reading a flag from PasswordValidationState; it only displays
 * results and computes nothing.
 */
@Composable
fun PasswordRequirements(state: PasswordValidationState, modifier: Modifier = Modifier) {
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(8.dp)) {
        IconLabel(stringResource(R.string.password_rule_length), state.hasMinLength)
        IconLabel(stringResource(R.string.password_rule_uppercase), state.hasUppercase)
        IconLabel(stringResource(R.string.password_rule_digit), state.hasNumber)
        IconLabel(stringResource(R.string.password_rule_special), state.hasSpecialChar)
    }
}

/**
 * Stateless reset form: the code, password, loading flag, error and submit permission all come
 * from the caller, and each edit or tap goes back out through a callback.
 */
@Composable
fun ResetPasswordForm(
    email: String?,
    code: String,
    password: String,
    isLoading: Boolean,
    error: String?,
    canSubmit: Boolean,
    onBackClick: () -> Unit,
    onCodeChanged: (String) -> Unit,
    onPasswordChanged: (String) -> Unit,
    onSubmit: () -> Unit,
    modifier: Modifier,
) {
    val scrollState = rememberScrollState()
    Box(modifier = modifier.fillMaxSize().background(AppColors.background)) {
        Column(
            modifier = b_2.w(b_2.s(b_2.G(Modifier.fillMaxSize()).verticalScroll(scrollState)))
                .padding(top = AppDimens.topPadding, bottom = 24.dp),
        ) {
            BackButton(modifier = Modifier.padding(horizontal = 16.dp), onClick = onBackClick)
            Column(
                modifier = Modifier.fillMaxWidth().padding(horizontal = AppDimens.horizontalPadding),
            ) {
                TitleText(text = stringResource(R.string.auth_reset_password_title), color = AppColors.textPrimary)
                Spacer(modifier = Modifier.height(16.dp))
                // A null email shows as an empty line instead of failing.
                BodyText(text = email.orEmpty(), color = AppColors.textSecondary)
                Spacer(modifier = Modifier.height(40.dp))
                AppTextField(
                    value = code,
                    onValueChange = onCodeChanged,
                    label = stringResource(R.string.auth_reset_code_label),
                    enabled = !isLoading,
                    imeAction = ImeAction.Next,
                )
                Spacer(modifier = Modifier.height(24.dp))
                // Done submits only when canSubmit is true, the same rule the submit button
                // applies.
                PasswordTextField(
                    value = password,
                    onValueChange = onPasswordChanged,
                    label = stringResource(R.string.auth_new_password_label),
                    enabled = !isLoading,
                    imeAction = ImeAction.Done,
                    onImeAction = { if (canSubmit) onSubmit() },
                )
                // Both null and empty errors hide this block, so a blank message leaves no gap.
                if (!error.isNullOrEmpty()) {
                    Spacer(modifier = Modifier.height(16.dp))
                    BodyText(text = error, color = AppColors.error)
                }
            }
            Spacer(modifier = Modifier.height(16.dp))
            // Below a fixed 16dp gap, this weighted spacer takes the leftover height so the submit
            // button sits under it.
            Spacer(modifier = Modifier.weight(1f))
            // Reuses the title string as its label; enabled only when canSubmit holds and no
            // request is pending.
            PrimaryButton(
                text = stringResource(R.string.auth_reset_password_title),
                modifier = Modifier.fillMaxWidth().padding(horizontal = AppDimens.horizontalPadding),
                onClick = onSubmit,
                enabled = canSubmit && !isLoading,
            )
        }
        // Overlay layered over the form while isLoading is true.
        if (isLoading) {
            // Dimmed overlay with a progress indicator while a request is running.
            Box(
                modifier = Modifier.fillMaxSize().background(AppColors.background.copy(alpha = 0.8f)),
                contentAlignment = Alignment.Center,
            ) {
                Box(modifier = Modifier.padding(horizontal = AppDimens.horizontalPadding)) {
                    LoadingIndicator()
                }
            }
        }
    }
}

/**
 * Keeps the reset form's state locally and confirms the code with a direct AuthApi call. The state
 * is held with remember, so it lasts only as long as this composable stays in the composition.
 */
@Composable
fun ResetPasswordScreen(
    email: String?,
    onBackClick: () -> Unit,
    onResetSuccess: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Code and password start empty and change only through the form's edit callbacks.
    var code by remember { mutableStateOf("") }
    var password by remember { mutableStateOf("") }
    var isLoading by remember { mutableStateOf(false) }
    // Null means no message. Editing either field resets it to null, so an old server error goes
    // away as soon as the input changes.
    var error by remember { mutableStateOf<String?>(null) }
    // A code must be entered and the new password needs at least 8 characters.
    val canSubmit = code.isNotEmpty() && password.length >= 8

    // Example for canSubmit: code "123456" with password "abcdefgh" (8 characters) gives true; a
    // 7-character password keeps it false whatever the code is.
    ResetPasswordForm(
        email = email,
        code = code,
        password = password,
        isLoading = isLoading,
        error = error,
        canSubmit = canSubmit,
        onBackClick = onBackClick,
        onCodeChanged = {
            code = it
            error = null
        },
        onPasswordChanged = {
            password = it
            error = null
        },
        onSubmit = {
            isLoading = true
            AuthApi.api.confirmForgotPasswordCode(ConfirmPasswordCodeRequest(email.orEmpty(), password, code)).enqueue(object : Callback<GenericResponse> {
                // Retrofit on Android delivers enqueue callbacks on the main thread, so the
                // Compose state below can be written directly. Loading is cleared first on both
                // paths.
                override fun onResponse(call: Call<GenericResponse>, response: Response<GenericResponse>) {
                    isLoading = false
                    // The else branch holds the whole elvis chain: a successful response gives
                    // null; otherwise the server's JSON "message" is used when present and
                    // non-empty, else "HTTP <code>". For a 400 with body {"message":"Code
                    // expired"} the text is "Code expired"; a body that is not JSON or has no
                    // message gives "HTTP 400".
                    val message = if (response.isSuccessful) null else response.errorBody()?.string()
                        ?.let { runCatching { JSONObject(it).optString("message") }.getOrNull() }
                        ?.takeIf { it.isNotEmpty() } ?: "HTTP ${response.code()}"
                    // A null message is the success signal: only then does onResetSuccess run; any
                    // other value becomes the form's error line.
                    if (message == null) onResetSuccess() else error = message
                }

                // Network and conversion failures arrive here; the throwable's message becomes the
                // error, and a null message shows no text because the form hides null errors.
                override fun onFailure(call: Call<GenericResponse>, t: Throwable) {
                    isLoading = false
                    error = t.message
                }
            })
        },
        modifier = modifier,
    )
}

/**
 * Stateless sign-in form driven by SignInState; the view model decides validity and errors, and
 * this form only displays them.
 */
@Composable
fun SignInForm(
    state: SignInState,
    onBackClick: () -> Unit,
    onEmailChanged: (String) -> Unit,
    onEmailBlur: () -> Unit,
    onPasswordChanged: (String) -> Unit,
    onSubmit: () -> Unit,
    onForgotClick: () -> Unit,
    modifier: Modifier,
) {
    // Computed once and shared by both fields, both buttons and the overlay.
    val isLoading = state.status is LoadingStatus
    val scrollState = rememberScrollState()
    Box(modifier = modifier.fillMaxSize().background(AppColors.background)) {
        Column(
            modifier = b_2.w(b_2.s(b_2.G(Modifier.fillMaxSize())).verticalScroll(scrollState))
                .padding(top = AppDimens.topPadding, bottom = 40.dp),
        ) {
            BackButton(modifier = Modifier.padding(horizontal = 16.dp), onClick = onBackClick)
            val emailField = state.email
            val passwordField = state.password
            Column(
                modifier = Modifier.fillMaxWidth().padding(horizontal = AppDimens.horizontalPadding),
            ) {
                TitleText(text = stringResource(R.string.sign_in_label), color = AppColors.textPrimary)
                Spacer(modifier = Modifier.height(40.dp))
                // Focus leaving the email field calls onEmailBlur, so the caller can react then
                // rather than on every keystroke; the autofill hint marks the field as an email
                // address.
                AppTextField(
                    value = emailField.value,
                    onValueChange = onEmailChanged,
                    label = stringResource(R.string.auth_email_label),
                    enabled = !isLoading,
                    isError = emailField.error != null,
                    errorText = emailField.error,
                    keyboardType = KeyboardType.Email,
                    imeAction = ImeAction.Next,
                    onFocusLost = onEmailBlur,
                    autofillTypes = listOf(AutofillType.EmailAddress),
                )
                Spacer(modifier = Modifier.height(24.dp))
                // Done submits only when state.isFormValid, the same rule as the sign-in button.
                PasswordTextField(
                    value = passwordField.value,
                    onValueChange = onPasswordChanged,
                    label = stringResource(R.string.auth_password_label),
                    enabled = !isLoading,
                    isError = passwordField.error != null,
                    errorText = passwordField.error,
                    imeAction = ImeAction.Done,
                    onImeAction = { if (state.isFormValid) onSubmit() },
                )
                val status = state.status
                if (status is ErrorStatus) {
                    Spacer(modifier = Modifier.height(16.dp))
                    BodyText(text = status.message, color = AppColors.error)
                }
            }
            Spacer(modifier = Modifier.height(16.dp))
            Spacer(modifier = Modifier.weight(1f))
            Column(
                modifier = Modifier.fillMaxWidth().padding(horizontal = AppDimens.horizontalPadding),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                PrimaryButton(
                    text = stringResource(R.string.sign_in_label),
                    modifier = Modifier.fillMaxWidth(),
                    onClick = onSubmit,
                    enabled = state.isFormValid && !isLoading,
                )
                // Outlined secondary button; unlike sign-in it does not depend on form validity,
                // and only loading disables it.
                PrimaryButton(
                    text = stringResource(R.string.auth_forgot_password),
                    modifier = Modifier.fillMaxWidth(),
                    onClick = onForgotClick,
                    enabled = !isLoading,
                    outlined = true,
                )
            }
        }
        // Overlay layered over the form while the status is LoadingStatus.
        if (isLoading) {
            // Dimmed overlay with a progress indicator while a request is running.
            Box(
                modifier = Modifier.fillMaxSize().background(AppColors.background.copy(alpha = 0.8f)),
                contentAlignment = Alignment.Center,
            ) {
                Box(modifier = Modifier.padding(25.dp)) {
                    LoadingIndicator()
                }
            }
        }
    }
}

/**
 * Connects SignInViewModel to SignInForm.
 */
@Composable
fun SignInScreen(
    onBackClick: () -> Unit,
    onForgotPasswordClick: (String) -> Unit,
    onSignInSuccess: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: SignInViewModel = viewModel(),
) {
    val uiState = viewModel.uiState.collectAsState()
    // Success navigation is passed into signIn as a callback, so it runs when the view model calls
    // it. The forgot click reads uiState.value at click time, so the email text current at that
    // moment is handed on.
    SignInForm(
        state = uiState.value,
        onBackClick = onBackClick,
        onEmailChanged = viewModel::updateEmail,
        onEmailBlur = viewModel::onEmailBlur,
        onPasswordChanged = viewModel::updatePassword,
        onSubmit = { viewModel.signIn(onSignInSuccess) },
        onForgotClick = { onForgotPasswordClick(uiState.value.email.value) },
        modifier = modifier,
    )
}

/**
 * First sign-up step, the email form. It has no loading state or overlay, and Next only hands
 * control back to the caller; nothing is sent from here.
 */
@Composable
fun SignUpEmailForm(
    state: SignUpState,
    onBackClick: () -> Unit,
    onEmailChanged: (String) -> Unit,
    onEmailBlur: () -> Unit,
    onNextClick: () -> Unit,
    modifier: Modifier,
) {
    val scrollState = rememberScrollState()
    Column(
        modifier = b_2.w(b_2.s(b_2.G(modifier.fillMaxSize().background(AppColors.background)).verticalScroll(scrollState)))
            .padding(top = AppDimens.topPadding, bottom = 24.dp),
    ) {
        BackButton(modifier = Modifier.padding(horizontal = 16.dp), onClick = onBackClick)
        val emailField = state.email
        Column(
            modifier = Modifier.fillMaxWidth().padding(horizontal = AppDimens.horizontalPadding),
        ) {
            val title = stringResource(R.string.auth_sign_up_title)
            TitleText(
                text = title,
                modifier = Modifier.semantics { contentDescription = title },
                color = AppColors.textPrimary,
            )
            Spacer(modifier = Modifier.height(40.dp))
            // Done moves on only for a valid email, the same check as the Next button.
            AppTextField(
                value = emailField.value,
                onValueChange = onEmailChanged,
                label = stringResource(R.string.auth_email_label),
                isError = emailField.error != null,
                errorText = emailField.error,
                keyboardType = KeyboardType.Email,
                imeAction = ImeAction.Done,
                onImeAction = { if (state.email.isValid) onNextClick() },
                onFocusLost = onEmailBlur,
            )
        }
        Spacer(modifier = Modifier.weight(1f))
        PrimaryButton(
            text = stringResource(R.string.auth_next),
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            onClick = onNextClick,
            enabled = emailField.isValid,
        )
    }
}

/**
 * The default view model is requested with the activity as ViewModelStoreOwner, so each sign-up
 * step built this way gets the same SignUpViewModel for the activity's lifetime and sees what
 * earlier steps entered. The cast requires the hosting activity to be a ComponentActivity.
 */
@Composable
fun SignUpEmailStep(
    onBackClick: () -> Unit,
    onNextClick: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: SignUpViewModel = (LocalActivity.current as ComponentActivity).let { activity ->
        viewModel(viewModelStoreOwner = activity, extras = activity.defaultViewModelCreationExtras)
    },
) {
    // Reading the collected state's value here subscribes this composable to each new uiState.
    val state = viewModel.uiState.collectAsState().value
    SignUpEmailForm(
        state = state,
        onBackClick = onBackClick,
        onEmailChanged = viewModel::updateEmail,
        onEmailBlur = viewModel::onEmailBlur,
        onNextClick = onNextClick,
        modifier = modifier,
    )
}

/**
 * Second sign-up step: first and last name, each field set to capitalize every word.
 */
@Composable
fun SignUpNameForm(
    state: SignUpState,
    onBackClick: () -> Unit,
    onFirstNameChanged: (String) -> Unit,
    onLastNameChanged: (String) -> Unit,
    onNextClick: () -> Unit,
    modifier: Modifier,
) {
    val scrollState = rememberScrollState()
    Column(
        modifier = b_2.w(b_2.s(b_2.G(modifier.fillMaxSize().background(AppColors.background)).verticalScroll(scrollState)))
            .padding(top = AppDimens.topPadding, bottom = 24.dp),
    ) {
        BackButton(modifier = Modifier.padding(horizontal = 16.dp), onClick = onBackClick)
        val firstNameField = state.firstName
        val lastNameField = state.lastName
        Column(
            modifier = Modifier.fillMaxWidth().padding(horizontal = AppDimens.horizontalPadding),
        ) {
            val title = stringResource(R.string.auth_sign_up_title)
            TitleText(
                text = title,
                modifier = Modifier.semantics { contentDescription = title },
                color = AppColors.textPrimary,
            )
            Spacer(modifier = Modifier.height(40.dp))
            AppTextField(
                value = firstNameField.value,
                onValueChange = onFirstNameChanged,
                label = stringResource(R.string.auth_first_name_label),
                isError = firstNameField.error != null,
                errorText = firstNameField.error,
                capitalization = KeyboardCapitalization.Words,
                imeAction = ImeAction.Next,
            )
            Spacer(modifier = Modifier.height(24.dp))
            // Done moves on only when both names are valid, the same check as the Next button.
            AppTextField(
                value = lastNameField.value,
                onValueChange = onLastNameChanged,
                label = stringResource(R.string.auth_last_name_label),
                isError = lastNameField.error != null,
                errorText = lastNameField.error,
                capitalization = KeyboardCapitalization.Words,
                imeAction = ImeAction.Done,
                onImeAction = { if (state.firstName.isValid && state.lastName.isValid) onNextClick() },
            )
        }
        Spacer(modifier = Modifier.weight(1f))
        PrimaryButton(
            text = stringResource(R.string.auth_next),
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            onClick = onNextClick,
            enabled = firstNameField.isValid && lastNameField.isValid,
        )
    }
}

/**
 * Uses the same activity-scoped view model as SignUpEmailStep, so the names join the email already
 * stored there.
 */
@Composable
fun SignUpNameStep(
    onBackClick: () -> Unit,
    onNextClick: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: SignUpViewModel = (LocalActivity.current as ComponentActivity).let { activity ->
        viewModel(viewModelStoreOwner = activity, extras = activity.defaultViewModelCreationExtras)
    },
) {
    val state = viewModel.uiState.collectAsState().value
    SignUpNameForm(
        state = state,
        onBackClick = onBackClick,
        onFirstNameChanged = viewModel::updateFirstName,
        onLastNameChanged = viewModel::updateLastName,
        onNextClick = onNextClick,
        modifier = modifier,
    )
}

/**
 * Final sign-up step. The rule checklist comes in already computed as validation, and account
 * creation also requires the terms checkbox.
 */
@Composable
fun SignUpPasswordForm(
    state: SignUpState,
    validation: PasswordValidationState,
    onBackClick: () -> Unit,
    onPasswordChanged: (String) -> Unit,
    onTermsChanged: (Boolean) -> Unit,
    onSubmit: () -> Unit,
    onTermsClick: () -> Unit,
    onPrivacyClick: () -> Unit,
    modifier: Modifier,
) {
    val scrollState = rememberScrollState()
    val isLoading = state.status is LoadingStatus
    Box(modifier = modifier.fillMaxSize().background(AppColors.background)) {
        Column(
            modifier = b_2.w(b_2.s(b_2.G(Modifier.fillMaxSize()).verticalScroll(scrollState)))
                .padding(top = AppDimens.topPadding, bottom = 24.dp),
        ) {
            BackButton(modifier = Modifier.padding(horizontal = 16.dp), onClick = onBackClick)
            val passwordField = state.password
            Column(
                modifier = Modifier.fillMaxWidth().padding(horizontal = AppDimens.horizontalPadding),
            ) {
                val title = stringResource(R.string.auth_create_password_title)
                TitleText(
                    text = title,
                    modifier = Modifier.semantics { contentDescription = title },
                    color = AppColors.textPrimary,
                )
                Spacer(modifier = Modifier.height(40.dp))
                PasswordTextField(
                    value = passwordField.value,
                    onValueChange = onPasswordChanged,
                    label = stringResource(R.string.auth_password_label),
                    enabled = !isLoading,
                )
                Spacer(modifier = Modifier.height(16.dp))
                // Only displays the checklist; the button below is enabled by
                // passwordField.isValid from the state, not by these flags.
                PasswordRequirements(validation)
                Spacer(modifier = Modifier.height(24.dp))
                // Top alignment keeps the checkbox level with the first line of the terms text
                // when the text wraps.
                Row(
                    modifier = Modifier.padding(start = 4.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    AppCheckbox(
                        checked = state.termsAccepted,
                        onCheckedChange = onTermsChanged,
                        enabled = !isLoading,
                    )
                    TermsText(
                        onTermsClick = onTermsClick,
                        onPrivacyClick = onPrivacyClick,
                        modifier = Modifier.padding(start = 8.dp, top = 4.dp),
                    )
                }
                val status = state.status
                if (status is ErrorStatus) {
                    Spacer(modifier = Modifier.height(16.dp))
                    BodyText(text = status.message, color = AppColors.error)
                }
            }
            Spacer(modifier = Modifier.height(16.dp))
            Spacer(modifier = Modifier.weight(1f))
            // Needs a valid password, accepted terms and no pending request all at once.
            PrimaryButton(
                text = stringResource(R.string.auth_create_account_button),
                modifier = Modifier.fillMaxWidth().padding(horizontal = AppDimens.horizontalPadding),
                onClick = onSubmit,
                enabled = passwordField.isValid && state.termsAccepted && !isLoading,
            )
        }
        if (isLoading) {
            // Dimmed overlay with a progress indicator while a request is running.
            Box(
                modifier = Modifier.fillMaxSize().background(AppColors.background.copy(alpha = 0.8f)),
                contentAlignment = Alignment.Center,
            ) {
                Box(modifier = Modifier.padding(horizontal = AppDimens.horizontalPadding)) {
                    LoadingIndicator()
                }
            }
        }
    }
}

/**
 * Wires the final step to SignUpViewModel and computes the password checklist on each
 * recomposition.
 */
@Composable
fun SignUpScreen(
    onBackClick: () -> Unit,
    onSignUpSuccess: () -> Unit,
    onExistingAccount: (String) -> Unit,
    onTermsClick: () -> Unit,
    onPrivacyClick: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: SignUpViewModel = (LocalActivity.current as ComponentActivity).let { activity ->
        viewModel(viewModelStoreOwner = activity, extras = activity.defaultViewModelCreationExtras)
    },
) {
    val uiState = viewModel.uiState.collectAsState()
    // Reads the flow's current value directly; the collectAsState above triggers recomposition on
    // each change, so this and the checklist follow every edit.
    val password = viewModel.uiState.value.password.value
    // Each rule is checked against the raw password: length against minPasswordLength, and each
    // regex with containsMatchIn, so a single matching character anywhere in the password sets
    // that flag.
    val validation = PasswordValidationState(
        password.length >= viewModel.minPasswordLength,
        viewModel.passwordUppercaseRegex.containsMatchIn(password),
        viewModel.passwordNumberRegex.containsMatchIn(password),
        viewModel.passwordSpecialCharRegex.containsMatchIn(password),
    )
    // signUp gets both outcome callbacks, leaving the view model to choose between success and the
    // existing-account path, which receives a String.
    SignUpPasswordForm(
        state = uiState.value,
        validation = validation,
        onBackClick = onBackClick,
        onPasswordChanged = viewModel::updatePassword,
        onTermsChanged = viewModel::updateTermsAccepted,
        onSubmit = { viewModel.signUp(onSignUpSuccess, onExistingAccount) },
        onTermsClick = onTermsClick,
        onPrivacyClick = onPrivacyClick,
        modifier = modifier,
    )
}

/**
 * Hands completion to an effect: onAnimationEnd only flips a flag, and the keyed LaunchedEffect
 * then calls onAnimationComplete.
 */
@Composable
fun SuccessDialog(onAnimationComplete: () -> Unit, modifier: Modifier = Modifier) {
    val animationFinished = remember { mutableStateOf(false) }
    // Keyed on the flag, it runs on first composition (doing nothing while false) and again once
    // the flag becomes true; since nothing resets the flag, the callback fires once per dialog
    // instance.
    LaunchedEffect(animationFinished.value) {
        if (animationFinished.value) {
            onAnimationComplete()
        }
    }
    InfoDialog(
        title = stringResource(R.string.auth_success_title),
        description = stringResource(R.string.auth_success_description),
        modifier = modifier,
        onAnimationEnd = { animationFinished.value = true },
    )
}

/**
 * Builds one sentence with two tappable link spans and routes each tap by annotation tag.
 */
@Composable
fun TermsText(onTermsClick: () -> Unit, onPrivacyClick: () -> Unit, modifier: Modifier) {
    val linkStyle = SpanStyle(color = AppColors.accent, textDecoration = TextDecoration.Underline)
    val annotatedText = buildAnnotatedString {
        append(stringResource(R.string.terms_prefix))
        append(" ")
        // The annotation covers only the text appended before the matching pop, so the tagged
        // range is exactly the styled link text.
        pushStringAnnotation(tag = "TERMS", annotation = "terms")
        withStyle(linkStyle) {
            append(stringResource(R.string.terms_of_use))
        }
        pop()
        append(" ")
        append(stringResource(R.string.terms_and))
        append(" ")
        pushStringAnnotation(tag = "PRIVACY", annotation = "privacy")
        withStyle(linkStyle) {
            append(stringResource(R.string.privacy_policy))
        }
        pop()
        append(".")
    }
    // Each tap looks up annotations at its exact character offset. The two ranges do not overlap,
    // so at most one callback runs, and taps on the prefix, "and" or the spaces call neither.
    ClickableText(
        text = annotatedText,
        modifier = modifier,
        style = TextStyle(color = AppColors.textPrimary, fontSize = 12.sp),
        onClick = { offset ->
            annotatedText.getStringAnnotations(tag = "TERMS", start = offset, end = offset)
                .firstOrNull()?.let { onTermsClick() }
            annotatedText.getStringAnnotations(tag = "PRIVACY", start = offset, end = offset)
                .firstOrNull()?.let { onPrivacyClick() }
        },
    )
}
