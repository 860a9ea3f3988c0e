// Stand-in for AndroidX Lifecycle's ViewModel helpers under the short name T_2.
package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope

object T_2 {
    /** The view model's coroutine scope (viewModelScope). */
    @JvmStatic
    fun g(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope

    /** The owner's view model keeping the SavedStateHandles made for its view models (savedStateHandlesVM). */
    @JvmStatic
    fun f(owner: ViewModelStoreOwner): SavedStateHandlesVM =
        ViewModelProvider(owner, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = SavedStateHandlesVM() as T
        })["androidx.lifecycle.internal.SavedStateHandlesVM", SavedStateHandlesVM::class.java]

    /** The SavedStateHandles of one owner's view models, by key. */
    class SavedStateHandlesVM : ViewModel() {
        val handles = mutableMapOf<String, SavedStateHandle>()
    }
}
