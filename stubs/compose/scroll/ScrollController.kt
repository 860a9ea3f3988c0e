// Stand-in for Compose foundation's scrollable state under its made-up name ScrollController: takes scroll deltas.
package scroll

interface ScrollController {
    fun dispatchRawDelta(delta: Float): Float
}
