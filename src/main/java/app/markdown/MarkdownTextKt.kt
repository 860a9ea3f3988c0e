/*
 * Renders a string of markdown mixed with a few HTML tags as styled, tappable Compose text.
 * MarkdownText turns the supported HTML tags into markdown, parses the result with the CommonMark
 * parser, and walks the tree through appendMarkdownNodes into an AnnotatedString. It then
 * re-applies underlines from the raw `<u>` tags with applyUnderlineTags. Link ranges carry "LINK"
 * string annotations, which both the tap handler and the accessibility actions read. Every style
 * is added through the bounds-checked addSpanStyle and addParagraphStyle, so a bad range is logged
 * rather than thrown.
 */
package app.markdown

import app.cms.ScreenLambda
import app.landing.UrlLauncher as ContentAdapter
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import com.landevo.app.compose.garrerixThemeColors as AppColorScheme
import com.landevo.app.compose.knockoutFeatherWeightFamily as HeadingFontFamily

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.CustomAccessibilityAction
import androidx.compose.ui.semantics.customActions
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

import org.intellij.markdown.MarkdownElementTypes
import org.intellij.markdown.MarkdownTokenTypes
import org.intellij.markdown.ast.ASTNode
import org.intellij.markdown.ast.getTextInNode
import org.intellij.markdown.flavours.commonmark.CommonMarkFlavourDescriptor
import org.intellij.markdown.parser.MarkdownParser

import timber.log.Timber

import java.util.regex.Pattern

val ARITY_2 = ScreenLambda(2)

val ARITY_3 = ScreenLambda(3)

val ARITY_4 = ScreenLambda(4)

val ARITY_5 = ScreenLambda(5)

val ARITY_15 = ScreenLambda(15)

val ARITY_16 = ScreenLambda(16)

@Composable
fun LocalContextEffect() {
    val context = LocalContext.current
    // Kind 4 locks the activity to landscape; disposing restores the previous orientation.
    val effect = remember(context) { ContentAdapter(context, 4) }
    DisposableEffect(0, effect as DisposableEffectScope.() -> DisposableEffectResult)
}

/**
 * MarkdownText in its compiled form (text, modifier, colour, size step and link handler, then the
 * composer, the changed flags and the defaults mask): bit 2 of the mask takes the default modifier,
 * 8 the default size step and 16 no link handler. Its JVM name differs from the composable's, whose compiled
 * signature is the same.
 */
@JvmName("markdownTextCompiled")
fun MarkdownText(
    text: String,
    modifier: Modifier?,
    color: Color,
    fontSize: Int,
    onClick: ((String) -> Unit)?,
    composer: Composer,
    changed: Int,
    defaults: Int
) {
    // Example: a defaults mask of 10 (bits 2 and 8) uses the plain Modifier and size step 5 but
    // keeps the caller's onClick; a null modifier also falls back to Modifier whatever the mask
    // says.
    val content: @Composable () -> Unit = {
        MarkdownText(
            text,
            if (defaults and 2 != 0 || modifier == null) Modifier else modifier,
            color,
            if (defaults and 8 != 0) 5 else fontSize,
            if (defaults and 16 != 0) null else onClick
        )
    }
    (content as (Composer, Int) -> Unit).invoke(composer, 0)
}

