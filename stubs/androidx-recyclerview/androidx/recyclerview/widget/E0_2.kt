// Stand-in for ZXing PDF417's Codeword and BarcodeMetadata, merged under the made-up name E0_2 (package
// androidx.recyclerview.widget): as a codeword, e is its value, d its bucket and f its row number, which c()
// works out for a row indicator column; as metadata, b is the column count and f the row count.
package androidx.recyclerview.widget

class E0_2(@JvmField val a: Int, @JvmField val b: Int, @JvmField val d: Int, @JvmField val e: Int, @JvmField var f: Int = -1) {
    fun c() {
        f = (e / 30) * 3 + d / 3
    }
}
