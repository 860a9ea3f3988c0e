// Stand-in for Jetpack Compose foundation's pager interval content (PagerLayoutIntervalContent) under the name this
// package gives it (a plain renderer): the pages' count and keys, and each page's content in compiled form
// (page index, composer, changed flags). l(index) is the key of a page (its own or the default one), k() the
// intervals (a: the page count).
package app.ui.pairing

import androidx.compose.foundation.lazy.layout.LazyLayoutIntervalContent

class ItemAdapter(
    private val pageCount: Int,
    private val key: ((Int) -> Any)?,
    @JvmField val item: (Int, Any?, Int) -> Unit,
) : LazyLayoutIntervalContent() {
    class Intervals(@JvmField val a: Int)

    override val itemCount: Int get() = pageCount

    override fun getKey(index: Int): Any? = key?.invoke(index)

    fun l(index: Int): Any = getKey(index) ?: DefaultKey(index)

    fun k(): Intervals = Intervals(pageCount)

    /** The key of a page given none: its index. */
    data class DefaultKey(val index: Int)
}
