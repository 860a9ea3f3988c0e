/*
 * Reads a cache entry's source as an okio Source, but only while it is the entry's
 * currentSnapshot, and caps each read at what entry.reserve grants. A zero grant means end of
 * stream. Closing detaches only a current snapshot, so a second close does nothing.
 */
package app.cache

import okio.Source as P_2
import okio.Timeout as T_2
import okio.Buffer as j_2

internal class SnapshotSource(
    private val entry: CacheEntry,
) : P_2 {

    override fun timeout(): T_2 {
        return entry.source.timeout()
    }

    override fun close() {
        if (entry.currentSnapshot != this) return
        entry.currentSnapshot = null
    }

    override fun read(sink: j_2, byteCount: Long): Long {

        require(byteCount >= 0) { "byteCount < 0: $byteCount" }

        check(entry.currentSnapshot == this) { "closed" }

        val toRead = entry.reserve(byteCount)
        if (toRead == 0L) return -1

        return entry.source.read(sink, toRead)
    }
}
