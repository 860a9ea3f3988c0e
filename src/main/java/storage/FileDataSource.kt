/*
 * Reads bytes at absolute positions from either a RandomAccessFile (mode 0) or a FileChannel (any
 * other mode). Each method casts the handle according to mode, so a handle of the wrong type
 * causes a ClassCastException. Every call locks on the instance, which keeps each
 * position-then-read pair atomic when threads share one source.
 */
package storage

import java.io.Closeable
import java.io.RandomAccessFile
import java.nio.ByteBuffer
import java.nio.channels.FileChannel

internal class FileDataSource(
  private val file: Closeable,
  private val mode: Int,
) : DataSource() {
  override fun read(position: Long, array: ByteArray, offsetStart: Int, length: Int): Int {
    when (mode) {
      0 -> synchronized(this) {
        (file as RandomAccessFile).seek(position)

        var count = 0

        // Reads until length bytes arrive; with length 10 and 4 bytes left, it returns 4, and it
        // returns -1 only when end of file comes before any byte is read.
        while (count < length) {
          val currentRead = file.read(array, offsetStart + count, length - count)
          if (currentRead != -1) {
            count += currentRead
          } else {
            return if (count == 0) -1 else count
          }
        }

        return count
      }

      else -> synchronized(this) {
        (file as FileChannel).position(position)

        // The wrapped buffer writes directly into array from offsetStart and stops after length
        // bytes.
        val byteBuffer = ByteBuffer.wrap(array, offsetStart, length)
        var count = 0

        while (count < length) {
          val r = file.read(byteBuffer)
          if (r != -1) {
            count += r
          } else {
            return if (count == 0) -1 else count
          }
        }

        return count
      }
    }
  }

  override fun size(): Long {
    when (mode) {
      0 -> synchronized(this) {
        return (file as RandomAccessFile).length()
      }

      else -> synchronized(this) {
        return (file as FileChannel).size()
      }
    }
  }

  override fun close() {
    when (mode) {
      0 -> synchronized(this) {
        (file as RandomAccessFile).close()
      }

      else -> synchronized(this) {
        (file as FileChannel).close()
      }
    }
  }
}
