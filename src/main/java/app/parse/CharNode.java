/*
 * Stores a character with negation and case flags, a Text reference and a count range, chained to
 * its neighbours by prev and next links.
 */
package app.parse;

import org.commonmark.node.Text;

public final class CharNode {
    public CharNode prev;
    public int minCount;
    public int maxCount;
    public final Text rule;
    public final char symbol;
    public final boolean negated;
    public final boolean caseless;
    public CharNode next;

    public CharNode(Text rule, char symbol, boolean negated, boolean caseless, CharNode next) {
        // Both counts start at one; only next is linked here.
        this.minCount = 1;
        this.maxCount = 1;
        this.rule = rule;
        this.symbol = symbol;
        this.negated = negated;
        this.caseless = caseless;
        this.next = next;
    }
}
