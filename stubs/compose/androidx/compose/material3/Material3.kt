// Stand-in for Jetpack Compose material3 (a plain renderer): texts, buttons, fields, toggles, dialogs and
// sheets as plain nodes with their handlers; colors and typography are plain values.
@file:JvmName("Material3Kt")
package androidx.compose.material3

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.AnnotatedTextNode
import androidx.compose.foundation.text.FieldNode
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.ClickElement
import androidx.compose.ui.Modifier
import androidx.compose.ui.ToggleElement
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.node.Node
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

@RequiresOptIn annotation class ExperimentalMaterial3Api

// ---- text ----

@Composable fun Text(text: String, modifier: Modifier = Modifier, color: Color = Color.Unspecified, fontSize: TextUnit = TextUnit.Unspecified,
                     fontStyle: FontStyle? = null, fontWeight: FontWeight? = null, fontFamily: FontFamily? = null,
                     letterSpacing: TextUnit = TextUnit.Unspecified, textDecoration: TextDecoration? = null, textAlign: TextAlign? = null,
                     lineHeight: TextUnit = TextUnit.Unspecified, overflow: TextOverflow = TextOverflow.Clip, softWrap: Boolean = true,
                     maxLines: Int = Int.MAX_VALUE, minLines: Int = 1, onTextLayout: ((TextLayoutResult) -> Unit)? = null,
                     style: TextStyle = LocalTextStyle.current) {
    // Only the string reaches the node. Colour, size, weight, style, maxLines, overflow and the
    // other arguments are dropped, and onTextLayout is never called. Material3's Text applies them
    // and calls onTextLayout after each layout.
    Node("text", modifier, { it.text = text })
}
@Composable fun Text(text: AnnotatedString, modifier: Modifier = Modifier, color: Color = Color.Unspecified, fontSize: TextUnit = TextUnit.Unspecified,
                     fontStyle: FontStyle? = null, fontWeight: FontWeight? = null, fontFamily: FontFamily? = null,
                     letterSpacing: TextUnit = TextUnit.Unspecified, textDecoration: TextDecoration? = null, textAlign: TextAlign? = null,
                     lineHeight: TextUnit = TextUnit.Unspecified, overflow: TextOverflow = TextOverflow.Clip, softWrap: Boolean = true,
                     maxLines: Int = Int.MAX_VALUE, minLines: Int = 1, inlineContent: Map<String, Any> = emptyMap(),
                     onTextLayout: (TextLayoutResult) -> Unit = {}, style: TextStyle = LocalTextStyle.current) {
    AnnotatedTextNode(text, modifier)
}

val LocalTextStyle: ProvidableCompositionLocal<TextStyle> = staticCompositionLocalOf { TextStyle.Default }
val LocalContentColor: ProvidableCompositionLocal<Color> = staticCompositionLocalOf { Color.Black }
/**
 * Calls content without providing anything, so LocalTextStyle keeps its outer value. Material3's
 * ProvideTextStyle merges value into LocalTextStyle for the content.
 */
@Composable fun ProvideTextStyle(value: TextStyle, content: @Composable () -> Unit) = content()

// ---- theme ----

@Immutable class ColorScheme(
    val primary: Color = Color(0xFF6650a4), val onPrimary: Color = Color.White, val primaryContainer: Color = Color.LightGray,
    val onPrimaryContainer: Color = Color.Black, val secondary: Color = Color.Gray, val onSecondary: Color = Color.White,
    val secondaryContainer: Color = Color.LightGray, val onSecondaryContainer: Color = Color.Black, val tertiary: Color = Color.Gray,
    val onTertiary: Color = Color.White, val background: Color = Color.White, val onBackground: Color = Color.Black,
    val surface: Color = Color.White, val onSurface: Color = Color.Black, val surfaceVariant: Color = Color.LightGray,
    val onSurfaceVariant: Color = Color.DarkGray, val error: Color = Color.Red, val onError: Color = Color.White,
    val outline: Color = Color.Gray, val outlineVariant: Color = Color.LightGray, val scrim: Color = Color.Black,
    val surfaceContainer: Color = Color.White, val surfaceContainerHigh: Color = Color.White, val surfaceContainerHighest: Color = Color.White,
    val surfaceContainerLow: Color = Color.White, val surfaceContainerLowest: Color = Color.White, val inverseSurface: Color = Color.Black,
    val inverseOnSurface: Color = Color.White, val surfaceTint: Color = Color.Gray,
    val inversePrimary: Color = Color.Gray, val tertiaryContainer: Color = Color.LightGray, val onTertiaryContainer: Color = Color.Black,
    val errorContainer: Color = Color.Red, val onErrorContainer: Color = Color.White, val surfaceBright: Color = Color.White,
    val surfaceDim: Color = Color.LightGray,
) {
    /** primary and onSurface under their short names (the 1st and 17th colours of the scheme). */
    val a: Color get() = primary
    val q: Color get() = onSurface
    /** secondary and tertiary (the 6th and 10th colours) as their packed values, as compiled code reads them. */
    val f: Long get() = secondary.a
    val j: Long get() = tertiary.a
}
/**
 * Only the 21 colours that fill ColorScheme's first positions reach the scheme. tertiaryContainer,
 * onTertiaryContainer, surfaceTint, inverseSurface, inverseOnSurface, errorContainer and
 * onErrorContainer are accepted but dropped, so the scheme keeps ColorScheme's defaults for them.
 * Material3's lightColorScheme stores each one.
 */
