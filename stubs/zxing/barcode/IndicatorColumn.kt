// Stand-in for ZXing PDF417's DetectionResultRowIndicatorColumn under the made-up name IndicatorColumn: a
// column on the left or right side; removeInvalid drops the codewords whose row does not fit the metadata.
package barcode

import androidx.recyclerview.widget.E0_2
import scan.Column

class IndicatorColumn(bounds: Bounds, @JvmField val isLeft: Boolean) : Column(bounds) {
    fun removeInvalid(codewords: Array<E0_2?>, metadata: E0_2) {
        for (i in codewords.indices) {
            val codeword = codewords[i] ?: continue
            if (codeword.f < 0 || codeword.f >= metadata.f) codewords[i] = null
        }
    }
}
