// Stand-in for a commonmark-java block node that app.parse.RuleParser's mode 1 holds, under its short name.
package node;

public class ItemAdapter extends ArticleModuleSelections {
}
