package app.markdown

import androidx.compose.ui.graphics.Color

/**
 * The app's colours.
 */
object AppColors {
    /** The dark background of the auth and welcome screens, on which text is white. */
    val background = Color(0xFF1A1A1A)
    /** Titles and field text on that background. */
    val textPrimary = Color(0xFFFFFFFF)
    /** Explanations under a title. */
    val textSecondary = Color(0xFFB3B3B3)
    /** Captions and unmet requirements. */
    val textMuted = Color(0xFF8A8A8A)
    /** Error messages (the app's error colour). */
    val error = Color(0xFFD32F2F)
    /** Met requirements. */
    val success = Color(0xFF4CAF50)
    /** Buttons and links (the app's accent colour). */
    val accent = Color(0xFFEF6C00)
}
