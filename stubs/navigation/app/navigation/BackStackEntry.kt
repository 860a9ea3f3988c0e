// Stand-in for AndroidX Navigation's NavBackStackEntry under its made-up name BackStackEntry: impl is its
// state (NavBackStackEntryImpl): whether it reached CREATED, its lifecycle state, the view model owner and the
// entry's default view model factory.
package app.navigation

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

open class BackStackEntry(@JvmField val impl: Impl) {

    open class Impl(
        @JvmField val owner: ViewModelStoreOwner,
        @JvmField val defaultFactory: Lazy<ViewModelProvider.Factory>,
    ) {
        @JvmField var isCreated: Boolean = false
        @JvmField val lifecycle: LifecycleState = LifecycleState()
    }

    /** The entry's current lifecycle state. */
    open class LifecycleState {
        @JvmField var state: Lifecycle.State = Lifecycle.State.INITIALIZED
    }
}
