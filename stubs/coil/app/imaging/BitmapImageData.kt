// Stand-in for Coil's BitmapImage under its made-up name BitmapImageData: an image backed by a bitmap.
package app.imaging

import android.graphics.Bitmap

open class BitmapImageData(@JvmField val bitmap: Bitmap, private val shareable: Boolean = true) : ImageData {
    override fun width(): Int = bitmap.width
    override fun height(): Int = bitmap.height
    override fun isShareable(): Boolean = shareable
}
