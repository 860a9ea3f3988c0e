/*
 * Defines the app's text styles and the Compose text helpers built on them. Header picks one of H1
 * to H6 by HeaderType; each of those reads a slot from MaterialTheme.typography, uppercases the
 * text, optionally swaps in number styling through convertToNumberStyle, and draws through
 * UnscalableText. UnscalableText turns a dp size into sp so the glyphs keep the same physical size
 * whatever the user's font scale. DisplayParagraph, Paragraph1, Paragraph2 and Label call Material
 * Text directly with sp sizes, so their text does follow the font scale.
 */
package com.landevo.app.compose

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Carries no fontSize, because convertToNumberStyle copies only its family, weight and letter
 * spacing and keeps the size of the style it replaces; FontWeight accepts values from 1 to 1000,
 * so 355 sits between Light and Normal.
 */
val NumberStyle: TextStyle =
    TextStyle(
        letterSpacing = 0.54.sp,
        fontWeight = FontWeight(355),
        fontFamily = FontFamily(knockoutFeatherWeight)
    )

/**
 * Any Typography slot not set here keeps the Material 3 default. The header sizes given here are
 * replaced at draw time by the fontSize that UnscalableText passes, so changing them alone does
 * not resize H1 to H6.
 */
val garrerixTypography =
    Typography(
        // Display styles
        displayLarge =
            TextStyle(
                fontSize = 100.sp,
                fontWeight = FontWeight(600),
                fontFamily = knockoutFeatherWeightFamily
            ),
        displayMedium =
            TextStyle(
                fontSize = 56.sp,
                fontWeight = FontWeight(600),
                fontFamily = knockoutFeatherWeightFamily
            ),
        displaySmall =
            TextStyle(
                fontSize = 36.sp,
                fontWeight = FontWeight(600),
                fontFamily = knockoutFeatherWeightFamily
            ),

        // Headline styles
        headlineLarge =
            TextStyle(
                fontSize = 28.sp,
                fontWeight = FontWeight(600),
                fontFamily = knockoutFeatherWeightFamily
            ),
        headlineMedium =
            TextStyle(
                fontSize = 20.sp,
                // fontWeight remains unspecified
                fontFamily = knockoutFeatherWeightFamily
            ),
        headlineSmall =
            TextStyle(
                fontSize = 16.sp,
                // fontWeight remains unspecified
                fontFamily = knockoutFeatherWeightFamily
            ),

        // Body styles
        bodyLarge =
            TextStyle(
                fontSize = 20.sp,
                // fontWeight remains unspecified
                fontFamily = FontFamily(spLight)
            ),
        bodyMedium =
            TextStyle(
                fontSize = 18.sp,
                // fontWeight remains unspecified
                fontFamily = FontFamily(spRegular)
            ),
        bodySmall =
            TextStyle(
                fontSize = 16.sp,
                // fontWeight remains unspecified
                fontFamily = FontFamily(spRegular)
            )
    )

/**
 * A Text whose font size is given in dp; every other argument goes straight through to Text.
 */
@Composable
fun UnscalableText(
    text: String,
    fontSizeDp: Int,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    style: TextStyle = TextStyle.Default,
    fontWeight: FontWeight? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip
) {
    val density = LocalDensity.current
    // toSp divides by both density and fontScale, so the result always renders at fontSizeDp. For
    // example, with density 2.0 and fontScale 1.3, 16 dp becomes 32 px, which is 32 / (2.0 × 1.3)
    // ≈ 12.3 sp, and that renders back to 32 px.
    val fixedSizeSp = with(density) { fontSizeDp.dp.toSp() }

    // Explicit arguments win over the same fields in style, so fixedSizeSp always replaces
    // style.fontSize; a null fontWeight or textAlign leaves the style's value in place.
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = fixedSizeSp, // Set fixed size here
        fontWeight = fontWeight,
        textAlign = textAlign,
        lineHeight = lineHeight,
        overflow = overflow,
        maxLines = maxLines,
        style = style
    )
}

