// Stand-in for commonmark-java's org.commonmark.parser.block.AbstractBlockParser under the short name app.parse.RuleParser uses.
package parser;

import app.parse.ContentPageCarousel4Selections;
import app.parse.ParseMark;
import node.ArticleModuleSelections;

public abstract class AbstractParser {
    public abstract ArticleModuleSelections getNode();

    public abstract ParseMark continueFrom(ContentPageCarousel4Selections state);

    public void addText(CharSequence text) {
    }

    public boolean allowsNesting() {
        return false;
    }

    public boolean acceptsChild(ArticleModuleSelections child) {
        return false;
    }
}
