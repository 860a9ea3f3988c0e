// Stand-in for Sentry's session replay TextLayout under its made-up name h_2: what replay reads of a text layout.
// b line top, c primary horizontal position of an offset, g line bottom, h line start, i line count, k dominant
// text colour (null when none), m visible end of a line, p ellipsis count of a line.
package io.sentry.android.replay.util

interface h_2 {
    fun b(i: Int): Int
    fun c(line: Int, charOffset: Int): Float
    fun g(i: Int): Int
    fun h(i: Int): Int
    fun i(): Int
    fun k(): Int?
    fun m(i: Int): Int
    fun p(line: Int): Int
}
