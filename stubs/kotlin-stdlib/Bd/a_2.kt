// Stand-in for Kotlin's ClosedFloatRange (start..endInclusive of floats) under the made-up name a_2 (package Bd); the
// end may arrive as any number.
package Bd

class a_2(override val start: Float, end: Number) : ClosedFloatingPointRange<Float> {
    override val endInclusive: Float = end.toFloat()
    override fun lessThanOrEquals(a: Float, b: Float): Boolean = a <= b
}