@Composable
fun MarkdownText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color,
    fontSize: Int = 5,
    onClick: ((String) -> Unit)? = null
) {
    // Converts the supported HTML tags into markdown before parsing
    val markdown = remember(text) {
        // Group 1 holds the href value and group 2 the anchor's inner text; an anchor whose inner
        // text contains '<' (such as a nested tag) does not match and stays as raw HTML.
        var converted = Regex("<a\\s+(?:[^>]*?\\s+)?href=[\"']([^\"']+)[\"'][^>]*?>([^<]+)</a>")
            .replace(text, ScreenLambda(6) as (MatchResult) -> CharSequence)
        val tags = mapOf(
            "<b>" to "**",
            "</b>" to "**",
            "<strong>" to "**",
            "</strong>" to "**",
            "<i>" to "*",
            "</i>" to "*",
            "<em>" to "*",
            "</em>" to "*"
        )
        // Matching ignores case, so "<B>hi</B>" becomes "**hi**"; only bare tags are replaced, and
        // a tag carrying attributes is left as it is.
        for ((tag, marker) in tags) {
            converted = converted.replace(tag, marker, ignoreCase = true)
        }
        // The `<u>` tags are stripped here because markdown has no underline syntax; underlines
        // are restored later from the original text, not from this converted string.
        Regex("</?u>", RegexOption.IGNORE_CASE).replace(converted, "")
    }
    val tree = remember(markdown) {
        MarkdownParser(CommonMarkFlavourDescriptor()).buildMarkdownTreeFromString(markdown)
    }
    val density = LocalDensity.current
    // Density is a key because list indents and heading sizes are converted from dp into sp while
    // the string is built.
    val annotated = remember(tree, markdown, density) {
        try {
            val builder = AnnotatedString.Builder()
            appendMarkdownNodes(builder, markdown, tree.children, density, false, false, false)
            // applyUnderlineTags gets the original `text` because only that string still contains
            // the `<u>` tags.
            builder.toAnnotatedString().applyUnderlineTags(text)
        } catch (e: Exception) {
            Timber.e(e, "Failed to parse markdown, falling back to plain text")
            // Even the fallback shows the converted markdown, so the HTML tags are gone but
            // markdown markers such as `**` appear literally.
            buildAnnotatedString { append(markdown) }.applyUnderlineTags(text)
        }
    }
    val context = LocalContext.current
    // Filled in by the layout callback passed to clickableAnnotatedText; until the first layout it
    // stays null and taps are ignored.
    val layoutResult = remember { mutableStateOf<TextLayoutResult?>(null) }
    val links = remember(annotated) {
        // The list is deduplicated by range and URL so that each link yields exactly one
        // accessibility action.
        annotated.getStringAnnotations("LINK", 0, annotated.text.length)
            .distinctBy { Triple(it.start, it.end, it.item) }
    }
    // Used by the accessibility actions; the tap handler below repeats the same choice between
    // onClick and ACTION_VIEW inline.
    val openLink: (String) -> Unit = { url ->
        if (onClick != null) {
            onClick(url)
        } else {
            // With no onClick, the URL goes to ACTION_VIEW; if no installed app handles it, the
            // link is not opened.
            try {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            } catch (e: ActivityNotFoundException) {
                Timber.w(e, "No activity found to open link")
            }
        }
    }
    val linkModifier = modifier
        .pointerInput(annotated, onClick) {
            detectTapGestures { position ->
                val layout = layoutResult.value ?: return@detectTapGestures
                // The tap position becomes a character offset, and the first LINK annotation found
                // at that offset supplies the URL; a tap outside every link does nothing.
                val offset = layout.getOffsetForPosition(position)
                val url = annotated.getStringAnnotations("LINK", offset, offset).firstOrNull()?.item
                    ?: return@detectTapGestures
                if (onClick != null) {
                    onClick(url)
                } else {
                    try {
                        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                    } catch (e: ActivityNotFoundException) {
                        Timber.w(e, "No activity found to open link")
                    }
                }
            }
        }
        .semantics {
            // Each link becomes a custom action labelled with its visible text, so screen-reader
            // users can open it without tapping.
            customActions = links.map { link ->
                CustomAccessibilityAction(annotated.text.substring(link.start, link.end)) {
                    openLink(link.item)
                    true
                }
            }
        }
    // The last callback stores each new layout result so the tap handler can map positions to
    // offsets.
    TypographyStyles.clickableAnnotatedText(
        annotated,
        linkModifier,
        color,
        fontSize,
        null,
        { layoutResult.value = it }
    )
}

@Composable
fun MarkdownContainer(content: @Composable () -> Unit) {
    // Content is wrapped in MaterialTheme with the app's colour scheme and
    // TypographyStyles.defaultStyle.
    MaterialTheme(colorScheme = AppColorScheme, typography = TypographyStyles.defaultStyle) {
        content()
    }
}

/**
 * Walks the nodes in order and appends their rendered text to builder, recursing into children.
 * skipMarkers drops syntax tokens inside emphasis, links, quotes, list items and headings. ordered
 * suppresses the bullet glyph, and compactBreaks makes line ends single newlines, which is the
 * case inside lists. Every style range is taken from builder.length before and after a recursive
 * call, so a style covers exactly what its children appended.
 */
