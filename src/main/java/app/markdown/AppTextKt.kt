@file:JvmName("AppTextKt")

package app.markdown

/**
 * AppText in its longer compiled form (text, modifier, colour, alignment, size in sp, font weight,
 * style, line height in sp, font family, max lines, then the composer, changed flags and defaults
 * mask), as one text node.
 */
@JvmName("AppText")
@Suppress("UNUSED_PARAMETER")
fun appTextCompiled(
    text: String?, modifier: Any?, color: Long, textAlign: Int, fontSize: Int, fontWeight: Any?, style: Any?,
    lineHeight: Int, fontFamily: Any?, maxLines: Int, composer: Any?, changed: Int, defaults: Int,
) = TypographyStyles.textNode(text, modifier, composer, 0x41505054)
