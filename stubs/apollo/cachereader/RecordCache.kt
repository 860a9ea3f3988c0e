// Stand-in for Apollo Kotlin's NormalizedCache under the name the files use: a chain of record caches, each
// keeping its entries by key and asking the next cache for the records it lacks.
package cachereader

import cacherecord.CacheRecord
import cacherecord.ReadHeaders

interface RecordCache {
    val nextCache: RecordCache?
    val entries: MutableMap<String, Any>

    fun loadRecord(key: String, headers: ReadHeaders): CacheRecord?

    fun loadRecords(keys: Collection<*>, headers: ReadHeaders): Collection<CacheRecord>
}
