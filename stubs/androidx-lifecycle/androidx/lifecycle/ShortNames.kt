// Stand-in for AndroidX Lifecycle types under their short names (Kotlin aliases of the served classes).
package androidx.lifecycle

typealias f0_2 = ViewModelStoreOwner
typealias j_2 = HasDefaultViewModelProviderFactory
typealias o_2 = Lifecycle.State
typealias w_2 = LifecycleOwner
typealias b0_2 = ViewModelProvider.Factory
typealias y_2 = LifecycleRegistry
typealias W = T_2.SavedStateHandlesVM

/** LifecycleRegistry.currentState under its short name. */
val LifecycleRegistry.d: Lifecycle.State get() = currentState
