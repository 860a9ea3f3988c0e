package app.zendatra.pairing

import android.app.Activity
import android.content.Context
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavGraphBuilder
import androidx.navigation.navArgument
import app.network.foundation.FoundationApi
import app.onboarding.PairingRoutes
import K3.E_2

import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner

import com.landevo.app.grill.grill_care.ZendaTraActivity

import io.sentry.config.a_2

import kotlin.jvm.internal.x_2

import timber.log.Timber

import args.ArgumentLambda
import collections.SingletonLists
import composition.ComposableBlock
import effects.DisposeAction
import events.PairingEventLambda
import handlers.EventHandler
import androidx.compose.ui.text.input.TextFieldValue as EditorValue
import items.ItemContentLambda
import listitems.ItemTypeLambda
import lazylist.ListScope
import observers.EventObserver
import observers.ObservedEvent
import pairing.BlePairingTokenFetcher
import pairing.PairingTokenFetcher
import permissions.PermissionFlowViewModel
import reporting.PairingEvents
import screens.NavControllerLambda
import screens.ScreenContentLambda
import semantics.SemanticsKeys
import semantics.SemanticsProperties
import semantics.SemanticsScope as SemanticsReceiver
import semantics.SemanticsSetters
import strings.StringChecks
import androidx.compose.ui.text.AnnotatedString as StyledText
import androidx.compose.ui.text.TextRange
import text.TransitionLambda
import ui.ItemModifier

/**
 * One-argument lambda whose body is chosen by [kind]; the captured values are
 * interpreted differently by each kind.
 */
class DispatchLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int
) : (Any?) -> Any? {
    // Roles 3, 6, 9, 10 and 14 (Material sheet anchors, Compose saveable state holder, Braze user
    // javascript interface, Compose scroll node internals) are left out: the served libraries run their own.

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        // Kinds 0-2, 4, 5, 7, 8, 11 and 12 each have a branch; every other kind runs the pairing token
        // branch (13).
        return when (kind) {
            0 -> {
                val builder = arg as NavGraphBuilder
                val landingEnter = TransitionLambda(17)
                val landingExit = TransitionLambda(18)
                val activity = first as ZendaTraActivity
                val viewModel = second as CtaViewModel
                val landingContent = ScreenContentLambda(5, activity, viewModel)
                // The landing route takes the device id as a path segment; only the landing route
                // gets the activity.
                a_2.h(builder, "grill_care/landing/{deviceId}", null, landingEnter, landingExit, null, null,
                    ComposableBlock(landingContent, true, 1090552029), 230)
                val resourcesEnter = TransitionLambda(19)
                val resourcesExit = TransitionLambda(16)
                val context = third as Context
                // The resources route gets the view model and context instead of the activity.
                val resourcesContent = ScreenContentLambda(4, viewModel, context)
                a_2.h(builder, "grill_care/resources", null, resourcesEnter, resourcesExit, null, null,
                    ComposableBlock(resourcesContent, true, -1453108602), 230)
                Unit
            }
            1 -> {
                val receiver = arg as SemanticsReceiver
                SemanticsProperties.setContentDescription(receiver, first as String)
                val fieldState = third as MutableState<EditorValue>
                val editableText = fieldState.value.text
                receiver.set(SemanticsKeys.editableText, StyledText(editableText))
                val currentText = fieldState.value.text
                val placeholder = second as String
                // Blank input is announced with the placeholder instead
                val shownText = if (StringChecks.isBlankText(currentText)) placeholder else currentText
                receiver.set(SemanticsKeys.text, SingletonLists.singleList(StyledText(shownText)))
                val selection = fieldState.value.selection
                receiver.set(SemanticsKeys.textSelectionRange, selection)
                // The value text uses the same blank-to-placeholder rule as the announced text.
                SemanticsSetters.setValueText(
                    receiver,
                    if (!StringChecks.isBlankText(fieldState.value.text)) fieldState.value.text else placeholder
                )
                Unit
            }
            2 -> {
                val scope = arg as ListScope
                val entries = first as List<*>
                val size = entries.size
                val itemType = ItemTypeLambda(15, entries)
                val modifier = second as ItemModifier
                val itemCallback = third as (Any?) -> Any?
                val itemContent = ItemContentLambda(entries, modifier, itemCallback, 5)
                // The item count is the list size at the moment this block runs, and no item keys
                // are given.
                scope.items(size, null, itemType, ComposableBlock(itemContent, true, 802480018))
                Unit
            }
            4 -> {
                val builder = arg as NavGraphBuilder
                val controller = first as E_2
                val onCancel = second as () -> Unit
                a_2.h(builder, "select_controller", null, null, null, null, null,
                    ComposableBlock(PairingRoutes(controller, onCancel, 15), true, -661809952), 254)
                a_2.h(builder, "pre_pairing_checkpoint", null, null, null, null, null,
                    ComposableBlock(PairingRoutes(controller, onCancel, 16), true, -1167591223), 254)
                a_2.h(builder, "bluetooth_permission", null, null, null, null, null,
                    ComposableBlock(PairingRoutes(controller, onCancel, 17), true, -563588126), 254)
                a_2.h(builder, "bluetooth_off", null, null, null, null, null,
                    ComposableBlock(PairingRoutes(controller, onCancel, 18), true, -1120789877), 254)
                a_2.h(builder, "user_denied_bluetooth", null, null, null, null, null,
                    ComposableBlock(PairingRoutes(controller, onCancel, 19), true, -1465705622), 254)
                a_2.h(builder, "search_for_grill", null, null, null, null, null,
                    ComposableBlock(PairingRoutes(controller, onCancel, 20), true, -1810621367), 254)
                a_2.h(builder, "scan_qr_code", null, null, null, null, null,
                    ComposableBlock(PairingRoutes(controller, onCancel, 7), true, 146440433), 254)
                // manual_entry is the only pairing route with an argument, an optional step query
                // value.
                val stepArguments = SingletonLists.singleList(navArgument("step", ArgumentLambda(8) as NavArgumentBuilder.() -> Unit))
                a_2.h(builder, "manual_entry?step={step}", stepArguments, null, null, null, null,
                    ComposableBlock(PairingRoutes(controller, onCancel, 8), true, -1923648344), 252)
                a_2.h(builder, "attempt_connection", null, null, null, null, null,
                    ComposableBlock(PairingRoutes(controller, onCancel, 10), true, -1674369943), 254)
                a_2.h(builder, "user_denied_location", null, null, null, null, null,
                    ComposableBlock(PairingRoutes(controller, onCancel, 11), true, -1425091542), 254)
                a_2.h(builder, "camera_permission_declined", null, null, null, null, null,
                    ComposableBlock(PairingRoutes(controller, onCancel, 12), true, -1175813141), 254)
                a_2.h(builder, "grill_internet_checkpoint", null, null, null, null, null,
                    ComposableBlock(PairingRoutes(controller, onCancel, 4), true, -813542872), 254)
                a_2.h(builder, "choose_wifi", null, null, null, null, null,
                    ComposableBlock(PairingRoutes(controller, onCancel, 5), true, 586486417), 254)
                // weak_wifi is built from the controller alone and does not receive onCancel.
                a_2.h(builder, "weak_wifi", null, null, null, null, null,
                    ComposableBlock(NavControllerLambda(controller, 19), true, -165062736), 254)
                a_2.h(builder, "connect_to_grill", null, null, null, null, null,
                    ComposableBlock(PairingRoutes(controller, onCancel, 6), true, -916611889), 254)
                a_2.h(builder, "scan_serial_landing", null, null, null, null, null,
                    ComposableBlock(PairingRoutes(controller, onCancel, 1), true, -2079299594), 254)
                a_2.h(builder, "enter_serial_number", null, null, null, null, null,
                    ComposableBlock(PairingRoutes(controller, onCancel, 9), true, -988895187), 254)
                a_2.h(builder, "scan_serial", null, null, null, null, null,
                    ComposableBlock(PairingRoutes(controller, onCancel, 14), true, -1692758162), 254)
                // onPairingComplete is used only by finish_line.
                val onPairingComplete = third as () -> Any?
                a_2.h(builder, "finishing_up", null, null, null, null, null,
                    ComposableBlock(PairingRoutes(controller, onCancel, 21), true, 1545479431), 254)
                a_2.h(builder, "grill_connection_complete", null, null, null, null, null,
                    ComposableBlock(PairingRoutes(controller, onCancel, 2), true, 1039698160), 254)
                a_2.h(builder, "grill_nick_name", null, null, null, null, null,
                    ComposableBlock(PairingRoutes(controller, onCancel, 3), true, 624371343), 254)
                a_2.h(builder, "finish_line", null, null, null, null, null,
                    ComposableBlock(ScreenContentLambda(6, onPairingComplete, onCancel), true, 209044526), 254)
                a_2.h(builder, "unable_to_connect_wifi", null, null, null, null, null,
                    ComposableBlock(PairingRoutes(controller, onCancel, 13), true, 155636079), 254)
                Unit
            }
            5 -> {
                val newValue = arg as EditorValue
                val text = newValue.text
                val length = text.length
                // Keep the cursor at the end of the entered text
                val cursorAtEnd = newValue.copy(selection = TextRange(length, length))
                (third as MutableState<Any?>).value = cursorAtEnd
                val typed = text
                // An empty value runs the first callback with no argument; otherwise the second
                // gets the last character as a string, e.g. "1234" passes "4".
                if (typed.length == 0) {
                    (first as () -> Any?).invoke()
                } else {
                    (second as (Any?) -> Any?).invoke(StringChecks.lastChar(typed).toString())
                }
                Unit
            }
            7 -> {
                val permissions = arg as Map<*, *>
                val viewModel = first as PermissionFlowViewModel
                // all() is true for an empty map, so an empty result also resets and resumes the
                // flow.
                if (permissions.values.all { it as Boolean }) {
                    viewModel.resetState()
                    viewModel.resumeFlow()
                } else if (permissions.keys.any { permission ->
                        val context = third as Context
                        // A context that is not an Activity never shows a rationale, so it falls
                        // through to reset and resume.
                        val activity = if (context is Activity) context else null
                        activity != null && activity.shouldShowRequestPermissionRationale(permission as String)
                    }
                ) {
                    (second as () -> Any?).invoke()
                } else {
                    viewModel.resetState()
                    viewModel.resumeFlow()
                }
                Unit
            }
            8 -> {
                val granted = arg as Boolean
                (second as MutableState<Any?>).value = granted
                // The result is always stored in the second state; a grant also sets the third to
                // true, and a denial runs the first callback.
                if (granted) {
                    (third as MutableState<Any?>).value = true
                } else {
                    (first as () -> Any?).invoke()
                }
                Unit
            }
            11 -> {
                // One observerRef is shared by the observer and the dispose action returned by
                // kind 11.
                val observerRef = x_2()
                val event = second as ObservedEvent
                val callback = third as (Any?) -> Any?
                val observer = EventObserver(event, observerRef, callback)
                val owner = first as LifecycleOwner
                owner.lifecycle.a(observer)
                DisposeAction(owner, observer, observerRef, 4)
            }
            12 -> {
                val throwable = arg as Throwable
                if (FoundationApi.isNetworkError(throwable)) {
                    Timber.a.k(throwable, "BLE pairing token request skipped: network unavailable")
                } else {
                    Timber.a.e(throwable)
                }
                val networkUnavailable = FoundationApi.isNetworkError(throwable)
                val fetcher = first as BlePairingTokenFetcher
                // No network emits event 24 with no retry. retryCount is post-incremented, so
                // counts 0, 1 and 2 retry and the fourth failure emits event 18. The counter rises
                // on that last failure too.
                if (networkUnavailable) {
                    (fetcher.events.handler as EventHandler).invoke(PairingEventLambda(24))
                } else if (fetcher.retryCount++ < 3) {
                    fetcher.requestToken(second as Double?, third as Double?)
                } else {
                    (fetcher.events.handler as EventHandler).invoke(PairingEventLambda(18))
                }
                Unit
            }
            else -> {
                val throwable = arg as Throwable
                if (FoundationApi.isNetworkError(throwable)) {
                    Timber.a.k(throwable, "Pairing token request skipped: network unavailable")
                } else {
                    Timber.a.e(throwable)
                }
                val networkUnavailable = FoundationApi.isNetworkError(throwable)
                val fetcher = first as PairingTokenFetcher
                // Same rule as the BLE fetcher: no network emits event 29, three retries follow
                // other errors, then the failure is reported.
                if (networkUnavailable) {
                    (fetcher.events.handler as EventHandler).invoke(PairingEventLambda(29))
                } else if (fetcher.retryCount++ < 3) {
                    fetcher.requestToken(second as Double?, third as Double?)
                } else {
                    PairingEvents.reportFailure(fetcher.events)
                }
                Unit
            }
        }
    }
}
