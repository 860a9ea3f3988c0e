// Stand-in for Apollo Kotlin's record weigher: an estimate in bytes of one cached field value.
package cacherecord

object SizeEstimator {
    fun sizeOf(value: Any?): Int = when (value) {
        null -> 4
        is String -> value.encodeToByteArray().size
        is Boolean -> 16
        is Int, is Float -> 4
        is Long, is Double -> 8
        is Number -> 16
        is List<*> -> 16 + value.sumOf { sizeOf(it) }
        is Map<*, *> -> 16 + value.entries.sumOf { (k, v) -> k.toString().encodeToByteArray().size + sizeOf(v) }
        else -> value.toString().encodeToByteArray().size
    }
}
