// Stand-in for Jetpack Compose UI resources (a plain renderer): string resources and view models for the
// decompiled callers, which pass the composer themselves.
package androidx.compose.ui.res

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

object StringRes {
    @JvmStatic fun context(composer: Any?): Context = (composer as Composer).consume(AndroidCompositionLocals_androidKt.b)
    @JvmStatic fun get(id: Int, composer: Any?): String = context(composer).resources.getString(id)
    @JvmStatic fun get(id: Int, args: Array<out Any?>, composer: Any?): String = context(composer).resources.getString(id, *args)

    @JvmStatic fun <T : ViewModel> viewModel(modelClass: Class<T>, owner: Any?, key: String?, factory: Any?, composer: Any?): T {
        // Without an owner, the context itself is cast to a store owner, where the lifecycle
        // library reads LocalViewModelStoreOwner.
        val o = owner as? ViewModelStoreOwner ?: context(composer) as ViewModelStoreOwner
        val provider = if (factory is ViewModelProvider.Factory) ViewModelProvider(o.viewModelStore, factory) else ViewModelProvider(o)
        return if (key != null) provider[key, modelClass] else provider[modelClass]
    }
}
