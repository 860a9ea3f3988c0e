// Stand-in for ZXing PDF417's DetectionResultColumn under the made-up name Column: the bounding box and one
// codeword slot per image row between its top and bottom.
package scan

import androidx.recyclerview.widget.E0_2
import barcode.Bounds

open class Column(@JvmField val bounds: Bounds) {
    private val minY = bounds.topLeft.y.coerceAtMost(bounds.topRight.y).toInt()

    @JvmField val codewords: Any = arrayOfNulls<E0_2>(
        bounds.bottomLeft.y.coerceAtLeast(bounds.bottomRight.y).toInt() - minY + 1
    )

    /** The codeword slot of image row [imageRow]. */
    fun toCodewordIndex(imageRow: Int): Int = imageRow - minY
}
