// Stand-in for Media3's FlagSet.Builder under the name the files use (B2.FlagSetBuilder): collects int flags.
package B2

import android.util.SparseBooleanArray

class FlagSetBuilder {
    val flags = SparseBooleanArray()

    fun add(flag: Int): FlagSetBuilder {
        flags.append(flag, true)
        return this
    }

    fun contains(flag: Int): Boolean = flags.get(flag)
}
