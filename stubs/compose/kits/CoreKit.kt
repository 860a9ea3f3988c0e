// Stand-in for helpers R8 merged into one class, under the name this package gives it: Kotlin's list
// builder (createListBuilder / build) and lifecycle-viewmodel-compose's viewModel(modelClass, owner, key,
// factory, extras).
package kits

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlin.reflect.KClass

object CoreKit {
    @JvmStatic
    fun newListBuilder(): MutableList<Any?> = ArrayList()

    @JvmStatic
    fun finishList(builder: MutableList<Any?>): List<Any?> = builder

    /** The view model of that class in the owner's store, created by the factory (or the owner's default). */
    @JvmStatic
    fun obtainViewModel(modelClass: KClass<*>, owner: ViewModelStoreOwner, key: String?, factory: ViewModelProvider.Factory?,
                        extras: CreationExtras?, composer: Any?): ViewModel {
        @Suppress("UNCHECKED_CAST")
        return viewModel((modelClass as KClass<ViewModel>).java, owner, key, factory, extras)
    }
}