fun appendMarkdownNodes(
    builder: AnnotatedString.Builder,
    source: String,
    nodes: List<ASTNode>,
    density: Density,
    skipMarkers: Boolean,
    ordered: Boolean,
    compactBreaks: Boolean
) {
    for (node in nodes) {
        val nodeText = node.getTextInNode(source).toString()
        // TEXT tokens are never dropped, so a word such as "-" inside normal text is kept; the
        // heading pattern removes tokens like "## " made only of hashes and spaces.
        if (skipMarkers && node.type != MarkdownTokenTypes.TEXT && node.type != MarkdownTokenTypes.GT) {
            // Drops the bare markdown syntax tokens of emphasis, lists, quotes and headings
            val isMarker = when (nodeText.trim()) {
                "*", "+", "-", ">", "_", "**", "__", "[", "\\", "]" -> true
                else -> Regex("^#{1,6}\\s*\$").matches(nodeText)
            }
            if (isMarker) {
                continue
            }
        }
        when (node.type) {
            MarkdownElementTypes.PARAGRAPH -> {
                appendMarkdownNodes(builder, source, node.children, density, skipMarkers, ordered, compactBreaks)
            }
            MarkdownElementTypes.STRONG -> {
                val start = builder.length
                // Children are walked with skipMarkers on so the `*` and `_` delimiter tokens do
                // not appear in the styled text.
                appendMarkdownNodes(builder, source, node.children, density, true, ordered, compactBreaks)
                val end = builder.length
                builder.addSpanStyle(SpanStyle(fontWeight = FontWeight.Bold), start, end)
            }
            MarkdownElementTypes.EMPH -> {
                val start = builder.length
                appendMarkdownNodes(builder, source, node.children, density, true, ordered, compactBreaks)
                val end = builder.length
                builder.addSpanStyle(SpanStyle(fontStyle = FontStyle.Italic), start, end)
            }
            MarkdownElementTypes.INLINE_LINK -> {
                val linkText = node.children.firstOrNull { it.type == MarkdownElementTypes.LINK_TEXT }
                val destination = node.children.firstOrNull { it.type == MarkdownElementTypes.LINK_DESTINATION }
                if (linkText != null && destination != null) {
                    val start = builder.length
                    // The `[` and `]` tokens of the link text are dropped because skipMarkers is
                    // on; the destination is copied exactly as written.
                    appendMarkdownNodes(builder, source, linkText.children, density, true, ordered, compactBreaks)
                    val end = builder.length
                    val url = destination.getTextInNode(source).toString()
                    if (!url.isBlank()) {
                        val currentLength = builder.length
                        // Empty link text gives start equal to end, so no annotation is added and
                        // a warning is logged; addSpanStyle rejects the same empty range.
                        if (start >= 0 && end >= 0 && start < currentLength && end <= currentLength && start < end) {
                            builder.addStringAnnotation("LINK", url, start, end)
                        } else {
                            Timber.w("Invalid annotation bounds: start=$start, end=$end, currentLength=$currentLength")
                        }
                        builder.addSpanStyle(
                            SpanStyle(fontWeight = FontWeight.Bold, textDecoration = TextDecoration.Underline),
                            start,
                            end
                        )
                    }
                } else {
                    // A link missing its text or destination part is rendered from its raw
                    // children with the caller's flags unchanged.
                    appendMarkdownNodes(builder, source, node.children, density, skipMarkers, ordered, compactBreaks)
                }
            }
            MarkdownElementTypes.UNORDERED_LIST -> {
                // Both list kinds switch compactBreaks on, so line ends inside them become single
                // newlines instead of blank lines.
                appendMarkdownNodes(builder, source, node.children, density, skipMarkers, false, true)
            }
            MarkdownElementTypes.ORDERED_LIST -> {
                appendMarkdownNodes(builder, source, node.children, density, skipMarkers, true, true)
            }
            MarkdownElementTypes.BLOCK_QUOTE -> {
                appendMarkdownNodes(builder, source, node.children, density, true, ordered, compactBreaks)
            }
            MarkdownElementTypes.LIST_ITEM -> {
                val start = builder.length
                if (!ordered) {
                    // Ordered items get no bullet; their number token is not in the marker set, so
                    // it reaches the fallback branch and is copied as written.
                    builder.append("\u2022 ")
                }
                appendMarkdownNodes(builder, source, node.children, density, true, ordered, compactBreaks)
                val end = builder.length
                // The rest-line indent of 30dp against a 16dp first line lets wrapped lines of an
                // item sit further in than the line that carries the bullet.
                builder.addParagraphStyle(
                    ParagraphStyle(
                        textIndent = TextIndent(
                            firstLine = with(density) { 16.dp.toSp() },
                            restLine = with(density) { 30.dp.toSp() }
                        )
                    ),
                    start,
                    end
                )
            }
            MarkdownElementTypes.ATX_1 -> {
                val start = builder.length
                // The heading is built in a separate builder so its text can be trimmed and
                // uppercased before it is appended; because only the plain text is copied, inline
                // styles and links inside a heading are lost.
                val heading = AnnotatedString.Builder()
                appendMarkdownNodes(heading, source, node.children, density, true, ordered, compactBreaks)
                builder.append(heading.toAnnotatedString().text.trim().uppercase())
                val end = builder.length
                // dp is converted through toSp, which divides by the font scale, so at a font
                // scale of 1.3 the 100dp heading becomes about 76.9sp and keeps the same physical
                // size whatever the user's text size setting.
                builder.addParagraphStyle(ParagraphStyle(lineHeight = with(density) { 80.dp.toSp() }), start, end)
                builder.addSpanStyle(
                    SpanStyle(
                        fontSize = with(density) { 100.dp.toSp() },
                        fontWeight = FontWeight(600),
                        fontFamily = HeadingFontFamily
                    ),
                    start,
                    end
                )
            }
            // The same steps as level 1, with a 56dp font on a 45dp line height.
            MarkdownElementTypes.ATX_2 -> {
                val start = builder.length
                val heading = AnnotatedString.Builder()
                appendMarkdownNodes(heading, source, node.children, density, true, ordered, compactBreaks)
                builder.append(heading.toAnnotatedString().text.trim().uppercase())
                val end = builder.length
                builder.addParagraphStyle(ParagraphStyle(lineHeight = with(density) { 45.dp.toSp() }), start, end)
                builder.addSpanStyle(
                    SpanStyle(
                        fontSize = with(density) { 56.dp.toSp() },
                        fontWeight = FontWeight(600),
                        fontFamily = HeadingFontFamily
                    ),
                    start,
                    end
                )
            }
            // Levels 3 and 4 use the same value for font size and line height: 36dp and 28dp.
            MarkdownElementTypes.ATX_3 -> {
                val start = builder.length
                val heading = AnnotatedString.Builder()
                appendMarkdownNodes(heading, source, node.children, density, true, ordered, compactBreaks)
                builder.append(heading.toAnnotatedString().text.trim().uppercase())
                val end = builder.length
                builder.addParagraphStyle(ParagraphStyle(lineHeight = with(density) { 36.dp.toSp() }), start, end)
                builder.addSpanStyle(
                    SpanStyle(
                        fontSize = with(density) { 36.dp.toSp() },
                        fontWeight = FontWeight(600),
                        fontFamily = HeadingFontFamily
                    ),
                    start,
                    end
                )
            }
            MarkdownElementTypes.ATX_4 -> {
                val start = builder.length
                val heading = AnnotatedString.Builder()
                appendMarkdownNodes(heading, source, node.children, density, true, ordered, compactBreaks)
                builder.append(heading.toAnnotatedString().text.trim().uppercase())
                val end = builder.length
                builder.addParagraphStyle(ParagraphStyle(lineHeight = with(density) { 28.dp.toSp() }), start, end)
                builder.addSpanStyle(
                    SpanStyle(
                        fontSize = with(density) { 28.dp.toSp() },
                        fontWeight = FontWeight(600),
                        fontFamily = HeadingFontFamily
                    ),
                    start,
                    end
                )
            }
            // Levels 5 and 6 switch from weight 600 to Medium; level 6 is the only level whose
            // line height (19dp) is larger than its font size (16dp).
            MarkdownElementTypes.ATX_5 -> {
                val start = builder.length
                val heading = AnnotatedString.Builder()
                appendMarkdownNodes(heading, source, node.children, density, true, ordered, compactBreaks)
                builder.append(heading.toAnnotatedString().text.trim().uppercase())
                val end = builder.length
                builder.addParagraphStyle(ParagraphStyle(lineHeight = with(density) { 20.dp.toSp() }), start, end)
                builder.addSpanStyle(
                    SpanStyle(
                        fontSize = with(density) { 20.dp.toSp() },
                        fontWeight = FontWeight.Medium,
                        fontFamily = HeadingFontFamily
                    ),
                    start,
                    end
                )
            }
            MarkdownElementTypes.ATX_6 -> {
                val start = builder.length
                val heading = AnnotatedString.Builder()
                appendMarkdownNodes(heading, source, node.children, density, true, ordered, compactBreaks)
                builder.append(heading.toAnnotatedString().text.trim().uppercase())
                val end = builder.length
                builder.addParagraphStyle(ParagraphStyle(lineHeight = with(density) { 19.dp.toSp() }), start, end)
                builder.addSpanStyle(
                    SpanStyle(
                        fontSize = with(density) { 16.dp.toSp() },
                        fontWeight = FontWeight.Medium,
                        fontFamily = HeadingFontFamily
                    ),
                    start,
                    end
                )
            }
            MarkdownTokenTypes.TEXT -> {
                // Removes the backslash from escaped characters
                builder.append(Regex("\\\\(.)").replace(nodeText, "\$1"))
            }
            MarkdownTokenTypes.WHITE_SPACE -> {
                // Any run of whitespace inside a line is collapsed to a single space.
                builder.append(" ")
            }
            MarkdownTokenTypes.EOL -> {
                val start = builder.length
                // Outside lists a line end becomes a blank line between blocks; inside lists it is
                // a single newline so items sit directly below one another.
                if (compactBreaks) {
                    builder.append("\n")
                } else {
                    builder.append("\n\n")
                }
                val end = builder.length
                // The break characters get a zero line height, so the inserted newlines take up as
                // little vertical space as the layout allows.
                builder.addParagraphStyle(ParagraphStyle(lineHeight = with(density) { 0.dp.toSp() }), start, end)
            }
            else -> {
                // Container nodes of any other type are rendered through their children; leaf
                // tokens are copied verbatim unless they are blank.
                if (!node.children.isEmpty()) {
                    appendMarkdownNodes(builder, source, node.children, density, skipMarkers, ordered, compactBreaks)
                } else if (!nodeText.isBlank()) {
                    builder.append(nodeText)
                }
            }
        }
    }
}

