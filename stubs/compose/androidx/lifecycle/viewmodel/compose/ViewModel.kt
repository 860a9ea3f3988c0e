// Stand-in for androidx.lifecycle's Compose helpers (part of the Compose stand-in): the view model store owner in scope and viewModel().
@file:JvmName("ViewModelKt")
package androidx.lifecycle.viewmodel.compose

import android.content.Context
import android.content.ContextWrapper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

object LocalViewModelStoreOwner {
    private val local: ProvidableCompositionLocal<ViewModelStoreOwner?> = compositionLocalOf { null }
    /**
     * Falls back to walking the context's ContextWrapper chain, where the library looks up the
     * owner of LocalView's view tree.
     */
    val current: ViewModelStoreOwner?
        @Composable get() = currentComposer.consume(local) ?: findOwner(LocalContext.current)
    infix fun provides(owner: ViewModelStoreOwner): ProvidedValue<ViewModelStoreOwner?> = local provides owner
    /** current in compiled form: the owner provided in composer's scope, else the context's. */
    fun current(composer: Any?): ViewModelStoreOwner? =
        (composer as androidx.compose.runtime.Composer).consume(local) ?: findOwner(composer.consume(LocalContext))
    private fun findOwner(c: Context?): ViewModelStoreOwner? {
        var x = c
        while (x != null) {
            if (x is ViewModelStoreOwner) return x
            x = if (x is ContextWrapper) x.baseContext else null
        }
        return null
    }
}

@Composable
inline fun <reified VM : ViewModel> viewModel(
    viewModelStoreOwner: ViewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) { "No ViewModelStoreOwner" },
    key: String? = null,
    factory: ViewModelProvider.Factory? = null,
    extras: CreationExtras? = null,
): VM = viewModel(VM::class.java, viewModelStoreOwner, key, factory, extras)

fun <VM : ViewModel> viewModel(modelClass: Class<VM>, viewModelStoreOwner: ViewModelStoreOwner, key: String? = null,
                               factory: ViewModelProvider.Factory? = null, extras: CreationExtras? = null): VM {
    val defaults = viewModelStoreOwner as? HasDefaultViewModelProviderFactory
    // Extras are dropped when there is no factory and no default factory. With a factory but no
    // extras, the owner's default extras go unused, unlike the library.
    val provider = if (extras != null && (factory != null || defaults != null))
        ViewModelProvider(viewModelStoreOwner.viewModelStore, factory ?: defaults!!.defaultViewModelProviderFactory, extras)
    else if (factory != null) ViewModelProvider(viewModelStoreOwner.viewModelStore, factory) else ViewModelProvider(viewModelStoreOwner)
    return if (key != null) provider[key, modelClass] else provider[modelClass]
}
