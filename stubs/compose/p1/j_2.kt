// Stand-in for Jetpack Compose UI units (a plain renderer): IntOffset under its made-up name j_2, x and y
// packed in one Long (x in the upper 32 bits, y in the lower).
package p1

@JvmInline
value class j_2(val a: Long)
