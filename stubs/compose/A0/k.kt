// Stand-in for Jetpack Compose UI graphics' ColorFilter.tint under its made-up name k (package A0): a tint colour
// (a packed Color) and its blend mode (5 is SrcIn). The plain renderer draws no colours, so it only keeps them.
package A0

class k(@JvmField val a: Any?, @JvmField val b: Int)
