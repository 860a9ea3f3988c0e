// Stand-in for a Jetpack Compose foundation lazy-layout class under its made-up name o0_2 (a plain renderer):
// c() gives its keys, none here.
package androidx.compose.foundation.lazy.layout

open class o0_2() {
    /** Made from its item provider, key index map and keys (nothing kept: no keys here). */
    constructor(provider: Any?, keyIndex: Any?, keys: Any?) : this()

    open fun c(): List<Any?> = emptyList()

    /** Item(key, content): shows the item's content. */
    @Suppress("UNCHECKED_CAST")
    fun f(key: Any?, content: Any?, composer: Any?, changed: Int) {
        (content as Function2<Any?, Any?, Any?>).invoke(composer, 0)
    }
}
