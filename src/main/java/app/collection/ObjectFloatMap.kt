/*
 * Stores float values under object keys in an open-addressing hash table. Each slot has one
 * control byte, packed eight to a long in controls, and keys and values are parallel arrays
 * indexed by slot. initializeCapacity sizes all three arrays, and the constructor calls it with 6
 * before any lookup can run. indexOf and findEmptySlot each read eight control bytes at once, test
 * them with bitwise masks, and step by growing multiples of eight wrapped by mask. equals,
 * hashCode and toString walk the control longs directly to reach each full slot.
 */
package app.collection

import app.collection.internal.EMPTY_OBJECTS
import java.util.NoSuchElementException

class ObjectFloatMap<K : Any> {
    var size: Int = 0

    var keys: Array<K?> = EMPTY_OBJECTS as Array<K?>
    var values: FloatArray = EmptyFloatArray
    /**
     * One byte per slot. A byte below 128 marks a full slot and holds the key's 7-bit hash tag.
     * New bytes are 0x80, and the byte at index mask is 0xFF as an end marker.
     */
    var controls: LongArray = EmptyLongArray
    /**
     * Highest slot index, always of the form 2^n - 1, so and-ing with it wraps a probe position.
     * Slot mask itself holds the end marker and never a key.
     */
    var mask = 0
    /**
     * Entries that may still be added before the load limit, as computed in initializeCapacity
     * from mask and size.
     */
    var growthLeft = 0

    init {
        initializeCapacity(6)
    }

    /**
     * Returns the first slot at or after hash and mask whose control byte has its high bit set and
     * its low bit clear. This excludes the 0xFF end marker, and probing continues until such a
     * byte is found.
     */
    fun findEmptySlot(hash: Int): Int {
        val mask = mask
        var current = hash and mask

        var progressive = 0
        while (true) {
            // reads the 8 control bytes starting at the current slot
            val controls = controls
            val controlIndex = current shr 3
            val shift = (current and 7) shl 3
            // Joins two longs so that byte 0 of group is slot current. For current 3 the shift is
            // 24: the low 40 bits come from controls[0] ushr 24 and the top 24 bits from
            // controls[1] shl 40. The sign mask zeroes the upper part when shift is 0, because a
            // JVM shift by 64 acts as a shift by 0.
            val group = ((controls[controlIndex + 1] shl (64 - shift)) and (-shift.toLong() shr 63)) or
                (controls[controlIndex] ushr shift)
            // Moves each byte's inverted low bit up to its high bit, so only bytes like 0x80 (high
            // bit set, low bit clear) stay flagged.
            val compareMask = group and (group.inv() shl 7) and MSB
            if (compareMask != 0L) {
                // Trailing zero bits divided by 8 give the byte offset of the first flagged byte
                // within the group.
                return (current + (compareMask.countTrailingZeroBits() shr 3)) and mask
            }

            // Steps grow by 8 each round (8, 16, 24, ...) and wrap through mask.
            current = (current + (progressive + 8)) and mask
            progressive += 8
        }
    }

    fun indexOf(key: Any?): Int {
        val hash = (key?.hashCode() ?: 0) * -862048943
        // Folding the low half into the high half mixes the hash. The low 7 bits become the tag
        // stored in full slots, and the bits above them pick the starting slot.
        val hashAsForControlByte = hash xor (hash shl 16)
        val index = hashAsForControlByte and 0x7F
        val mask = mask

        var current = hashAsForControlByte ushr 7 and mask
        var progressive = 0
        while (true) {
            // reads the 8 control bytes starting at the current slot
            val controls = controls
            val controlIndex = current shr 3
            val shift = (current and 7) shl 3
            val group = ((controls[controlIndex + 1] shl (64 - shift)) and (-shift.toLong() shr 63)) or
                (controls[controlIndex] ushr shift)
            // Xoring with the tag copied into all eight bytes turns each matching byte into 0. The
            // next line sets the high bit of zero bytes, but it can also flag a few non-matching
            // bytes, so each candidate is confirmed by comparing keys.
            val match = (index.toLong() * 0x0101010101010101L) xor group
            var compareMask = match.inv() and (match - 0x0101010101010101L) and MSB
            while (compareMask != 0L) {
                val slot = (current + (compareMask.countTrailingZeroBits() shr 3)) and mask
                if (keys[slot] == key) return slot
                // Clears the lowest set bit to move on to the next candidate.
                compareMask = compareMask and (compareMask - 1L)
            }

            // A byte with its high bit set and bit 1 clear, such as 0x80, stops the probe, and the
            // key counts as absent.
            if ((group and (group.inv() shl 6) and MSB) != 0L) {
                return -1
            }

            current = (current + (progressive + 8)) and mask
            progressive += 8
        }
    }

