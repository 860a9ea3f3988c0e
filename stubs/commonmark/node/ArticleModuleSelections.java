// Stand-in for commonmark-java's org.commonmark.node.Block under the short name app.parse.RuleParser uses.
package node;

public abstract class ArticleModuleSelections {
}
