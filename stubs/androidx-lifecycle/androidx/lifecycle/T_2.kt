// Stand-in for AndroidX Lifecycle's ViewModel helpers under the short name T_2.
package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope

object T_2 {
    /** The view model's coroutine scope (viewModelScope). */
    @JvmStatic
    fun g(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope
}
