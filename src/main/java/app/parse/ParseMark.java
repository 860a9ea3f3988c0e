/*
 * Immutable position, depth and flag; the two constructors differ only in argument order.
 */
package app.parse;

public final class ParseMark {
    public final int position;
    public final int depth;
    public final boolean flag;

    public ParseMark(int position, int depth, boolean flag) {
        this.position = position;
        this.depth = depth;
        this.flag = flag;
    }

    public ParseMark(int position, boolean flag, int depth) {
        this.position = position;
        this.flag = flag;
        this.depth = depth;
    }

    /**
     * Gives a mark with depth -1 and flag false, so only the position carries a value.
     */
    public static ParseMark atPosition(int position) {
        return new ParseMark(position, -1, false);
    }
}
