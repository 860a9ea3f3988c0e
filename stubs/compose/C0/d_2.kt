// Stand-in for Jetpack Compose UI graphics' DrawScope under the short name d_2 (package C0), with its Stroke draw
// style h_2 (a the stroke width): the renderer draws nothing, so the draw calls leave no trace.
package C0

open class d_2 {
    companion object {
        /** drawRoundRect with a brush, an alpha, a packed corner radius, a packed size, a style and flags. */
        @JvmStatic
        fun m0(scope: d_2, brush: A0.p_2, alpha: Float, cornerRadius: Long, size: Long, style: h_2, flags: Int) {}
    }
}

/** Stroke: a is the width. */
class h_2(@JvmField val a: Float)
