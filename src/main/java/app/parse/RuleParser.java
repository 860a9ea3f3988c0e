/*
 * Commonmark block parser whose behaviour is switched by an integer mode fixed at construction. In
 * mode 0 it acts as an open container that accepts any child; other modes fall back to the base
 * class for container rules and end at the first continuation check.
 */
package app.parse;

import org.commonmark.node.Block;
import org.commonmark.node.Document;
import org.commonmark.node.ThematicBreak;
import org.commonmark.parser.block.AbstractBlockParser;
import org.commonmark.parser.block.BlockContinue;
import org.commonmark.parser.block.ParserState;

public final class RuleParser extends AbstractBlockParser {
    public final int mode;
    public final Block node;

    public RuleParser(int mode) {
        this.mode = mode;
        // Mode 1 holds a ThematicBreak; every other mode holds a Document.
        if (mode == 1) {
            this.node = new ThematicBreak();
        } else {
            this.node = new Document();
        }
    }

    private final void consume(CharSequence input) {}

    @Override
    public void addLine(CharSequence text) {
        // Added text is ignored in every mode.
    }

    @Override
    public final Block getBlock() {
        if (this.mode == 1) {
            return (ThematicBreak) this.node;
        }
        return (Document) this.node;
    }

    @Override
    public final BlockContinue tryContinue(ParserState fragment) {
        // Only mode 0 can continue, at the fragment's index (no column given).
        if (this.mode != 0) {
            // Returning null tells the commonmark parser the block does not continue, so it is
            // closed.
            return null;
        }
        return BlockContinue.atIndex(fragment.getIndex());
    }

    @Override
    public final boolean isContainer() {
        if (this.mode != 0) {
            return super.isContainer();
        }
        return true;
    }

    @Override
    public final boolean canContain(Block o) {
        if (this.mode != 0) {
            // Outside mode 0, accepted children are whatever the base class allows.
            return super.canContain(o);
        }
        return true;
    }
}
