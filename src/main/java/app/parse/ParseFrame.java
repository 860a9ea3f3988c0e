/*
 * Frame chained to a parent, holding a Text, an index, a CharNode and an optional flag, plus
 * mutable active and done states.
 */
package app.parse;

import org.commonmark.node.Text;

public final class ParseFrame {
    public boolean active;
    public boolean done;
    public final Text rule;
    public final int index;
    public final boolean optional;
    public final ParseFrame parent;
    public final CharNode child;

    public ParseFrame(Text ch, int i, ParseFrame parent, CharNode childNode, boolean optional) {
        // A new frame starts active and not done.
        this.active = true;
        this.done = false;
        this.rule = ch;
        this.index = i;
        this.optional = optional;
        this.parent = parent;
        this.child = childNode;
    }
}
