package app.markdown

/** The app's texts in compiled form, by role (text, modifier, colour as its packed value, then the style's options). */
object AppTypography {
    /**
     * Body text (text, modifier, colour, alignment, overflow, font size, font weight, max lines, style, min lines, then the
     * composer, changed flags and defaults), as one text node.
     */
    @JvmStatic
    fun bodyText(
        text: String?, modifier: Any?, color: Long, textAlign: Int, overflow: Int, fontSize: Any?, fontWeight: Any?, maxLines: Int,
        style: Any?, minLines: Int, composer: Any?, changed: Int, defaults: Int,
    ) = TypographyStyles.textNode(text, modifier, composer, 0x424f4459)

    /**
     * A title (text, modifier, colour, alignment, single line, overflow, style, max lines, then the composer, changed
     * flags and defaults), as one text node.
     */
    @JvmStatic
    fun titleText(
        text: String?, modifier: Any?, color: Any?, textAlign: Int, singleLine: Boolean, overflow: Int, style: Any?, maxLines: Int,
        composer: Any?, changed: Int, defaults: Int,
    ) = TypographyStyles.textNode(text, modifier, composer, 0x5449544c)
}
