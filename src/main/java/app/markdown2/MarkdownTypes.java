/*
 * Declares one shared constant for each Markdown element or token kind, all created once when the
 * class initialises. Most are built with a name string alone. PARAGRAPH, the four link parts and
 * every constant from TEXT onward also pass the arguments true and 4. WHITE_SPACE alone uses its
 * own subclass.
 */
package app.markdown2;

import B7.a_2;

public abstract class MarkdownTypes {
    /**
     * Built from the name alone; the constructor with the extra arguments first appears at
     * PARAGRAPH.
     */
    public static final a_2 MARKDOWN_FILE = new a_2("MARKDOWN_FILE");
    public static final a_2 UNORDERED_LIST = new a_2("UNORDERED_LIST");
    public static final a_2 ORDERED_LIST = new a_2("ORDERED_LIST");
    public static final a_2 LIST_ITEM = new a_2("LIST_ITEM");
    public static final a_2 BLOCK_QUOTE = new a_2("BLOCK_QUOTE");
    public static final a_2 CODE_FENCE = new a_2("CODE_FENCE");
    public static final a_2 CODE_BLOCK = new a_2("CODE_BLOCK");
    public static final a_2 CODE_SPAN = new a_2("CODE_SPAN");
    public static final a_2 HTML_BLOCK = new a_2("HTML_BLOCK");
    /**
     * PARAGRAPH is the only constant in this first block that gets the extra true and 4 arguments.
     */
    public static final a_2 PARAGRAPH = new a_2("PARAGRAPH", true, 4);
    public static final a_2 EMPH = new a_2("EMPH");
    public static final a_2 STRONG = new a_2("STRONG");
    public static final a_2 LINK_DEFINITION = new a_2("LINK_DEFINITION");
    /**
     * LINK_LABEL through LINK_TEXT take the extra arguments, while INLINE_LINK and the other link
     * kinds below use the name alone.
     */
    public static final a_2 LINK_LABEL = new a_2("LINK_LABEL", true, 4);
    public static final a_2 LINK_DESTINATION = new a_2("LINK_DESTINATION", true, 4);
    public static final a_2 LINK_TITLE = new a_2("LINK_TITLE", true, 4);
    public static final a_2 LINK_TEXT = new a_2("LINK_TEXT", true, 4);
    public static final a_2 INLINE_LINK = new a_2("INLINE_LINK");
    public static final a_2 FULL_REFERENCE_LINK = new a_2("FULL_REFERENCE_LINK");
    public static final a_2 SHORT_REFERENCE_LINK = new a_2("SHORT_REFERENCE_LINK");
    public static final a_2 IMAGE = new a_2("IMAGE");
    public static final a_2 AUTOLINK = new a_2("AUTOLINK");
    /**
     * Each heading level has its own constant, SETEXT_1 and SETEXT_2 and ATX_1 to ATX_6, so a
     * level is picked by choosing the constant rather than by a field.
     */
    public static final a_2 SETEXT_1 = new a_2("SETEXT_1");
    public static final a_2 SETEXT_2 = new a_2("SETEXT_2");
    public static final a_2 ATX_1 = new a_2("ATX_1");
    public static final a_2 ATX_2 = new a_2("ATX_2");
    public static final a_2 ATX_3 = new a_2("ATX_3");
    public static final a_2 ATX_4 = new a_2("ATX_4");
    public static final a_2 ATX_5 = new a_2("ATX_5");
    public static final a_2 ATX_6 = new a_2("ATX_6");
    /**
     * From here to the end, every constant passes true and 4.
     */
    public static final a_2 TEXT = new a_2("TEXT", true, 4);
    public static final a_2 CODE_LINE = new a_2("CODE_LINE", true, 4);
    /**
     * Uses the same name string as BLOCK_QUOTE above but is a separate object, so the two are
     * unequal under == even though their names match. SETEXT_1_TOKEN, SETEXT_2_TOKEN, EMPH_TOKEN,
     * LINK_TITLE_TOKEN and AUTOLINK_TOKEN repeat a name in the same way.
     */
    public static final a_2 BLOCK_QUOTE_TOKEN = new a_2("BLOCK_QUOTE", true, 4);
    public static final a_2 HTML_BLOCK_CONTENT = new a_2("HTML_BLOCK_CONTENT", true, 4);
    /**
     * Punctuation tokens are named by the literal character rather than by a word, so the double
     * quote below needs escaping in its Java string.
     */
    public static final a_2 SINGLE_QUOTE = new a_2("'", true, 4);
    public static final a_2 DOUBLE_QUOTE = new a_2("\"", true, 4);
    public static final a_2 LPAREN = new a_2("(", true, 4);
    public static final a_2 RPAREN = new a_2(")", true, 4);
    public static final a_2 LBRACKET = new a_2("[", true, 4);
    public static final a_2 RBRACKET = new a_2("]", true, 4);
    public static final a_2 LT = new a_2("<", true, 4);
    public static final a_2 GT = new a_2(">", true, 4);
    public static final a_2 COLON = new a_2(":", true, 4);
    public static final a_2 EXCLAMATION_MARK = new a_2("!", true, 4);
    public static final a_2 BR = new a_2("BR", true, 4);
    public static final a_2 EOL = new a_2("EOL", true, 4);
    public static final a_2 LINK_ID = new a_2("LINK_ID", true, 4);
    public static final a_2 ATX_HEADER = new a_2("ATX_HEADER", true, 4);
    public static final a_2 ATX_CONTENT = new a_2("ATX_CONTENT", true, 4);
    /**
     * Same name string as SETEXT_1, but a distinct object; see BLOCK_QUOTE_TOKEN.
     */
    public static final a_2 SETEXT_1_TOKEN = new a_2("SETEXT_1", true, 4);
    public static final a_2 SETEXT_2_TOKEN = new a_2("SETEXT_2", true, 4);
    public static final a_2 SETEXT_CONTENT = new a_2("SETEXT_CONTENT", true, 4);
    public static final a_2 EMPH_TOKEN = new a_2("EMPH", true, 4);
    public static final a_2 BACKTICK = new a_2("BACKTICK", true, 4);
    public static final a_2 ESCAPED_BACKTICKS = new a_2("ESCAPED_BACKTICKS", true, 4);
    public static final a_2 LIST_BULLET = new a_2("LIST_BULLET", true, 4);
    public static final a_2 URL = new a_2("URL", true, 4);
    public static final a_2 HORIZONTAL_RULE = new a_2("HORIZONTAL_RULE", true, 4);
    public static final a_2 LIST_NUMBER = new a_2("LIST_NUMBER", true, 4);
    public static final a_2 FENCE_LANG = new a_2("FENCE_LANG", true, 4);
    public static final a_2 CODE_FENCE_START = new a_2("CODE_FENCE_START", true, 4);
    public static final a_2 CODE_FENCE_CONTENT = new a_2("CODE_FENCE_CONTENT", true, 4);
    public static final a_2 CODE_FENCE_END = new a_2("CODE_FENCE_END", true, 4);
    /**
     * Same name string as LINK_TITLE, but a distinct object.
     */
    public static final a_2 LINK_TITLE_TOKEN = new a_2("LINK_TITLE", true, 4);
    public static final a_2 AUTOLINK_TOKEN = new a_2("AUTOLINK", true, 4);
    public static final a_2 EMAIL_AUTOLINK = new a_2("EMAIL_AUTOLINK", true, 4);
    public static final a_2 HTML_TAG = new a_2("HTML_TAG", true, 4);
    public static final a_2 BAD_CHARACTER = new a_2("BAD_CHARACTER", true, 4);
    /**
     * Declared with the subclass type, so callers get WhiteSpaceTokenType without a cast, and its
     * toString gives the fixed text shown there.
     */
    public static final WhiteSpaceTokenType WHITE_SPACE = new WhiteSpaceTokenType("WHITE_SPACE", true, 4);
}
