// Stand-in for Jetpack Compose foundation's scrolling internals (ScrollingLogic and the drag session that holds it)
// under the made-up names ScrollController and ScrollSession: offsets are packed Offsets (x in the high 32 bits,
// y in the low); the plain renderer has no nested scroll, so dispatchScroll consumes the whole offset.
package app.scroll

open class ScrollController(@JvmField val vertical: Boolean = true, @JvmField val reverse: Boolean = false) {
    /** The scope dispatchScroll is given (the nested-scroll scope of the session). */
    @JvmField var scrollScope: Any? = null

    fun reverseIfNeeded(value: Float): Float = if (reverse) -value else value

    fun toOffset(value: Float): Long {
        val x = if (vertical) 0f else value
        val y = if (vertical) value else 0f
        return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
    }

    fun toFloat(offset: Long): Float =
        Float.fromBits((if (vertical) offset else offset shr 32).toInt())

    /** Scrolls by offset from the given source and returns what was consumed (here all of it). */
    open fun dispatchScroll(scope: Any?, offset: Long, source: Int): Long = offset
}

/** A drag session: the scrolling logic it drives. */
open class ScrollSession(@JvmField val controller: ScrollController)
