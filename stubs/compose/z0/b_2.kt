// Stand-in for Jetpack Compose UI geometry (a plain renderer): Offset under its made-up name b_2, x and y
// packed as float bits in one Long (x in the upper 32 bits, y in the lower).
package z0

@JvmInline
value class b_2(val a: Long)
