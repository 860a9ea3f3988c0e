package app.ui.screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.landevo.app.R

/*
 * Screen helpers in the compiled form their restart lambdas call them in (Java's function types,
 * changed flags and composer first).
 */
object AppHelpers {

    /**
     * An error: its message (label), a retry button (onRetry is given whether the error is
     * critical) and, for a critical error, contact support.
     */
    @JvmStatic
    fun errorContent(changed: Int, composer: Any?, label: String, onContactSupport: Function0<*>, onRetry: Function1<Any?, Any?>, critical: Boolean) {
        run(composer) {
            Column(modifier = Modifier.fillMaxWidth()) {
                Text(label)
                Button(onClick = { onRetry(critical) }, modifier = Modifier.fillMaxWidth()) {
                    Text(stringResource(R.string.dialog_retry))
                }
                if (critical) {
                    TextButton(onClick = { onContactSupport() }, modifier = Modifier.fillMaxWidth()) {
                        Text(stringResource(R.string.grill_settings_contact_support))
                    }
                }
            }
        }
    }

    /**
     * A one-line text field with a character counter under it: typed text goes through filter (which may cut
     * it to the allowed length) to onValueChange; Done on the keyboard runs onDone.
     */
    @JvmStatic
    fun TextFieldWithCounter(value: String, onDone: Function0<*>, filter: Function1<Any?, Any?>, onValueChange: Function1<Any?, Any?>, composer: Any?, changed: Int) {
        run(composer) {
            Column(modifier = Modifier.fillMaxWidth()) {
                TextField(value = value, onValueChange = { onValueChange(filter(it)) }, modifier = Modifier.fillMaxWidth(),
                    singleLine = true, keyboardActions = KeyboardActions(onDone = { onDone() }))
                Text(value.length.toString())
            }
        }
    }

    /**
     * While enabled, hands onEvent each lifecycle event of lifecycleOwner that comes with the lifecycle at least
     * at minState; observing stops when this leaves the composition (or the owner or enabled changes).
     */
    /** LifecycleAwareContent from the owner's first state on: every lifecycle event of lifecycleOwner goes to onEvent. */
    @JvmStatic
    fun LifecycleContent(lifecycleOwner: LifecycleOwner, extras: extras.ViewModelExtras?, onEvent: Function1<Any?, Any?>, composer: Any?, changed: Int) =
        LifecycleAwareContent(true, Lifecycle.State.INITIALIZED, lifecycleOwner, onEvent, composer, changed)

    @JvmStatic
    fun LifecycleAwareContent(enabled: Boolean, minState: Lifecycle.State, lifecycleOwner: LifecycleOwner, onEvent: Function1<Any?, Any?>, composer: Any?, changed: Int) {
        run(composer) {
            DisposableEffect(lifecycleOwner, enabled) {
                val observer = LifecycleEventObserver { source, event ->
                    if (enabled && source.lifecycle.currentState.isAtLeast(minState)) onEvent(event)
                }
                lifecycleOwner.lifecycle.addObserver(observer)
                onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
            }
        }
    }

    /** Runs composable content with the composer of a compiled-form caller. */
    /**
     * A status line under the logo (app.pairing2.PanelLambda's panel 3): the text the flow holds; while enabled a
     * tap on it runs onAction.
     */
    @JvmStatic
    fun LogoStatusContent(status: kotlinx.coroutines.flow.StateFlow<*>, onAction: Function0<*>, enabled: Boolean, modifier: Modifier, composer: Any?, changed: Int) {
        run(composer) {
            Column(modifier = modifier.clickable(enabled = enabled) { onAction() }) {
                Text(status.collectAsState().value?.toString().orEmpty())
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun run(composer: Any?, content: @Composable () -> Unit) {
        (content as Function2<Any?, Any?, Any?>).invoke(composer, 0)
    }
}
