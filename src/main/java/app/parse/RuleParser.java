package app.parse;

import node.ArticleModuleSelections;
import node.ContentPageCarousel1Selections;
import node.ItemAdapter;
import parser.AbstractParser;

/**
 * Behaviour switches on mode: mode 0 resumes from fragments and accepts any nesting, other modes
 * defer to the base parser.
 */
public final class RuleParser extends AbstractParser {
    public final int mode;
    public final ArticleModuleSelections node;

    public RuleParser(int mode) {
        this.mode = mode;
        // Mode 1 holds an ItemAdapter; every other mode holds a ContentPageCarousel1Selections.
        if (mode == 1) {
            this.node = new ItemAdapter();
        } else {
            this.node = new ContentPageCarousel1Selections();
        }
    }

    private final void consume(CharSequence input) {}

    @Override
    public void addText(CharSequence text) {
        // Added text is ignored in every mode.
    }

    @Override
    public final ArticleModuleSelections getNode() {
        if (this.mode == 1) {
            return (ItemAdapter) this.node;
        }
        return (ContentPageCarousel1Selections) this.node;
    }

    @Override
    public final ParseMark continueFrom(ContentPageCarousel4Selections fragment) {
        // Only mode 0 can continue, returning a mark at the fragment's position with depth -1.
        if (this.mode != 0) {
            return null;
        }
        return ParseMark.atPosition(fragment.position);
    }

    /**
     * Mode 0 always allows nesting; other modes use the base rule.
     */
    @Override
    public final boolean allowsNesting() {
        if (this.mode != 0) {
            return super.allowsNesting();
        }
        return true;
    }

    /**
     * Mode 0 accepts every child; other modes use the base rule.
     */
    @Override
    public final boolean acceptsChild(ArticleModuleSelections o) {
        if (this.mode != 0) {
            return super.acceptsChild(o);
        }
        return true;
    }
}
