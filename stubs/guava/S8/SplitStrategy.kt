// Stand-in for Guava's Splitter.Strategy under the short name the files use: makes the iterator of a
// text's pieces; separator() is the separator the strategy was made with (a Char, a String or a Regex).
package S8

import F3.TextSplitter

interface SplitStrategy {
    fun iterator(splitter: TextSplitter, sequence: CharSequence): Iterator<*>

    fun separator(): Any?
}
