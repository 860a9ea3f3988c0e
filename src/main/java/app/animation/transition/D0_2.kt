/*
 * Holds two millisecond durations and an easing, passes them to E7.p_2 when an animation is
 * requested, and compares and hashes by exactly those three values.
 */
package app.animation.transition

import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.TwoWayConverter

/** Animation spec described by two durations in milliseconds and an easing. */
class D0_2<T>(
    @JvmField val a: Int,
    @JvmField val b: Int,
    @JvmField val c: Easing,
) : y_2<T> {
    /**
     * The converter is ignored, so the result depends only on a, b and c.
     */
    override fun <V : AnimationVector> a(converter: TwoWayConverter<T, V>): I0_2<V> = E7.p_2(a, b, c)

    override fun equals(other: Any?): Boolean {
        if (other is D0_2<*>) {
            if (other.a == a && other.b == b && other.c == c) {
                return true
            }
        }
        return false
    }

    override fun hashCode(): Int {
        val i = a * 31
        return (c.hashCode() + i) * 31 + b
    }
}
