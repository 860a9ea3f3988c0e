// Stand-in for Jetpack Compose UI graphics under short names in package A0 (the renderer draws nothing): z_2 an
// Outline, with b the RectangleShape, h the packed TransformOrigin of two fractions and l drawOutline; p_2 a Brush;
// M_2 the GraphicsLayerScope (r its packed size, l scaleX, m scaleY, s the transform origin).
package A0

import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

/** An outline. */
open class z_2 {
    companion object {
        /** RectangleShape. */
        @JvmField val b: Shape = RectangleShape

        /** Color(argb): a colour from its ARGB value. */
        @JvmStatic fun d(argb: Long): s_2 = s_2(argb)

        /** A TransformOrigin: the two fractions packed as float bits, x high, y low. */
        @JvmStatic
        fun h(pivotFractionX: Float, pivotFractionY: Float): Long =
            (pivotFractionX.toRawBits().toLong() shl 32) or (pivotFractionY.toRawBits().toLong() and 0xffffffffL)

        /** graphicsLayer(block): the renderer keeps the modifier as it is (nothing is drawn). */
        @JvmStatic fun n(modifier: Any?, block: (Any?) -> Any?): t0.AnyModifier = t0.asAny(modifier as t0.r_2)

        /** drawOutline in a color. */
        @JvmStatic
        fun l(scope: C0.d_2, outline: z_2, color: Long) {}
    }
}

/** A brush. */
open class p_2

/** GraphicsLayerScope: r is the packed size; l, m and s set scaleX, scaleY and the transform origin. */
open class M_2 {
    @JvmField var r: Long = 0L
    @JvmField var scaleX: Float = 1f
    @JvmField var scaleY: Float = 1f
    @JvmField var transformOrigin: Long = h(0.5f)

    fun l(value: Float) { scaleX = value }

    fun m(value: Float) { scaleY = value }

    fun s(value: Long) { transformOrigin = value }

    @JvmField var rotationZ: Float = 0f
    @JvmField var translationY: Float = 0f
    @JvmField var alpha: Float = 1f

    /** rotationZ, in degrees. */
    fun j(value: Float) { rotationZ = value }

    /** alpha. */
    fun b(value: Float) { alpha = value }

    private fun h(center: Float): Long = z_2.h(center, center)
}
