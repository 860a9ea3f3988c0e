package app.zendatra.pairing

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.navArgument
import app.onboarding.PairingRoutes
import K3.E_2

import androidx.compose.runtime.MutableState

import io.sentry.config.a_2

import collections.SingletonLists
import composition.ComposableBlock
import functions.Callback
import androidx.compose.ui.text.input.TextFieldValue as EditorValue
import screens.NavControllerLambda
import screens.ScreenContentLambda
import semantics.SemanticsKeys
import semantics.SemanticsProperties
import semantics.SemanticsScope as SemanticsReceiver
import semantics.SemanticsSetters
import strings.StringChecks
import androidx.compose.ui.text.AnnotatedString as StyledText
import androidx.compose.ui.text.TextRange

/**
 * One-argument lambda whose body is chosen by [kind]; the captured values are
 * interpreted differently by each kind.
 */
class DispatchLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int
) : Callback {
    // Roles 3, 6, 9, 10 and 14 (Material sheet anchors, Compose saveable state holder, Braze user
    // javascript interface, Compose scroll node internals) are left out: the served libraries run their own.
    // Roles 2, 7, 11, 12 and the default role 13 (lazy list items, a permission flow's result, a lifecycle
    // event observer and the BLE and Wi-Fi pairing token retries) are left out: nothing constructs them and
    // they need classes that exist nowhere (item content lambda and modifier, PermissionFlowViewModel,
    // EventObserver/ObservedEvent/DisposeAction, the token fetchers and their pairing events).
    // Role 0 (the grill care graph: landing and resources routes) is left out: only app.home.ScreenContent's
    // grill-care host role builds it, and nothing constructs that role; its route bodies are
    // app.home.ComposableScreenBuilder's 4 and 5, a class that needs classes that exist nowhere (AccountScreen,
    // ErrorCodePage, the ZendaTra screen with a nav controller...). ZendaTraActivity shows grill care itself.

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        // Kinds 1, 4, 5 and 8 each have a branch; every other kind does nothing.
        return when (kind) {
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
                val stepArguments = SingletonLists.singleList(navArgument("step") { type = NavType.IntType; defaultValue = 0 })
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
            else -> Unit
        }
    }
}
