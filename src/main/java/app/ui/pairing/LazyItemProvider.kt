/*
 * Gives a lazy layout its item count, keys and the content for each index. Keys come from itemMap
 * first and fall back to itemProvider. Each item is composed under its key together with
 * lazyState's pinned items.
 */
package app.ui.pairing

import androidx.compose.foundation.lazy.layout.p0_2

class LazyItemProvider(
    val lazyState: LazyState,
    val itemProvider: ItemAdapter,
    val itemMap: p0_2
) : androidx.compose.foundation.lazy.layout.N_2 {

    /**
     * Key for an index is the map's key when it returns one; a null from the map falls back to the
     * adapter's key for that index.
     */
    override fun b(index: Int): Any = itemMap.d(index) ?: itemProvider.l(index)

    override fun d(key: Any): Int = itemMap.c(key)

    override fun a(): Int = itemProvider.k().a

    /**
     * Builds a flag value from whether index, key and this provider changed, merged with the
     * caller's flags, and uses it to decide between skipping and composing the item.
     */
    override fun e(index: Int, key: Any, content: androidx.compose.runtime.m_2, flags: Int) {
        val composer = content as androidx.compose.runtime.r_2
        composer.d0(-1201380429)
        val condition = (if (composer.d(index)) 4 else 2) or flags or
            (if (composer.h(key)) 32 else 16) or
            (if (composer.f(this)) 256 else 128)
        if (!composer.S(condition and 1, (condition and 147) != 146))
            composer.V()
        else
            androidx.compose.foundation.lazy.layout.n_2.b(key, index, lazyState.pinnedItems, n0.i.c(1142237095, D.j_2(this, index, 2), composer), composer, condition shr 3 and 14 or 3072 or (condition shl 3 and 112))
        // When the composer returns a scope, a lambda holding this provider, index, key and flags
        // is stored in it.
        composer.t()?.let { it.d = Bb.e_2(this, index, key, flags, 3) }
    }

    /**
     * Equality and hash depend only on itemProvider, so two providers over the same adapter are
     * equal even with a different lazyState or itemMap.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LazyItemProvider) return false
        return itemProvider == other.itemProvider
    }

    override fun hashCode(): Int {
        return itemProvider.hashCode()
    }
}
