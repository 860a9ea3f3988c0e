package app.pairing

import android.content.Context
import android.view.View
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.Transition
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.WindowInsetsHolder
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.ViewCompat
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavBackStackEntry
import app.bridge.ShownDialog
import app.ui.actions.EntryRegistry
import kotlin.jvm.internal.Ref

/**
 * Dispose actions of disposable effects, selected by [kind].
 */
class LifecycleDisposer(
    private val kind: Int,
    private val owner: Any?,
    private val payload: Any?,
) : DisposableEffectResult {
    /**
     * owner and payload must be the objects the matching effect registered for this kind, or the
     * casts throw.
     */
    override fun dispose() {
        when (kind) {
            0 -> {
                val pending = owner as MutableState<PressInteraction.Press?>
                // A press still pending at dispose is cancelled; tryEmit is used because dispose
                // cannot suspend.
                pending.value?.let { current ->
                    val cancel = PressInteraction.Cancel(current)
                    (payload as MutableInteractionSource?)?.tryEmit(cancel)
                    pending.value = null
                }
            }
            1 -> (owner as ListenerRegistry).listeners.remove(payload as (Any?) -> Any?)
            2 -> (owner as NavBackStackEntry).lifecycle.removeObserver(payload as EntryListener)
            // Every entry in the current list is removed from the registry.
            3 -> (owner as State<List<NavBackStackEntry>>).value.forEach { (payload as EntryRegistry).remove().remove(it) }
            4 -> (owner as Context).applicationContext.unregisterComponentCallbacks(payload as ConfigurationListener)
            5 -> (owner as Context).applicationContext.unregisterComponentCallbacks(payload as ConfigurationAwareCallback)
            6 -> {
                val holder = owner as WindowInsetsHolder
                // Several users share the holder; listeners are removed only when the count
                // reaches 0, e.g. with two users the first dispose leaves 1 and keeps them.
                holder.accessCounter -= 1
                if (holder.accessCounter == 0) {
                    val view = payload as View
                    ViewCompat.setOnApplyWindowInsetsListener(view, null)
                    ViewCompat.setWindowInsetsAnimationCallback(view, null)
                    view.removeOnAttachStateChangeListener(holder.insetsListener)
                }
            }
            7 -> (owner as androidx.compose.foundation.lazy.layout.o0_2).c.j(payload)
            8 -> (owner as LifecycleOwner).lifecycle.removeObserver(payload as LifecycleEventObserver)
            9 -> (owner as ActivityCallbackRegistry).unregister(payload as ResultCallback)
            10 -> (owner as ActivityCallbackRegistry).unregister(payload as BackCallback)
            // The composition is disposed before the dialog is dismissed.
            11 -> {
                ((owner as Ref.ObjectRef<*>).element as ComposeView).disposeComposition()
                (payload as ShownDialog).dismiss()
            }
            // Kinds 12 onward undo additions to the transition's animation or child transition
            // lists.
            12 -> (owner as InfiniteTransition)._animations.remove(payload as InfiniteTransition.TransitionAnimationState<*, *>)
            13 -> (owner as Transition<*>)._transitions.remove(payload as Transition<*>)
            14 -> {
                val transition = owner as Transition<*>
                val data = (payload as Transition<*>.DeferredAnimation<*, *>).data
                // Without data there is no animation to remove.
                if (data != null) {
                    transition._animations.remove(data.animation)
                }
            }
            else -> (owner as Transition<*>)._animations.remove(payload as Transition<*>.TransitionAnimationState<*, *>)
        }
    }
}
