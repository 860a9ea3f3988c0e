// Stand-in for Apollo Kotlin's ApolloStore under the name the files use: the normalized cache and the field
// resolver reads go through.
package cachequery

import cachereader.RecordCache

class CacheStore(private val cache: RecordCache, val resolver: Any?) {
    fun normalizedCache(): RecordCache = cache
}
