// Stand-in for ZXing's Data Matrix Version.ECB (one run of error-correction blocks) under its made-up name:
// count blocks of size data codewords each; the third argument is kept as given.
package blocks;

public final class Block {
    public final int count;
    public final int size;
    public final int extra;

    public Block(int count, int size, int extra) {
        this.count = count;
        this.size = size;
        this.extra = extra;
    }
}
