// Stand-in for Jetpack Compose UI geometry (a plain renderer): Size under its made-up name e_2, width and
// height packed as float bits in one Long (width in the upper 32 bits, height in the lower).
package z0

@JvmInline
value class e_2(val a: Long)
