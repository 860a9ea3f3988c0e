package app.lambda

import cacherecord.CacheRecord
import cacherecord.SizeEstimator

/**
 * Wraps a cached record together with an estimate of its size in bytes.
 */
class RecordSize(val record: CacheRecord) {
    val byteSize: Int

    init {
        System.currentTimeMillis()
        val extras = record.extras
        val extrasSize = if (extras != null) extras.size * 8 else 0
        // Worked example: a key of 2 UTF-8 bytes with no fields and no extras gives 2 + 16 + 8 =
        // 26.
        var size = record.key.encodeToByteArray().size + 16
        for ((key, value) in record.fields) {
            val length = (key as String).encodeToByteArray().size
            size += SizeEstimator.sizeOf(value) + length
        }
        byteSize = size + extrasSize + 8
    }
}
