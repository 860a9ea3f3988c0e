// Stand-in for a ZXing barcode-detector value under the short name c_2 (aa): a is its count.
package aa;

public class c_2 {
    public int a;
}
