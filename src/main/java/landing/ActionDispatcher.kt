/*
 * Bundles many unrelated zero-argument callbacks into one Action: the integer selector picks a
 * branch in invoke, and the two captured values are cast to whatever that branch expects. A caller
 * builds an instance with a selector and the objects its branch needs. Invoking it either runs a
 * side effect and returns Unit or returns a built value, such as an item provider, styled text or
 * pointer info. Instances share no state of their own; branches that touch shared structures lock
 * on the monitor those structures expose. Any selector without its own branch, including 25 and
 * anything above 28, ends up in the text classification branch.
 */
package landing

import app.network.foundation.FcmTokenCallback
import app.network.foundation.FoundationApi
import app.chef.ChefViewModel
import app.chef.model.ChefUiState
import options.ActivityOptionsCompat
import config.ConfigResolver
import constraints.ConstraintsLog
import constraints.SharedNetworkCallback
import app.landing.DialogPhase
import app.landing.LandingViewModel
import functions.Action
import functions.Callback
import gestures.GestureEvent
import gestures.GestureHandler
import androidx.compose.ui.layout.LayoutCoordinates as LayoutCoords
import lazygrid.GridContent
import lazygrid.GridItemProvider
import lazygrid.GridState
import lazylist.ListContent
import lazylist.ListItemProvider
import lazylist.ListState
import app.learn2.LearnDetailsUiState
import app.learn2.LearnDetailsViewModel
import androidx.work.Logger
import mutations.MutationEntry
import androidx.navigation.NavBackStackEntry as BackStackEntry
import androidx.work.impl.utils.CancelWorkRunnable
import app.input.PointerInfo
import requests.NetworkRequestListener
import richtext.TextDecorator
import richtext.TextTransformScope
import androidx.navigation.NavigatorState as EntryState
import app.connect.SignedUrlRequest
import app.auth.state.EmailFormState
import app.auth.state.SignInState
import app.auth.SignUpFailureHandler
import storage.DatabaseHolder
import androidx.compose.ui.text.AnnotatedString as StyledText
import androidx.compose.ui.text.input.TextFieldValue as TextValue
import tracking.ConstraintController
import tracking.ConstraintListener
import androidx.work.impl.Schedulers as WorkSchedulerHelper
import androidx.work.impl.WorkManagerImpl as WorkerLauncher
import android.app.Activity
import android.app.ActivityOptions
import android.app.PendingIntent
import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.textclassifier.TextClassification
import androidx.compose.foundation.lazy.layout.W
import androidx.compose.foundation.lazy.layout.p0_2
import androidx.compose.runtime.State
import androidx.compose.runtime.Z
import com.braze.models.inappmessage.IInAppMessageZippedAssetHtml
import com.braze.ui.inappmessage.utils.BackgroundInAppMessagePreparer
import com.braze.ui.support.ViewUtils
import com.landevo.app.network.graphql.model.LearnContentItem
import com.landevo.app.network.graphql.model.RecipeCarouselSection
import com.landevo.app.network.graphql.model.RecipePromotionalBanner
import com.landevo.app.util.Preferences
import com.landevo.app.view.vertical_list.VerticalListItem
import okhttp3.RequestBody
import java.util.UUID

// Selector 25 (a library's flow-adapter internals) is left out: the served library runs its own.
/**
 * Zero-argument action shared by several call sites; [selector] picks the behaviour and
 * [first] and [second] carry the captured values.
 */
