package app.pairing4

/**
 * Represents a help page with image, title, and description.
 *
 * @property imageResId Drawable resource ID for the page image
 * @property title Page title
 * @property description Help text
 * @property imageContentDescription Accessibility description for the image
 */
data class NetworkHelpPage(
    val imageResId: Int?,
    val title: String,
    val description: String,
    val imageContentDescription: String?,
)
