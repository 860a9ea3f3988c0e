// Stand-in for Jetpack Compose UI graphics' DrawScope under the short name d_2 (package C0), with its draw styles
// e_2 (DrawStyle) and Stroke h_2 (a the stroke width), and a_2 its DrawContext: the renderer draws nothing, so the
// draw calls leave no trace. c() is the packed size, h0() the draw context.
package C0

open class d_2 {
    /** The size of the drawing area, packed (width in the high 32 bits, height in the low ones as float bits). */
    open fun c(): Long = 0L

    /** The draw context: its size, canvas and transform. */
    open fun h0(): a_2 = a_2()

    companion object {
        /** drawRoundRect with a brush, an alpha, a packed corner radius, a packed size, a style and flags. */
        @JvmStatic
        fun m0(scope: d_2, brush: A0.p_2, alpha: Float, cornerRadius: Long, size: Long, style: h_2, flags: Int) {}

        /** drawRect with a brush at a packed top left and size, an alpha, a style, a blend mode and flags. */
        @JvmStatic
        fun c0(scope: Any?, brush: Any?, topLeft: Long, size: Long, alpha: Float, style: e_2, blendMode: Int, flags: Int) {}
    }
}

/** DrawStyle. */
open class e_2

/** Stroke: a is the width. */
class h_2(@JvmField val a: Float) : e_2()

/** DrawContext: n() the packed size, j() the canvas (g() its save), b the transform (a C9.c_2). */
class a_2 {
    @JvmField val b: Any = C9.c_2()
    private var size: Long = 0L
    fun n(): Long = size
    fun o(size: Long) { this.size = size }
    fun j(): Canvas = Canvas

    /** The canvas: g() saves its state (the renderer keeps none). */
    object Canvas {
        fun g() {}
        fun e() {}
    }
}
