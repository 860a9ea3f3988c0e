// Stand-in for ZXing's Data Matrix Version.ECBlocks under its made-up name: the error-correction codewords per
// block (overhead) and the runs of blocks (blocks, a Block[]).
package groups;

import blocks.Block;

public final class ActionListener {
    public final int overhead;
    public final Object blocks;

    public ActionListener(int overhead, Block block) {
        this.overhead = overhead;
        this.blocks = new Block[]{block};
    }

    public ActionListener(int overhead, Block first, Block second) {
        this.overhead = overhead;
        this.blocks = new Block[]{first, second};
    }

    public ActionListener(Block first, Block second) {
        this.overhead = 0;
        this.blocks = new Block[]{first, second};
    }
}
