// Stand-in for okio's FileHandle under the made-up name DataSource: random-access reads of an open file
// (read at a position, size, close), which a subclass does for one kind of file.
package storage

import java.io.Closeable

abstract class DataSource : Closeable {
    /** Reads up to length bytes at position into array from offsetStart; -1 at end of file. */
    abstract fun read(position: Long, array: ByteArray, offsetStart: Int, length: Int): Int

    abstract fun size(): Long

    abstract override fun close()
}
