/*
 * Builds the profile tab's account screens with Jetpack Compose. Each public entry point of
 * AccountScreenKt takes the caller's composer and gives runContent a composable block, which it
 * invokes on that composer. The file-level helpers compile into the JVM class AccountScreens. A
 * screen uses the view model passed in, or viewModel() when that is null. It collects the model's
 * state and draws a stateless body, SettingsBody or ProfileContent, from that state and callbacks.
 * Taps come back as lambdas that either call the view model or write a copied state into its
 * writable state, which recomposes the screen.
 */
@file:JvmName("AccountScreens")

package app.account

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.Z
import androidx.compose.runtime.t_2
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.foundation.H0_2
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import android.net.Uri
import functions.Action
import functions.Function1
import kotlinx.coroutines.launch
import profile.UploadAvatarCoroutine
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.auth.screens.SignInActionReference
import app.markdown.AppColors
import app.markdown.BodyText
import app.markdown.LabelText
import app.markdown.TitleText
import app.pairing2.BackButton
import app.pairing2.LoadingIndicator
import app.pairing2.PrimaryButton
import app.passwordfield.PasswordTextField
import com.google.android.gms.internal.measurement.z1_2
import com.landevo.app.R
import com.landevo.app.model.recipe.MeasurementUnit
import profile.ChangePasswordModel
import profile.ProfileTabUiState
import profile.ProfileViewModel
import profile.SettingsUiState
import profile.SettingsViewModel

/*
 * The account screens of the home's profile tab: the profile (user, saved recipes, followed
 * authors), the settings (links, units, log out) and change password. The hosts (the decompiled
 * navigation lambdas) call them as static functions of AccountScreenKt that take the composer;
 * each runs its composable content on that composer.
 */

@Suppress("UNCHECKED_CAST")
private fun runContent(composer: Composer, content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Unit).invoke(composer, 0)
}

/** Keeps the chosen units in the recipe_units preference ("US" or "METRIC") and shows them. */
private fun saveUnit(context: Context, model: SettingsViewModel, unit: MeasurementUnit) {
    // Only IMPERIAL is stored as "US". Every other MeasurementUnit value is stored as "METRIC", so
    // a newly added unit would also be saved as metric.
    z1_2.E(context.applicationContext).edit()
        .putString("com.landevo.app.recipe_units", if (unit == MeasurementUnit.IMPERIAL) "US" else "METRIC")
        .apply()
    // The state is updated after the write, and copy keeps every other field. The check mark in
    // SettingsBody moves to the chosen unit on the next recomposition.
    model.state.value = model.state.value.copy(unit = unit)
}

/**
 * Stateless settings layout shared by SettingsScreen and SettingsContent. It reads only the given
 * state and reports every tap through the callbacks, so the two entry points differ only in where
 * the state and callbacks come from.
 */
@Composable
private fun SettingsBody(
    state: SettingsUiState,
    onChangePassword: () -> Any?,
    onTerms: () -> Any?,
    onPrivacyPolicy: () -> Any?,
    onHelp: () -> Any?,
    onBack: () -> Any?,
    onNotifications: () -> Any?,
    onUnitChange: (Any?) -> Any?,
    onLogout: () -> Any?,
) {
    // The Box lets the loading indicator, drawn after the Column, lie over the scrolled content
    // instead of being placed below it.
    Box(modifier = Modifier.fillMaxSize()) {
        // Modifier order matters here. background comes before verticalScroll, so it fills the
        // viewport. padding comes after it, so the 16 dp margin belongs to the scrolled content
        // and scrolls with it.
        Column(
            modifier = Modifier.fillMaxSize().background(AppColors.background).verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            BackButton(onClick = { onBack() })
            TitleText(stringResource(R.string.settings))
            TextButton(onClick = { onChangePassword() }) { Text("Change password") }
            TextButton(onClick = { onTerms() }) { Text("Terms and Conditions") }
            TextButton(onClick = { onPrivacyPolicy() }) { Text(stringResource(R.string.privacy_policy)) }
            TextButton(onClick = { onHelp() }) { Text(stringResource(R.string.help)) }
            TextButton(onClick = { onNotifications() }) { Text("Notifications") }
            LabelText("Units")
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Draws one button per MeasurementUnit constant, in declaration order. Only the
                // constant equal to state.unit gets the "✓ " prefix. IMPERIAL is labelled with "
                // (°F)" and every other unit with " (°C)".
                MeasurementUnit.values().forEach { unit ->
                    val selected = unit == state.unit
                    // The unit reaches the callback typed as Any?, so the handler must cast it
                    // back to MeasurementUnit, as the SettingsScreen lambda does.
                    TextButton(onClick = { onUnitChange(unit) }) {
                        Text((if (selected) "✓ " else "") + unit.value + if (unit == MeasurementUnit.IMPERIAL) " (°F)" else " (°C)")
                    }
                }
            }
            // A null errorMessage draws nothing, not an empty line.
            state.errorMessage?.let { BodyText(it, color = AppColors.error) }
            // While isLoggingOut is true the button is disabled, so a tap cannot run onLogout
            // again.
            PrimaryButton(text = stringResource(R.string.dialog_log_out), modifier = Modifier.fillMaxWidth(), onClick = { onLogout() }, enabled = !state.isLoggingOut)
        }
        // Drawn last inside the Box, so it covers the column while logging out.
        if (state.isLoggingOut) LoadingIndicator()
    }
}

