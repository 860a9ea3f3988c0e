package articles

import android.graphics.drawable.Drawable
import android.net.Uri

/**
 * One card of the shop and learn rows: a title with an optional badge, a subtitle, the picture
 * with its description, and the link the card opens together with the link's label.
 */
data class ArticleSummary(
    val title: String,
    val badge: String?,
    val subtitle: String,
    val image: Drawable?,
    val imageDescription: String,
    val link: Uri,
    val linkText: String,
)
