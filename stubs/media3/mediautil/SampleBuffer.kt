// Stand-in for Media3's ParsableByteArray under its made-up name SampleBuffer: a byte array read
// from a position up to a limit.
package mediautil

open class SampleBuffer(@JvmField var data: ByteArray, private var limit: Int) {
    private var position = 0

    constructor(data: ByteArray) : this(data, data.size)

    fun bytesLeft(): Int = limit - position
    fun limit(): Int = limit
    fun getPosition(): Int = position
    fun setPosition(position: Int) {
        require(position in 0..limit)
        this.position = position
    }
    fun skipBytes(count: Int) = setPosition(position + count)
    fun readUnsignedByte(): Int = data[position++].toInt() and 0xFF
    fun readUnsignedShort(): Int = (readUnsignedByte() shl 8) or readUnsignedByte()
    fun readInt(): Int = (readUnsignedShort() shl 16) or readUnsignedShort()
    fun readBytes(buffer: ByteArray, offset: Int, length: Int) {
        System.arraycopy(data, position, buffer, offset, length)
        position += length
    }
}
