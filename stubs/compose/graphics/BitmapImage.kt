// Stand-in for Jetpack Compose UI graphics (a plain renderer): Bitmap.asImageBitmap() under the name BitmapImage.
package graphics

import android.graphics.Bitmap
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap

fun BitmapImage(bitmap: Bitmap): ImageBitmap = bitmap.asImageBitmap()
