// Stand-in for Coil 3's SubcomposeAsyncImage (part of the Compose stand-in, a plain renderer): like AsyncImage, the
// image shows as its description, or as the data of its request when it has none; the loading, success and error
// slots and callbacks are taken and not run (nothing is fetched).
@file:JvmName("SubcomposeAsyncImageKt")
package coil3.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.Node
import coil3.request.ImageRequest

/** The scope of SubcomposeAsyncImage's loading, success and error slots. */
interface SubcomposeAsyncImageScope

@Composable fun SubcomposeAsyncImage(model: Any?, contentDescription: String?, modifier: Modifier = Modifier,
                                     loading: (@Composable (Any?) -> Unit)? = null, success: (@Composable (Any?) -> Unit)? = null,
                                     error: (@Composable (Any?) -> Unit)? = null, onLoading: ((Any?) -> Unit)? = null,
                                     onSuccess: ((Any?) -> Unit)? = null, onError: ((Any?) -> Unit)? = null,
                                     alignment: Alignment = Alignment.Center, contentScale: ContentScale = ContentScale.Fit,
                                     alpha: Float = 1f, colorFilter: ColorFilter? = null) {
    val data = if (model is ImageRequest) model.data else model
    Node("image", modifier, { it.description = contentDescription ?: data?.toString() ?: "image" })
}
