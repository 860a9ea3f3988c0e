// Stand-in for a ZXing barcode-detector point (ResultPoint) under the short name b_2 (aa); no member is called.
package aa;

public class b_2 {
}