fun lightColorScheme(primary: Color = Color(0xFF6650a4), onPrimary: Color = Color.White, primaryContainer: Color = Color.LightGray,
                     onPrimaryContainer: Color = Color.Black, secondary: Color = Color.Gray, onSecondary: Color = Color.White,
                     secondaryContainer: Color = Color.LightGray, onSecondaryContainer: Color = Color.Black, tertiary: Color = Color.Gray,
                     onTertiary: Color = Color.White, tertiaryContainer: Color = Color.LightGray, onTertiaryContainer: Color = Color.Black,
                     background: Color = Color.White, onBackground: Color = Color.Black,
                     surface: Color = Color.White, onSurface: Color = Color.Black, surfaceVariant: Color = Color.LightGray,
                     onSurfaceVariant: Color = Color.DarkGray, surfaceTint: Color = primary, inverseSurface: Color = Color.Black,
                     inverseOnSurface: Color = Color.White, error: Color = Color.Red, onError: Color = Color.White,
                     errorContainer: Color = Color.Red, onErrorContainer: Color = Color.White,
                     outline: Color = Color.Gray, outlineVariant: Color = Color.LightGray, scrim: Color = Color.Black): ColorScheme =
    ColorScheme(primary, onPrimary, primaryContainer, onPrimaryContainer, secondary, onSecondary, secondaryContainer, onSecondaryContainer,
        tertiary, onTertiary, background, onBackground, surface, onSurface, surfaceVariant, onSurfaceVariant, error, onError, outline, outlineVariant, scrim)
/**
 * Takes only eleven roles. Every other colour keeps ColorScheme's default, the same as in a light
 * scheme (surfaceVariant stays light grey, surfaceContainer stays white). Material3's
 * darkColorScheme takes every role and has dark defaults for them.
 */
fun darkColorScheme(primary: Color = Color(0xFFD0BCFF), onPrimary: Color = Color.Black, secondary: Color = Color.Gray, onSecondary: Color = Color.Black,
                    tertiary: Color = Color.Gray, background: Color = Color.Black, onBackground: Color = Color.White, surface: Color = Color.Black,
                    onSurface: Color = Color.White, error: Color = Color.Red, onError: Color = Color.Black): ColorScheme =
    ColorScheme(primary = primary, onPrimary = onPrimary, secondary = secondary, onSecondary = onSecondary, tertiary = tertiary,
        background = background, onBackground = onBackground, surface = surface, onSurface = onSurface, error = error, onError = onError)

@Immutable class Typography(
    val displayLarge: TextStyle = TextStyle(), val displayMedium: TextStyle = TextStyle(), val displaySmall: TextStyle = TextStyle(),
    val headlineLarge: TextStyle = TextStyle(), val headlineMedium: TextStyle = TextStyle(), val headlineSmall: TextStyle = TextStyle(),
    val titleLarge: TextStyle = TextStyle(), val titleMedium: TextStyle = TextStyle(), val titleSmall: TextStyle = TextStyle(),
    val bodyLarge: TextStyle = TextStyle(), val bodyMedium: TextStyle = TextStyle(), val bodySmall: TextStyle = TextStyle(),
    val labelLarge: TextStyle = TextStyle(), val labelMedium: TextStyle = TextStyle(), val labelSmall: TextStyle = TextStyle(),
) {
    /** bodyLarge under its short name (the 10th style of the typography). */
    val j: TextStyle get() = bodyLarge
}
@Immutable class Shapes(val extraSmall: Shape = RoundedCornerShape(4.dp), val small: Shape = RoundedCornerShape(8.dp),
                        val medium: Shape = RoundedCornerShape(12.dp), val large: Shape = RoundedCornerShape(16.dp), val extraLarge: Shape = RoundedCornerShape(28.dp))

