// Stand-in for Guava's Splitter under the short name the files use: a strategy makes the iterator of
// the pieces of a text; empty pieces can be left out, and a limit caps the number of pieces (the last
// one keeps the rest of the text).
package F3

import S8.SplitStrategy

class TextSplitter(
    val strategy: SplitStrategy,
    val omitEmptyStrings: Boolean = false,
    val limit: Int = Int.MAX_VALUE,
) {
    @Suppress("UNCHECKED_CAST")
    fun split(sequence: CharSequence): Iterable<String> =
        Iterable { strategy.iterator(this, sequence) as Iterator<String> }
}
