package app.cache

import okio.Source

/**
 * One cached body: its [source] and how many bytes of it are still to be read; [currentSnapshot] is the
 * only snapshot that may read it.
 */
internal class CacheEntry(
    val source: Source,
    private var remaining: Long,
) {
    var currentSnapshot: SnapshotSource? = null

    /** Takes up to [byteCount] of the bytes still to be read; 0 when none are left. */
    fun reserve(byteCount: Long): Long {
        val count = minOf(byteCount, remaining)
        remaining -= count
        return count
    }
}
