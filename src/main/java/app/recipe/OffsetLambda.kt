package app.recipe

import functions.Callback

/**
 * The recipes landing search header's slide offsets: the header leaves upwards (kind 7) and comes
 * back from above (kind 8), by its full height.
 */
class OffsetLambda(private val kind: Int) : Callback {
    override fun invoke(height: Any?): Any? = -(height as Int)
}
