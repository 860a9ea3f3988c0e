// Stand-in for Jetpack Compose UI semantics (a plain renderer): semantics property keys under the short name w_2;
// L is the key a value is set under with SemanticsScope.set (kept with the receiver's other properties); j is LiveRegion.
package a1

object w_2 {
    @JvmField val L: Any = "w_2.L"
    @JvmField val j: Any = "LiveRegion"
}
