// Stand-in for Kotlin's compareBy { it.key } comparators (merged by R8, picked by kind) under the name this
// package gives them: map entries are ordered by their comparable keys.
package sorting

class KeyComparator(@JvmField val kind: Int) : Comparator<Any?> {
    override fun compare(first: Any?, second: Any?): Int {
        @Suppress("UNCHECKED_CAST")
        return compareValues((first as Map.Entry<*, *>).key as Comparable<Any>?, (second as Map.Entry<*, *>).key as Comparable<Any>?)
    }
}
