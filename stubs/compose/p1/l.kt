// Stand-in for Jetpack Compose UI units (a plain renderer): IntSize under its made-up name l, width and
// height packed in one Long (width in the upper 32 bits, height in the lower).
package p1

@JvmInline
value class l(val a: Long)
