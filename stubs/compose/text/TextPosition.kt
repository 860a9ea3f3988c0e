// Stand-in for Compose text's position in a text (TextRange-like) under its made-up name TextPosition.
package text

open class TextPosition(@JvmField val start: Int, @JvmField val end: Int = start)
