package app.lambda

import account.AccountUiState
import account.AccountViewModel
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import androidx.compose.foundation.lazy.layout.NearestRangeKeyIndexMap
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MovableContentStateReference
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SlotReader
import androidx.compose.runtime.State
import androidx.compose.runtime.changelist.ChangeList
import androidx.compose.ui.node.NodeCoordinator
import androidx.lifecycle.viewModelScope
import androidx.media3.exoplayer.ExoPlayer
import api.ApiClient
import base.BaseViewModel
import callbacks.CallbackAdapter
import checks.Preconditions
import com.braze.configuration.CachedConfigurationProvider
import com.google.android.gms.internal.measurement.AppHelpers
import com.google.android.gms.internal.measurement.z1_2
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.landevo.app.network.foundation.model.SendCommandRequest
import com.landevo.app.network.graphql.model.recipe.Recipe
import com.landevo.app.recipe.model.MakeNowRecipe
import com.landevo.app.recipe.model.RecipeStepsUiState
import com.landevo.app.util.Preferences
import cook.ResultTarget
import devices.DeviceInfo
import app.grill.cache.GrillCache
import app.network.foundation.FoundationApi
import failures.FailureHandler
import functions.Action
import functions.Action1
import functions.Action2
import functions.ComposableContent4
import gestures.ScrollContainerNode
import grid.CookViewModel
import grid.GridItemContent
import grid.GridSlots
import grid.GridState
import handlers.ErrorAction
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import landing.LandingViewModel
import layout.BoundsProvider
import lazylist.ItemInterval
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.work.Logger
import app.ui.content2.MakeNowViewModel
import app.ui.content2.SendCommandCallback
import app.mqtt.MqttManager
import nav.NavigationActions
import notifications.NotificationPermissionManager
import notifications.PermissionState
import org.json.JSONObject
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.platform.AndroidUriHandler
import androidx.activity.result.ActivityResultLauncher
import results.ResultListener
import scroll.BringIntoViewNode
import app.search2.SearchFilterCategory
import app.search2.SearchFilterOption
import search.SearchSuggestion
import search.SearchViewModel
import searchflow.SearchLauncher
import searchtype.SearchCategory
import app.auth.SignInSuccessHandler
import app.auth.SignUpFailureHandler
import com.landevo.app.auth.network.AuthApi
import app.auth.SignUpViewModel
import app.auth.state.LoadingStatus
import app.auth.state.SignUpState
import app.recipe.viewmodel.RecipeStepsViewModel
import steps.StepsController
import cachequery.CacheStore
import cacherecord.CacheRecord
import cacherecord.ReadHeaders
import cachereader.RecordCache
import tasks.TaskAction
import timber.log.Timber
import unit.IntSizes
import app.pairing2.FullScreenVideoUtils
import app.pairing2.ProgressAnimator

/**
 * Runs one of several small actions, chosen by kind; each branch casts first, second and third to
 * the types it needs, so a slot of the wrong type throws ClassCastException. Any kind above 28
 * falls to the filter-selection branch.
 */