internal val LocalColorScheme = staticCompositionLocalOf { lightColorScheme() }
internal val LocalTypography = staticCompositionLocalOf { Typography() }
private val LocalShapes = staticCompositionLocalOf { Shapes() }

object MaterialTheme {
    val colorScheme: ColorScheme @Composable get() = LocalColorScheme.current
    val typography: Typography @Composable get() = LocalTypography.current
    val shapes: Shapes @Composable get() = LocalShapes.current
}
@Composable fun MaterialTheme(colorScheme: ColorScheme = MaterialTheme.colorScheme, shapes: Shapes = MaterialTheme.shapes,
                              typography: Typography = MaterialTheme.typography, content: @Composable () -> Unit) {
    androidx.compose.runtime.CompositionLocalProvider(LocalColorScheme provides colorScheme, LocalTypography provides typography,
        LocalShapes provides shapes, content = content)
}

// ---- surfaces ----

@Composable fun Surface(modifier: Modifier = Modifier, shape: Shape = RectangleShape, color: Color = Color.White, contentColor: Color = Color.Black,
                        tonalElevation: Dp = 0.dp, shadowElevation: Dp = 0.dp, border: BorderStroke? = null, content: @Composable () -> Unit) {
    // Shape, colour, border and elevations are ignored, and contentColor is not provided as
    // LocalContentColor. Material3's Surface provides it to its content.
    Node("layout", modifier, {}, content)
}
@Composable fun Surface(onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, shape: Shape = RectangleShape,
                        color: Color = Color.White, contentColor: Color = Color.Black, tonalElevation: Dp = 0.dp, shadowElevation: Dp = 0.dp,
                        border: BorderStroke? = null, interactionSource: MutableInteractionSource? = null, content: @Composable () -> Unit) {
    Node("layout", modifier.then(ClickElement(onClick, null, enabled)), {}, content)
}

@Immutable class CardColors(val containerColor: Color = Color.White, val contentColor: Color = Color.Black,
                            val disabledContainerColor: Color = Color.White, val disabledContentColor: Color = Color.Gray)
@Immutable class CardElevation
object CardDefaults {
    val shape: Shape @Composable get() = RoundedCornerShape(12.dp)
    @Composable fun cardColors(containerColor: Color = Color.White, contentColor: Color = Color.Black, disabledContainerColor: Color = Color.White,
                               disabledContentColor: Color = Color.Gray) = CardColors(containerColor, contentColor, disabledContainerColor, disabledContentColor)
    @Composable fun cardElevation(defaultElevation: Dp = 1.dp, pressedElevation: Dp = 1.dp, focusedElevation: Dp = 1.dp,
                                  hoveredElevation: Dp = 1.dp, draggedElevation: Dp = 1.dp, disabledElevation: Dp = 1.dp) = CardElevation()
    @Composable fun outlinedCardBorder(enabled: Boolean = true): BorderStroke = BorderStroke(1.dp, androidx.compose.ui.graphics.SolidColor(Color.Gray))
}
@Composable fun Card(modifier: Modifier = Modifier, shape: Shape = CardDefaults.shape, colors: CardColors = CardDefaults.cardColors(),
                     elevation: CardElevation = CardDefaults.cardElevation(), border: BorderStroke? = null, content: @Composable ColumnScope.() -> Unit) {
    Node("layout", modifier) { ColumnScopeInstance.content() }
}
@Composable fun Card(onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, shape: Shape = CardDefaults.shape,
                     colors: CardColors = CardDefaults.cardColors(), elevation: CardElevation = CardDefaults.cardElevation(),
                     border: BorderStroke? = null, interactionSource: MutableInteractionSource? = null, content: @Composable ColumnScope.() -> Unit) {
    Node("layout", modifier.then(ClickElement(onClick, null, enabled))) { ColumnScopeInstance.content() }
}
@Composable fun OutlinedCard(modifier: Modifier = Modifier, shape: Shape = CardDefaults.shape, colors: CardColors = CardDefaults.cardColors(),
                             elevation: CardElevation = CardDefaults.cardElevation(), border: BorderStroke? = null, content: @Composable ColumnScope.() -> Unit) {
    Node("layout", modifier) { ColumnScopeInstance.content() }
}

// ---- buttons ----

