// Stand-in for Jetpack Compose UI resources (a plain renderer): strings from the app's resources; an image
// resource becomes a painter that carries the resource's name as its description.
@file:JvmName("StringResources_androidKt")
package androidx.compose.ui.res

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.painter.ResourcePainter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp

@Composable fun stringResource(id: Int): String = LocalContext.current.resources.getString(id)
@Composable fun stringResource(id: Int, vararg formatArgs: Any): String = LocalContext.current.resources.getString(id, *formatArgs)
@Composable fun stringArrayResource(id: Int): Array<String> = LocalContext.current.resources.getStringArray(id)
@Composable fun pluralStringResource(id: Int, count: Int): String = LocalContext.current.resources.getQuantityString(id, count)
@Composable fun pluralStringResource(id: Int, count: Int, vararg formatArgs: Any): String =
    LocalContext.current.resources.getQuantityString(id, count, *formatArgs)
@Composable fun colorResource(id: Int): Color = Color(LocalContext.current.resources.getColor(id, null))
@Composable fun dimensionResource(id: Int): Dp = Dp(LocalContext.current.resources.getDimension(id) / LocalContext.current.resources.displayMetrics.density)
/**
 * No image is loaded: the painter only holds the id and entry name, where Compose decodes a bitmap
 * or vector.
 */
@Composable fun painterResource(id: Int): Painter = ResourcePainter(id, resourceName(LocalContext.current, id))

fun resourceName(context: android.content.Context, id: Int): String =
    try { context.resources.getResourceEntryName(id) } catch (e: Exception) { "image $id" }
