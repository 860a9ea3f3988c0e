// Stand-in for a Jetpack Compose UI placement block under the made-up name placement.PlacementBlock: role 12 places
// the measured node at the origin (the plain renderer lays nothing out, so nothing moves).
package placement

class PlacementBlock(@JvmField val placeable: Any?, @JvmField val role: Int) : (Any?) -> Unit {
    override fun invoke(scope: Any?) = Unit
}
