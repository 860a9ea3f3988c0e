// Stand-in for Jetpack Compose UI units (a plain renderer): DpOffset under its made-up name g_2, x and y
// packed as float bits in one Long (x in the upper 32 bits, y in the lower).
package p1

@JvmInline
value class g_2(val a: Long)
