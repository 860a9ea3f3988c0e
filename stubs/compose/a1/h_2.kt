// Stand-in for Jetpack Compose UI semantics' LiveRegionMode under its made-up name h_2 (package a1): 0 is Polite,
// 1 Assertive.
package a1

class h_2(@JvmField val a: Int)
