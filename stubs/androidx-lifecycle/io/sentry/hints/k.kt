// Stand-in for AndroidX Lifecycle's ViewModelProvider under the made-up name k (R8 put it in a Sentry package):
// k(owner, factory, mask) is ViewModelProvider.create(owner, factory) with the default extras; get gives the
// owner's view model of a class, made by the factory the first time. R8 gave the same name to one of RxJava's
// Functions holders (k(kind)), which is only constructed.
package io.sentry.hints

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.reflect.KClass

open class k private constructor(private val provider: ViewModelProvider?, @JvmField val kind: Int) {
    constructor(provider: ViewModelProvider) : this(provider, -1)

    constructor(kind: Int) : this(null, kind)

    fun <T : ViewModel> get(modelClass: KClass<T>): T = provider!!.get(modelClass.java)

    companion object {
        @JvmStatic fun k(owner: ViewModelStoreOwner, factory: ViewModelProvider.Factory, mask: Int): k =
            k(ViewModelProvider(owner, factory))
    }
}
