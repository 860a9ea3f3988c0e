package app.ui.screen

import android.net.Uri
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.node.Node

/**
 * One media item of a learn article in compiled form (title, link, caption, then the composer and
 * changed flags): the media, shown as its title with its link, then its caption when there is one.
 */
@Suppress("UNCHECKED_CAST")
fun MediaContent(title: String?, uri: Uri, caption: String?, composer: Any?, changed: Int) {
    val block: @Composable () -> Unit = {
        Column {
            Node("image", update = { it.description = title ?: uri.toString() })
            if (!caption.isNullOrEmpty()) Text(caption)
        }
    }
    (block as Function2<Any?, Any?, Any?>).invoke(composer, 0)
}