@Composable
fun Header(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    align: TextAlign = TextAlign.Start,
    type: HeaderType,
    numLines: Int = Int.MAX_VALUE,
    includeLineHeight: Boolean = true,
    isNumber: Boolean = false
) {
    // Any HeaderType value other than H1 to H6 falls into the empty else branch and draws nothing.
    when (type) {
        HeaderType.H1 ->
            H1(text = text, modifier = modifier, color = color, align = align, maxLines = numLines, includeLineHeight = includeLineHeight, isNumber = isNumber)
        HeaderType.H2 ->
            H2(text = text, modifier = modifier, color = color, align = align, maxLines = numLines, includeLineHeight = includeLineHeight, isNumber = isNumber)
        HeaderType.H3 ->
            H3(text = text, modifier = modifier, color = color, align = align, maxLines = numLines, includeLineHeight = includeLineHeight, isNumber = isNumber)
        // This call is positional and follows H4's own parameter order, where includeLineHeight
        // comes before maxLines; reordering H4's parameters would silently swap these values.
        HeaderType.H4 ->
            H4(text, modifier, color, align, includeLineHeight, numLines, isNumber)
        HeaderType.H5 ->
            H5(text = text, modifier = modifier, color = color, align = align, maxLines = numLines, includeLineHeight = includeLineHeight, isNumber = isNumber)
        HeaderType.H6 ->
            H6(text = text, modifier = modifier, color = color, align = align, maxLines = numLines, includeLineHeight = includeLineHeight, isNumber = isNumber)
        else -> {}
    }
}

// Helper function to apply number styling
fun convertToNumberStyle(
    originalStyle: TextStyle,
    isNumber: Boolean
): TextStyle {
    // Builds a new TextStyle instead of copying, so nothing from originalStyle except fontSize
    // survives (family, weight and any other fields are dropped). For example, H1 with isNumber
    // gives 100 sp, NumberStyle's family, weight 355 and 0.54 sp spacing.
    return if (isNumber) {
        TextStyle(
            fontSize = originalStyle.fontSize,
            fontFamily = NumberStyle.fontFamily,
            fontWeight = NumberStyle.fontWeight,
            letterSpacing = NumberStyle.letterSpacing
        )
    } else {
        // Returns the same instance unchanged when isNumber is false.
        originalStyle
    }
}

@Composable
fun H1(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    align: TextAlign = TextAlign.Start,
    maxLines: Int = Int.MAX_VALUE,
    includeLineHeight: Boolean = true,
    isNumber: Boolean = false
) {
    // uppercase() in Kotlin is locale-independent, so the result does not change with the device
    // language.
    val txt = text.uppercase()
    // Read from MaterialTheme, so the result depends on whichever Typography the enclosing theme
    // supplies, unlike Label. The 80 sp line height is below the 100 dp font size, which draws
    // wrapped lines tighter than the glyph height. Being sp, that line height still follows the
    // font scale while the font size does not.
    val baseStyle = MaterialTheme.typography.displayLarge
    UnscalableText(
        text = txt,
        fontSizeDp = 100,
        modifier = modifier,
        color = color,
        style = convertToNumberStyle(baseStyle, isNumber),
        textAlign = align,
        lineHeight = if (includeLineHeight) 80.sp else TextUnit.Unspecified,
        overflow = TextOverflow.Ellipsis,
        maxLines = maxLines
    )
}

@Composable
fun H2(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    align: TextAlign = TextAlign.Start,
    maxLines: Int = Int.MAX_VALUE,
    includeLineHeight: Boolean = true,
    isNumber: Boolean = false
) {
    val txt = text.uppercase()
    // Same flow as H1 with displayMedium, 56 dp text and a 45 sp line height.
    val baseStyle = MaterialTheme.typography.displayMedium
    UnscalableText(
        text = txt,
        fontSizeDp = 56,
        modifier = modifier,
        color = color,
        style = convertToNumberStyle(baseStyle, isNumber),
        textAlign = align,
        lineHeight = if (includeLineHeight) 45.sp else TextUnit.Unspecified,
        overflow = TextOverflow.Ellipsis,
        maxLines = maxLines
    )
}

@Composable
fun H3(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    align: TextAlign = TextAlign.Start,
    maxLines: Int = Int.MAX_VALUE,
    includeLineHeight: Boolean = true,
    isNumber: Boolean = false
) {
    val txt = text.uppercase()
    // Same flow as H1 with displaySmall, 36 dp text and a line height equal to it in sp.
    val baseStyle = MaterialTheme.typography.displaySmall
    UnscalableText(
        text = txt,
        fontSizeDp = 36,
        modifier = modifier,
        color = color,
        style = convertToNumberStyle(baseStyle, isNumber),
        textAlign = align,
        lineHeight = if (includeLineHeight) 36.sp else TextUnit.Unspecified,
        overflow = TextOverflow.Ellipsis,
        maxLines = maxLines
    )
}

