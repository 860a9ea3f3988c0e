// Stand-in for intellij-markdown's MarkdownTokenTypes under its made-up name re.a_2: the token types its
// inline lexer gives, under the short names the files use (E text, q0 white space, F code line, U link id,
// l0 link title, e0 URL, m0 autolink, n0 e-mail autolink, p0 bad character, G block quote, S hard line
// break, T end of line, R '!', Q ':', a0 emphasis, b0 backtick, c0 escaped backticks, o0 HTML tag) and the
// delimiter types under their own names.
package re

import B7.a_2 as ElementType

object a_2 {
    @JvmField val E = ElementType("TEXT", true)
    @JvmField val q0 = ElementType("WHITE_SPACE", true)
    @JvmField val F = ElementType("CODE_LINE", true)
    @JvmField val U = ElementType("LINK_ID", true)
    @JvmField val l0 = ElementType("LINK_TITLE", true)
    @JvmField val e0 = ElementType("URL", true)
    @JvmField val m0 = ElementType("AUTOLINK", true)
    @JvmField val n0 = ElementType("EMAIL_AUTOLINK", true)
    @JvmField val p0 = ElementType("BAD_CHARACTER", true)
    @JvmField val G = ElementType("BLOCK_QUOTE", true)
    @JvmField val S = ElementType("HARD_LINE_BREAK", true)
    @JvmField val T = ElementType("EOL", true)
    @JvmField val R = ElementType("!", true)
    @JvmField val Q = ElementType(":", true)
    @JvmField val a0 = ElementType("EMPH", true)
    @JvmField val b0 = ElementType("BACKTICK", true)
    @JvmField val c0 = ElementType("ESCAPED_BACKTICKS", true)
    @JvmField val o0 = ElementType("HTML_TAG", true)
    @JvmField val DOUBLE_QUOTE = ElementType("\"", true)
    @JvmField val SINGLE_QUOTE = ElementType("'", true)
    @JvmField val LPAREN = ElementType("(", true)
    @JvmField val RPAREN = ElementType(")", true)
    @JvmField val LBRACKET = ElementType("[", true)
    @JvmField val RBRACKET = ElementType("]", true)
    @JvmField val LT = ElementType("<", true)
    @JvmField val GT = ElementType(">", true)
}
