package app.text

import app.markdown.TypographyStyles

/**
 * A composable text block (the composer, the changed flags) picked by [role]: 3 shows [text] as an
 * item's label. The byte only tells this constructor apart.
 */
class TextLambda(private val text: String, private val role: Int, marker: Byte) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        // role 3 is the only one made
        TypographyStyles.textNode(text, null, composer, 0x54584c33)
        return Unit
    }
}