@Immutable class ButtonColors(val containerColor: Color, val contentColor: Color, val disabledContainerColor: Color, val disabledContentColor: Color) : d0.h_2 {
    fun copy(containerColor: Color = this.containerColor, contentColor: Color = this.contentColor, disabledContainerColor: Color = this.disabledContainerColor,
             disabledContentColor: Color = this.disabledContentColor) = ButtonColors(containerColor, contentColor, disabledContainerColor, disabledContentColor)
}
@Immutable class ButtonElevation
object ButtonDefaults {
    val ContentPadding = PaddingValues(24.dp, 8.dp, 24.dp, 8.dp)
    val TextButtonContentPadding = PaddingValues(12.dp, 8.dp, 12.dp, 8.dp)
    val MinHeight = 40.dp
    val MinWidth = 58.dp
    val IconSize = 18.dp
    val IconSpacing = 8.dp
    val shape: Shape @Composable get() = RoundedCornerShape(20.dp)
    val textShape: Shape @Composable get() = RoundedCornerShape(20.dp)
    val outlinedShape: Shape @Composable get() = RoundedCornerShape(20.dp)
    /**
     * Unspecified colours are stored as given. Material3 replaces each unspecified colour with its
     * theme default, such as primary and onPrimary for a filled button.
     */
    @Composable fun buttonColors(containerColor: Color = Color.Unspecified, contentColor: Color = Color.Unspecified,
                                 disabledContainerColor: Color = Color.Unspecified, disabledContentColor: Color = Color.Unspecified) =
        ButtonColors(containerColor, contentColor, disabledContainerColor, disabledContentColor)
    @Composable fun textButtonColors(containerColor: Color = Color.Transparent, contentColor: Color = Color.Unspecified,
                                     disabledContainerColor: Color = Color.Transparent, disabledContentColor: Color = Color.Unspecified) =
        ButtonColors(containerColor, contentColor, disabledContainerColor, disabledContentColor)
    @Composable fun outlinedButtonColors(containerColor: Color = Color.Transparent, contentColor: Color = Color.Unspecified,
                                         disabledContainerColor: Color = Color.Transparent, disabledContentColor: Color = Color.Unspecified) =
        ButtonColors(containerColor, contentColor, disabledContainerColor, disabledContentColor)
    @Composable fun buttonElevation(defaultElevation: Dp = 0.dp, pressedElevation: Dp = 0.dp, focusedElevation: Dp = 0.dp,
                                    hoveredElevation: Dp = 0.dp, disabledElevation: Dp = 0.dp) = ButtonElevation()
    @Composable fun outlinedButtonBorder(enabled: Boolean = true): BorderStroke = BorderStroke(1.dp, androidx.compose.ui.graphics.SolidColor(Color.Gray))
}

/**
 * Shape, colours, elevation, border, content padding and minimum size are dropped, so every button
 * variant yields the same clickable node. Only onClick, enabled and the modifier have any effect.
 */
@Composable private fun ButtonNode(onClick: () -> Unit, modifier: Modifier, enabled: Boolean, content: @Composable RowScope.() -> Unit) {
    Node("button", modifier.then(ClickElement(onClick, null, enabled))) { RowScopeInstance.content() }
}
@Composable fun Button(onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, shape: Shape = ButtonDefaults.shape,
                       colors: ButtonColors = ButtonDefaults.buttonColors(), elevation: ButtonElevation? = ButtonDefaults.buttonElevation(),
                       border: BorderStroke? = null, contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
                       interactionSource: MutableInteractionSource? = null, content: @Composable RowScope.() -> Unit) =
    ButtonNode(onClick, modifier, enabled, content)
@Composable fun TextButton(onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, shape: Shape = ButtonDefaults.textShape,
                           colors: ButtonColors = ButtonDefaults.textButtonColors(), elevation: ButtonElevation? = null, border: BorderStroke? = null,
                           contentPadding: PaddingValues = ButtonDefaults.TextButtonContentPadding,
                           interactionSource: MutableInteractionSource? = null, content: @Composable RowScope.() -> Unit) =
    ButtonNode(onClick, modifier, enabled, content)
@Composable fun OutlinedButton(onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, shape: Shape = ButtonDefaults.outlinedShape,
                               colors: ButtonColors = ButtonDefaults.outlinedButtonColors(), elevation: ButtonElevation? = null,
                               border: BorderStroke? = ButtonDefaults.outlinedButtonBorder(enabled), contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
                               interactionSource: MutableInteractionSource? = null, content: @Composable RowScope.() -> Unit) =
    ButtonNode(onClick, modifier, enabled, content)
/**
 * Takes only onClick, modifier, enabled and content. Material3's ElevatedButton and
 * FilledTonalButton also take shape, colours, elevation, border, padding and an interaction
 * source.
 */
@Composable fun ElevatedButton(onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, content: @Composable RowScope.() -> Unit) =
    ButtonNode(onClick, modifier, enabled, content)
@Composable fun FilledTonalButton(onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, content: @Composable RowScope.() -> Unit) =
    ButtonNode(onClick, modifier, enabled, content)

