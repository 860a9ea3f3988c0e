// Stand-in for Jetpack Compose material3's list item slot lambda under the name the files use (ComposableSlot): draws
// the leading (kind 1) or trailing (kind 2) slot content.
package app.compose.lambda

class ComposableSlot(@JvmField val slot: n0.d_2, @JvmField val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        slot.invoke(composer, 0)
        return Unit
    }
}
