// Stand-in for Jetpack Compose foundation (a plain renderer): LazyLayoutItemProvider under its made-up name N_2 (a the
// item count, b the key of an index, d the index of a key, e the item's content in compiled form), and
// LazyLayoutPinnableItem under its made-up name n_2.b, which here composes the content in place (no pinning).
package androidx.compose.foundation.lazy.layout

interface N_2 {
    fun a(): Int

    fun b(index: Int): Any = index

    fun d(key: Any): Int = -1

    fun e(index: Int, key: Any, content: androidx.compose.runtime.m_2, flags: Int)
}

object n_2 {
    /** LazyLayoutPinnableItem's restart form (item state, key, index, content): shows the content. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun d(state: Any?, key: Any?, index: Int, content: Any?, composer: Any?, flags: Int) {
        (content as? Function2<Any?, Any?, Any?>)?.invoke(composer, 0)
    }
    @JvmStatic fun b(key: Any?, index: Int, pinnedItems: Any?, content: n0.d_2, composer: Any?, flags: Int) {
        content.invoke(composer, flags shr 9 and 14)
    }
}