@Suppress("UNCHECKED_CAST")
class ActionDispatcher(
    val selector: Int,
    val first: Any?,
    val second: Any?,
) : Action {

    /**
     * Builds the text classification action: selector 29 has no branch of its own, so invoke
     * handles it in the else branch, with the classification as first and the context as second.
     */
    constructor(context: Context, classification: TextClassification) :
        this(29, classification, context)

    /**
     * Every branch returns directly. Selectors 5 to 8, 11, 17 and 27 return a built object, and
     * the other handled selectors return Unit; a selector paired with the wrong argument types
     * fails at its first cast.
     */
    override fun invoke(): Any? {
        when (selector) {
            0 -> { // Pops the back stack of the current tab, otherwise moves the task to the back
                val vm = first as LandingViewModel
                // The tab's ordinal picks which navigation controller to check; for example,
                // ordinal 3 uses onSessionChanged. Ordinals 2 and 4 have no controller and go
                // straight on to moving the task back.
                when ((vm.currentTab.value as DialogPhase).ordinal) {
                    0 -> {
                        val controller = vm.onTabChanged
                        // Popping only when a current entry exists avoids popping an empty stack;
                        // a missing controller or entry falls out of the when to the activity
                        // step.
                        if (controller != null && controller.currentBackStackEntry != null) {
                            controller.popBackStack()
                            return Unit
                        }
                    }
                    1 -> {
                        val controller = vm.onDeviceChanged
                        if (controller != null && controller.currentBackStackEntry != null) {
                            controller.popBackStack()
                            return Unit
                        }
                    }
                    2, 4 -> {
                    }
                    3 -> {
                        val controller = vm.onSessionChanged
                        if (controller != null && controller.currentBackStackEntry != null) {
                            controller.popBackStack()
                            return Unit
                        }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                // A null or non-activity context in second makes this branch do nothing beyond
                // returning Unit.
                val context = second as Context?
                val activity = context as? Activity
                // moveTaskToBack(true) sends the whole task to the background rather than
                // finishing the activity.
                activity?.moveTaskToBack(true)
                return Unit
            }
            // Forwards the captured item to the callback unchanged; selectors 2, 9 and 10 follow
            // the same pattern with other item types or fields.
            1 -> {
                (first as Callback).invoke(second as LearnContentItem)
                return Unit
            }
            2 -> {
                (first as Callback).invoke(second as VerticalListItem)
                return Unit
            }
            3 -> { // Drops a request from the shared network callback, unregistering it once none are left
                val listener = first as NetworkRequestListener
                val connectivityManager = second as ConnectivityManager
                // Removal, the emptiness check and the reset run under one lock, so other holders
                // of that lock never see an empty request set while the callback is still
                // registered.
                synchronized(SharedNetworkCallback.lock) {
                    val requests = SharedNetworkCallback.requests
                    requests.remove(listener)
                    if (requests.isEmpty()) {
                        Logger.get().debug(ConstraintsLog.TAG, "NetworkRequestConstraintController unregister shared callback")
                        connectivityManager.unregisterNetworkCallback(SharedNetworkCallback.callback)
                        // Clearing the cached state and the flag leaves the shared callback marked
                        // as unregistered, matching the unregister call just made.
                        SharedNetworkCallback.currentState = null
                        SharedNetworkCallback.isRegistered = false
                    }
                }
                return Unit
            }
            4 -> { // Removes a listener and stops tracking when it was the last one
                val controller = first as ConstraintController
                val listener = second as ConstraintListener
                val tracker = controller.tracker
                synchronized(tracker.lock) {
                    // stopTracking runs only when this call actually removed the listener and the
                    // set is then empty; removing an unknown listener, or one of several, leaves
                    // tracking running.
                    if ((tracker.listeners as LinkedHashSet<Any?>).remove(listener) &&
                        (tracker.listeners as LinkedHashSet<Any?>).isEmpty()
                    ) {
                        tracker.stopTracking()
                    }
                }
                return Unit
            }
            5 -> {
                val store = (first as DatabaseHolder).mutationStore()
                second as UUID
                val keys = LinkedHashSet<Any?>()
                val iterator = store.mutations.entries.iterator()
                if (iterator.hasNext()) {
                    // Any stored entry ends in a NullPointerException
                    iterator.next().value as MutationEntry
                    throw NullPointerException()
                }
                // With no stored mutations, the result is the empty set.
                return keys
            }
            6 -> {
                val content = (first as State<*>).value as ListContent
                val state = second as ListState
                // The map is built from the position's current nearest range and the content read
                // from State at invoke time, and the provider takes it along with the same state
                // and content.
                val keyIndexMap = p0_2(state.position.nearestRange.value as IntRange, content)
                return ListItemProvider(state, content, keyIndexMap)
            }
            7 -> return BackgroundInAppMessagePreparer.a(first as IInAppMessageZippedAssetHtml, second as String)
            8 -> {
                val content = (first as State<*>).value as GridContent
                val state = second as GridState
                // Same steps as selector 6 but for grids; the nearest range is cast to W before
                // its IntRange value is read.
                val keyIndexMap = p0_2((state.position.nearestRange as W).value as IntRange, content)
                return GridItemProvider(state, content, keyIndexMap)
            }
            9 -> {
                val id = (second as RecipeCarouselSection).id
                (first as Callback).invoke(id)
                return Unit
            }
            10 -> {
                val ctaUrl = (second as RecipePromotionalBanner).ctaUrl
                (first as Callback).invoke(ctaUrl)
                return Unit
            }
            11 -> return ViewUtils.f(first as View, second as ViewGroup)
            12 -> {
                // The action runs only when the email field reports itself valid, so an invalid
                // email makes the call a no-op.
                if ((first as EmailFormState).email.isValid) {
                    (second as Action).invoke()
                }
                return Unit
            }
            13 -> {
                // canSubmit gates the submit action the same way selector 12 gates on email
                // validity.
                if ((first as SignInState).canSubmit()) {
                    (second as Action).invoke()
                }
                return Unit
            }
            14 -> { // Runs the work task in one transaction, then reschedules
                val launcher = first as WorkerLauncher
                val database = launcher.workDatabase
                val task = CancelWorkRunnable.forId(second as UUID, launcher)
                // Running the cancel in one transaction commits its database writes together; if
                // run throws, setTransactionSuccessful is skipped and endTransaction rolls the
                // writes back.
                database.beginTransaction()
                try {
                    task.run()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                // Rescheduling happens only after the transaction has ended successfully; an
                // exception from run skips it and propagates to the caller.
                WorkSchedulerHelper.schedule(launcher.configuration, launcher.workDatabase, launcher.schedulers)
                return Unit
            }
            15 -> {
                // Clears any shown error before retrying the lookup with the id held in second; a
                // null view model makes both steps no-ops.
                val viewModel = first as LearnDetailsViewModel?
                if (viewModel != null) {
                    val uiState = viewModel.stateFlow
                    uiState.value = (uiState.value as LearnDetailsUiState).copy(error = null)
                }
                if (viewModel != null) {
                    viewModel.findLearnDetailsById(second as String)
                }
                return Unit
            }
            16 -> { // Stores the new value unless selection and composition are unchanged
                val newValue = first as TextValue
                val state = second as Z<Any?>
                val selection = (state.value as TextValue).selection
                // Only selection and composition are compared. A value with a moved cursor is
                // always stored, while a value whose text differs but whose selection and
                // composition match is not stored.
                if (newValue.selection == selection) {
                    val composition = (state.value as TextValue).composition
                    if (newValue.composition != composition) {
                        state.setValue(newValue)
                    }
                } else {
                    state.setValue(newValue)
                }
                return Unit
            }
            17 -> { // Applies the pending transforms and falls back to the given text
                val decorator = first as TextDecorator?
                var result: StyledText?
                if (decorator != null) {
                    // Each transform edits the shared scope in list order, so with transforms a
                    // then b, b sees the text a produced.
                    val transforms = decorator.transforms
                    if (transforms.isEmpty()) {
                        result = decorator.text
                    } else {
                        val scope = TextTransformScope(decorator.text)
                        val size = transforms.size
                        for (index in 0 until size) {
                            (transforms[index] as Callback).invoke(scope)
                        }
                        result = scope.text
                    }
                    // The decorator keeps the result, so a later invocation starts from the
                    // transformed text.
                    decorator.text = result
                    if (result != null) {
                        return result
                    }
                }
                // A null decorator or a null result falls back to second, which may itself be
                // null.
                result = second as StyledText?
                return result
            }
            18 -> {
                (first as SignUpFailureHandler).invoke(second as Throwable)
                return Unit
            }
            19 -> {
                // Wraps a plain message in a Throwable so the same failure handler as selector 18
                // can take it; a null message gives a Throwable without a message.
                val error = Throwable(second as String?)
                (first as SignUpFailureHandler).invoke(error)
                return Unit
            }
            20 -> {
                // The stored session id token travels with the request body. The call is enqueued,
                // so invoke returns before any response, and the callback is built with the string
                // from second.
                val idToken = Preferences.session.idToken
                FoundationApi.api.updateToken(idToken, first as RequestBody).enqueue(FcmTokenCallback(second as String, '\u0000') as retrofit2.Callback<okhttp3.ResponseBody>)
                return Unit
            }
            21 -> {
                // The signed MQTT URL request: first gets the failure, second the URL.
                SignedUrlRequest(21, first, second).invoke()
                return Unit
            }
            22 -> {
                (first as EntryState).pop(second as BackStackEntry, false)
                return Unit
            }
            23 -> {
                (first as ChefViewModel).loadChef(second as String)
                return Unit
            }
            24 -> {
                // Nothing reaches the callback when the state has no chef or the chef has no id.
                val identifier = (first as ChefUiState).chef?.id
                if (identifier != null) {
                    (second as Callback).invoke(identifier)
                }
                return Unit
            }
            26 -> {
                // Putting the action's result into the shared reference lets the code holding that
                // reference read it after invoke returns.
                val result = (second as Action).invoke()
                (first as kotlin.jvm.internal.Ref.ObjectRef<Any?>).element = result
                return Unit
            }
            27 -> {
                // The coordinates come from second when invoke runs, pass through the resolver in
                // first, and the converted result becomes the PointerInfo offset.
                val coordinates = (second as Action).invoke() as LayoutCoords
                val offset = com.bumptech.glide.e_2.G((first as ConfigResolver).resolve(coordinates))
                return PointerInfo(offset)
            }
            28 -> {
                (first as GestureHandler).onEvent.invoke(second as GestureEvent)
                return Unit
            }
            else -> { // Launches the intent of a text classification
                val classification = first as TextClassification
                val text = classification.text
                // Hashing the text gives different texts different request codes in most cases, so
                // FLAG_UPDATE_CURRENT only replaces a pending intent with the same code; null text
                // uses 0.
                val requestCode = text?.hashCode() ?: 0
                val intent = classification.intent
                val pending = PendingIntent.getActivity(
                    second as Context,
                    requestCode,
                    intent,
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
                )
                // From API 34, the send passes options built by applyBackgroundStartMode, and a
                // cancelled pending intent is logged instead of thrown. Older versions send
                // without options, so CanceledException propagates.
                if (Build.VERSION.SDK_INT >= 34) {
                    try {
                        pending.send(ActivityOptionsCompat.applyBackgroundStartMode(ActivityOptions.makeBasic()).toBundle())
                    } catch (e: PendingIntent.CanceledException) {
                        io.sentry.android.core.J_2.d("TextClassification", "error sending pendingIntent: $pending error: $e")
                    }
                } else {
                    pending.send()
                }
                return Unit
            }
        }
    }
}
