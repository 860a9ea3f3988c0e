// Stand-in for the Apollo SQL cache's record types under the names the files use (package B5): Record is the
// normalized-cache record, RecordMapper builds the row of a key and its record text.
package B5

typealias Record = cacherecord.CacheRecord

class RecordMapper(flag: Byte, kind: Int) : (String, String) -> G5.RecordRow {
    override fun invoke(key: String, record: String): G5.RecordRow = G5.RecordRow(key, record)
}
