// Stand-in for Jetpack Compose foundation (a plain renderer): NearestRangeKeyIndexMap under its made-up name p0_2,
// the keys of the items in the range near the scroll position, both ways: d(index) gives the key (null outside the
// range), c(key) the index (-1 when the key is not in the range).
package androidx.compose.foundation.lazy.layout

class p0_2(range: IntRange, content: LazyLayoutIntervalContent) {
    private val first = range.first
    private val keys: Array<Any?>
    private val indexes = HashMap<Any, Int>()

    init {
        val last = minOf(range.last, content.itemCount - 1)
        keys = arrayOfNulls(maxOf(last - first + 1, 0))
        for (index in first..last) {
            val key = content.getKey(index) ?: continue
            keys[index - first] = key
            indexes[key] = index
        }
    }

    fun d(index: Int): Any? = keys.getOrNull(index - first)

    fun c(key: Any): Int = indexes[key] ?: -1
}
