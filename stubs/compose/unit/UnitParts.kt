// Stand-ins for Jetpack Compose UI units under made-up names (package unit): ConstraintInput is Constraints (value
// packed), DpMath.compare compares two Dp values.
package unit

class ConstraintInput(@JvmField val value: Long)

object DpMath {
    @JvmStatic fun compare(a: Float, b: Float): Int = a.compareTo(b)
}
