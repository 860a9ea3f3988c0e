/*
 * Fixed catalogue of grill models. Each entry pairs an id with X and Y sizes, padding values and
 * an ActionListener of Blocks. The constructor derives totalWeight from the blocks once, and
 * toString reports only the id. The table is built when the class loads, so every entry's weight
 * is computed at that point.
 */
package grill.spec;

import blocks.Block;

import groups.ActionListener;

/**
 * All fields are final and are set once in the constructor.
 */
public final class GrillModel {

    /**
     * Entries are listed in id order from 1 to 30, so models[i].id equals i + 1. Ids 1 to 24 have
     * equal sizeX and sizeY, and ids 25 to 30 do not. Entry 24 is the only one built with two
     * Blocks instead of one.
     */
    public static final GrillModel[] models = {new GrillModel(1, 10, 10, 8, 8, new ActionListener(5, new Block(1, 3, 4))), 
                                        new GrillModel(2, 12, 12, 10, 10, new ActionListener(7, new Block(1, 5, 4))), 
                                        new GrillModel(3, 14, 14, 12, 12, new ActionListener(10, new Block(1, 8, 4))), 
                                        new GrillModel(4, 16, 16, 14, 14, new ActionListener(12, new Block(1, 12, 4))), 
                                        new GrillModel(5, 18, 18, 16, 16, new ActionListener(14, new Block(1, 18, 4))), 
                                        new GrillModel(6, 20, 20, 18, 18, new ActionListener(18, new Block(1, 22, 4))), 
                                        new GrillModel(7, 22, 22, 20, 20, new ActionListener(20, new Block(1, 30, 4))),
                                        new GrillModel(8, 24, 24, 22, 22, new ActionListener(24, new Block(1, 36, 4))),
                                        new GrillModel(9, 26, 26, 24, 24, new ActionListener(28, new Block(1, 44, 4))),
                                        new GrillModel(10, 32, 32, 14, 14, new ActionListener(36, new Block(1, 62, 4))),
                                        new GrillModel(11, 36, 36, 16, 16, new ActionListener(42, new Block(1, 86, 4))),
                                        new GrillModel(12, 40, 40, 18, 18, new ActionListener(48, new Block(1, 114, 4))),
                                        new GrillModel(13, 44, 44, 20, 20, new ActionListener(56, new Block(1, 144, 4))),
                                        new GrillModel(14, 48, 48, 22, 22, new ActionListener(68, new Block(1, 174, 4))),
                                        new GrillModel(15, 52, 52, 24, 24, new ActionListener(42, new Block(2, 102, 4))),
                                        new GrillModel(16, 64, 64, 14, 14, new ActionListener(56, new Block(2, 140, 4))),
                                        new GrillModel(17, 72, 72, 16, 16, new ActionListener(36, new Block(4, 92, 4))),
                                        new GrillModel(18, 80, 80, 18, 18, new ActionListener(48, new Block(4, 114, 4))),
                                        new GrillModel(19, 88, 88, 20, 20, new ActionListener(56, new Block(4, 144, 4))),
                                        new GrillModel(20, 96, 96, 22, 22, new ActionListener(68, new Block(4, 174, 4))),
                                        new GrillModel(21, 104, 104, 24, 24, new ActionListener(56, new Block(6, 136, 4))),
                                        new GrillModel(22, 120, 120, 18, 18, new ActionListener(68, new Block(6, 175, 4))),
                                        new GrillModel(23, 132, 132, 20, 20, new ActionListener(62, new Block(8, 163, 4))),
                                        new GrillModel(24, 144, 144, 22, 22, new ActionListener(62, new Block(8, 156, 4), new Block(2, 155, 4))),
                                        new GrillModel(25, 8, 18, 6, 16, new ActionListener(7, new Block(1, 5, 4))),
                                        new GrillModel(26, 8, 32, 6, 14, new ActionListener(11, new Block(1, 10, 4))),
                                        new GrillModel(27, 12, 26, 10, 24, new ActionListener(14, new Block(1, 16, 4))),
                                        new GrillModel(28, 12, 36, 10, 16, new ActionListener(18, new Block(1, 22, 4))),
                                        new GrillModel(29, 16, 36, 14, 16, new ActionListener(24, new Block(1, 32, 4))),
                                        new GrillModel(30, 16, 48, 14, 22, new ActionListener(28, new Block(1, 49, 4)))};
    public final int id;
    /**
     * In every table entry padX is below sizeX and padY is below sizeY. For ids 1 to 9 both pads
     * are exactly 2 less than the sizes, for example size 10 with pad 8 for id 1.
     */
    public final int padX;
    public final int padY;
    /**
     * Supplies the overhead and the block array read by the constructor; blocks must be a Block[]
     * or the cast throws ClassCastException.
     */
    public final ActionListener parts;
    public final int sizeX;
    public final int sizeY;
    /**
     * Sum over all blocks of count × (overhead + size), or zero when the block array is empty.
     */
    public final int totalWeight;

    /**
     * The argument order is id, sizeX, sizeY, padX, padY, parts, which differs from the order the
     * fields are declared in.
     */
    public GrillModel(int id, int sizeX, int sizeY, int padX, int padY, ActionListener parts) {
        this.id = id;
        this.sizeX = sizeX;
        this.sizeY = sizeY;
        this.padX = padX;
        this.padY = padY;
        this.parts = parts;
        int weight = 0;
        // Each block adds count times (overhead + size), so the overhead is charged once per
        // counted unit, not once per block. For example, overhead 5 with blocks (count 2, size 10)
        // and (count 1, size 20) gives 2 × 15 + 1 × 25 = 55.
        for (Block part : (Block[]) parts.blocks) {
            weight += part.count * (parts.overhead + part.size);
        }
        this.totalWeight = weight;
    }

    /**
     * Prints only the id, for example "24" for the 24th entry, so two models with the same id
     * print the same text.
     */
    @Override
    public final String toString() {
        return String.valueOf(this.id);
    }
}
