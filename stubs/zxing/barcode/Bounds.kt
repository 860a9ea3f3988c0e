// Stand-in for ZXing PDF417's BoundingBox under the made-up name Bounds: its four corners.
package barcode

import com.google.zxing.ResultPoint

class Bounds(
    @JvmField val topLeft: ResultPoint,
    @JvmField val bottomLeft: ResultPoint,
    @JvmField val topRight: ResultPoint,
    @JvmField val bottomRight: ResultPoint,
)
