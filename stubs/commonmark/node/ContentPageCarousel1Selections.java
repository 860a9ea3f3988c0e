// Stand-in for commonmark-java's org.commonmark.node.Document (the root block) under the short name app.parse.RuleParser uses.
package node;

public class ContentPageCarousel1Selections extends ArticleModuleSelections {
}
