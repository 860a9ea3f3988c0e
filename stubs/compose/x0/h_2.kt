// Stand-in for Jetpack Compose UI drawing modifiers (a plain renderer) under the made-up name h_2: b is clip(shape),
// e drawBehind(onDraw), d drawWithCache(onBuildDrawCache), a alpha(value), h shadow(elevation, shape) with its defaults
// mask; nothing is drawn, so they leave the modifier as it is.
package x0

object h_2 {
    private fun m(x: Any?): t0.AnyModifier = t0.asAny(x as? t0.r_2 ?: t0.r_2)

    @JvmStatic fun b(modifier: Any?, shape: Any?): t0.AnyModifier = m(modifier)

    @JvmStatic fun e(modifier: Any?, onDraw: Any?): t0.AnyModifier = m(modifier)

    @JvmStatic fun d(modifier: Any?, onBuildDrawCache: Any?): t0.AnyModifier = m(modifier)

    @JvmStatic fun a(modifier: Any?, alpha: Float): t0.AnyModifier = m(modifier)

    @JvmStatic fun h(modifier: Any?, elevation: Float, shape: Any?, defaults: Int): t0.AnyModifier = m(modifier)
}
