package app.pairing

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavBackStackEntry

/*
 * Removed roles (nothing in src/main/java or stubs constructs them; only 2 and 8 are constructed, by
 * app.ui.pairing.PairingEffectHandler and app.ui.content2.LifecycleObserverEffect): 0 (a pending press
 * interaction), 1, 3 (navigation's entry listeners), 4, 5 (configuration callbacks), 6 (window insets holder),
 * 7 (lazy layout pinning), 9, 10 (activity result and back callbacks), 11 (a Compose dialog) and 12-15
 * (animation transitions): the internals of Compose, Navigation and AndroidX Activity, served libraries and
 * stand-ins that dispose their own registrations.
 */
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
            // The entry comes as the navigation stand-in's K3.j_2 or as the served NavBackStackEntry.
            2 -> ((owner as? K3.j_2)?.entry ?: owner as NavBackStackEntry).lifecycle.removeObserver(payload as LifecycleObserver)
            8 -> (owner as LifecycleOwner).lifecycle.removeObserver(payload as LifecycleEventObserver)
        }
    }
}