/**
 * The account screens' entry points, under the class name the decompiled hosts call them by.
 */
object AccountScreenKt {

    /** The profile tab's start screen: the profile of the view model given, or of the host's own when null. */
    @JvmStatic
    fun AccountScreen(
        onOpenLink: (Any?) -> Any?,
        onBack: () -> Any?,
        onSettings: () -> Any?,
        onSavedRecipes: () -> Any?,
        onFollowing: () -> Any?,
        onAuthorClick: (Any?) -> Any?,
        viewModel: ProfileViewModel?,
        composer: Composer,
        changed: Int,
    ) = ProfileScreen(onOpenLink, onBack, onSettings, onSavedRecipes, onFollowing, onAuthorClick, viewModel, composer, changed)

    /**
     * The signed-in user's profile; it is reloaded from the server when the screen opens. onAuthorClick
     * gets the id of a followed author.
     */
    @JvmStatic
    fun ProfileScreen(
        onOpenLink: (Any?) -> Any?,
        onBack: () -> Any?,
        onSettings: () -> Any?,
        onSavedRecipes: () -> Any?,
        onFollowing: () -> Any?,
        onAuthorClick: (Any?) -> Any?,
        viewModel: ProfileViewModel?,
        composer: Composer,
        changed: Int,
    ) = runContent(composer) {
        // A caller-supplied view model wins. Null falls back to viewModel(), which is scoped to
        // the current ViewModelStoreOwner.
        val model = viewModel ?: viewModel<ProfileViewModel>()
        // A delegated read: the lambdas below see the latest collected value, and a new value
        // recomposes this block.
        val state by model.state.collectAsState()
        val context = LocalContext.current
        val scope = rememberCoroutineScope()
        // The settings view model is fetched here only so the profile's log out row can call its
        // logout.
        val settings = viewModel<SettingsViewModel>()
        // remember(model) builds RefreshCoroutine once per model instance. Recomposition reuses
        // it, and a different model gets a new one.
        t_2.f(currentComposer, model, remember(model) { RefreshCoroutine(model, null) })
        Column(modifier = Modifier.fillMaxSize().background(AppColors.background)) {
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.SpaceBetween) {
                BackButton(onClick = { onBack() })
                TextButton(onClick = { onSettings() }) { Text(stringResource(R.string.settings)) }
            }
            // Menu taps go to onOpenLink, and the menu list passed in is empty. On an avatar pick,
            // isUploadingAvatar is set before the upload is launched. The upload runs in the
            // remembered scope, which is cancelled when the screen leaves composition. The picked
            // value arrives as Any? and is cast to Uri.
            ProfileContent(
                state, emptyList<Any?>(), onOpenLink, onBack, onSettings, onSavedRecipes, onFollowing, onAuthorClick,
                onAvatarPicked = { uri ->
                    model.state.value = model.state.value.copy(isUploadingAvatar = true)
                    scope.launch { UploadAvatarCoroutine(context, model, uri as Uri) }
                },
                onRefresh = { model.refreshProfile() },
                onLogout = { settings.logout(context) },
                onDeleteAvatar = { model.deleteAvatar() },
                composer = currentComposer, changed = 0, defaults = 0,
            )
        }
    }

    /**
     * The profile's content for a given state: the first commit's refresh container, header (avatar with its photo
     * dialog: upload through the image picker, whose pick goes to onAvatarPicked, and delete), stats, menu
     * (tapping an item gives it to onMenuItemClick; its log out row runs onLogout) and followed authors.
     */
    @JvmStatic
    fun ProfileContent(
        uiState: ProfileTabUiState,
        menuItems: List<*>,
        onMenuItemClick: (Any?) -> Any?,
        onBack: () -> Any?,
        onSettings: () -> Any?,
        onSavedRecipes: () -> Any?,
        onFollowing: () -> Any?,
        onAuthorClick: (Any?) -> Any?,
        onAvatarPicked: (Any?) -> Any?,
        onRefresh: () -> Any?,
        onLogout: () -> Any?,
        onDeleteAvatar: () -> Any?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = runContent(composer) {
        val context = LocalContext.current
        // Whether the photo dialog is open. The delete action clears it before calling
        // onDeleteAvatar.
        val photoDialog = remember { mutableStateOf(false) }
        // The logout request flag. It is remembered so that recomposition does not reset it.
        val logOut = remember { mutableStateOf(false) }
        // A cancelled pick yields a null uri and is dropped, so onAvatarPicked only receives real
        // content URIs.
        val launcher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri -> if (uri != null) onAvatarPicked(uri) }
        // The effect restarts whenever the flag changes. When the flag is true, it clears the flag
        // and then calls onLogout. The restart caused by clearing the flag sees false, so it does
        // not log out a second time.
        LaunchedEffect(logOut.value) { if (logOut.value) { logOut.value = false; onLogout() } }
        // Wraps each Kotlin callback in Action or Function1 for the ProfileContent overload that
        // takes the state holders. The two flags are cast to Z<Boolean>. The returned composable
        // is invoked on currentComposer with changed flags 0.
        ProfileContent(
            uiState, Action { onRefresh() }, remember { H0_2(0) }, launcher, Action { photoDialog.value = false; onDeleteAvatar() },
            Action { onSavedRecipes() }, Action { onFollowing() }, menuItems, Function1 { onMenuItemClick(it) }, context,
            Function1 { onAuthorClick(it) }, photoDialog as Z<Boolean>, logOut as Z<Boolean>,
        ).invoke(currentComposer, 0)
    }

    /**
     * Settings: change password, terms, privacy policy, help, notifications, the recipe units
     * (Imperial/Metric, kept in the recipe_units preference) and log out.
     */
    @JvmStatic
    fun SettingsScreen(
        onChangePassword: () -> Any?,
        onTerms: () -> Any?,
        onPrivacyPolicy: () -> Any?,
        onHelp: () -> Any?,
        onBack: () -> Any?,
        onNotifications: () -> Any?,
        viewModel: SettingsViewModel?,
        composer: Composer,
        changed: Int,
    ) = runContent(composer) {
        // Same fallback as the profile: the argument if given, otherwise viewModel().
        val model = viewModel ?: viewModel<SettingsViewModel>()
        val context = LocalContext.current
        // remember(model) runs the loader once per model instance, before state is collected,
        // rather than on every recomposition. The remembered value itself is not used.
        remember(model) { UnitPreferenceLoader(model, context.applicationContext).load(); model }
        val state by model.state.collectAsState()
        // Unit taps go to saveUnit, which stores the choice and updates the state. Logout goes to
        // the view model with the composition's context.
        SettingsBody(
            state, onChangePassword, onTerms, onPrivacyPolicy, onHelp, onBack, onNotifications,
            onUnitChange = { unit -> saveUnit(context, model, unit as MeasurementUnit) },
            onLogout = { model.logout(context) },
        )
    }

    /** The settings' content for a given state. */
    @JvmStatic
    fun SettingsContent(
        state: SettingsUiState,
        onChangePassword: () -> Any?,
        onTerms: () -> Any?,
        onPrivacyPolicy: () -> Any?,
        onHelp: () -> Any?,
        onBack: () -> Any?,
        onNotifications: () -> Any?,
        onUnitChange: (Any?) -> Any?,
        onLogout: () -> Any?,
        composer: Composer,
        changed: Int,
    ) = runContent(composer) {
        // The same layout, driven only by the caller's state and callbacks, with no view model or
        // preference access.
        SettingsBody(state, onChangePassword, onTerms, onPrivacyPolicy, onHelp, onBack, onNotifications, onUnitChange, onLogout)
    }

    /**
     * Change password: the current password and the new one twice; saving checks them (kind 5 of
     * SignInActionReference) and sends the change. Once it succeeds, onNavigateToHome runs (VisibilityCheckJob).
     */
    @JvmStatic
    fun ChangePasswordScreen(
        onNavigateToHome: () -> Any?,
        onBackPressed: () -> Any?,
        viewModel: ChangePasswordModel?,
        composer: Composer,
        changed: Int,
    ) = runContent(composer) {
        // The argument is used if given, otherwise viewModel().
        val model = viewModel ?: viewModel<ChangePasswordModel>()
        // Keeps the State holder as well as the delegate below, because VisibilityCheckJob takes
        // the holder itself.
        val stateHolder = model.uiState.collectAsState()
        val state by stateHolder
        // A reference to ChangePasswordModel.submit, remembered per model. The save button and the
        // keyboard action share this one instance.
        val submit = remember(model) { SignInActionReference(0, model, ChangePasswordModel::class.java, "submit", "submit()V", 0, 5) }
        // remember(model) builds LoadDataSubscription once per model instance.
        t_2.f(currentComposer, model, remember(model) { LoadDataSubscription(model, null) })
        // Passes state.isSuccess and a VisibilityCheckJob that wraps onNavigateToHome and holds
        // the state holder. Unlike the line above, the job is not remembered, so it is built on
        // every recomposition.
        t_2.f(currentComposer, state.isSuccess, VisibilityCheckJob(Action { onNavigateToHome() }, stateHolder as Z<*>, null))
        Box(modifier = Modifier.fillMaxSize()) {
            Column(
                modifier = Modifier.fillMaxSize().background(AppColors.background).verticalScroll(rememberScrollState()).padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                BackButton(onClick = { onBackPressed() })
                TitleText("Change password")
                // Each edit copies the state with the new text and clears both that field's error
                // and the general error. A stale message therefore disappears as soon as the user
                // types.
                PasswordTextField(
                    value = state.currentPassword,
                    onValueChange = { model.uiState.value = model.uiState.value.copy(currentPassword = it, currentPasswordError = null, generalError = null) },
                    label = stringResource(R.string.current_password),
                    isError = state.currentPasswordError != null,
                    errorText = state.currentPasswordError,
                    imeAction = ImeAction.Next,
                )
                PasswordTextField(
                    value = state.newPassword,
                    onValueChange = { model.uiState.value = model.uiState.value.copy(newPassword = it, newPasswordError = null, generalError = null) },
                    label = stringResource(R.string.new_password),
                    isError = state.newPasswordError != null,
                    errorText = state.newPasswordError,
                    imeAction = ImeAction.Next,
                )
                // On the last field, the keyboard action submits instead of moving focus. It calls
                // the same submit as the save button.
                PasswordTextField(
                    value = state.confirmPassword,
                    onValueChange = { model.uiState.value = model.uiState.value.copy(confirmPassword = it, confirmPasswordError = null, generalError = null) },
                    label = stringResource(R.string.confirm_new_password),
                    isError = state.confirmPasswordError != null,
                    errorText = state.confirmPasswordError,
                    onImeAction = { submit.invoke() },
                )
                state.generalError?.let { BodyText(it, color = AppColors.error) }
                // Disabled while isLoading, so the button cannot run submit again during a
                // request.
                PrimaryButton(text = stringResource(R.string.save), modifier = Modifier.fillMaxWidth(), onClick = { submit.invoke() }, enabled = !state.isLoading)
                // The room the grill player takes under the form while a grill is active (LoadDataSubscription).
                if (state.shouldShowGrillPadding) Spacer(modifier = Modifier.height(80.dp))
            }
            // An overlay drawn over the form while isLoading is true.
            if (state.isLoading) LoadingIndicator()
        }
    }
}
