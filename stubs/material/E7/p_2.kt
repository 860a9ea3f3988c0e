// Stand-in for Material's ViewOffsetHelper under the short name p_2 (E7): c is the view, a and b its laid-out
// top and left. R8 gave the same name to Compose animation core's VectorizedTweenSpec: a its duration, b its
// delay and c its easing (milliseconds), as a vectorized spec (app.animation.transition.I0_2).
package E7

open class p_2<V>() : app.animation.transition.I0_2<V> {
    @JvmField var a: Int = 0
    @JvmField var b: Int = 0
    @JvmField var c: Any? = null

    constructor(durationMillis: Int, delayMillis: Int, easing: Any?) : this() {
        a = durationMillis
        b = delayMillis
        c = easing
    }
}
