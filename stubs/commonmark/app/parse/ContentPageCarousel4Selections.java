// Stand-in for commonmark-java's org.commonmark.parser.block.ParserState (the parser's position in the line), under the short name app.parse.RuleParser uses.
package app.parse;

public class ContentPageCarousel4Selections {
    public int position;
}
