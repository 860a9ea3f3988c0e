package theme

import app.markdown.AppColors

/** The theme's colours as the packed values the compiled screens pass on. */
object Palette {
    /** The brand colour of buttons and highlights. */
    @JvmField val primary: Long = AppColors.primary.a
}
