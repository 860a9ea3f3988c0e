@file:JvmMultifileClass
@file:JvmName("ComponentsKt")

package app.pairing2

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.m_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow

/*
 * More components the decompiled lambdas call in compiled form (arguments, then the composer and changed flags);
 * colors arrive as the color's long value, 0 keeping the theme's.
 */

/** A card's texts: the title over the subtitle in [titleColor], then the description in [descriptionColor], up to [maxLines] lines. */
fun SubtitleLine(
    title: String?, subtitle: String?, description: String?, maxLines: Int, titleColor: Long, descriptionColor: Long,
    modifier: Modifier?, composer: m_2?, changed: Int,
) {
    val texts: @Composable () -> Unit = {
        Column(modifier ?: Modifier) {
            val titleShade = if (titleColor == 0L) Color.Unspecified else Color(titleColor)
            val descriptionShade = if (descriptionColor == 0L) Color.Unspecified else Color(descriptionColor)
            if (!title.isNullOrEmpty()) Text(title, color = titleShade, maxLines = 2, overflow = TextOverflow.Ellipsis)
            if (!subtitle.isNullOrEmpty()) Text(subtitle, color = titleShade, maxLines = 1, overflow = TextOverflow.Ellipsis)
            if (!description.isNullOrEmpty()) Text(description, color = descriptionShade, maxLines = maxLines, overflow = TextOverflow.Ellipsis)
        }
    }
    (texts as (Composer, Int) -> Unit).invoke(composer as Composer, 0)
}