/**
 * Unwraps nested ContextWrapper layers until it reaches an Activity; it returns null when the
 * chain ends in a context that is neither an Activity nor a wrapper.
 */
fun Context.getFlatMapIterator(): Activity? {
    if (this is Activity) {
        return this
    }
    if (this is ContextWrapper) {
        return baseContext.getFlatMapIterator()
    }
    return null
}

/**
 * Returns AppColors.fullscreenPromptColor.
 */
fun FullscreenPrompt(): Color = AppColors.fullscreenPromptColor

/**
 * Returns AppColors.unreadScreenColor.
 */
fun shouldAppearOnUnreadScreen(): Color = AppColors.unreadScreenColor

// Underlines every occurrence of the text that the source wraps in <u> tags
fun AnnotatedString.applyUnderlineTags(source: String): AnnotatedString {
    val matcher = Pattern.compile("<u>(.*?)</u>", 34).matcher(source)
    val builder = AnnotatedString.Builder(this)
    // Only the captured inner text is used below; the stored source range is not read.
    val underlined = ArrayList<Pair<String, IntRange>>()
    while (matcher.find()) {
        val content = matcher.group(1)
        // Empty pairs such as `<u></u>` are skipped and produce no underline.
        if (content == null || content.isEmpty()) {
            continue
        }
        underlined.add(Pair(content, matcher.start(1) until matcher.end(1)))
    }
    for (entry in underlined) {
        val content = entry.first
        val fullText = this.text
        // Each tagged phrase is searched for in the rendered text, so every occurrence gets
        // underlined. For example, from "<u>on</u> month" the rendered text "on month" is
        // underlined at 0–2 and again at 4–6, inside "month". A phrase that still holds markup
        // absent from the rendered text, such as `**`, finds no match.
        var index = fullText.indexOf(content, 0, false)
        while (index != -1) {
            val end = content.length + index
            if (end <= fullText.length) {
                try {
                    builder.addStyle(SpanStyle(textDecoration = TextDecoration.Underline), index, end)
                } catch (e: Exception) {
                    Timber.w(e, "Failed to apply underline style at $index-$end")
                }
            }
            // Moving one character past the previous match start lets overlapping occurrences be
            // found as well.
            index++
            index = fullText.indexOf(content, index, false)
        }
    }
    return builder.toAnnotatedString()
}

/**
 * Applies the paragraph style only when 0 ≤ offset < oldLength ≤ builder length; otherwise it logs
 * a warning and does nothing. For example, offset 5 and oldLength 5 form an empty range that is
 * skipped.
 */
fun AnnotatedString.Builder.addParagraphStyle(source: ParagraphStyle, offset: Int, oldLength: Int) {
    val length = this.length
    if (offset >= 0 && oldLength >= 0 && offset < length && oldLength <= length && offset < oldLength) {
        addStyle(source, offset, oldLength)
        return
    }
    Timber.w("Invalid paragraph style bounds: start=$offset, end=$oldLength, currentLength=$length")
}

/**
 * The same guard as addParagraphStyle, applied to span styles. Callers in appendMarkdownNodes can
 * pass a range without length, which would otherwise add a zero-length style.
 */
fun AnnotatedString.Builder.addSpanStyle(source: SpanStyle, offset: Int, oldLength: Int) {
    val length = this.length
    if (offset >= 0 && oldLength >= 0 && offset < length && oldLength <= length && offset < oldLength) {
        addStyle(source, offset, oldLength)
        return
    }
    Timber.w("Invalid style bounds: start=$offset, end=$oldLength, currentLength=$length")
}
