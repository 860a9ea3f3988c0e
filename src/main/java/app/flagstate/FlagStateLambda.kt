package app.flagstate

import androidx.compose.runtime.O0

/**
 * A layout callback picked by [role]: 2 keeps the laid-out height of a sheet (given its layout
 * coordinates) in [height] while [enabled], so the sheet can be moved by its own height.
 */
class FlagStateLambda(private val enabled: Boolean, private val height: O0, private val role: Int) : (Any?) -> Any? {
    override fun invoke(coordinates: Any?): Any? {
        // role 2 is the only one made
        if (enabled) {
            height.m(((coordinates as Q0.w_2).m() and 0xffffffffL).toInt())
        }
        return Unit
    }
}
