/*
 * Runs one of several UI, account and network actions chosen by the integer kind, reading up to
 * three untyped arguments and casting them back inside invoke. A caller must put into first,
 * second and third exactly the types that its kind's branch reads. A mismatch surfaces as a
 * ClassCastException only when invoke runs. Every branch returns Unit, unless a cast fails or the
 * permission branch meets an unexpected status. The sign-up branch hands its work to SignUpJob,
 * which chains account creation, sign-in and the caller's callbacks.
 */
package app.lambda

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import androidx.media3.exoplayer.ExoPlayer
import com.google.android.gms.internal.measurement.z1_2
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.landevo.app.network.foundation.model.SendCommandRequest
import com.landevo.app.network.graphql.model.recipe.Recipe
import com.landevo.app.recipe.model.MakeNowRecipe
import com.landevo.app.recipe.model.RecipeStepsUiState
import com.landevo.app.util.Preferences
import app.grill.cache.GrillCache
import app.network.foundation.FoundationApi
import failures.FailureHandler
import networkcallback.ResultCallback
import functions.Action
import functions.Action1
import functions.Action2
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.ui.content2.MakeNowViewModel
import app.ui.content2.SendCommandCallback
import app.mqtt.MqttManager
import notifications.NotificationPermissionManager
import notifications.PermissionState
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.activity.result.ActivityResultLauncher
import app.search2.SearchFilterCategory
import app.search2.SearchFilterOption
import app.search2.LearnStore
import app.auth.SignInSuccessHandler
import app.auth.SignUpFailureHandler
import com.landevo.app.auth.network.AuthApi
import app.auth.SignUpViewModel
import app.auth.state.LoadingStatus
import app.auth.state.SignUpState
import app.recipe.viewmodel.RecipeStepsViewModel
import timber.log.Timber
import app.pairing2.FullScreenVideoUtils
import app.pairing2.ProgressAnimator

/**
 * All three slots are nullable Any?, so the compiler checks nothing about them. Kind alone decides
 * how each slot is cast, and any kind without its own branch falls through to the search-filter
 * branch at the end.
 */
class DispatchTask(val first: Any?, val second: Any?, val third: Any?, val kind: Int) : Action {
    // Roles 0-4, 7, 9, 11, 15, 19, 23 (Apollo normalized cache, WorkManager constraint, Compose lazy grid and pager, bring-into-view, text link, Braze logging and Compose runtime internals) are left out: the served libraries run their own.
    // Roles 6 (recipe search from a suggestion: runSearch, ContentMode), 20 (account deletion: AccountViewModel, AccountUiState, BaseViewModel, AppHelpers, TaskAction, ErrorAction, NavigationActions), 21 (StepsController), 24 and 26 (devices.DeviceInfo, landing.LandingViewModel.onAction) and 25 (NavigationActions) are left out: nothing constructs them and they need app classes that exist nowhere.
    constructor(manager: NotificationPermissionManager, activity: Activity, launcher: ManagedActivityResultLauncher<Any?, Any?>, onDone: Action) :
        this(activity, launcher, onDone, 17)
    /**
     * Builds a kind 16 task from (manager, context, onDone). The launcher and onProceed arguments
     * are not stored, so that branch never sees them.
     */
    constructor(manager: NotificationPermissionManager, context: Context, launcher: ManagedActivityResultLauncher<Any?, Any?>, onProceed: Action, onDone: Action) :
        this(manager, context, onDone, 16)