@Composable
fun H4(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    align: TextAlign = TextAlign.Start,
    includeLineHeight: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    isNumber: Boolean = false
) {
    val txt = text.uppercase()
    // Same flow as H1 with headlineLarge and 28 dp text. It is the only header whose
    // includeLineHeight parameter comes before maxLines.
    val baseStyle = MaterialTheme.typography.headlineLarge
    UnscalableText(
        text = txt,
        fontSizeDp = 28,
        modifier = modifier,
        color = color,
        style = convertToNumberStyle(baseStyle, isNumber),
        textAlign = align,
        lineHeight = if (includeLineHeight) 28.sp else TextUnit.Unspecified,
        overflow = TextOverflow.Ellipsis,
        maxLines = maxLines
    )
}

@Composable
fun H5(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    align: TextAlign = TextAlign.Start,
    maxLines: Int = Int.MAX_VALUE,
    includeLineHeight: Boolean = true,
    isNumber: Boolean = false
) {
    val txt = text.uppercase()
    // headlineMedium sets no weight, so unless isNumber swaps in weight 355, the font's default
    // weight applies at 20 dp.
    val baseStyle = MaterialTheme.typography.headlineMedium
    UnscalableText(
        text = txt,
        fontSizeDp = 20,
        modifier = modifier,
        color = color,
        style = convertToNumberStyle(baseStyle, isNumber),
        textAlign = align,
        lineHeight = if (includeLineHeight) 20.sp else TextUnit.Unspecified,
        overflow = TextOverflow.Ellipsis,
        maxLines = maxLines
    )
}

@Composable
fun H6(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    align: TextAlign = TextAlign.Start,
    maxLines: Int = Int.MAX_VALUE,
    includeLineHeight: Boolean = true,
    isNumber: Boolean = false
) {
    val txt = text.uppercase()
    // The smallest header. Its line height, 19 sp, is slightly larger than its 16 dp text, while
    // H1 to H5 use a line height at or below their size.
    val baseStyle = MaterialTheme.typography.headlineSmall
    UnscalableText(
        text = txt,
        fontSizeDp = 16,
        modifier = modifier,
        color = color,
        style = convertToNumberStyle(baseStyle, isNumber),
        textAlign = align,
        lineHeight = if (includeLineHeight) 19.sp else TextUnit.Unspecified,
        overflow = TextOverflow.Ellipsis,
        maxLines = maxLines
    )
}

@Composable
fun DisplayParagraph(text: String, modifier: Modifier = Modifier, color: Color = Color.Unspecified) {
    // Uses the themed bodyLarge at its sp size, so unlike the headers this text grows with the
    // font scale. With no textAlign argument, alignment comes from the style.
    val baseStyle = MaterialTheme.typography.bodyLarge
    Text(text = text, modifier = modifier, style = baseStyle, color = color, lineHeight = 30.sp)
}

@Composable
fun Paragraph1(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    align: TextAlign = TextAlign.Start
) {
    // bodyMedium, 18 sp, with a 27 sp line height (1.5 times the size); the explicit lineHeight
    // overrides any line height in the style.
    Text(text = text, modifier = modifier, color = color, textAlign = align, lineHeight = 27.sp, style = MaterialTheme.typography.bodyMedium)
}

@Composable
fun Paragraph2(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    align: TextAlign = TextAlign.Start
) {
    // bodySmall, 16 sp, with a 26 sp line height. It has the same shape as Paragraph1 but a
    // smaller style.
    Text(text = text, modifier = modifier, color = color, textAlign = align, lineHeight = 26.sp, style = MaterialTheme.typography.bodySmall)
}

/**
 * Default colour is the app white at 60 % alpha, since the first argument of Color.copy is alpha.
 * The size is 12 sp, or 10 sp when small is true, and it overrides bodySmall's 16 sp while still
 * following the font scale. Overflow is ellipsized only once maxLines is reached.
 */
@Composable
fun Label(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = GarrerixColors.garrerixWhite.copy(.6f),
    align: TextAlign = TextAlign.Start,
    small: Boolean = false,
    maxLines: Int = Int.MAX_VALUE
) {
    // The style is read from garrerixTypography directly rather than MaterialTheme, so a theme that
    // overrides typography does not change labels.
    Text(
        text = text,
        modifier = modifier,
        color = color,
        textAlign = align,
        fontSize = if (small) 10.sp else 12.sp,
        letterSpacing = 0.567.sp,
        style = garrerixTypography.bodySmall,
        overflow = TextOverflow.Ellipsis,
        maxLines = maxLines
    )
}
