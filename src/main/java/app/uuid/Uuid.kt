package app.uuid

import com.google.android.gms.internal.measurement.z1_2
import java.io.Serializable

class Uuid(val mostSignificantBits: Long, val leastSignificantBits: Long) :
    Comparable<Uuid>, Serializable {


    // Compares this object with the specified object for order.  Returns zero if this object is equal
    // to the specified other object, a negative number if it's less than other, or a positive number
    // if it's greater than other.
    override fun compareTo(other: Uuid): Int {
        if (mostSignificantBits != other.mostSignificantBits) {
            // High bits are compared unsigned, so a value with the top bit set sorts after one
            // without, e.g. 0x8000000000000000 after 0x7FFFFFFFFFFFFFFF.
            return mostSignificantBits.toULong().compareTo(other.mostSignificantBits.toULong())
        }
        // Low bits are reached only on equal high bits and are also compared unsigned.
        return leastSignificantBits.toULong().compareTo(other.leastSignificantBits.toULong())
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Uuid) return false
        return mostSignificantBits == other.mostSignificantBits && leastSignificantBits == other.leastSignificantBits
    }

    /**
     * Agrees with equals, since equal bit pairs always give equal hashes.
     */
    override fun hashCode(): Int = (mostSignificantBits xor leastSignificantBits).hashCode()

    // Formats the bits as hex in the 8-4-4-4-12 layout
    override fun toString(): String {
        // 36 bytes hold 32 digits plus dashes at indexes 8, 13, 18 and 23.
        val bytes = ByteArray(36)
        z1_2.D(mostSignificantBits, bytes, 0, 0, 4)
        bytes[8] = '-'.code.toByte()
        z1_2.D(mostSignificantBits, bytes, 9, 4, 6)
        bytes[13] = '-'.code.toByte()
        z1_2.D(mostSignificantBits, bytes, 14, 6, 8)
        bytes[18] = '-'.code.toByte()
        z1_2.D(leastSignificantBits, bytes, 19, 0, 2)
        bytes[23] = '-'.code.toByte()
        z1_2.D(leastSignificantBits, bytes, 24, 2, 8)
        return String(bytes, Charsets.UTF_8)
    }

    companion object {
        val ZERO = Uuid(0, 0)
    }

}
