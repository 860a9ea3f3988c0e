package app.markdown

import androidx.compose.ui.graphics.Color

/**
 * The app's colours.
 */
object AppColors {
    /** The dark background of the auth and welcome screens, on which text is white. */
    val background = Color(0xFF1A1A1A)
}
