// Stand-in for Apollo Kotlin's CacheHeaders under the name the files use: named values that tune a cache read.
package cacherecord

class ReadHeaders(val headers: Map<String, String> = emptyMap()) {
    fun hasHeader(name: String): Boolean = headers.containsKey(name)

    fun headerValue(name: String): String? = headers[name]
}
