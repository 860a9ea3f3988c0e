/*
 * Presents an enum constant array as a read-only list and finds elements by their ordinal instead
 * of scanning. This assumes the array holds each constant at its ordinal position.
 */
package app.util.enums

import com.google.android.gms.internal.measurement.z2_2
import id.e_2
import app.util.enums.a_2
import java.io.Serializable

class EnumEntries<T : Enum<T>>(val entries: Array<T>) : e_2<T>(0), a_2<T>, Serializable {
    override fun b(): Int {
        return entries.size
    }

    override fun contains(element: T): Boolean {
        val position: Int = element.ordinal
        // getOrNull turns an ordinal past the end into null, so contains returns false instead of
        // throwing.
        val mappedEntry = entries.getOrNull(position)
        return (mappedEntry == element)
    }

    override fun get(index: Int): T {
        val size: Int = entries.size
        if (!(index in 0..<size)) throw IndexOutOfBoundsException(z2_2.h("index: ", index, size, ", size: "))
        return entries[index]
    }

    override fun indexOf(element: T): Int {
        val position: Int = element.ordinal
        return if (entries.getOrNull(position) == element) position else -1
    }

    /**
     * This matches indexOf, since only the ordinal slot is ever checked.
     */
    override fun lastIndexOf(element: T): Int {
        val position: Int = element.ordinal
        return if (entries.getOrNull(position) == element) position else -1
    }
}
