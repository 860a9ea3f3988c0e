// Stand-in for Jetpack Compose UI text's platform typefaces under the short name f_2 (package G4): n is the
// typeface of a family name (null for the default) with a weight and a style (0 normal, 1 italic); x is
// Brush.sweepGradient of colour stops (R8 merged it here), a brush the renderer does not draw. R8 gave the
// same name to one of RxJava's Functions holders (kind), which is only constructed.
package G4

import android.graphics.Typeface

class f_2(@JvmField val kind: Int) {
  companion object {
    @JvmStatic
    fun x(vararg colorStops: Pair<Float, A0.s_2>): A0.p_2 = A0.p_2()

    @JvmStatic
    fun n(familyName: String?, weight: h1.s_2, style: Int): Typeface {
        val bold = weight.a >= 600
        val italic = style == 1
        val typefaceStyle = when {
            bold && italic -> Typeface.BOLD_ITALIC
            bold -> Typeface.BOLD
            italic -> Typeface.ITALIC
            else -> Typeface.NORMAL
        }
        return Typeface.create(familyName, typefaceStyle)
    }
}
}