    /**
     * Casts to generic types such as MutableState<Boolean> or ActivityResultLauncher<String>
     * cannot check their type argument at runtime. A wrong element type fails later, where the
     * value is used, not at the cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (kind) {
        // Hides the keyboard only when a controller was passed, then closes the store, then runs
        // the caller's action, in that order.
        5 -> {
            val keyboard = first as SoftwareKeyboardController?
            if (keyboard != null) {
                (keyboard as SoftwareKeyboardController).hide()
            }
            (second as LearnStore).onClose()
            (third as Action).invoke()
            Unit
        }
        // Reads the current sign-up state once. The only check is that the password field is valid
        // and the terms are accepted. Names and email are logged but not validated here.
        8 -> {
            val viewModel = first as SignUpViewModel
            val onSuccess = second as Action
            val onExistingAccount = third as Action1
            val stateFlow = viewModel.uiState
            val state = stateFlow.value as SignUpState
            Timber.d("[SignUp] Starting sign up flow")
            val firstName = state.firstName
            val lastName = state.lastName
            Timber.d("[SignUp] firstName='${firstName.value}', lastName='${lastName.value}'")
            val emailField = state.email
            val email = emailField.value
            Timber.d("[SignUp] email='$email'")
            val passwordField = state.password
            val isConfirmed = state.termsAccepted
            Timber.d("[SignUp] isPasswordStepValid=" + (passwordField.isValid && isConfirmed))
            // When this check fails, nothing changes except the warning log. The status stays as
            // it was and no callback runs.
            if (passwordField.isValid && isConfirmed) {
                // The status becomes LoadingStatus before the coroutine starts, so the UI reflects
                // the request at once. StateFlow.update applies the copy atomically against the
                // latest value.
                stateFlow.update { (it as SignUpState).copy(status = LoadingStatus) }
                val normalizedEmail = email.lowercase(Locale.ENGLISH)
                val firstNameText = state.firstName.value
                val lastNameText = lastName.value
                Timber.d(
                    "[SignUp] Calling AuthApi.signUp with email=$normalizedEmail, firstName=$firstNameText, lastName=$lastNameText"
                )
                // Launching in viewModelScope ties the sign-up calls to the view model's lifetime.
                // Clearing the view model cancels the coroutine.
                viewModel.viewModelScope.launch(
                    block = SignUpJob(
                        firstNameText,
                        lastNameText,
                        normalizedEmail,
                        passwordField.value,
                        viewModel,
                        onSuccess,
                        onExistingAccount
                    )
                )
            } else {
                Timber.w("[SignUp] Password step not valid, returning early")
            }
            Unit
        }
        10 -> {
            // The token is read from Preferences each time the task runs, not when it is built.
            // The id in first selects what is deleted. Success and failure go to the caller's
            // lambdas through ResultCallback.
            val idToken = Preferences.session.idToken
            FoundationApi.api.deleteThing(idToken, first as String)
                .enqueue(ResultCallback(17, second as () -> Unit, third as (Throwable) -> Unit))
            Unit
        }
        12 -> {
            // Closing resets the index state to 0, rewinds the player to the start and pauses it,
            // and only then runs the close action in first.
            Timber.i("Close full screen video")
            val player = second as ExoPlayer
            FullScreenVideoUtils.resetIndex(third as MutableIntState, 0)
            val basePlayer = player
            basePlayer.seekTo(0L)
            val controller = basePlayer
            // ExoPlayer must be used from its application thread; this runs on the main thread
            // before its play state changes.
            controller.setPlayWhenReady(false)
            (first as Action).invoke()
            Unit
        }
        13 -> {
            val isAnimating = third as MutableState<Boolean>
            val progress = second as MutableFloatState
            // Progress goes back to 0 and the flag is raised before the animator is handed its
            // states. This way every run begins from 0, whatever value the last run left.
            progress.floatValue = 0.0f
            isAnimating.value = true
            Hd.y_2.x(first as CoroutineScope, null, null, ProgressAnimator(isAnimating as androidx.compose.runtime.Z<Boolean>, progress as androidx.compose.runtime.M0_2, null), 3)
            Unit
        }
        14 -> {
            Timber.d("[MQTT] User data fetched successfully")
            // The connect and error callbacks come from second and third unchanged. This branch
            // only forwards them to resetClientAndConnect on the manager in first.
            val onConnected = second as wd.a_2
            Timber.d("[MQTT] resetClientAndConnect called from setUp")
            val onError = third as wd.c_2
            (first as MqttManager).resetClientAndConnect(onConnected, onError)
            Unit
        }
        16 -> {
            val manager = first as NotificationPermissionManager
            val context = second as Context
            // The status ordinal decides the outcome. Ordinal 0 does nothing, not even the third
            // action. Ordinals 1 and 2 open the app's system settings page. Any other ordinal
            // throws NoWhenBranchMatchedException.
            val ordinal = (manager.state.value as PermissionState).status.ordinal
            if (ordinal != 0) {
                if (ordinal != 1 && ordinal != 2) {
                    throw NoWhenBranchMatchedException()
                }
                val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                intent.data = Uri.fromParts("package", context.packageName, null)
                // The flag is written before the settings activity starts, so it is recorded even
                // if the user never returns to the app.
                z1_2.E(context).edit().putBoolean("notifications_settings_shown", true).apply()
                context.startActivity(intent)
                (third as Action).invoke()
            }
            Unit
        }
        17 -> {
            val activity = first as Activity
            val sdkInt = Build.VERSION.SDK_INT
            val onDone = third as Action
            // Android 13 (API 33) made POST_NOTIFICATIONS a runtime permission. Below it there is
            // nothing to request, so the settings page is the only route.
            if (sdkInt >= 33) {
                // A result of 0 is PERMISSION_GRANTED. In that case onDone runs with no prompt and
                // no settings page.
                if (ContextCompat.checkSelfPermission(activity, "android.permission.POST_NOTIFICATIONS") == 0) {
                    onDone.invoke()
                } else {
                    val showRationale = ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.POST_NOTIFICATIONS")
                    val askedBefore = z1_2.E(activity)
                        .getBoolean("has_asked_notification_permission", false)
                    // Traced over three calls. On the first, the rationale flag and the asked flag
                    // are both false, so the app records the request and asks. After one denial
                    // the rationale is true, so the app asks again. After a second denial the
                    // rationale is false and the asked flag is true, so the user is sent to
                    // settings instead.
                    if (!showRationale && askedBefore) {
                        val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                        intent.data = Uri.fromParts("package", activity.packageName, null)
                        activity.startActivity(intent)
                        onDone.invoke()
                    } else {
                        // The flag is set before launching the request, so a later call can tell
                        // that the app has asked before. In this path onDone is not invoked here.
                        z1_2.E(activity).edit()
                            .putBoolean("has_asked_notification_permission", true)
                            .apply()
                        (second as ActivityResultLauncher<String>).launch("android.permission.POST_NOTIFICATIONS")
                    }
                }
            } else {
                val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                intent.data = Uri.fromParts("package", activity.packageName, null)
                activity.startActivity(intent)
                onDone.invoke()
            }
            Unit
        }
        18 -> {
            val onProceed = second as Action
            onProceed.invoke()
            (third as Action).invoke()
            Unit
        }
        22 -> {
            val viewModel = first as RecipeStepsViewModel
            val stateFlow = viewModel.stateFlow
            // The error is cleared first, even when there is no recipe to recheck. A null recipe
            // therefore only dismisses the error.
            stateFlow.value = (stateFlow.value as RecipeStepsUiState).copy(error = null)
            val recipe = second as Recipe?
            if (recipe != null) {
                viewModel.checkMakeNow(recipe, third as Context)
            }
            Unit
        }
        27 -> {
            // When the flag in first is set, the branch only raises the flag in second and sends
            // nothing.
            if ((first as MutableState<Boolean>).value) {
                (second as MutableState<Boolean>).value = true
            } else {
                val viewModel = third as MakeNowViewModel
                val device = GrillCache.mainGrill
                // The command is sent, and the sending flag raised, only when there is a current
                // device and a selected recipe.
                if (device != null) {
                    val makeNowRecipe = viewModel.selectedRecipe.value as MakeNowRecipe?
                    if (makeNowRecipe != null) {
                        viewModel.sendingCommand.value = true
                        // On success, SendCommandCallback receives the same device and view model.
                        // Failures go to FailureHandler.
                        FoundationApi.sendCommand(
                            device.thing.uuid,
                            SendCommandRequest(makeNowRecipe.recipe.grillCommand),
                            { SendCommandCallback(device, viewModel, 1).invoke() },
                            FailureHandler(12)
                        )
                    }
                }
            }
            Unit
        }
        28 -> {
            // The chosen value is read when the task runs, not when it is built. It is passed on
            // before the closing action in second runs.
            val choice = (third as MutableIntState).value
            (first as Action1).invoke(choice)
            (second as Action).invoke()
            Unit
        }
        else -> {
            // Passes the category's name and the option's key, in that order, to the two-argument
            // action in first.
            val groupId = (second as SearchFilterCategory).name
            val optionId = (third as SearchFilterOption).key
            (first as Action2).invoke(groupId, optionId)
            Unit
        }
    }
}

/**
 * The sign-up coroutine body: creates the account, then signs in with the same email and password.
 * The sign-in success chain fetches the user and finishes with onSuccess; either failure goes to
 * the view model's sign-up error handling, which reports an existing account to onExistingAccount.
 */
fun SignUpJob(
    firstName: String,
    lastName: String,
    email: String,
    password: String,
    viewModel: SignUpViewModel,
    onSuccess: () -> Any?,
    onExistingAccount: (Any?) -> Any?
): suspend CoroutineScope.() -> Unit = {
    val done = object : wd.a_2 { override fun invoke(): Any? = onSuccess() }
    val existing = object : wd.c_2 { override fun invoke(p1: Any?): Any? = onExistingAccount(p1) }
    AuthApi.signUp(firstName, lastName, email, password, {
        // Sign-in starts only inside signUp's success callback, so it never runs after a failed
        // sign-up. It reuses the lowercased email and the same password.
        Timber.d("[SignUp] AuthApi.signUp onSuccess called")
        // Both failure paths pass the view model, the email and the existing-account callback to
        // SignUpFailureHandler. They differ only in the last argument: 0 for a sign-in failure and
        // 1 for a sign-up failure.
        AuthApi.signIn(email, password, { SignInSuccessHandler(viewModel, done, 0).invoke() },
            { SignUpFailureHandler(viewModel, email, existing, 0).invoke(it) })
    }, { SignUpFailureHandler(viewModel, email, existing, 1).invoke(it) })
}