@Immutable class IconButtonColors(val containerColor: Color, val contentColor: Color, val disabledContainerColor: Color, val disabledContentColor: Color)
object IconButtonDefaults {
    @Composable fun iconButtonColors(containerColor: Color = Color.Transparent, contentColor: Color = Color.Unspecified,
                                     disabledContainerColor: Color = Color.Transparent, disabledContentColor: Color = Color.Unspecified) =
        IconButtonColors(containerColor, contentColor, disabledContainerColor, disabledContentColor)
}
@Composable fun IconButton(onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true,
                           colors: IconButtonColors = IconButtonDefaults.iconButtonColors(), interactionSource: MutableInteractionSource? = null,
                           content: @Composable () -> Unit) {
    Node("button", modifier.then(ClickElement(onClick, null, enabled)), {}, content)
}
@Composable fun FloatingActionButton(onClick: () -> Unit, modifier: Modifier = Modifier, shape: Shape = RoundedCornerShape(16.dp),
                                     containerColor: Color = Color.Unspecified, contentColor: Color = Color.Unspecified, content: @Composable () -> Unit) {
    Node("button", modifier.then(ClickElement(onClick)), {}, content)
}

// ---- icons ----

@Composable fun Icon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier = Modifier, tint: Color = LocalContentColor.current) {
    // With a null contentDescription, the node is described by the vector's name. Material3's Icon
    // gives such an icon no accessibility description.
    Node("image", modifier, { it.description = contentDescription ?: imageVector.name })
}
@Composable fun Icon(painter: Painter, contentDescription: String?, modifier: Modifier = Modifier, tint: Color = LocalContentColor.current) {
    Node("image", modifier, { it.description = contentDescription ?: painter.description })
}
@Composable fun Icon(bitmap: androidx.compose.ui.graphics.ImageBitmap, contentDescription: String?, modifier: Modifier = Modifier, tint: Color = LocalContentColor.current) {
    // A null contentDescription becomes the fixed text "image" here.
    Node("image", modifier, { it.description = contentDescription ?: "image" })
}

// ---- dividers, progress ----

@Composable fun HorizontalDivider(modifier: Modifier = Modifier, thickness: Dp = 1.dp, color: Color = Color.LightGray) { Node("layout", modifier) }
/**
 * Each divider adds an empty layout node, and thickness and colour draw nothing.
 */
@Composable fun VerticalDivider(modifier: Modifier = Modifier, thickness: Dp = 1.dp, color: Color = Color.LightGray) { Node("layout", modifier) }
@Composable fun Divider(modifier: Modifier = Modifier, thickness: Dp = 1.dp, color: Color = Color.LightGray) { Node("layout", modifier) }
@Composable fun CircularProgressIndicator(modifier: Modifier = Modifier, color: Color = Color.Unspecified, strokeWidth: Dp = 4.dp,
                                          trackColor: Color = Color.Transparent, strokeCap: androidx.compose.ui.graphics.StrokeCap = androidx.compose.ui.graphics.StrokeCap.Round) {
    // Draws no animation. The node only carries the description "loading".
    Node("image", modifier, { it.description = "loading" })
}
@Composable fun CircularProgressIndicator(progress: () -> Float, modifier: Modifier = Modifier, color: Color = Color.Unspecified, strokeWidth: Dp = 4.dp,
                                          trackColor: Color = Color.Transparent, strokeCap: androidx.compose.ui.graphics.StrokeCap = androidx.compose.ui.graphics.StrokeCap.Round) {
    // Reads progress during composition and describes it as a truncated percentage: 0.456 gives
    // "progress 45%", and 1.2 gives "progress 120%". Material3 draws the arc and exposes the value
    // as progress semantics instead.
    Node("image", modifier, { it.description = "progress ${(progress() * 100).toInt()}%" })
}
@Composable fun LinearProgressIndicator(modifier: Modifier = Modifier, color: Color = Color.Unspecified, trackColor: Color = Color.Transparent,
                                        strokeCap: androidx.compose.ui.graphics.StrokeCap = androidx.compose.ui.graphics.StrokeCap.Round) {
    Node("image", modifier, { it.description = "loading" })
}
@Composable fun LinearProgressIndicator(progress: () -> Float, modifier: Modifier = Modifier, color: Color = Color.Unspecified, trackColor: Color = Color.Transparent,
                                        strokeCap: androidx.compose.ui.graphics.StrokeCap = androidx.compose.ui.graphics.StrokeCap.Round) {
    Node("image", modifier, { it.description = "progress ${(progress() * 100).toInt()}%" })
}
