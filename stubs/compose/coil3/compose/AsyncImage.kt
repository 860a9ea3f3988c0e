// Stand-in for Coil 3's AsyncImage (part of the Compose stand-in, a plain renderer): the image shows as its
// description, or as the data of its request when it has none.
@file:JvmName("AsyncImageKt")
package coil3.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.Node
import coil3.ImageLoader
import coil3.request.ImageRequest

@Composable fun AsyncImage(model: Any?, contentDescription: String?, imageLoader: ImageLoader, modifier: Modifier = Modifier,
                           alignment: Alignment = Alignment.Center, contentScale: ContentScale = ContentScale.Fit,
                           alpha: Float = 1f, colorFilter: ColorFilter? = null) {
    val data = if (model is ImageRequest) model.data else model
    Node("image", modifier, { it.description = contentDescription ?: data?.toString() ?: "image" })
}
