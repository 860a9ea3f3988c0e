// Stand-in for Apollo Kotlin's normalized-cache Record under the name the files use: a cache key and its fields
// (read as a map), and the time each field was last written (the dates, kept as extras).
package cacherecord

class CacheRecord(
    val key: String,
    val fields: Map<String, Any?>,
    val extras: Map<String, Long?>? = null
) : Map<String, Any?> by fields
