// Stand-in for Glide's DefaultImageHeaderParser.Reader (package-private in Glide) under the name the files use: reads
// the bytes of an image header, raising EndOfStreamException at the end of the stream.
package T6

import java.io.IOException

interface ByteReader {
    @Throws(IOException::class)
    fun readUnsignedShort(): Int

    @Throws(IOException::class)
    fun readShort(): Short

    @Throws(IOException::class)
    fun readBytes(length: Int, buff: ByteArray?): Int

    @Throws(IOException::class)
    fun skipBytes(total: Long): Long
}

/** The stream ended before the header was read. */
class EndOfStreamException : IOException("Unexpectedly reached end of a file")