class DispatchTask(val first: Any?, val second: Any?, val third: Any?, val kind: Int) : Action {
    /**
     * Keys go in the first slot and the cache in the second, matching the casts in kind 3.
     */
    constructor(cache: CacheStore, keys: Collection<*>, headers: ReadHeaders) : this(keys, cache, headers, 3)
    constructor(manager: NotificationPermissionManager, activity: Activity, launcher: ActivityResultLauncher<String>, onDone: Action) :
        this(activity, launcher, onDone, 17)
    constructor(manager: NotificationPermissionManager, context: Context, launcher: ActivityResultLauncher<String>, onProceed: Action, onDone: Action) :
        this(manager, context, onDone, 16)
    constructor(composer: ComposerImpl, changeList: ChangeList, reader: SlotReader, reference: MovableContentStateReference) :
        this(composer, changeList, reader, 23)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val keys = first as Collection<*>
            val cache = second as RecordCache
            val headers = third as ReadHeaders
            // Every key maps to its cached record, or to null when this cache has none.
            val recordsByKey = keys.associateWith { cache.loadRecord(it as String, headers) }
            val missingKeys = recordsByKey.filterValues { it == null }.keys
            val nextRecords: Collection<CacheRecord> =
                cache.nextCache?.loadRecords(missingKeys, headers) ?: emptyList()
            for (record in nextRecords) {
                // Records fetched from the next cache are stored here with a size estimate, so
                // later loads find them locally.
                cache.entries.put(record.key, RecordSize(record))
            }
            // Result lists local hits first, then fetched records; with keys a, b, c and only b
            // missing, it is [a, c, b].
            recordsByKey.values.filterNotNull() + nextRecords
        }
        1 -> {
            // ConnectivityManager throws if asked to unregister a callback that is not registered,
            // so the flag guards the call.
            if ((first as Ref.BooleanRef).element) {
                Logger.get().debug(Logger.tagWithPrefix("NetworkRequestConstraintController"), "NetworkRequestConstraintController unregister callback")
                (second as ConnectivityManager).unregisterNetworkCallback(third as ConnectivityManager.NetworkCallback)
            }
            Unit
        }
        2 -> {
            val itemContent = (first as State<*>).value as GridItemContent
            val state = second as GridState
            // The key-to-index map covers only the range near the current scroll position.
            val keyIndexMap = NearestRangeKeyIndexMap(state.scrollPosition.nearestRangeState.value as IntRange, itemContent)
            CookViewModel(state, itemContent, third as GridSlots, keyIndexMap)
        }
        3 -> (second as CacheStore).normalizedCache().loadRecords(first as Collection<*>, third as ReadHeaders)
        4 -> ItemInterval(
            (first as MutableState<*>).value as ComposableContent4,
            (second as MutableState<*>).value as Action1,
            ((third as Action).invoke() as Number).toInt()
        )
        5 -> {
            val keyboard = first as SoftwareKeyboardController?
            if (keyboard != null) {
                (keyboard as SoftwareKeyboardController).hide()
            }
            (second as SearchViewModel).onClose()
            (third as Action).invoke()
            Unit
        }
        6 -> {
            val keyboard = first as SoftwareKeyboardController?
            if (keyboard != null) {
                (keyboard as SoftwareKeyboardController).hide()
            }
            val suggestion = second as SearchSuggestion
            val isBlank = suggestion.text.isBlank()
            val searchViewModel = third as SearchViewModel
            // A blank suggestion is not saved as a query, but a recipe search still starts with
            // its text.
            if (!isBlank) {
                searchViewModel.saveQuery(suggestion.text)
            }
            searchViewModel.clearFocus()
            searchViewModel.refresh()
            SearchLauncher.startSearch(searchViewModel, SearchCategory.RECIPE, suggestion.text, null, null, true)
            Unit
        }
        7 -> {
            val coordinator = second as NodeCoordinator
            val boundsProvider = third as BoundsProvider
            val node = first as BringIntoViewNode
            val rect = BringIntoViewNode.localRect(node, coordinator, boundsProvider)
            var translated: Any? = null
            if (rect != null) {
                val container: ScrollContainerNode = node.container
                // A packed viewport size of 0 means both width and height are zero, so the parent
                // is not yet placed.
                if (IntSizes.isEqual(container.viewportSize, 0L)) {
                    Preconditions.fail("Expected BringIntoViewRequester to not be used before parents are placed.")
                }
                // Flipping the sign bits of both packed components negates the offset
                translated = rect.translate(
                    container.calculateOffset(rect, container.viewportSize, 0L) xor -0x7fffffff80000000L
                )
            }
            translated
        }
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
            // Nothing is sent unless the password is valid and confirmed; otherwise state stays as
            // it is.
            if (passwordField.isValid && isConfirmed) {
                // Status turns to LOADING before the job starts, so the form shows progress at
                // once.
                stateFlow.update { (it as SignUpState).copy(status = LoadingStatus) }
                // A fixed locale keeps lowercasing the same on every device; under a Turkish
                // locale, "I" would become a dotless i.
                val normalizedEmail = email.lowercase(Locale.ENGLISH)
                val firstNameText = state.firstName.value
                val lastNameText = lastName.value
                Timber.d(
                    "[SignUp] Calling AuthApi.signUp with email=$normalizedEmail, firstName=$firstNameText, lastName=$lastNameText"
                )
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
        9 -> {
            val uriLauncher = third as AndroidUriHandler
            val link = (second as AnnotatedString.Range<*>).item as LinkAnnotation
            if (link is LinkAnnotation.Url) {
                val listener = link.linkInteractionListener
                // A link listener takes precedence over opening the URL.
                if (listener != null) {
                    listener.onClick(link)
                } else {
                    try {
                        val url = link.url
                        try {
                            // With no app to handle the URL, the error is rewrapped and then
                            // dropped below.
                            uriLauncher.context.startActivity(Intent("android.intent.action.VIEW", Uri.parse(url)))
                        } catch (e: ActivityNotFoundException) {
                            throw IllegalArgumentException("Can't open $url.", e)
                        }
                    } catch (e: IllegalArgumentException) {
                        // Links that no installed app can open are ignored
                    }
                }
            } else if (link is LinkAnnotation.Clickable) {
                val listener = link.linkInteractionListener
                // A clickable link without a listener does nothing.
                if (listener != null) {
                    listener.onClick(link)
                }
            }
            Unit
        }
        10 -> {
            // The token is read at call time, so a refreshed session is used.
            val idToken = Preferences.session.idToken
            ApiClient.service.request(idToken, first as String)
                .enqueue(CallbackAdapter(17, second as ResultTarget, third as ResultListener))
            Unit
        }
        11 -> {
            val json = third as JSONObject?
            com.braze.communication.ResponseLogging.describe(
                first as com.braze.requests.util.RequestTarget,
                second as HashMap<*, *>?,
                json
            )
        }
        12 -> {
            Timber.i("Close full screen video")
            val player = second as ExoPlayer
            // The index is reset before seeking so the closed view starts again from the first
            // entry.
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
            // Progress is reset and the flag set before the animation starts, so it never begins
            // from a stale value.
            progress.floatValue = 0.0f
            isAnimating.value = true
            Hd.y_2.x(first as CoroutineScope, null, null, ProgressAnimator(isAnimating as androidx.compose.runtime.Z<Boolean>, progress as androidx.compose.runtime.M0_2, null), 3)
            Unit
        }
        14 -> {
            Timber.d("[MQTT] User data fetched successfully")
            val onConnected = second as wd.a_2
            Timber.d("[MQTT] resetClientAndConnect called from setUp")
            val onError = third as wd.c_2
            (first as MqttManager).resetClientAndConnect(onConnected, onError)
            Unit
        }
        15 -> {
            val key = second as String?
            CachedConfigurationProvider.describeCachedValue(first as com.braze.configuration.ConfigurationKind, key, third)
        }
        16 -> {
            val manager = first as NotificationPermissionManager
            val context = second as Context
            val ordinal = (manager.state.value as PermissionState).status.ordinal
            // Ordinal 0 does nothing; ordinals 1 and 2 open the app's settings page; any other
            // ordinal throws.
            if (ordinal != 0) {
                if (ordinal != 1 && ordinal != 2) {
                    throw NoWhenBranchMatchedException()
                }
                val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                intent.data = Uri.fromParts("package", context.packageName, null)
                // The flag is saved before settings opens, so it is recorded even if the user
                // never comes back.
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
            // POST_NOTIFICATIONS is a runtime permission only from API 33; on older versions the
            // settings page is opened instead.
            if (sdkInt >= 33) {
                // 0 is PackageManager.PERMISSION_GRANTED.
                if (ContextCompat.checkSelfPermission(activity, "android.permission.POST_NOTIFICATIONS") == 0) {
                    onDone.invoke()
                } else {
                    val showRationale = ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.POST_NOTIFICATIONS")
                    val askedBefore = z1_2.E(activity)
                        .getBoolean("has_asked_notification_permission", false)
                    // When no rationale is due and the prompt was already shown once, the system
                    // dialog is skipped and settings opens.
                    if (!showRationale && askedBefore) {
                        val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                        intent.data = Uri.fromParts("package", activity.packageName, null)
                        activity.startActivity(intent)
                        onDone.invoke()
                    } else {
                        // The asked flag is written before the dialog launches, so the next call
                        // can tell the user has already been asked. onDone is not called on this
                        // path.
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
            // onProceed always runs before the second action.
            onProceed.invoke()
            (third as Action).invoke()
            Unit
        }
        19 -> {
            val eventClass = second as Class<*>
            com.braze.events.EventMessenger.describePublish(first as com.braze.events.EventMessenger, eventClass, third)
        }
        20 -> {
            val viewModel: BaseViewModel = first as AccountViewModel
            val stateFlow = viewModel.uiState
            // The confirm dialog is hidden in state before the async work starts.
            stateFlow.value = (stateFlow.value as AccountUiState).copy(showConfirmDialog = false)
            AppHelpers.runAsync(TaskAction(16, viewModel), ErrorAction(10, viewModel))
            (third as MutableState<Boolean>).value = false
            (second as NavigationActions).onBack.invoke()
            Unit
        }
        21 -> {
            (first as MutableState<Boolean>).value = false
            val pendingStep = second as MutableState<Int?>
            val value = pendingStep.value
            if (value != null) {
                (third as StepsController).selectStep(value)
                // The pending step is cleared once it has been applied, so it is selected only
                // once.
                pendingStep.value = null
            }
            Unit
        }
        22 -> {
            val viewModel = first as RecipeStepsViewModel
            val stateFlow = viewModel.stateFlow
            // The old error is cleared even when there is no recipe to reload.
            stateFlow.value = (stateFlow.value as RecipeStepsUiState).copy(error = null)
            val recipe = second as Recipe?
            if (recipe != null) {
                viewModel.checkMakeNow(recipe, third as Context)
            }
            Unit
        }
        23 -> {
            val changeList = second as ChangeList
            val reader = third as SlotReader
            val composer = first as ComposerImpl
            val writer = composer.changeListWriter
            val previousChangeList = writer.changeList
            // Temporarily swaps in the nested change list and reader, restoring them afterwards
            try {
                writer.changeList = changeList
                val previousReader = composer.reader
                val previousOverrides = composer.nodeCountOverrides
                val previousVirtualOverrides = composer.nodeCountVirtualOverrides
                // Node-count overrides are cleared for the nested pass and restored with the
                // reader afterwards.
                composer.nodeCountOverrides = null
                composer.nodeCountVirtualOverrides = null
                try {
                    composer.reader = reader
                    val previousImplicitRootStart = writer.implicitRootStart
                    try {
                        writer.implicitRootStart = false
                        throw NullPointerException()
                    } finally {
                        writer.implicitRootStart = previousImplicitRootStart
                    }
                } finally {
                    composer.reader = previousReader
                    composer.nodeCountOverrides = previousOverrides
                    composer.nodeCountVirtualOverrides = previousVirtualOverrides
                }
            } finally {
                // Restores happen in reverse order of the swaps, so each outer finally sees its
                // own state put back.
                writer.changeList = previousChangeList
            }
        }
        24 -> {
            (first as Action).invoke()
            // The first action runs before the device identifier is passed on.
            val identifier = (third as DeviceInfo).identifier
            (second as Action1).invoke(identifier)
            Unit
        }
        25 -> {
            (first as NavigationActions).onBack.invoke()
            (second as MutableState<Boolean>).value = true
            (third as Action).invoke()
            Unit
        }
        26 -> {
            (first as MutableState<Boolean>).value = false
            val landing = second as LandingViewModel?
            if (landing != null) {
                val onAction = landing.onAction
                if (onAction != null) {
                    onAction.invoke((third as DeviceInfo).identifier)
                }
            }
            Unit
        }
        27 -> {
            // When the first flag is set, this branch only raises the second flag and sends
            // nothing.
            if ((first as MutableState<Boolean>).value) {
                (second as MutableState<Boolean>).value = true
            } else {
                val viewModel = third as MakeNowViewModel
                viewModel.sendingCommand.value = true
                val device = GrillCache.mainGrill
                // The command is sent only when there is a current device and a selected recipe.
                if (device != null) {
                    val makeNowRecipe = viewModel.selectedRecipe.value as MakeNowRecipe?
                    if (makeNowRecipe != null) {
                        FoundationApi.sendCommand(
                            device.device.uuid,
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
            // The choice is read when this runs, not when the action was built.
            val choice = (third as MutableIntState).value
            (first as Action1).invoke(choice)
            (second as Action).invoke()
            Unit
        }
        else -> {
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
        Timber.d("[SignUp] AuthApi.signUp onSuccess called")
        AuthApi.signIn(email, password, { SignInSuccessHandler(viewModel, done, 0).invoke() },
            { SignUpFailureHandler(viewModel, email, existing, 0).invoke(it) })
    }, { SignUpFailureHandler(viewModel, email, existing, 1).invoke(it) })
}