    /**
     * Rounds capacity up to the next value of the form 2^n - 1, with a minimum of 7, and stores it
     * in mask. For example, 6 gives 7, 8 gives 15 and 20 gives 31.
     */
    fun initializeCapacity(capacity: Int) {

        mask =
            if (capacity > 0) {
                val rawCapacity: Int = capacity
                val adjustedForLoadFactor: Int = rawCapacity
                val n = -1 ushr adjustedForLoadFactor.countLeadingZeroBits()
                maxOf(7, n)
            } else 0

        val capacity = mask

        controls =
            if (capacity == 0) {
                EmptyLongArray
            } else {
                // Reserves bytes for slots 0 to mask, including the end marker, plus padding,
                // rounded to whole longs. Mask 7 gives 2 longs and mask 15 gives 3, so an 8-byte
                // group read from any slot stays in bounds.
                val controlsSize = ((capacity + 15) and 7.inv()) shr 3
                LongArray(controlsSize).also { it.fill(MSB) }
            }

        // marks the sentinel byte after the last slot
        controls[mask shr 3] = (controls[mask shr 3] and (0xFFL shl ((mask and 7) shl 3)).inv()) or (0xFFL shl ((mask and 7) shl 3))

        // The limit is mask minus mask / 8, except 6 for mask 7. For example, mask 31 allows 28
        // entries, less those already counted in size.
        growthLeft = (if (mask == 7) 6 else mask - mask / 8) - size

        // Both arrays have mask entries, one for each usable slot 0 to mask - 1.
        keys = arrayOfNulls<Any>(capacity) as Array<K?>
        values = FloatArray(capacity)
    }

    /**
     * Equal when the sizes match and every key held here is found in other with the same float
     * value.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is ObjectFloatMap<*>) {
            return false
        }
        if (other.size != size) {
            return false
        }

        val keys = keys
        val values = values
        val c = controls
        // The last long holds only bytes after the end marker, so the walk stops at the long
        // before it.
        val lastIndex = c.size - 2
        var index = 0
        var bitset: Long
        while (index <= lastIndex) {
            bitset = c[index]
            // Skips a long whose eight bytes all have the high bit set and the low bit clear,
            // since it has no full slot.
            if( (((bitset.inv() shl 7) and bitset) and MSB) != MSB){
                var bit = 0
                // The limit is 8 for every long except the last one walked, where it is 7 so the
                // end marker is not read. There index - lastIndex is 0, its inversion is -1, and
                // shifting that down by 31 gives 1.
                val limit = 8 - ((index - lastIndex).inv() ushr 31)
                while (bit < limit) {
                    val value = bitset and 0xFF
                    // Bytes below 128 are full slots, and k is their slot number.
                    if (value < 128) {
                        val k = (index shl 3) + bit
                        val key = keys[k]
                        val value1 = values[k]
                        val otherIndex = other.indexOf(key)
                        if (otherIndex < 0) {
                            return false
                        }
                        val otherValue = other.values[otherIndex]
                        if (value1 != otherValue) {
                            return false
                        }
                    }
                    // Shifting brings the next slot's byte into the low 8 bits.
                    bitset = bitset shr 8

                    bit++
                }
                if (limit != 8) break
            }
            if (index == lastIndex) {return true}
            index++
        }

        return true
    }

    /**
     * Sums key hash xor value hash over full slots. The result does not depend on slot layout, so
     * maps that are equal under equals hash alike.
     */
    override fun hashCode(): Int {
        var result = 0

        val keys = keys
        val values = values
        val c = controls
        val lastIndex = c.size - 2
        var index = 0
        var bitset: Long
        while (index <= lastIndex) {
            bitset = c[index]
            if( (((bitset.inv() shl 7) and bitset) and MSB) != MSB){
                var bit = 0
                val limit = 8 - ((index - lastIndex).inv() ushr 31)
                while (bit < limit) {
                    val value = bitset and 0xFF
                    if (value < 128) {
                        val k = (index shl 3) + bit
                        val key = keys[k]
                        val value1 = values[k]
                        result += (key?.hashCode() ?: 0) xor value1.hashCode()
                    }
                    bitset = bitset shr 8
                    bit++
                }
                if (limit != 8) break
            }
            if (index == lastIndex) { break }
            index++
        }

        return result
    }

    override fun toString(): String {
        if (size == 0) {
            return "{}"
        }
        val s = StringBuilder().append('{')
        val keys = keys
        val values = values
        val c = controls
        val lastIndex = c.size - 2
        var index = 0
        var elements = 0
        var bitset: Long
        while (index <= lastIndex) {
            bitset = c[index]
            if( (((bitset.inv() shl 7) and bitset) and MSB) != MSB){
                var bit = 0
                val limit = 8 - ((index - lastIndex).inv() ushr 31)
                while (bit < limit) {
                    val value = bitset and 0xFF
                    if (value < 128) {
                        val k = (index shl 3) + bit
                        val key = keys[k]
                        val value1 = values[k]
                        // A map stored as its own key prints as (this) instead of recursing.
                        s.append(if (key === this) "(this)" else key)
                        s.append("=")
                        s.append(value1)
                        elements++
                        if (elements < size) s.append(", ")
                    }
                    bitset = bitset shr 8
                    bit++
                }
                if (limit != 8) break
            }
            if (index == lastIndex) { break }
            index++
        }
        return s.append('}').toString()
    }

    companion object {
        // high bit of every control byte (0x8080808080808080)
        private const val MSB = -0x7f7f7f7f7f7f7f80L
    }
}
